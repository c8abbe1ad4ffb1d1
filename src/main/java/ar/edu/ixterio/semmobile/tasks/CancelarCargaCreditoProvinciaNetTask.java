/*
 * Cancels a pending credit-load operation. It reads the user, base URL and "preferenceId" from the
 * parameter map, passes them to WebServiceClient.cancelarOperacionPendienteProvinciaNet, and
 * returns that reply unchanged.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class CancelarCargaCreditoProvinciaNetTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        String preferenceId = (String) params.get("preferenceId");

        // This is the same client call that CancelarOperacionPendienteProvinciaNetTask makes, so
        // the two tasks behave identically.
        return new WebServiceClient(context).cancelarOperacionPendienteProvinciaNet(usuario, urlSem, preferenceId);
    }
}
