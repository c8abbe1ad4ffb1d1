/*
 * Starts a MacroClick subscription. It forwards urlSem, the user, the plate, the type, the start
 * value and the e-mail to subscriptionStartMacroClick and returns its response.
 */
package ar.edu.ixterio.semmobile.tasks.abonos.macroclick;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;

import java.util.HashMap;

public class SubscriptionStartMacroclickTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlSem");
        // The call order is urlSem then usuario, reversed from the MacroClick cancel and
        // check-last calls.
        Usuario usuario = (Usuario) params.get("usuario");
        String matricula = (String) params.get("matricula");
        String abono = (String) params.get("abono");
        String inicio = (String) params.get("inicio");
        String email = (String) params.get("email");

        return new WebServiceClient(context).subscriptionStartMacroClick(urlSem, usuario, matricula, abono, inicio, email);
    }
}
