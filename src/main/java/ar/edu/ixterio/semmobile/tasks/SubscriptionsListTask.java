/*
 * Lists a user's subscriptions for a plate up to a date by passing map values to
 * WebServiceClient.subscriptionsList and returning its response unchanged.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.Date;
import java.util.HashMap;

public class SubscriptionsListTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap parameters, Context context) {
        Usuario usuario=(Usuario) parameters.get("usuario");
        String urlSem=(String) parameters.get("urlSem");
        String matricula = (String) parameters.get("matricula");
        // The date comes from the key "fechaAbono", not "hasta", and must be a java.util.Date or
        // the cast throws.
        Date hasta = (Date) parameters.get("fechaAbono");

        WebServiceClient client= new WebServiceClient(context);
        ResponseHttp response =client.subscriptionsList(usuario,urlSem,matricula,hasta);
        return response;
    }
}
