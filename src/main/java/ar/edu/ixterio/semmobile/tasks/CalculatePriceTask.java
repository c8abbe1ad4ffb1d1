/*
 * Asks the server for the price of a parking in a zone, starting at a given time and lasting some
 * minutes. Unlike the other tasks shown, it needs no user.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;

import java.util.HashMap;

public class CalculatePriceTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlSem");
        // All three inputs are read as Strings, although Zona.id is a Long and PagoPuntual.minutes
        // is an Integer, so the caller must convert them first.
        String zoneId = (String) params.get("zoneId");
        String startTimestamp = (String) params.get("startTimestamp");
        String minutes = (String) params.get("minutes");

        return new WebServiceClient(context).calculatePrice(urlSem, zoneId, startTimestamp, minutes);
    }
}
