/*
 * Fetches the user's saved cards and mirrors the result into local preferences, so the stored list
 * matches the latest call.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.Collections;
import java.util.HashMap;

public class ListarTarjetasBancardTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");

        ResponseWS responseWS =  new WebServiceClient(context).listarTarjetasBancard(usuario, urlSem);
        SharedPreference sharedPreference = new SharedPreference(context);
        // Code 1052 is the only reply whose cards are stored. Any other code replaces the cache
        // with an empty list instead of keeping the earlier cards.
        if (responseWS.getErrorCode().equals(1052)) {
            sharedPreference.setTarjetasBancard(responseWS.getExtra().getTarjetasBancard());
        } else {
            sharedPreference.setTarjetasBancard(Collections.EMPTY_LIST);
        }
        return responseWS;
    }
}
