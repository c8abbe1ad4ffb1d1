/*
 * Deletes a saved card identified by its alias token. It reads the user, token and base URL from
 * the parameter map and returns the web service reply as is.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class EliminarTarjetaBancardTask implements FunctionTask{
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String aliasToken = (String) params.get("aliasToken");
        String urlSem = (String) params.get("urlSem");

        // The client takes the base URL before the alias token, which differs from the order in
        // which the map entries are read.
        return new WebServiceClient(context).eliminarTarjetaBancard(usuario, urlSem, aliasToken);
    }
}
