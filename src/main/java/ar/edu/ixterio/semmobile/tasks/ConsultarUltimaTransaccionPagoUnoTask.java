/*
 * Fetches the user's latest transaction of the movement type the caller supplies and returns the
 * WebServiceClient reply as is; nothing is stored.
 */
package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.pagouno.TipoMovimientoPagoUno;

import java.util.HashMap;

public class ConsultarUltimaTransaccionPagoUnoTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");
        // The value must be a TipoMovimientoPagoUno; a missing key passes null on to the client.
        TipoMovimientoPagoUno tipoMovimiento = (TipoMovimientoPagoUno) params.get("tipoMovimiento");

        return new WebServiceClient(context).consultarUltimaTransaccionPagoUno(usuario, urlSem, tipoMovimiento);
    }
}
