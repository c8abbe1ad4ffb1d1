/*
 * Cancels a Bancard subscription transaction. It forwards urlSem, the plate and the transactionId
 * from the map to WebServiceClient.subscriptionCancelBancard and returns its response.
 */
package ar.edu.ixterio.semmobile.tasks.abonos.bancard;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;

import java.util.HashMap;

public class SubscriptionCancelBancardTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlSem");
        String matricula = (String) params.get("matricula");
        // The transaction is named only by this string and the plate; no Usuario is sent.
        String transactionId = (String) params.get("transactionId");

        return new WebServiceClient(context).subscriptionCancelBancard(urlSem, matricula, transactionId);
    }
}
