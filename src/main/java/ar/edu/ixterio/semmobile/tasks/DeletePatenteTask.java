/*
 * Sends a plate deletion to the server and returns its reply in every case; only a confirming
 * reply also refreshes the plates kept locally.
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
 * On code 146 the full updated plate list is stored.
 */
public class DeletePatenteTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        String patente = (String) params.get("patente");

        // The argument order here is plate before urlSem, unlike most client calls in these tasks.
        ResponseWS response = new WebServiceClient(context).deletePatente(usuario, patente, urlSem);
        // equals is called on the returned code, so that code must not be null; the extra is read
        // without a null check, so a 146 reply must carry it.
        if (response.getErrorCode().equals(146)) {
            new SharedPreference(context).guardarPatentes(response.getExtra().getPatentes());
        }
        return response;
    }
}
