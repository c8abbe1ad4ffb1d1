/*
 * Starts a punctual parking without a Usuario. It sends the zone, start, duration, method, plate,
 * e-mail and captcha values from the map, plus urlSem, to the client and returns its response.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;

import java.util.HashMap;

public class InitPunctualParkingTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlSem");
        String zoneId = (String) params.get("zoneId");
        // startTimestamp and minutes are cast to String, so a caller holding a long timestamp or
        // an int minute count must convert it to text before putting it in the map.
        String startTimestamp = (String) params.get("startTimestamp");
        String minutes = (String) params.get("minutes");
        String metodo = (String) params.get("metodo");
        String patente = (String) params.get("patente");
        String email = (String) params.get("email");
        String captcha = (String) params.get("captcha");

        return new WebServiceClient(context).initPunctualParking(urlSem, zoneId, startTimestamp, minutes, metodo, patente, email, captcha);
    }
}
