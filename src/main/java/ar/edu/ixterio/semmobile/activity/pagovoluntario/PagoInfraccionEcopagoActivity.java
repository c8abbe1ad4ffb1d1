/*
 * Runs a screen where the user pays a traffic fine through Ecopago. It reads the fine's data from
 * the launching Intent and shows it. It then drives three server calls through a task fragment:
 * checking the state of the last payment, starting a payment, and cancelling a pending one. Each
 * starter sets `layout` to 0 before `start`, so `onPreExecute` shows the progress view.
 * `onPostExecute` passes the result to `recibirRespuesta`, which uses the error code to pick the
 * form or error view, fill the last-operation card, or open the payment web page. The stored
 * response and the payment-state fields are written to the instance Bundle and read back, so a
 * recreated activity can redraw itself in `onResume` without calling the server again.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.EcopagoWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoEcopago;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;

/**
 * Acts as the `TaskCallbacks` target of `SEMFragmentTask`, so results of requests started here
 * come back through `onPreExecute`, `onCancelled` and `onPostExecute`.
 */
public class PagoInfraccionEcopagoActivity extends AppCompatActivity implements TaskCallbacks {

    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;
    private View mProgressView;
    private View mErrorConexionView;
    private MaterialCardView mCardView;
    private View mFormTransaccionView;
    private View mFormView;
    private TextView mTextoAvisoPago;
    private String monto;
    private String acta;
    private Long fineId;
    /**
     * Read only by `showLayout`, which maps 0 to the progress view, 1 to the form and 3 to the
     * connection-error view; any other value hides all three.
     */
    private int layout = 1;
    /**
     * Holds the last useful server reply. `transaccionIniciada` reads the payment URL from it, and
     * `onResume` replays it after recreation when no task is running.
     */
    private ResponseHttp response;
    private SEMFragmentTask mTaskFragment;
    private SharedPreference preference;
    private Municipio municipio;
    private Usuario usuario;
    private Boolean iniciarPago = true;  // inicializo en verdadero para que si al principio no nos llega nada el iniciarPago ya quede en true.
    /**
     * Taken from the state reply in `cargarEstado` and sent back as the key of the request in
     * `cancelarTransaccion`.
     */
    private String preferenceId;
    private String idPago;
    /**
     * Payment kind from the state reply; `habilitarIniciarPago` compares it with two card type
     * names to decide whether the pay button appears.
     */
    private String tipo;
    private Boolean confirmarPago = false;  // inicializo en falso para que si no hay nada cree que no se confirmo el pago
    /**
     * Numeric amount sent to the server, unlike `monto`, which is only displayed.
     */
    private Long montoPagar;
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R_2.layout.activity_pago_voluntario_ecopago);

        // `getLongExtra` falls back to 0 when the key is absent, so a missing `fineId` or
        // `montoPagar` is sent to the server as "0".
        this.acta = getIntent().getStringExtra("acta");
        this.monto = getIntent().getStringExtra("monto");
        this.montoPagar = getIntent().getLongExtra("montoPagar", 0);
        this.fineId = getIntent().getLongExtra("fineId", 0);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        /*Inicio componentes layout*/
        TextView textMonto = (TextView) findViewById(R_2.id.monto);
        textMonto.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, monto)));
        TextView textActa = (TextView) findViewById(R_2.id.acta);
        textActa.setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago, acta)));

        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mFormTransaccionView = findViewById(R_2.id.form_transaccion);
        mTextoAvisoPago = (TextView) findViewById(R_2.id.text_aviso_pago);

        mCardView = (MaterialCardView) findViewById(R_2.id.cardView);
        // The card shows the last operation, so it stays hidden until `cargarEstado` has a state
        // reply to put in it.
        mCardView.setVisibility(View.GONE);

        // `municipio` comes from stored preferences; the notice text is set only when that
        // municipality has a voluntary-payment notice.
        mTextoAvisoPago.setVisibility(municipio.tieneAvisoPagoVoluntario() ? View.VISIBLE : View.GONE);
        mTextoAvisoPago.setText(municipio.tieneAvisoPagoVoluntario() ? municipio.getMensajeAvisoPagoVoluntario() : "");

        AppCompatButton mIniciarButton = (AppCompatButton) findViewById(R_2.id.iniciar_button);
        mIniciarButton.setOnClickListener(v -> iniciarTransaccion());

        mPagarButton = (AppCompatButton) findViewById(R_2.id.pago_button);
        // The pay and cancel buttons stay hidden until `habilitarIniciarPago` decides, from the
        // payment state, which of them apply.
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transaccionIniciada();
            }
        });

        mCancelarButton = (AppCompatButton) findViewById(R_2.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelarTransaccion();
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        // The fragment is looked up by tag first, so a recreated activity reuses the existing
        // fragment and its task instead of adding a second one.
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After recreation the restored reply is replayed, so the screen is rebuilt without a new
        // request. It is skipped while a task is running, because that task's `onPostExecute` will
        // deliver a newer reply.
        if (this.getResponse() != null && !mTaskFragment.isRunning()) {
            recibirRespuesta(this.getResponse());
        }

        // A fragment with no task has never run one, so the first visit always starts by asking
        // the server for the state of the last payment.
        if (mTaskFragment.getmTask() == null)
            consultarEstado();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            String jsonString = savedInstanceState.getString("response");
            if (jsonString != null) {
                // The reply is rebuilt as `ResponseWS`, so the casts in `transaccionIniciada` and
                // `recibirRespuesta` still work after recreation.
                this.setResponse(JsonUtils.gson().fromJson(jsonString, ResponseWS.class));
            }

            this.setMonto(savedInstanceState.getString("monto"));
            this.setActa(savedInstanceState.getString("acta"));
            this.setFineId(savedInstanceState.getLong("fineId"));
            this.setIniciarPago(savedInstanceState.getBoolean("iniciarPago"));
            this.setPreferenceId(savedInstanceState.getString("preferenceId"));
            this.setIdPago(savedInstanceState.getString("idPago"));
            this.setConfirmarPago(savedInstanceState.getBoolean("confirmarPago"));
            this.setTipo(savedInstanceState.getString("tipo"));
            // `getLong` returns 0 when the key was never stored, which happens when `montoPagar`
            // was null at save time.
            this.setMontoPagar(savedInstanceState.getLong("montoPagar"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        if (this.getResponse() != null) {
            String jsonString = JsonUtils.gson().toJson(this.getResponse());
            outState.putString("response", jsonString);
        }

        outState.putString("monto", this.getMonto());
        outState.putString("acta", this.getActa());
        outState.putLong("fineId", this.getFineId());
        outState.putBoolean("iniciarPago", this.getIniciarPago());
        outState.putString("preferenceId", this.getPreferenceId());
        outState.putString("idPago", this.getIdPago());
        outState.putBoolean("confirmarPago", this.getConfirmarPago());
        outState.putString("tipo", this.getTipo());
        // The guard is needed because `putLong` takes a primitive, and unboxing a null
        // `montoPagar` would throw a `NullPointerException`.
        if (this.getMontoPagar() != null) {
            outState.putLong("montoPagar", this.getMontoPagar());
        }
    }

    /**
     * Takes a `View` so it fits a click-handler signature; it only opens the help screen.
     */
    public void masInformacion(View view) {

        Intent mainIntent = new Intent(this, AyudaActivity.class);

        startActivity(mainIntent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();    ///< close this activity and return to preview activity (if there is any)
        return false;
    }

    /**
     * Fills the card from the `extra` of a state reply and sets `iniciarPago` from the reported
     * state. A cancelled or paid operation lets the user start a new payment, while a pending one
     * shows the cancel button instead. A state matching none of the three leaves `iniciarPago` and
     * the buttons as they were.
     */
    private void cargarEstado(ResponseWS response) {
        mCardView.setVisibility(View.VISIBLE);
        // `tipo` must be stored before `habilitarIniciarPago` runs, because the pending branch
        // reads it to decide on the pay button.
        this.setPreferenceId(response.getExtra().getPreferenceId());
        this.setTipo(response.getExtra().getTipo());

        TextView estadoUltOp = (TextView) findViewById(R_2.id.estadoUltOp);
        if (response.getExtra().getEstado().equals(EstadoEcopago.CANCELADA.getNombre())) {
            estadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_user_cancelled))));
            this.setIniciarPago(true);
            this.habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoEcopago.PAGA.getNombre())) {
            estadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_payed))));
            this.setIniciarPago(true);
            this.habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoEcopago.PENDIENTE.getNombre())) {
            this.setPreferenceId(response.getExtra().getPreferenceId());
            estadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_pending))));
            this.setIniciarPago(false);
            this.habilitarIniciarPago();
        }

        TextView actaUltop = (TextView) findViewById(R_2.id.actaUltop);
        actaUltop.setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago,
                response.getExtra().getTipoMulta() + " - " + response.getExtra().getCodigoMulta())));

        TextView montoUltOp = (TextView) findViewById(R_2.id.montoUltOp);
        montoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto()), "$"))));
    }

    // Llamada a la task de consultar Estado para ver si hay alguna iniciado o no.
    private void consultarEstado() {

        if (mTaskFragment.isRunning())
            return;

        // Setting 0 before `start` lets `onPreExecute` show the progress view while the request
        // runs.
        setLayout(0);
        HashMap<String, Object> data = new HashMap<>();
        data.put("usuario", usuario);
        data.put("urlSem", municipio.getUrlSem());

        Task task = Task.CONSULTAR_PAGO_VOLUNTARIO_ECOPAGO;
        mTaskFragment.start(task, data);
        Log.d(PagoInfraccionEcopagoActivity.class.getCanonicalName(), "start -> " + task);
    }

    // Layouts: 0 = progreso, 1 = formulario, 3 = error de conexion
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        // The three views are hidden first, so exactly one stays visible for the codes 0, 1 and 3.
        switch (this.getLayout()) {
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
     * When `iniciarPago` is true, only the start form shows. When it is false, the cancel button
     * shows, plus the pay button only for "EcashPagoVoluntarioTarjeta" or
     * "EcopagoPagoVoluntarioTarjeta". For example, a pending operation of another type leaves only
     * the cancel button visible.
     */
    private void habilitarIniciarPago() {
        if (getIniciarPago()) {
            mFormTransaccionView.setVisibility(View.VISIBLE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.GONE);
        } else {
            mCancelarButton.setVisibility(View.VISIBLE);
            if (getTipo().equals("EcashPagoVoluntarioTarjeta") || getTipo().equals("EcopagoPagoVoluntarioTarjeta")) {
                mFormTransaccionView.setVisibility(View.GONE);
                mPagarButton.setVisibility(View.VISIBLE);
            } else {
                mFormTransaccionView.setVisibility(View.GONE);
                mPagarButton.setVisibility(View.GONE);
            }
        }

    }

    private void iniciarTransaccion() {
        // Only one request runs at a time, so clicks made while a task is running are ignored.
        if (mTaskFragment.isRunning())
            return;

        this.setLayout(0);
        HashMap<String, Object> data = new HashMap<>();
        data.put("usuario", usuario);
        data.put("urlSem", municipio.getUrlSem());
        // The amount and the fine id travel as strings; with no extras in the Intent both are sent
        // as "0".
        data.put("monto", montoPagar.toString());
        data.put("idMulta", this.getFineId().toString());

        Task task = Task.INICIAR_PAGO_VOLUNTARIO_ECOPAGO;
        mTaskFragment.start(task, data);
        Log.d(PagoInfraccionEcopagoActivity.class.getCanonicalName(), "start -> " + task);
    }

    /**
     * Expects the stored reply to be a `ResponseWS` carrying a payment URL. That is true after a
     * start reply (169), which becomes the stored reply before this runs, or after a state reply
     * (170) when the pay button is used.
     */
    private void transaccionIniciada() {
        Intent mainIntent = new Intent()
                .setClass(this, EcopagoWebActivity.class);
        mainIntent.putExtra("url", ((ResponseWS) this.getResponse()).getExtra().getPreferenceUrl());
        startActivity(mainIntent);
        // The activity finishes after opening the web page, so leaving the payment page does not
        // return to this screen.
        finish();
    }

    private void cancelarTransaccion() {
        if (mTaskFragment.isRunning())
            return;

        this.setLayout(0);
        HashMap<String, Object> data = new HashMap<>();
        data.put("usuario", usuario);
        data.put("urlSem", municipio.getUrlSem());
        // Uses the `preferenceId` saved by the last `cargarEstado`; if no state has been loaded
        // yet, the value is null.
        data.put("preferenceId", this.getPreferenceId());

        Task task = Task.CANCELAR_PAGO_VOLUNTARIO_ECOPAGO;
        mTaskFragment.start(task, data);
        Log.d(PagoInfraccionEcopagoActivity.class.getCanonicalName(), "start -> " + task);
    }



    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public String getActa() {
        return acta;
    }

    public void setActa(String acta) {
        this.acta = acta;
    }

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public Long getFineId() {
        return fineId;
    }

    public void setFineId(Long fineId) {
        this.fineId = fineId;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    /**
     * Part of `TaskCallbacks`. `recibirRespuesta` also calls it to swap the stored reply in and
     * out depending on the error code.
     */
    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public Boolean getIniciarPago() {
        return iniciarPago;
    }

    public void setIniciarPago(Boolean iniciarPago) {
        this.iniciarPago = iniciarPago;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public void setPreferenceId(String preferenceId) {
        this.preferenceId = preferenceId;
    }

    public String getIdPago() {
        return idPago;
    }

    public void setIdPago(String idPago) {
        this.idPago = idPago;
    }

    public Boolean getConfirmarPago() {
        return confirmarPago;
    }

    public void setConfirmarPago(Boolean confirmarPago) {
        this.confirmarPago = confirmarPago;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    public Long getMontoPagar() {
        return montoPagar;
    }

    public void setMontoPagar(Long montoPagar) {
        this.montoPagar = montoPagar;
    }

    /**
     * Re-issues the request for the given task with the current field values. It is reached from
     * `reintentar`, and each starter ignores the call while a task is running.
     */
    @Override
    public void realizarOperacion(Task task) {
        if (task!= null) {
            switch (task) {
                case CONSULTAR_PAGO_VOLUNTARIO_ECOPAGO:
                    consultarEstado();
                    break;
                case INICIAR_PAGO_VOLUNTARIO_ECOPAGO:
                    iniciarTransaccion();
                    break;

                case CANCELAR_PAGO_VOLUNTARIO_ECOPAGO:
                    cancelarTransaccion();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onPreExecute() {
        // The layout was already set by whichever method started the task, so this only applies
        // it.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    @Override
    public void onCancelled() {
        // Every starter set `layout` to 0, so re-applying it after a cancel keeps the progress
        // view on screen.
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    // Procesa la respuesta segun el codigo de estado devuelto por el servicio.
    private void recibirRespuesta(ResponseHttp response) {
        // The previous reply is kept so the message-only codes can put it back and the payment URL
        // is not lost.
        ResponseHttp anterior = this.getResponse();
        this.setResponse(response);
        // Assumes a non-null reply. Any code not listed keeps the new reply but leaves the views
        // as they were, which may still be the progress view.
        switch (response.getErrorCode()) {
            case -2:
            case -1:
            case 7:
                // The reply is dropped so `onResume` has nothing to replay after the connection
                // error.
                this.setResponse(null);
                this.setLayout(3);
                showLayout();
                break;
            case 11:
                // Code 11 ends the session with the server's message, and the stored reply is
                // replaced by this one.
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            case 169:
                // A started payment opens the web page at once, and a state query is then issued
                // as well.
                this.setLayout(1);
                showLayout();
                transaccionIniciada();
                consultarEstado();
                break;
            case 170:
                this.setLayout(1);
                showLayout();
                // A state reply is the only case that fills the card; the cast relies on the
                // server returning a `ResponseWS` for code 170.
                this.cargarEstado((ResponseWS)response);
                break;
            case 171:
                this.setLayout(1);
                showLayout();
                // Code 171 shows the form and then reloads the state from the server.
                consultarEstado();
                break;
            case 174:
                this.setLayout(1);
                showLayout();
                // Code 174 resets the screen to the start form directly, without reading `tipo`.
                this.setIniciarPago(true);
                this.habilitarIniciarPago();
                break;
            // The service message is shown over the form, and the rest of the screen and the
            // stored response stay as they were.
            case 1:
            case 167:
            case 173:
                this.setResponse(anterior);
                this.setLayout(1);
                showLayout();
                Toast.makeText(
                        getApplicationContext(),
                        response.getMessageError(),
                        Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * Takes a `View` so it fits a click handler. It re-runs the last task kept by the fragment
     * with the current field values, and does nothing if no task has been started yet.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null)
            this.realizarOperacion(mTaskFragment.getmTask());
    }
}
