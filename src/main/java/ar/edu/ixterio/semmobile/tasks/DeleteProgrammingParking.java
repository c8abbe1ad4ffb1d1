/*
 * Deletes a programmed parking group through WebServiceClient and returns the reply unchanged; no
 * local state is touched.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class DeleteProgrammingParking implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        // The map key is "id" while the local is grupoId; the value must be a Long.
        Long grupoId = (Long) params.get("id");

        return new WebServiceClient(context).deleteProgrammingParking(usuario, urlSem, grupoId);
    }
}
