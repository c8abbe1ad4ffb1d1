package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

/**
 * Registers the device token for push notifications. PusherIntentService sends no "urlSem", so the
 * stored municipio's url is used then.
 */
public class ConfigPusherTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        String regId = (String) params.get("regId");
        Boolean activa = (Boolean) params.get("activa");
        if (urlSem == null)
            urlSem = new SharedPreference(context).getMunicipio().getUrlSem();

        return new WebServiceClient(context).notificationSuscribe(usuario, urlSem, regId, activa);
    }
}
