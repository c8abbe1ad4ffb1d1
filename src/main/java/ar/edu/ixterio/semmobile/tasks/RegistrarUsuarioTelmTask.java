/*
 * Registers a new user by reading eight values from the parameter map and passing them to
 * WebServiceClient.registrarUsuario in one call, returning its response as is.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;

import java.util.HashMap;

public class RegistrarUsuarioTelmTask implements FunctionTask {

    @Override
    public ResponseHttp execute(HashMap parameters, Context context) {
        // Each value is cast from the raw map. A missing key passes null along, and a value of the
        // wrong type, such as a Long under "idCarrier", throws ClassCastException.
        String urlSem =  (String) parameters.get("urlSem");
        String celular =  (String) parameters.get("celular");
        Integer idCarrier = (Integer) parameters.get("idCarrier");
        String pass =  (String) parameters.get("pass");
        String email =  (String) parameters.get("email");
        String fechaNacimiento =  (String) parameters.get("fechaNacimiento");
        String numeroDocumento =  (String) parameters.get("numeroDocumento");
        String tokenReCaptcha =  (String) parameters.get("tokenReCaptcha");

        WebServiceClient client= new WebServiceClient(context);

        // The call takes the reCAPTCHA token before the document number and the birth date, which
        // is not the order in which they are read above.
        return client.registrarUsuario(urlSem, celular, idCarrier, pass, email, tokenReCaptcha, numeroDocumento, fechaNacimiento);
    }
}
