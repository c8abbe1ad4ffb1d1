package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.pagouno.TipoMovimientoPagoUno;

import java.util.HashMap;

/**
 * The fine screens pass no movement type: the last PagoUno transaction is asked for the
 * voluntary-payment type.
 */
public class ConsultarUltimoPagoVoluntarioPagoUnoTask implements FunctionTask {
    @Override
    public ResponseHttp execute(HashMap params, Context context) {
        Usuario usuario = (Usuario) params.get("usuario");
        String urlSem = (String) params.get("urlSem");

        return new WebServiceClient(context).consultarUltimaTransaccionPagoUno(usuario, urlSem, TipoMovimientoPagoUno.PAGOUNO_FINE_VOLUNTARY_PAYMENT);
    }
}
