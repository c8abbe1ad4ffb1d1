/*
 * Fetches the details of a subscription for a plate, type and start value. It does not use a
 * Usuario, only urlSem plus those three strings, which go straight to the client.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;

import java.util.HashMap;

public class SubscriptionDetailsTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlSem");
        String matricula = (String) params.get("matricula");
        // abono and inicio are both cast to String, so a date or numeric start value must be
        // formatted before it is put in the map.
        String abono = (String) params.get("abono");
        String inicio = (String) params.get("inicio");

        return new WebServiceClient(context).subscriptionDetails(urlSem, matricula, abono, inicio);
    }
}
