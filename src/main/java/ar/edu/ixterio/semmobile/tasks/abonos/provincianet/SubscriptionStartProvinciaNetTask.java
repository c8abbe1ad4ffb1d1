/*
 * Collects the subscription start fields from the argument map and passes them to
 * WebServiceClient's ProvinciaNet start call, returning its ResponseHttp. Unlike the Bancard task,
 * it sends no ruc, taxpayer or token fields.
 */
package ar.edu.ixterio.semmobile.tasks.abonos.provincianet;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;

import java.util.HashMap;

public class SubscriptionStartProvinciaNetTask implements FunctionTask {

    @Override
    public ResponseHttp execute(HashMap arguments, Context context) {
        String urlSem = (String) arguments.get("urlSem");
        Usuario user = (Usuario) arguments.get("usuario");
        String matricula = (String) arguments.get("matricula");
        // The plan is stored under the key "abono", not "plan", so callers must put it under that
        // key.
        String plan = (String) arguments.get("abono");
        String inicio = (String) arguments.get("inicio");
        String email = (String) arguments.get("email");

        return new WebServiceClient(context).subscriptionStartProvinciaNet(urlSem, user, matricula, plan, inicio, email);
    }
}
