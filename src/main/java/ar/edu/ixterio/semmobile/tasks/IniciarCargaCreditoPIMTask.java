/*
 * Starts a PIM credit load. It forwards the user, urlSem, amount and dni from the map to
 * WebServiceClient.iniciarCargaCreditoPim and returns the response as is.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class IniciarCargaCreditoPIMTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        String monto = (String) params.get("monto");
        // dni is cast to String, so a number stored under that key throws ClassCastException here
        // instead of reaching the request.
        String dni = (String) params.get("dni");

        return new WebServiceClient(context).iniciarCargaCreditoPim(usuario, urlSem, monto, dni);
    }
}
