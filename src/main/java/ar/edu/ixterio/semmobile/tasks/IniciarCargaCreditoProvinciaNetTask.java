/*
 * Starts a ProvinciaNet credit load using the user, the base URL and the "monto" entry, and
 * returns the web service reply unchanged.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class IniciarCargaCreditoProvinciaNetTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        // The amount stays a string; it is not parsed or checked here.
        String monto = (String) params.get("monto");

        return new WebServiceClient(context).iniciarCargaCreditoProvinciaNet(usuario, urlSem, monto);
    }
}
