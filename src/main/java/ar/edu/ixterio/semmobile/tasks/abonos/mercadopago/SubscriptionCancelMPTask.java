/*
 * Cancels a MercadoPago subscription by preferenceId alone, with urlSem. No plate or user is sent,
 * unlike the other cancel tasks.
 */
package ar.edu.ixterio.semmobile.tasks.abonos.mercadopago;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;

import java.util.HashMap;

public class SubscriptionCancelMPTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlSem");
        // preferenceId replaces the transactionId key that the other cancels read.
        String preferenceId = (String) params.get("preferenceId");

        return new WebServiceClient(context).subscriptionCancelMercadoPago(urlSem, preferenceId);
    }
}
