/*
 * Checks the last Bancard subscription transaction for a plate. Only urlSem and matricula go to
 * the client.
 */
package ar.edu.ixterio.semmobile.tasks.abonos.bancard;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;

import java.util.HashMap;

public class SubscriptionCheckLastBancardTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlSem");
        // A missing matricula is passed on as null, not replaced.
        String matricula = (String) params.get("matricula");

        return new WebServiceClient(context).subscriptionCheckLastBancard(urlSem, matricula);
    }
}
