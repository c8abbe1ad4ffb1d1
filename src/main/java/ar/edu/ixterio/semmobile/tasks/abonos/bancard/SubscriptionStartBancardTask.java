/*
 * Reads subscription start data from the argument map and forwards it to WebServiceClient's
 * Bancard start call, choosing the overload by whether an alias token is present. The client's
 * ResponseHttp is returned unchanged, and a new client is built from the given context on each
 * run.
 */
package ar.edu.ixterio.semmobile.tasks.abonos.bancard;

import android.content.Context;
import android.text.TextUtils;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;

import java.util.HashMap;

public class SubscriptionStartBancardTask implements FunctionTask {

    @Override
    public ResponseHttp execute(HashMap arguments, Context context) {
        // Each value is read by a fixed key and cast, so a missing key yields null and a value of
        // another type throws ClassCastException. The plan is read from the key "abono".
        String urlSem = (String) arguments.get("urlSem");
        Usuario user = (Usuario) arguments.get("usuario");
        String matricula = (String) arguments.get("matricula");
        String plan = (String) arguments.get("abono");
        String inicio = (String) arguments.get("inicio");
        String email = (String) arguments.get("email");
        String ruc = (String) arguments.get("ruc");
        String denominacion = (String) arguments.get("denominacion");
        String taxPayerType = (String) arguments.get("taxPayerType");
        String corporateName = (String) arguments.get("corporateName");
        String aliasToken = (String) arguments.get("aliasToken");
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the call
        // without a token.
        if (TextUtils.isEmpty(aliasToken)) { // no existia tarjeta previamente
            return new WebServiceClient(context).subscriptionStartBancard(urlSem, user,
                    matricula, plan, inicio, email, ruc, denominacion, taxPayerType, corporateName);
        } else { // usaremos la tarjeta existente
            return new WebServiceClient(context).subscriptionStartBancard(urlSem, user,
                    matricula, plan, inicio, email, ruc, denominacion, taxPayerType, corporateName,
                    aliasToken);
        }
    }
}
