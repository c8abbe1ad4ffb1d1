/*
 * Passes the raw map's "usuario" and "urlSem" entries to
 * WebServiceClient.solicitarCodigoEliminarCuenta and returns its ResponseHttp unchanged.
 */
package ar.edu.ixterio.semmobile.tasks.account;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;

import java.util.HashMap;

public class SolicitarCodigoEliminarCuentaTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        // The map is raw, so each value is cast by hand: a value of the wrong type throws
        // ClassCastException.
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");

        return new WebServiceClient(context).solicitarCodigoEliminarCuenta(usuario, urlSem);
    }
}
