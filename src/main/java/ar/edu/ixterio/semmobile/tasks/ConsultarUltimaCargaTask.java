/*
 * Checks whether the user has a credit load still pending with any of the municipality's payment
 * methods, and reports the result in one ResponseWS. execute reads the comma-separated method list
 * and the "tipo_pago" preference, queries the preferred method first, then tries each other listed
 * method until one reports pending. consultarCarga queries one method and, on a pending match,
 * sets the shared reply to code 500 with the method name in a fresh Extra. The fields ok and
 * responseWS are reset on each execute and are written by consultarCarga.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.EstadoDecidir;
import ar.edu.ixterio.semmobile.model.EstadoEcopago;
import ar.edu.ixterio.semmobile.model.EstadoMP;
import ar.edu.ixterio.semmobile.model.EstadoTodoPago;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.util.HashMap;

public class ConsultarUltimaCargaTask implements FunctionTask {

    /**
     * Set to true after the first method reports a pending load. consultarCarga returns this
     * field, not a local result.
     */
    private Boolean ok;
    /**
     * The reply that execute returns. It keeps code 501 and no extra unless consultarCarga finds a
     * pending load.
     */
    private ResponseWS responseWS;

    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");

        // For example, "decidir,ecash" yields two entries. Each entry must exactly equal a case
        // label in consultarCarga to trigger a query.
        String[] metodosPago = new SharedPreference(context).getMunicipio().getMetodoPago().split(",");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String tipoPago = preferences.getString("tipo_pago", "todos");

        responseWS = new ResponseWS();
        responseWS.setErrorCode(501); /* Sin operación pendiente */
        ok = false;

        // A specific preference is queried first, whether or not it appears in the municipality's
        // list.
        if (!tipoPago.equals("todos")) {
            ok = consultarCarga(context, usuario, urlSem, tipoPago);
        }

        if (!ok) {
            for (String metodoPago: metodosPago) {
                if (!metodoPago.equals(tipoPago)) {
                    if ((ok = consultarCarga(context, usuario, urlSem, metodoPago))) {
                        break;
                    }
                }
            }
        }

        return responseWS;
    }

    /**
     * Dispatches on the method key. Unknown keys fall through the switch with no query and return
     * ok as it was.
     */
    private Boolean consultarCarga(Context context, Usuario usuario, String urlSem, String tipoPago) {
        switch(tipoPago){
            case "mercadopago":
                ResponseWS responseWSMP = new WebServiceClient(context).consultarUltimaCargaCreditoMercadoPago(usuario, urlSem);
                // Pending requires code 121 together with an estado equal to EstadoMP.PENDIENTE's
                // name.
                if (responseWSMP.getErrorCode().equals(121) && responseWSMP.getExtra().getEstado().equals(EstadoMP.PENDIENTE.getNombre())) {
                    responseWS.setErrorCode(500); /* Operación pendiente */
                    responseWS.setExtra(new Extra());
                    responseWS.getExtra().setMetodoPago("mercadopago");
                    ok = true;
                }
                break;
            case "decidir":
                // Passes the credit-charge transaction type, so this looks up credit loads rather
                // than fine payments.
                ResponseWS responseWSDecidir = new WebServiceClient(context).consultarUltimaTransaccionDecidir(usuario, urlSem, "DECIDIR_CREDIT_CHARGE");
                if (responseWSDecidir.getErrorCode().equals(87) && responseWSDecidir.getExtra().getEstado().equals(EstadoDecidir.PENDING.getNombre())) {
                    responseWS.setErrorCode(500); /* Operación pendiente */
                    responseWS.setExtra(new Extra());
                    responseWS.getExtra().setMetodoPago("decidir");
                    ok = true;
                }
                break;
            // "ecash" and "ecopago" share the same query. The key that matched is stored as the
            // method name.
            case "ecash":
            case "ecopago":
                ResponseWS responseWSEcopago = new WebServiceClient(context).consultarUltimaCargaCreditoEcopago(usuario, urlSem);
                if (responseWSEcopago.getErrorCode().equals(164) && responseWSEcopago.getExtra().getEstado().equals(EstadoEcopago.PENDIENTE.getNombre())) {
                    responseWS.setErrorCode(500); /* Operación pendiente */
                    responseWS.setExtra(new Extra());
                    responseWS.getExtra().setMetodoPago(tipoPago);
                    ok = true;
                }
                break;
            case "todopago":
                ResponseWS responseWSTodoPago = new WebServiceClient(context).consultarEstadoTransaccionTodoPago(usuario, urlSem, "TODOPAGO_CREDIT_CHARGE", null);
                // The extra is checked for null before status is read. This provider reports its
                // state in status rather than estado.
                if (responseWSTodoPago.getErrorCode().equals(155) && responseWSTodoPago.getExtra() != null && responseWSTodoPago.getExtra().getStatus().equals(EstadoTodoPago.PENDING.getNombre())) {
                    responseWS.setErrorCode(500); /* Operación pendiente */
                    responseWS.setExtra(new Extra());
                    responseWS.getExtra().setMetodoPago("todopago");
                    ok = true;
                }
                break;
        }
        return ok;
    }
}
