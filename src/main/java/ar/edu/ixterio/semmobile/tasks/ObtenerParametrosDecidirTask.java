package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.Decidir;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

/**
 * Fetches the Decidir parameters. On code 92 the payment methods and the gateway form values are
 * stored, as ObtenerParametrosEPagosTask does for e-pagos; the screens fill in the operation later.
 */
public class ObtenerParametrosDecidirTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");

        ResponseWS response = new WebServiceClient(context).obtenerParametrosDecidir(usuario, urlSem);
        if (response.getErrorCode().equals(92)) {
            SharedPreference sharedPreference = new SharedPreference(context);
            sharedPreference.guardarMetodoPago(response.getExtra().getMetodosDePago());
            Decidir decidir = sharedPreference.getDecidir();
            if (decidir == null)
                decidir = new Decidir();
            decidir.setPostUrl(response.getExtra().getPostUrl());
            decidir.setNroComercio(response.getExtra().getNroComercio());
            decidir.setUrlDinamica(response.getExtra().getUrlDinamica());
            // The server sends no installments value; payments go in a single one.
            decidir.setCuota("1");
            sharedPreference.guardarDecidir(decidir);
        }
        return response;
    }
}
