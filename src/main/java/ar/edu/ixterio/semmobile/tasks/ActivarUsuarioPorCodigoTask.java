package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

/**
 * Activates the new phone number with the received code. The carrier id goes in the method's
 * idMunicipio slot, which is sent as "idCarrier". On code 50 the stored user takes the new number.
 */
public class ActivarUsuarioPorCodigoTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        String codigo = (String) params.get("codigo");
        String celular = (String) params.get("celular");
        Integer idCarrier = (Integer) params.get("idCarrier");

        ResponseWS response = new WebServiceClient(context).activarUsuarioPorCodigo(usuario, celular, idCarrier, codigo, urlSem);
        if (response.getErrorCode().equals(50)) {
            usuario.setUsuario(celular);
            new SharedPreference(context).guardarUsuario(usuario);
        }
        return response;
    }
}
