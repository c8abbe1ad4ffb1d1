/*
 * Requests a password reset through the TELM endpoint. It reads the same three keys as
 * OlvideClaveTask and calls olvideClaveTELM with them in the same order.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;

import java.util.HashMap;

public class OlvideClaveTelmTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlSem");
        String celular = (String) params.get("celular");
        String tokenReCaptcha = (String) params.get("tokenReCaptcha");

        // Only the client method differs from OlvideClaveTask, so the same parameter map works for
        // both.
        return new WebServiceClient(context).olvideClaveTELM(celular, urlSem, tokenReCaptcha);
    }
}
