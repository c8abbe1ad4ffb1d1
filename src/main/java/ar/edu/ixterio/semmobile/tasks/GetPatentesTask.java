/*
 * Fetches the user's plate list and returns the reply; a confirming code overwrites the stored
 * plates with the server's list.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

/**
 * On code 148 the user's plates are stored; the parking, alarm and subscription screens read them
 * from the preferences.
 */
public class GetPatentesTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");

        ResponseWS response = new WebServiceClient(context).getPatentes(usuario, urlSem);
        // On any other code the plates saved earlier stay as they were; the extra is read without
        // a null check, so a 148 reply must carry it.
        if (response.getErrorCode().equals(148)) {
            new SharedPreference(context).guardarPatentes(response.getExtra().getPatentes());
        }
        return response;
    }
}
