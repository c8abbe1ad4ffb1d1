/*
 * Changes the user's password by sending the current and the new password to the server, and
 * returns its reply unchanged.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class CambiarClaveTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        String clave = (String) params.get("clave");
        String claveNueva = (String) params.get("claveNueva");

        // The argument order differs from the map reads: the new password goes first, then the
        // current one. Swapping them would put the wrong value in each slot.
        return new WebServiceClient(context).cambiarClave(claveNueva, clave, usuario, urlSem);
    }
}
