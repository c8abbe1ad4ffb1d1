/*
 * Reads the user and server URL from the argument map and returns the ResponseHttp of
 * WebServiceClient's CVU alias lookup. A missing key reaches the client as null.
 */
package ar.edu.ixterio.semmobile.tasks.cvu;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;

import java.util.HashMap;

public class ConsultarCvuAliasTask implements FunctionTask {

    @Override
    public ResponseHttp execute(HashMap arguments, Context context) {
        Usuario usuario = (Usuario) arguments.get("usuario");
        String urlSem = (String) arguments.get("urlSem");
        return new WebServiceClient(context).getCvuAlias(usuario, urlSem);
    }
}
