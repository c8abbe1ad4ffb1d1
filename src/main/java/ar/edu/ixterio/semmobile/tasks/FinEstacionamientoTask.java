/*
 * Ends a parking on the server and, only after that call succeeds, rewrites the cached parking
 * list and state record before returning the reply.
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
 * Ends the parking of "patente". On code 10 the remaining parkings and the new balance are stored
 * as IniciaEstacionamientoTask does.
 */
public class FinEstacionamientoTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        String patente = (String) params.get("patente");

        ResponseWS responseWS = new WebServiceClient(context).finalizarEstacionamiento(usuario, urlSem, patente);
        // Any other code returns the reply without touching the preferences.
        if (responseWS.getErrorCode().equals(10)) {
            SharedPreference sharedPreference = new SharedPreference(context);
            // A reply lacking the extra or its list leaves the parkings stored earlier in place
            // instead of clearing them.
            if (responseWS.getExtra() != null && responseWS.getExtra().getEstacionamientos() != null) {
                sharedPreference.guardarEstacionamientos(responseWS.getExtra().getEstacionamientos());
            }
            // The state record is rebuilt from the reply's top-level plate, balance and zone, not
            // from the list; no sensor value is set here.
            EstadoEstacionamiento estadoEstacionamiento = new EstadoEstacionamiento();
            estadoEstacionamiento.setPatente(responseWS.getMatricula());
            // The balance is stored as text formatted with the stored municipio's currency symbol,
            // so a municipio must already be saved.
            estadoEstacionamiento.setSaldo(SEMUtil.doubleToStringSaldo(responseWS.getSaldo(), sharedPreference.getMunicipio().getSimboloMoneda()));
            estadoEstacionamiento.setZona(responseWS.getZona());
            sharedPreference.guardarEstadoEstacionamiento(estadoEstacionamiento);
        }
        return responseWS;
    }
}
