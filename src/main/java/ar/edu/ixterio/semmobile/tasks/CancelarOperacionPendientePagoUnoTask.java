/*
 * Cancels a pending PagoUno operation, identified by a transactionId, and returns the server's
 * reply unchanged; nothing is kept locally.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class CancelarOperacionPendientePagoUnoTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        // The key is transactionId, as in the PIM cancellation; the operation's state elsewhere
        // maps to EstadoPagoUno.
        String transactionId = (String) params.get("transactionId");

        return new WebServiceClient(context).cancelarOperacionPendientePagoUno(usuario, urlSem, transactionId);
    }
}
