/*
 * Lets the user pick a payment method, either to buy credit or to pay a fine, and routes to the
 * screen for that method. The options shown come from the comma-separated method list of the
 * stored municipio. On resume, a municipio with a single method skips the choice. With several
 * methods, a background query runs through a retained task fragment, and its result arrives in
 * recibirRespuesta. That result, or a method saved earlier under the "tipo_pago" preference, picks
 * the next screen; the layout field and showLayout switch between progress, form and
 * connection-error panels.
 */
package ar.edu.ixterio.semmobile.activity.mediosdepago;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoBancardActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoDecidirActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoEcopagoActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoEpagoActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoMacroClickActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoMercadoPagoActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoPIMActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoPagoUnoActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoProvinciaNetActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoTodoPagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.BuscarInfraccionesActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.EstadoInfraccionBancardActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.EstadoInfraccionDecidirActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.EstadoInfraccionEcopagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.EstadoInfraccionEpagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.EstadoInfraccionMPActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.EstadoInfraccionMacroClickActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.EstadoInfraccionPIMActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.EstadoInfraccionPagoUnoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.EstadoInfraccionProvinciaNetActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.EstadoInfraccionTodoPagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionBancardActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionDecidirActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionEcopagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionEpagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionMercadoPagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionPagoUnoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionProvinciaNetActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionTodoPagoActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MediosDePagoActivity extends AppCompatActivity implements TaskCallbacks {

    /**
     * Tag under which the task fragment is added and later looked up, so a recreated activity
     * finds the same fragment instead of adding a second one.
     */
    private static final String TAG_TASK_FRAGMENT = "pagos_fragment";
    /**
     * Last dialog built by medioPagoDialog, kept so onPause can dismiss it.
     */
    private Dialog dialog;
    private SEMFragmentTask mTaskFragment;
    private SharedPreference preference;
    /**
     * Latest task result, stored before it is handled so onSaveInstanceState can persist it and
     * onResume can handle it again after recreation.
     */
    private ResponseHttp response;
    private Municipio municipio;
    private Usuario usuario;
    /**
     * Panel selector read by showLayout: 0 is progress, 1 is the form and 3 is the connection
     * error; any other value hides all three. It starts at 1, so onCreate first shows the form.
     */
    private int layout = 1;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    /**
     * True when buying credit, false when paying a fine; it decides between the credit and fine
     * flows. It is read unboxed, so it must be non-null by onResume.
     */
    private Boolean cargaCredito;
    /**
     * Only consulted in the fine flow with several methods: true shows the chooser at once, false
     * first queries the last payment.
     */
    private Boolean iniciarPago;
    /**
     * Fine data received in the intent, saved across recreation and forwarded as extras by
     * iniciarPago.
     */
    private String acta;
    private String monto;
    private Long fineId;

    /**
     * Each option button opens the confirmation dialog with a fixed method key and stays visible
     * only if its key is in the municipio's list. The eco option is shown for either "ecash" or
     * "ecopago" but always sends "ecash", which every switch below treats the same as "ecopago".
     */
    private void configViews() {
        View mercadoPago = findViewById(R_2.id.mercadopago);
        View todoPago = findViewById(R_2.id.todopago);
        View ecoPago = findViewById(R_2.id.ecopago);
        View linkPago = findViewById(R_2.id.linkpago);
        View decidirSPS = findViewById(R_2.id.decidirpago);
        View payVision = findViewById(R_2.id.pim);
        View ePagos = findViewById(R_2.id.epagos);
        View pagoUno = findViewById(R_2.id.pagouno);
        View macroClick = findViewById(R_2.id.macroclick);
        View bancard = findViewById(R_2.id.bancard);
        View provinciaNet = findViewById(R_2.id.provincianet);

        mercadoPago.setOnClickListener(view -> mercadoPago());
        todoPago.setOnClickListener(view -> todoPago());
        ecoPago.setOnClickListener(view -> ecoPago());
        linkPago.setOnClickListener(view -> linkPago());
        decidirSPS.setOnClickListener(view -> decidirSPS());
        payVision.setOnClickListener(view -> pim());
        ePagos.setOnClickListener(view -> epagos());
        pagoUno.setOnClickListener(view -> pagouno());
        macroClick.setOnClickListener(view -> macroclick());
        bancard.setOnClickListener(view -> bancard());
        provinciaNet.setOnClickListener(view -> provincianet());
        List<String> pagoDisponibles = Arrays.asList(municipio.getMetodoPago().split(","));
        if (pagoDisponibles.contains("mercadopago")) {
            mercadoPago.setVisibility(View.VISIBLE);
        } else {
            mercadoPago.setVisibility(View.GONE);
        }
        if (pagoDisponibles.contains("todopago")) {
            todoPago.setVisibility(View.VISIBLE);
        } else {
            todoPago.setVisibility(View.GONE);
        }
        if (pagoDisponibles.contains("ecash") || pagoDisponibles.contains("ecopago")) {
            ecoPago.setVisibility(View.VISIBLE);
        } else {
            ecoPago.setVisibility(View.GONE);
        }
        if (pagoDisponibles.contains("linkpago")) {
            linkPago.setVisibility(View.VISIBLE);
        } else {
            linkPago.setVisibility(View.GONE);
        }
        if (pagoDisponibles.contains("decidir")) {
            decidirSPS.setVisibility(View.VISIBLE);
        } else {
            decidirSPS.setVisibility(View.GONE);
        }
        if (pagoDisponibles.contains("pim")) {
            payVision.setVisibility(View.VISIBLE);
        } else {
            payVision.setVisibility(View.GONE);
        }
        if (pagoDisponibles.contains("epagos")) {
            ePagos.setVisibility(View.VISIBLE);
        } else {
            ePagos.setVisibility(View.GONE);
        }
        if (pagoDisponibles.contains("pagouno")) {
            pagoUno.setVisibility(View.VISIBLE);
        } else {
            pagoUno.setVisibility(View.GONE);
        }
        if (pagoDisponibles.contains("macroclick")) {
            macroClick.setVisibility(View.VISIBLE);
        } else {
            macroClick.setVisibility(View.GONE);
        }
        if (pagoDisponibles.contains("bancard")) {
            bancard.setVisibility(View.VISIBLE);
        } else {
            bancard.setVisibility(View.GONE);
        }
        if (pagoDisponibles.contains("provincianet")) {
            provinciaNet.setVisibility(View.VISIBLE);
        } else {
            provinciaNet.setVisibility(View.GONE);
        }
    }

    /**
     * Only records layout 0; the progress panel appears when showLayout next runs, for example
     * from onPreExecute. The result comes back through onPostExecute into recibirRespuesta.
     */
    private void consultarUltimaCarga() {
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.CONSULTAR_ULTIMA_CARGA, params);
        Log.d("ULTIMA CARGA", "start -> " + Task.CONSULTAR_ULTIMA_CARGA);
    }

    /**
     * Same pattern as consultarUltimaCarga but for the fine flow; realizarOperacion runs it again
     * when the user retries.
     */
    private void consultarUltimoPago() {
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.CONSULTAR_ULTIMO_PAGO, params);
        Log.d("ULTIMO PAGO", "start -> " + Task.CONSULTAR_ULTIMO_PAGO);
    }

    /**
     * Opens the credit purchase screen for a method key, then closes this screen so that back from
     * the payment screen does not return here.
     */
    private void iniciarCarga(String metodoPago) {
        Intent intent;
        switch (metodoPago) {
            case "todopago":
                intent = new Intent(this, ComprarCreditoTodoPagoActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "macroclick":
                intent = new Intent(this, ComprarCreditoMacroClickActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "ecash":
            case "ecopago":
                intent = new Intent(this, ComprarCreditoEcopagoActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "mercadopago":
                intent = new Intent(this, ComprarCreditoMercadoPagoActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "epagos":
                intent = new Intent(this, ComprarCreditoEpagoActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "pagouno":
                intent = new Intent(this, ComprarCreditoPagoUnoActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "bancard":
                intent = new Intent(this, ComprarCreditoBancardActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "provincianet":
                intent = new Intent(this, ComprarCreditoProvinciaNetActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "pim":
                intent = new Intent(this, ComprarCreditoPIMActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "decidir":
                intent = new Intent(this, ComprarCreditoDecidirActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            // Keys with no case here, such as "linkpago", open nothing, yet the finish below still
            // closes the activity.
            default:
                break;

        }
        finish();
    }

    /**
     * Opens the fine payment screen for a method key and forwards acta, monto and fineId unchanged
     * as extras. The activity then closes, as in iniciarCarga.
     */
    private void iniciarPago(String metodoPago) {
        Intent intent;
        switch (metodoPago) {
            case "mercadopago":
                intent = new Intent().setClass(getApplicationContext(), PagoInfraccionMercadoPagoActivity.class);
                intent.putExtra("acta", acta);
                intent.putExtra("monto", monto);
                intent.putExtra("fineId", fineId);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "todopago":
                intent = new Intent().setClass(getApplicationContext(), PagoInfraccionTodoPagoActivity.class);
                intent.putExtra("acta", acta);
                intent.putExtra("monto", monto);
                intent.putExtra("fineId", fineId);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "ecash":
            case "ecopago":
                intent = new Intent().setClass(getApplicationContext(), PagoInfraccionEcopagoActivity.class);
                intent.putExtra("acta", acta);
                intent.putExtra("monto", monto);
                intent.putExtra("fineId", fineId);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "epagos":
                intent = new Intent().setClass(getApplicationContext(), PagoInfraccionEpagoActivity.class);
                intent.putExtra("acta", acta);
                intent.putExtra("monto", monto);
                intent.putExtra("fineId", fineId);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "pagouno":
                intent = new Intent().setClass(getApplicationContext(), PagoInfraccionPagoUnoActivity.class);
                intent.putExtra("acta", acta);
                intent.putExtra("monto", monto);
                intent.putExtra("fineId", fineId);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "bancard":
                intent = new Intent().setClass(getApplicationContext(), PagoInfraccionBancardActivity.class);
                intent.putExtra("acta", acta);
                intent.putExtra("monto", monto);
                intent.putExtra("fineId", fineId);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "provincianet":
                intent = new Intent().setClass(getApplicationContext(), PagoInfraccionProvinciaNetActivity.class);
                intent.putExtra("acta", acta);
                intent.putExtra("monto", monto);
                intent.putExtra("fineId", fineId);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "decidir":
                intent = new Intent().setClass(getApplicationContext(), PagoInfraccionDecidirActivity.class);
                intent.putExtra("acta", acta);
                intent.putExtra("monto", monto);
                intent.putExtra("fineId", fineId);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            // Keys with no case here, including "macroclick", "pim" and "linkpago", fall through
            // and only close the activity.
            default:
                break;

        }
        finish();
    }

    /**
     * Opens the payment status screen for a method key and, unlike iniciarPago, passes no extras.
     * It is reached from results 502 and 503, and from onResume when a fine is paid in a municipio
     * with one method.
     */
    private void iniciarPagoEstado(String metodoPago) {
        Intent intent;
        switch (metodoPago) {
            case "todopago":
                intent = new Intent().setClass(getApplicationContext(), EstadoInfraccionTodoPagoActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "macroclick":
                intent = new Intent().setClass(getApplicationContext(), EstadoInfraccionMacroClickActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "ecash":
            case "ecopago":
                intent = new Intent().setClass(getApplicationContext(), EstadoInfraccionEcopagoActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "mercadopago":
                intent = new Intent().setClass(getApplicationContext(), EstadoInfraccionMPActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "epagos":
                intent = new Intent().setClass(getApplicationContext(), EstadoInfraccionEpagoActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "pagouno":
                intent = new Intent().setClass(getApplicationContext(), EstadoInfraccionPagoUnoActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "bancard":
                intent = new Intent().setClass(getApplicationContext(), EstadoInfraccionBancardActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "provincianet":
                intent = new Intent().setClass(getApplicationContext(), EstadoInfraccionProvinciaNetActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "pim":
                intent = new Intent().setClass(getApplicationContext(), EstadoInfraccionPIMActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case "decidir":
                intent = new Intent().setClass(getApplicationContext(), EstadoInfraccionDecidirActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * Unboxes cargaCredito to choose between credit screens (true) and fine payment screens
     * (false) for the same key.
     */
    private void iniciarTransaccion(String medioPago) {
        boolean iniciarCarga = getCargaCredito();
        if (iniciarCarga) {
            iniciarCarga(medioPago);
        } else {
            iniciarPago(medioPago);
        }
    }

    /**
     * Shows a non-cancelable confirmation for the tapped method. Accept saves the key under
     * "tipo_pago" in the default shared preferences, so a later 501 or 503 result opens that
     * method directly; the other button goes ahead once without saving. Either way the transaction
     * starts and the activity closes.
     */
    private void medioPagoDialog(String tipoPago) {
        Resources res = getResources();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(res.getString(R_2.string.action_tipo_pago));
        builder.setMessage(res.getString(R_2.string.dialog_tipo_pago));
        builder.setCancelable(false);
        builder.setPositiveButton(res.getString(R_2.string.dialog_aceptar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext())
                        .edit()
                        .putString("tipo_pago", tipoPago)
                        .apply();
                // apply writes to disk asynchronously, but later reads in this process already see
                // the new value, so recibirRespuesta picks it up.
                iniciarTransaccion(tipoPago);
                finish();
            }
        });
        builder.setNegativeButton(res.getString(R_2.string.dialog_ahora_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                iniciarTransaccion(tipoPago);
                finish();
            }
        });
        // Kept in the field so onPause can dismiss it before the activity leaves the foreground.
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Does nothing when no dialog has been built yet or the last one is already closed.
     */
    private void ocultarDialogo() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void recibirRespuesta(ResponseHttp response) {
        setResponse(response);
        switch (response.getErrorCode()) {
            case 500:
                iniciarCarga(((ResponseWS) response).getExtra().getMetodoPago());
                break;
            case 501:
                // Read fresh on each result rather than cached, so a choice just saved through the
                // dialog takes effect immediately.
                String preferenceTipoPagoIniciado = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext())
                        .getString("tipo_pago", "todos");
                if (preferenceTipoPagoIniciado.equals("todos")) {
                    setLayout(1);
                    showLayout();
                } else {
                    iniciarCarga(preferenceTipoPagoIniciado);
                }
                break;
            case 502:
                iniciarPagoEstado(((ResponseWS) response).getExtra().getMetodoPago());
                break;
            case 503:
                String preferenceTipoPagoCompletado = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext())
                        .getString("tipo_pago", "todos");
                if (preferenceTipoPagoCompletado.equals("todos")) {
                    // With no saved method after a 503, the user goes to the fine search screen
                    // instead of a status screen.
                    Intent intent = new Intent(getApplicationContext(), BuscarInfraccionesActivity.class);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                } else {
                    iniciarPagoEstado(preferenceTipoPagoCompletado);
                }
                break;
            case -2:
            case -1:
            case 7:
                // Cleared so that onResume and onSaveInstanceState do not replay the error; the
                // retry button runs the task again instead.
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            // Any other code leaves the current panel and screen as they are.
            default:
                break;
        }
    }

    /**
     * Hides all three panels first, then shows the one chosen by layout, so exactly one is visible
     * for 0, 1 or 3 and none for any other value.
     */
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch (getLayout()) {
            case 0:
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case 1:
                mFormView.setVisibility(View.VISIBLE);
                break;
            case 3:
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Each button handler like this one passes its fixed method key to medioPagoDialog; ecoPago
     * sends "ecash".
     */
    public void bancard() {
        medioPagoDialog("bancard");
    }

    public void decidirSPS() {
        medioPagoDialog("decidir");
    }

    public void ecoPago() {
        medioPagoDialog("ecash");
    }

    public void epagos() {
        medioPagoDialog("epagos");
    }

    public String getActa() {
        return acta;
    }

    public Boolean getCargaCredito() {
        return cargaCredito;
    }

    public Long getFineId() {
        return fineId;
    }

    public Boolean getIniciarPago() {
        return iniciarPago;
    }

    public int getLayout() {
        return layout;
    }

    public String getMonto() {
        return monto;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public void linkPago() {
        medioPagoDialog("linkpago");
    }

    public void macroclick() {
        medioPagoDialog("macroclick");
    }

    /**
     * Opens the help screen without finishing, so back returns to this chooser.
     */
    public void masInformacion(View view) {
        Intent intent = new Intent(this, AyudaActivity.class);
        startActivity(intent);
    }

    public void mercadoPago() {
        medioPagoDialog("mercadopago");
    }

    /**
     * On cancellation, redraws whatever panel layout currently holds.
     */
    @Override
    public void onCancelled() {

        showLayout();
    }

    /**
     * Reads the intent extras and the stored municipio and user, then finds or creates the task
     * fragment, shows the initial form and configures the option buttons. Deciding what to run is
     * left to onResume, which comes after any state restore.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_medios_de_pago);

        // Obtiene los datos de las infracciones seleccionadas.
        cargaCredito = getIntent().getBooleanExtra("cargaCredito", true);
        // Defaults when extras are missing: cargaCredito true, so the credit flow; iniciarPago
        // false, so a query runs before the chooser; fineId 0.
        iniciarPago = getIntent().getBooleanExtra("iniciarPago", false);
        acta = getIntent().getStringExtra("acta");
        monto = getIntent().getStringExtra("monto");
        fineId = getIntent().getLongExtra("fineId", 0);

        Toolbar toolbar = (Toolbar) findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        preference = new SharedPreference(this);
        // configViews and onResume read this municipio's method list, so it must be non-null here.
        municipio = preference.getMunicipio();
        usuario = preference.getUsuario();

        mFormView = findViewById(R_2.id.form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses the fragment left by a previous instance, so a task started before recreation is
        // still found through getmTask; a new fragment is added only when none exists.
        mTaskFragment = (SEMFragmentTask) fragmentManager.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fragmentManager.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }

        // layout is still 1 here, so the form shows until onResume starts a query or leaves the
        // screen.
        showLayout();
        configViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dropped when the activity leaves the foreground, so the user must tap a
        // method again after returning.
        ocultarDialogo();
    }

    @Override
    public void onPostExecute(ResponseHttp response) {

        // Every task result is handled by recibirRespuesta, which may open another screen and
        // finish this one.
        recibirRespuesta(response);
    }

    @Override
    public void onPreExecute() {

        // Shows the panel chosen before the task started, normally layout 0 from the consulting
        // methods.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    /**
     * Runs before onResume, so these values replace the ones onCreate read from the intent, and a
     * restored response is handled again in onResume. The response is rebuilt as ResponseWS, the
     * type recibirRespuesta casts to for codes 500 and 502.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String jsonWsCmResponse = savedInstanceState.getString("response");
            if (jsonWsCmResponse != null) {
                setResponse(JsonUtils.gson().fromJson(jsonWsCmResponse, ResponseWS.class));
            }
            setCargaCredito(savedInstanceState.getBoolean("cargaCredito"));
            setIniciarPago(savedInstanceState.getBoolean("iniciarPago"));
            setActa(savedInstanceState.getString("acta"));
            setMonto(savedInstanceState.getString("monto"));
            setFineId(savedInstanceState.getLong("fineId"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getResponse() != null) {
            recibirRespuesta(getResponse());
        }
        // A task still held by the fragment means a query is already under way or awaiting retry,
        // so nothing new starts.
        Task currentTask = mTaskFragment.getmTask();
        if (currentTask == null) {
            // Obtengo el listado de metodos de pago disponibles por municipio.
            String[] metodosDePago = getMunicipio().getMetodoPago().split(",");
            boolean iniciarCarga = getCargaCredito();
            if (iniciarCarga) {
                if (metodosDePago.length > 1) {
                    consultarUltimaCarga();
                } else {
                    iniciarCarga(getMunicipio().getMetodoPago());
                }
            } else {
                if (metodosDePago.length > 1) {
                    boolean iniciarPago = getIniciarPago();
                    if (iniciarPago) {
                        setLayout(1);
                        showLayout();
                    } else {
                        consultarUltimoPago();
                    }
                } else {
                    // With one method, the whole list string is the key, so "bancard" opens the
                    // bancard status screen.
                    iniciarPagoEstado(getMunicipio().getMetodoPago());
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // cargaCredito, iniciarPago and fineId are unboxed here, so they must be non-null;
        // onCreate always sets them from the extras or their defaults.
        savedInstanceState.putBoolean("cargaCredito", cargaCredito);
        savedInstanceState.putBoolean("iniciarPago", iniciarPago);
        savedInstanceState.putString("acta", acta);
        savedInstanceState.putString("monto", monto);
        savedInstanceState.putLong("fineId", fineId);

        // Guarda la respuesta de la ejecucion del task.
        if (getResponse() != null) {
            // Serialized with the Gson instance from JsonUtils and parsed back as ResponseWS in
            // onRestoreInstanceState.
            savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen instead of navigating to a parent, and returns false.
        finish();
        return false;
    }

    public void pagouno() {
        medioPagoDialog("pagouno");
    }

    public void pim() {
        medioPagoDialog("pim");
    }

    public void provincianet() {
        medioPagoDialog("provincianet");
    }

    @Override
    public void realizarOperacion(Task task) {
        switch (task) {
            case CONSULTAR_ULTIMA_CARGA:
                consultarUltimaCarga();
                break;
            case CONSULTAR_ULTIMO_PAGO:
                consultarUltimoPago();
                break;
        }
    }

    /**
     * Retry handler: it runs a query again only when the fragment still holds a task, otherwise
     * the tap does nothing.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    public void setActa(String acta) {
        this.acta = acta;
    }

    public void setCargaCredito(Boolean cargaCredito) {
        this.cargaCredito = cargaCredito;
    }

    public void setFineId(Long fineId) {
        this.fineId = fineId;
    }

    public void setIniciarPago(Boolean iniciarPago) {
        this.iniciarPago = iniciarPago;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void todoPago() {
        medioPagoDialog("todopago");
    }

}
