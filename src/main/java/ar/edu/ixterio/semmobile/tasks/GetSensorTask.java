/*
 * Fetches parking sensors for the user from the web service, optionally only free ones, and
 * returns the reply unchanged.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class GetSensorTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        // A missing "onlyFree" entry defaults to false, so callers may leave it out. A present
        // entry is cast to Boolean.
        Boolean soloLibres = params.get("onlyFree") != null ? (Boolean) params.get("onlyFree") : Boolean.FALSE;
        return new WebServiceClient(context).getSensors(usuario, urlSem, soloLibres);
    }
}
