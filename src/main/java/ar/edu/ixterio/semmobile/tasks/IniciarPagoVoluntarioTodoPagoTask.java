package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class IniciarPagoVoluntarioTodoPagoTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        // fineId must be a boxed Long. An Integer put under this key, for example an autoboxed
        // literal 5, throws ClassCastException, and so does a String id of the kind the sibling
        // tasks read as idMulta.
        Long fineId = (Long) params.get("fineId");
        String email = (String) params.get("email");
        String city = (String) params.get("city");
        String name = (String) params.get("name");
        String surname = (String) params.get("surname");
        String cellphoneNumber = (String) params.get("cellphoneNumber");
        String postalCode = (String) params.get("postalCode");
        String stateCode = (String) params.get("stateCode");
        String street = (String) params.get("street");

        return new WebServiceClient(context).iniciarPagoVoluntarioTodoPago(usuario, urlSem, fineId, email, city, name, surname,
                cellphoneNumber, postalCode, stateCode, street);
    }
}
