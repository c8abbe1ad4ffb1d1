/*
 * Forwards the user, server URL and matricula from the argument map to WebServiceClient's
 * check-last ProvinciaNet call and returns the response it produces.
 */
package ar.edu.ixterio.semmobile.tasks.abonos.provincianet;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;

import java.util.HashMap;

public class SubscriptionCheckLastProvinciaNetTask implements FunctionTask {

    @Override
    public ResponseHttp execute(HashMap arguments, Context context) {
        // A missing key gives null rather than an error, and only a wrong value type fails, with
        // ClassCastException.
        Usuario user = (Usuario) arguments.get("usuario");
        String urlSem = (String) arguments.get("urlSem");
        String matricula = (String) arguments.get("matricula");

        return new WebServiceClient(context).subscriptionCheckLastProvinciaNet(user, urlSem, matricula);
    }
}
