/*
 * Fetches zones for the user, passing the allZones flag through, and returns the reply; on
 * confirmation the stored zone list is replaced.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

/**
 * Fetches the municipio's zones; code 40 stores them for the screens that read them from the
 * preferences.
 */
public class GetZonasTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        // allZones must be a Boolean; if the key is absent, null reaches getZonas.
        Boolean allZones = (Boolean) params.get("allZones");

        ResponseWS response = new WebServiceClient(context).getZonas(usuario, urlSem, allZones);
        // Other codes keep the zones stored earlier; with code 40 the extra must be present, since
        // it is read without a check.
        if (response.getErrorCode().equals(40)) {
            new SharedPreference(context).guardarZonas(response.getExtra().getZones());
        }
        return response;
    }
}
