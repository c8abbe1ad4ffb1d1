/*
 * Asks the server for its version; the base url is read under the lower-case key "urlsem", and no
 * user is needed.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;

import java.util.HashMap;

public class GetVersionTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlsem");

        return new WebServiceClient(context).getVersion(urlSem);
    }
}
