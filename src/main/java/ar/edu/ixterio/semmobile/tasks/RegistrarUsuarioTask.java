/*
 * Creates an account without a logged-in Usuario. It reads thirteen values from the parameter map,
 * covering phone, carrier, credentials, identity document, names, phones and captcha token, and
 * passes them in one call to WebServiceClient.registrarUsuario. It returns the response
 * unexamined.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;

import java.util.HashMap;

/**
 * Registers a user through the long registrarUsuario overload; keys follow RegistrarUsuarioTelmTask.
 * "movil" must be a non-null Boolean: true sends the carrier, false the e-mail and password.
 */
public class RegistrarUsuarioTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        String urlSem = (String) params.get("urlSem");
        String celular = (String) params.get("celular");
        // idCarrier must be stored as a boxed Integer; a String or Long under this key throws
        // ClassCastException.
        Integer idCarrier = (Integer) params.get("idCarrier");
        String pass = (String) params.get("pass");
        String email = (String) params.get("email");
        Boolean movil = (Boolean) params.get("movil");
        String numeroDocumento = (String) params.get("numeroDocumento");
        String apellido = (String) params.get("apellido");
        String nombre = (String) params.get("nombre");
        String tipoDni = (String) params.get("tipoDni");
        String telefono = (String) params.get("telefono");
        String telCelular = (String) params.get("telCelular");
        String tokenReCaptcha = (String) params.get("tokenReCaptcha");

        // The argument order here must match the client overload. Several neighbours, such as
        // celular and telCelular or pass and email, are all Strings, so swapping them compiles but
        // sends the wrong values.
        return new WebServiceClient(context).registrarUsuario(urlSem, celular, idCarrier, pass, email, movil,
                numeroDocumento, apellido, nombre, tipoDni, telefono, telCelular, tokenReCaptcha);
    }
}
