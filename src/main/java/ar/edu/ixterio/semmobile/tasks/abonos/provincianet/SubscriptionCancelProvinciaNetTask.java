/*
 * Pulls the user, server URL, matricula and transaction id from the argument map and hands them to
 * WebServiceClient's ProvinciaNet cancellation call, returning its response as is.
 */
package ar.edu.ixterio.semmobile.tasks.abonos.provincianet;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;

import java.util.HashMap;

public class SubscriptionCancelProvinciaNetTask implements FunctionTask {

    @Override
    public ResponseHttp execute(HashMap arguments, Context context) {
        // A key absent from the map arrives as null, while a value of the wrong type throws
        // ClassCastException on the cast.
        Usuario user = (Usuario) arguments.get("usuario");
        String urlSem = (String) arguments.get("urlSem");
        String matricula = (String) arguments.get("matricula");
        String transactionId = (String) arguments.get("transactionId");

        return new WebServiceClient(context).subscriptionCancelProvinciaNet(user, urlSem, matricula, transactionId);
    }
}
