/*
 * Loads a municipio's parameters for the given "id" value and returns the reply in every case;
 * only a confirming code writes to the preferences.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;

import java.util.HashMap;

/**
 * Fetches the municipio's parameters; code 23 stores the municipio, which LoginActivity then reads
 * from the preferences.
 */
public class GetParametrosTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String id = (String) params.get("id");
        // The key here is "urlsem" in lower case, not "urlSem"; callers must use this exact
        // spelling or the client receives null.
        String urlSem = (String) params.get("urlsem");

        ResponseWS response = new WebServiceClient(context).getParametros(id, urlSem);
        if (response.getErrorCode().equals(23)) {
            new SharedPreference(context).guardarMunicipio(response.getMunicipio());
        }
        return response;
    }
}
