/*
 * Requests the carrier list with only urlSem and no user; the reply is returned whether or not
 * anything was saved.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;

import java.util.HashMap;

/**
 * Fetches the phone carriers; code 81 stores them, and the screens fill their spinner from the
 * preferences.
 */
public class GetCarriersTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlSem");

        ResponseWS response = new WebServiceClient(context).getCarries(urlSem);
        // Other codes leave any carriers stored earlier unchanged; with code 81 the extra must not
        // be null, since it is read without a check.
        if (response.getErrorCode().equals(81)) {
            new SharedPreference(context).guardarCarrier(response.getExtra().getCarriers());
        }
        return response;
    }
}
