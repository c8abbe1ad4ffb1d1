/*
 * Calls WebServiceClient.reenviarCodigoMailActivacion with the map's "urlSem" and "celular"
 * strings and returns its reply as is.
 */
package ar.edu.ixterio.semmobile.tasks.validation;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;

import java.util.HashMap;

public class ReenviarCodigoMailTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlSem");
        // The second argument is the phone number read under "celular", not an e-mail address.
        String celular = (String) params.get("celular");

        return new WebServiceClient(context).reenviarCodigoMailActivacion(urlSem, celular);
    }
}
