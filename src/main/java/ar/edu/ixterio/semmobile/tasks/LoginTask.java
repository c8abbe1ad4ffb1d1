package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

/**
 * Logs in through the web service and, depending on the reply code, updates and stores the Usuario
 * taken from the map.
 */
public class LoginTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        ResponseWS resultado = new WebServiceClient(context).login(usuario, urlSem);
        // Codes 15, 16 and 182 store the token, mark the user to be remembered, fill in account
        // data, and record the last session.
        if (resultado.getErrorCode().equals(15) || resultado.getErrorCode().equals(16) || resultado.getErrorCode().equals(182)) {

            usuario.setToken(resultado.getToken());
            usuario.setRecordar(true);

            // Without an extra, the account number falls back to the username and the account type
            // is left as it was.
            if (resultado.getExtra() != null) {

                usuario.setNroCuenta(resultado.getExtra().getNroCuenta());
                usuario.setTipoCuenta(resultado.getExtra().getTipoCuenta());
            } else {
                usuario.setNroCuenta(usuario.getUsuario());
            }
            SharedPreference sharedPreference = new SharedPreference(context);
            sharedPreference.guardarUsuario(usuario);
            sharedPreference.setUltimaSesion();
        } else if(resultado.getErrorCode().equals(17) || resultado.getErrorCode().equals(20)) {
            // The Usuario is the same object the caller put in the map, so the caller sees these
            // changes as well.
            usuario.setRecordar(false);
            SharedPreference sharedPreference = new SharedPreference(context);
            sharedPreference.guardarUsuario(usuario);
        }
        return resultado;
    }
}
