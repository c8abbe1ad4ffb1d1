package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class SubscriptionsActiveTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        // MisAbonosActivity sends no plate (null, which the request cannot encode): "" asks for all of them.
        String matricula = params.get("matricula") == null ? "" : (String) params.get("matricula");

        return new WebServiceClient(context).subscriptionsActive(usuario, urlSem, matricula);
    }
}
