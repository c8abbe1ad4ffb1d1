/*
 * Starts an Ecopago payment. It forwards the user, urlSem, the amount and the idMulta entry to
 * WebServiceClient.iniciarPagoVoluntarioEcopago and returns its ResponseHttp.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class IniciarPagoVoluntarioEcopagoTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        // Both monto and idMulta must be stored as Strings, or the casts fail with
        // ClassCastException.
        String monto = (String) params.get("monto");
        String idMulta = (String) params.get("idMulta");

        return new WebServiceClient(context).iniciarPagoVoluntarioEcopago(usuario, urlSem, monto, idMulta);
    }
}
