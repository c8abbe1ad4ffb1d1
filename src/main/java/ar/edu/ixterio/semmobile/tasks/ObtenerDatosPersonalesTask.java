package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

/**
 * On code 152 the provinces are stored for the province spinners; the personal data is read from
 * the response by the screens.
 */
public class ObtenerDatosPersonalesTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");

        ResponseWS response = new WebServiceClient(context).obtenerDatosPersonales(usuario, urlSem);
        if (response.getErrorCode().equals(152)) {
            new SharedPreference(context).guardarProvincias(response.getExtra().getProvinces());
        }
        return response;
    }
}
