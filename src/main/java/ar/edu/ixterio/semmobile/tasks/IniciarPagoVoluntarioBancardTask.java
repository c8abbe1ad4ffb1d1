/*
 * Starts a voluntary fine payment identified by "idMulta", either with a saved card or without one
 * depending on whether an alias token was supplied. The billing fields are passed to
 * WebServiceClient unchanged, and its reply is returned.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;
import android.text.TextUtils;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class IniciarPagoVoluntarioBancardTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        String idMulta = (String) params.get("idMulta");
        String email = (String) params.get("email");
        String ruc = (String) params.get("ruc");
        String denominacion = (String) params.get("denominacion");
        String taxPayerType = (String) params.get("taxPayerType");
        String corporateName = (String) params.get("corporateName");
        String aliasToken = (String) params.get("aliasToken");

        // A null or empty alias token selects the overload that takes no card token.
        if (TextUtils.isEmpty(aliasToken)) {
            return new WebServiceClient(context).iniciarPagoVoluntarioBancard(usuario, urlSem, idMulta, email, ruc, denominacion, taxPayerType, corporateName);
        }

        // When a token is present it is appended to the same argument list, using the overload for
        // a saved card.
        return new WebServiceClient(context).iniciarPagoVoluntarioBancard(usuario, urlSem, idMulta, email, ruc, denominacion, taxPayerType, corporateName, aliasToken);
    }
}
