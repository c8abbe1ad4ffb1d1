/*
 * Queries the user's parking state, then, for the listed state codes, writes the parking list,
 * possibly the active parking, and a state record with plate, formatted balance, zone and sensor
 * before returning the reply.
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

/**
 * Queries the parking state and balance. On the state codes (2 one active, 77 several, 8 none,
 * 13 out of hours) it stores them as IniciaEstacionamientoTask does; with code 2 the single
 * parking also becomes the active one.
 */
public class GetEstadoEstacionamientoTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");

        ResponseWS responseWS = new WebServiceClient(context).consultarEstado(usuario, urlSem);
        // Unboxing into an int means a null code throws NullPointerException here.
        int code = responseWS.getErrorCode();
        // Any other code, such as an error, returns the reply with the preferences untouched.
        if (code == 2 || code == 77 || code == 8 || code == 13) {
            SharedPreference sharedPreference = new SharedPreference(context);
            if (responseWS.getExtra() != null && responseWS.getExtra().getEstacionamientos() != null) {
                sharedPreference.guardarEstacionamientos(responseWS.getExtra().getEstacionamientos());
                // Example: code 2 with a one-item list saves that item as active; code 77 with
                // three items saves only the list; code 2 with an empty list saves the empty list
                // and no active parking.
                if (code == 2 && !responseWS.getExtra().getEstacionamientos().isEmpty()) {
                    sharedPreference.guardarEstacionamientoActivo(responseWS.getExtra().getEstacionamientos().get(0));
                }
            }
            EstadoEstacionamiento estadoEstacionamiento = new EstadoEstacionamiento();
            estadoEstacionamiento.setPatente(responseWS.getMatricula());
            // A stored municipio is needed here for the currency symbol.
            estadoEstacionamiento.setSaldo(SEMUtil.doubleToStringSaldo(responseWS.getSaldo(), sharedPreference.getMunicipio().getSimboloMoneda()));
            estadoEstacionamiento.setZona(responseWS.getZona());
            estadoEstacionamiento.setSensor(responseWS.getSensor());
            sharedPreference.guardarEstadoEstacionamiento(estadoEstacionamiento);
        }
        return responseWS;
    }
}
