/*
 * Checks whether the user has a voluntary payment still pending with any of the municipality's
 * payment methods, and reports the result in one ResponseWS. execute reads the comma-separated
 * method list and the "tipo_pago" preference, queries the preferred method first, then tries each
 * other listed method until one reports pending. consultarPago queries a single method and, on a
 * pending match, rewrites the shared reply to code 502 and stores the method name in a fresh
 * Extra. The fields ok and responseWS are reset at the start of every execute and are written by
 * consultarPago.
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

public class ConsultaUltimoPagoVoluntarioTask implements FunctionTask {

    /**
     * Set to true once any method reports a pending payment. consultarPago also returns it, so it
     * stays true after the first hit.
     */
    private Boolean ok;
    /**
     * The reply that execute returns. consultarPago overwrites its code and extra only when a
     * pending payment is found.
     */
    private ResponseWS responseWS;

    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");

        // The municipality's configured methods: for example, "mercadopago,decidir" becomes two
        // entries. Names are compared exactly, so an entry with surrounding spaces matches no case
        // in consultarPago.
        String[] metodosPago = new SharedPreference(context).getMunicipio().getMetodoPago().split(",");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String tipoPago = preferences.getString("tipo_pago", "todos");

        // A fresh reply is created on each call. It is returned with code 503 and no extra unless
        // some method reports pending.
        responseWS = new ResponseWS();
        responseWS.setErrorCode(503); /* Sin operación pendiente */
        ok = false;

        // The preferred method is queried even if it is not in the municipality's list.
        if (!tipoPago.equals("todos")) {
            ok = consultarPago(context, usuario, urlSem, tipoPago);
        }

        if (!ok) {
            for (String metodoPago: metodosPago) {
                if (!metodoPago.equals(tipoPago)) {
                    // The assignment inside the condition stops the loop at the first pending
                    // method. For example, with the list mercadopago,decidir and a pending decidir
                    // payment, mercadopago is queried, then decidir, and the loop breaks.
                    if ((ok = consultarPago(context, usuario, urlSem, metodoPago))) {
                        break;
                    }
                }
            }
        }

        return responseWS;
    }

    /**
     * Queries one method by key and returns ok. A key that matches no case does no query and
     * returns ok unchanged. Each branch compares that provider's reply code and state with its own
     * pending value.
     */
    private Boolean consultarPago(Context context, Usuario usuario, String urlSem, String tipoPago) {
        switch(tipoPago){
            case "mercadopago":
                ResponseWS responseWSMP = new WebServiceClient(context).consultarUltimoPagoVoluntarioMercadoPago(usuario, urlSem);
                // Counts as pending only when the code is 129 and the estado equals
                // EstadoMP.PENDIENTE's name. Any other reply leaves responseWS untouched.
                if (responseWSMP.getErrorCode().equals(129) && responseWSMP.getExtra().getEstado().equals(EstadoMP.PENDIENTE.getNombre())) {
                    responseWS.setErrorCode(502); /* Operación pendiente */
                    responseWS.setExtra(new Extra());
                    responseWS.getExtra().setMetodoPago("mercadopago");
                    ok = true;
                }
                break;
            case "decidir":
                // The string selects which kind of last transaction is looked up, here the
                // voluntary fine payment.
                ResponseWS responseWSDecidir = new WebServiceClient(context).consultarUltimaTransaccionDecidir(usuario, urlSem, "DECIDIR_FINE_VOLUNTARY_PAYMENT");
                if (responseWSDecidir.getErrorCode().equals(87) && responseWSDecidir.getExtra().getEstado().equals(EstadoDecidir.PENDING.getNombre())) {
                    responseWS.setErrorCode(502); /* Operación pendiente */
                    responseWS.setExtra(new Extra());
                    responseWS.getExtra().setMetodoPago("decidir");
                    ok = true;
                }
                break;
            // Both keys share one query. The matched key itself is stored as the method, so the
            // caller can tell "ecash" from "ecopago".
            case "ecash":
            case "ecopago":
                ResponseWS responseWSEcopago = new WebServiceClient(context).consultarUltimoPagoVoluntarioEcopago(usuario, urlSem);
                if (responseWSEcopago.getErrorCode().equals(170) && responseWSEcopago.getExtra().getEstado().equals(EstadoEcopago.PENDIENTE.getNombre())) {
                    responseWS.setErrorCode(502); /* Operación pendiente */
                    responseWS.setExtra(new Extra());
                    responseWS.getExtra().setMetodoPago(tipoPago);
                    ok = true;
                }
                break;
            case "todopago":
                ResponseWS responseWSTodoPago = new WebServiceClient(context).consultarEstadoTransaccionTodoPago(usuario, urlSem, "TODOPAGO_FINE_VOLUNTARY_PAYMENT", null);
                // This branch reads status rather than estado, and the extra is null-checked
                // before that read.
                if (responseWSTodoPago.getErrorCode().equals(155) && responseWSTodoPago.getExtra() != null && responseWSTodoPago.getExtra().getStatus().equals(EstadoTodoPago.PENDING.getNombre())) {
                    responseWS.setErrorCode(502); /* Operación pendiente */
                    responseWS.setExtra(new Extra());
                    responseWS.getExtra().setMetodoPago("todopago");
                    ok = true;
                }
                break;
        }
        return ok;
    }
}
