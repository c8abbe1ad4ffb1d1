/*
 * Starts a parking session through the web service, then caches the outcome locally: any returned
 * list of parkings, plus a summary state holding plate, formatted balance, zone and sensor. The
 * reply is returned after both writes.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.EstadoEstacionamiento;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.HashMap;

public class IniciaEstacionamientoTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        String patente = (String) params.get("patente");
        Long idZona = (Long) params.get("zona");
        // The "internalDeviceId" entry is sent as the verifier code.
        String codigoVerificador = (String) params.get("internalDeviceId");
        // Whether the location comes from coordinates. It is sent together with the latitude and
        // longitude entries.
        Boolean sensadoPorCoordenadas = (Boolean) params.get("location");
        Double latitud = (Double) params.get("latitud");
        Double longitud = (Double) params.get("longitud");


        ResponseWS responseWS = new WebServiceClient(context).iniciarEstacionamiento(patente, idZona, usuario, urlSem, codigoVerificador, sensadoPorCoordenadas, latitud, longitud);

        SharedPreference sharedPreference = new SharedPreference(context);
        // The stored parkings are overwritten only when the reply carries a list; otherwise the
        // previous cache stays.
        if(responseWS.getExtra() != null && responseWS.getExtra().getEstacionamientos() != null) {
            sharedPreference.guardarEstacionamientos(responseWS.getExtra().getEstacionamientos());
        }

        // The summary is saved whatever the reply code, built straight from the reply's fields.
        EstadoEstacionamiento estadoEstacionamiento = new EstadoEstacionamiento();
        estadoEstacionamiento.setPatente(responseWS.getMatricula());
        // The balance is turned into text with the municipality's currency symbol.
        estadoEstacionamiento.setSaldo(SEMUtil.doubleToStringSaldo(responseWS.getSaldo(), sharedPreference.getMunicipio().getSimboloMoneda()));
        estadoEstacionamiento.setZona(responseWS.getZona());
        estadoEstacionamiento.setSensor(responseWS.getSensor());
        sharedPreference.guardarEstadoEstacionamiento(estadoEstacionamiento);

        return responseWS;
    }
}
