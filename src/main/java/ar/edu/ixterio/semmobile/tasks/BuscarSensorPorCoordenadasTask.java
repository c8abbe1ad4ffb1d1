/*
 * Asks the server for sensors around a latitude and longitude, optionally only free ones, and
 * returns the reply unchanged without storing anything.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class BuscarSensorPorCoordenadasTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        Double latitud = (Double) params.get("latitud");
        Double longitud = (Double) params.get("longitud");
        // A Boolean object: if the key is absent, null is passed on as is, not false.
        Boolean onlyFree = (Boolean) params.get("onlyFree");

        return new WebServiceClient(context).buscarSensoresPorCoordenadas(usuario, urlSem, latitud, longitud, onlyFree);
    }
}
