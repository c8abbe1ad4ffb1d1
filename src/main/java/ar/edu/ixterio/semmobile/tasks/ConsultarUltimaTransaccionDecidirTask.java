/*
 * Fetches the user's latest transaction, passing the "op" value along with user and base url to
 * WebServiceClient, and returns the response unchanged.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class ConsultarUltimaTransaccionDecidirTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        // The value is forwarded as a raw String, without any check here.
        String op = (String) params.get("op");

        return new WebServiceClient(context).consultarUltimaTransaccionDecidir(usuario, urlSem, op);
    }
}
