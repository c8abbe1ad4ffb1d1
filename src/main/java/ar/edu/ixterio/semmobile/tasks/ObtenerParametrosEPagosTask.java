/*
 * Fetches a user's electronic-payment parameters from the service and returns the response to the
 * caller unchanged. When the response carries code 915, the task also saves the payment methods
 * and then merges the returned values into the ParametroEPago kept in SharedPreference. The caller
 * must put a Usuario under "usuario" and a String under "urlSem".
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ParametroEPago;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class ObtenerParametrosEPagosTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap parameters, Context context) {
        Usuario usuario = (Usuario) parameters.get("usuario");
        String urlSem =  (String) parameters.get("urlSem");
        WebServiceClient client= new WebServiceClient(context);
        ResponseWS response=client.obtenerParametrosEPagos(usuario,urlSem);
        // The code is compared with the boxed value 915. Any other code skips every write, so
        // whatever was stored earlier stays as it was.
        if(response.getErrorCode().equals(915)){
            SharedPreference sharedPreference= new SharedPreference(context);
            sharedPreference.guardarMetodoPago(response.getExtra().getJsonValues().getMetodosDePago());
            // The stored object is loaded first, so any field the response does not set keeps its
            // saved value. Only the fields assigned below are replaced.
            ParametroEPago param=sharedPreference.getEPagos();
            //en caso de no tener nada guardado todavia
            if(param==null)
                param= new ParametroEPago();
            param.setPostUrl(response.getExtra().getPostUrl());

            param.setCantidad_item(response.getExtra().getJsonValues().getCantidad_item());
            param.setDesc_item(response.getExtra().getJsonValues().getDesc_item());
            param.setDetalle_operacion_visible(response.getExtra().getJsonValues().getDetalle_operacion_visible());
            param.setError_url(response.getExtra().getJsonValues().getError_url());
            param.setId_moneda_operacion(response.getExtra().getJsonValues().getId_moneda_operacion());
            param.setId_item(response.getExtra().getJsonValues().getId_item());
            param.setId_organismo(response.getExtra().getJsonValues().getId_organismo());
            param.setOk_url(response.getExtra().getJsonValues().getOk_url());
            param.setOperacion(response.getExtra().getJsonValues().getOperacion());
            param.setVersion(response.getExtra().getJsonValues().getVersion());

            // These values are written into the object that getConvenio returns rather than
            // replacing it, so that nested object must exist on whichever ParametroEPago is in
            // use.
            param.getConvenio().setBILL(response.getExtra().getJsonValues().getConvenio().getBILL());
            param.getConvenio().setCREDIT_CARD(response.getExtra().getJsonValues().getConvenio().getCREDIT_CARD());
            param.getConvenio().setDEBIT_CARD(response.getExtra().getJsonValues().getConvenio().getDEBIT_CARD());
            param.getConvenio().setGENERAL(response.getExtra().getJsonValues().getConvenio().getGENERAL());

            param.setExclusiones(response.getExtra().getJsonValues().getExclusiones());

            // The save comes last. If any copy above throws, the old parameters stay stored, but
            // the payment methods saved earlier are already overwritten.
            sharedPreference.guardarEPagos(param);
        }
        return response;
    }
}
