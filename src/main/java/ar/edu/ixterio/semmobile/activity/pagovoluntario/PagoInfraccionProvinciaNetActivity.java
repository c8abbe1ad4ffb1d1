/*
 * Shows a fine's amount and record number and asks the server for the state of the user's last
 * voluntary ProvinciaNet payment. From that state, the user can start a new payment or cancel a
 * pending one. Every network call goes through a SEMFragmentTask found by tag, which reports back
 * through the TaskCallbacks methods. recibirRespuesta then routes each result by error code to the
 * form, the connection-error view, a session close, or the web payment screen. The layout field
 * picks which of three panels showLayout displays. The last response and the payment fields are
 * saved in the instance bundle, the response as Gson JSON, so onResume can replay it after
 * recreation.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.ProvinciaNetWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoProvinciaNet;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.MetodoPago;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroProvinciaNet;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;

public class PagoInfraccionProvinciaNetActivity extends AppCompatActivity implements TaskCallbacks {

    /**
     * Tag under which the task fragment is added and later looked up, so a recreated activity
     * reuses it instead of adding a second one.
     */
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";
    private AppCompatButton mPagarButton, mCancelarButton;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private View mFormTransaccionView;
    private SEMFragmentTask mTaskFragment;
    private Municipio municipio;
    private MetodoPago metodoPago;
    private Usuario usuario;
    /**
     * Panel selector read by showLayout: 0 shows progress, 1 the form, 3 the connection error, and
     * any other value hides all three. It starts at 1.
     */
    private int layout = 1;
    private String monto, acta, tipo;
    private Long montoPagar, fineId;
    private SharedPreference preference;
    /**
     * Last result received. onResume reprocesses it, and it is nulled on connection errors so that
     * an error is not replayed.
     */
    private ResponseHttp response;
    /**
     * Filled from the status response. For a PENDING payment it is replaced by the transaction id,
     * and cancelarTransaccion sends it to the server.
     */
    private String preferenceId;
    private String idPago;
    /**
     * When iniciarPago is true the start form is shown; when false only the cancel button is
     * shown. These are boxed Booleans, saved and restored through the bundle.
     */
    private Boolean iniciarPago = true, confirmarPago = false;
    private MaterialCardView mCardView;
    private TextView mTextoAvisoPago;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_pago_infraccion_provincia_net);

        // Missing long extras default to 0. fineId is later sent as idMulta, while monto and acta
        // are only formatted into text views.
        monto = getIntent().getStringExtra("monto");
        acta = getIntent().getStringExtra("acta");
        montoPagar = getIntent().getLongExtra("montoPagar", 0L);
        fineId = getIntent().getLongExtra("fineId", 0L);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // municipio is dereferenced a few lines below, so this screen needs a municipio already
        // stored in preferences.
        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        TextView mostrarMonto = findViewById(R_2.id.monto);
        mostrarMonto.setText(SEMUtil
                .fromHtml(getString(R_2.string.monto_ult_pago, monto)));

        TextView textoActa = findViewById(R_2.id.acta);
        textoActa.setText(SEMUtil
                .fromHtml(getString(R_2.string.acta_ult_pago, acta)));

        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mFormTransaccionView = findViewById(R_2.id.form_transaccion);
        mTextoAvisoPago = findViewById(R_2.id.text_aviso_pago);
        mCardView = findViewById(R_2.id.cardView);
        // The last-operation card stays hidden until cargarEstado fills it.
        mCardView.setVisibility(View.GONE);

        // The notice text is set only when the municipio has a voluntary-payment notice; otherwise
        // it is hidden and emptied.
        mTextoAvisoPago.setVisibility(municipio.tieneAvisoPagoVoluntario() ? View.VISIBLE : View.GONE);

        mTextoAvisoPago.setText(municipio.tieneAvisoPagoVoluntario() ? municipio.getMensajeAvisoPagoVoluntario() : "");

        AppCompatButton mIniciarButton = findViewById(R_2.id.iniciar_button);
        mIniciarButton.setOnClickListener(v -> iniciarTransaccion());

        mPagarButton = findViewById(R_2.id.pago_button);
        // The pay and cancel buttons start hidden; habilitarIniciarPago decides their visibility
        // once a status arrives.
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reopens the web flow using the URL held in the last response, so it only
                // works while that response is a ResponseWS.
                transaccionIniciada();
            }
        });

        mCancelarButton = findViewById(R_2.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelarTransaccion();
            }
        });

        // Reusing the fragment found by tag lets a request started before a rotation deliver its
        // result to the new activity. A fragment is added only when none exists yet.
        FragmentManager fm = getSupportFragmentManager();
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(
                TAG_TASK_FRAGMENT);

        if(mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment,
                    TAG_TASK_FRAGMENT).commit();
        }
    }

    /**
     * Click handler wired from the layout, which is why it takes a View, and opens the help
     * screen.
     */
    public void masInformacion(View v) {
        Intent intent = new Intent(this, AyudaActivity.class);
        startActivity(intent);
    }

    /**
     * Runs after onCreate, so the saved values override the intent extras. The response is rebuilt
     * as a ResponseWS, which keeps the casts in recibirRespuesta and transaccionIniciada valid.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            String responseJson = savedInstanceState.getString("response");
            if (responseJson != null) setResponse(JsonUtils.gson().fromJson(responseJson,
                    ResponseWS.class));
            setMonto(savedInstanceState.getString("monto"));
            setActa(savedInstanceState.getString("acta"));
            setFineId(savedInstanceState.getLong("fineId"));
            setIniciarPago(savedInstanceState.getBoolean("iniciarPago"));
            setPreferenceId(savedInstanceState.getString("preferenceId"));
            setIdPago(savedInstanceState.getString("idPago"));
            setConfirmarPago(savedInstanceState.getBoolean("confirmarPago"));
            setTipo(savedInstanceState.getString("tipo"));
            setMontoPagar(savedInstanceState.getLong("montoPagar"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // The response is written only when present, matching the null check on restore.
        if (getResponse() != null)
            savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
        savedInstanceState.putString("monto", getMonto());
        savedInstanceState.putLong("montoPagar", getMontoPagar());
        savedInstanceState.putString("acta", getActa());
        savedInstanceState.putLong("fineId", getFineId());
        savedInstanceState.putBoolean("iniciarPago", getIniciarPago());
        savedInstanceState.putString("preferenceId", getPreferenceId());
        savedInstanceState.putString("idPago", getIdPago());
        savedInstanceState.putBoolean("confirmarPago", getConfirmarPago());
        savedInstanceState.putString("tipo", getTipo());
        savedInstanceState.putLong("montoPagar", getMontoPagar());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A response saved before recreation is replayed to rebuild the same screen without a new
        // request, but only while no task is running. When the fragment holds no task at all, the
        // status is queried from scratch.
        if (getResponse() != null && !mTaskFragment.isRunning()) recibirRespuesta(getResponse());
        if (mTaskFragment.getmTask() == null) consultarEstado();
    }

    /**
     * Callers set layout to 0 before starting a task, so this shows the progress panel.
     */
    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {}

    /**
     * Re-shows whatever panel layout currently names.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp result) {
        recibirRespuesta(result);
    }

    /**
     * Dispatches a task back to its starter method. reintentar uses this to rerun the fragment's
     * last task.
     */
    @Override
    public void realizarOperacion(Task task) {
        if (task != null) {
            switch (task) {
                case CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PROVINCIA_NET:
                    consultarEstado();
                    break;
                case INICIAR_PAGO_VOLUNTARIO_PROVINCIA_NET:
                    iniciarTransaccion();
                    break;
                case CANCELAR_TRANSACCION_PROVINCIA_NET:
                    cancelarTransaccion();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The response is stored first because later branches read it back through getResponse. Each
     * branch sets its own panel. A code not listed here changes nothing, so the progress panel
     * stays visible.
     */
    private void recibirRespuesta(ResponseHttp respuesta) {
        setResponse(respuesta);
        switch (respuesta.getErrorCode()) {
            case -2:
            case -1:
            case 7:
                // Clearing the response stops onResume from replaying the error; the retry button
                // reruns the fragment's task instead.
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case 11:
                SEMUtil.cerrarSesion(this, respuesta.getMessageError());
                break;
            case 1:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), respuesta.getMessageError(),
                        Toast.LENGTH_LONG).show();
                break;
            case 6004:
            case 6007: {
                setLayout(1);
                showLayout();

                // The extra is persisted as ProvinciaNet parameters before transaccionIniciada
                // leaves this screen.
                Extra extra = ((ResponseWS) getResponse()).getExtra();
                ParametroProvinciaNet parametroProvinciaNet = new ParametroProvinciaNet(extra);
                preference.guardarProvinciaNet(parametroProvinciaNet);
                transaccionIniciada();
                break;
            }
            case 6018:
                setLayout(1);
                showLayout();
                setIniciarPago(true);
                habilitarIniciarPago();
                break;
            case 6015:
                setLayout(1);
                showLayout();

                // The cast assumes status responses arrive as ResponseWS.
                cargarEstado((ResponseWS) respuesta);
                break;
            case 6005:
                consultarEstado();
                break;
        }
    }

    /**
     * Shows the last-operation card. The extra's state is compared with the EstadoProvinciaNet
     * names: CANCELLED and PAID allow a new payment, while PENDING allows only cancelling. Any
     * other state leaves the state text and the flags unchanged, but the record and amount are
     * still filled.
     */
    private void cargarEstado(ResponseWS respuesta) {
        mCardView.setVisibility(View.VISIBLE);

        setPreferenceId(respuesta.getExtra().getPreferenceId());
        setTipo(respuesta.getExtra().getTipo());
        TextView ultOp = (TextView) findViewById(R_2.id.estadoUltOp);


        if (respuesta.getExtra().getEstado().equals(EstadoProvinciaNet.CANCELLED.getNombre())) {
            ultOp.setText(SEMUtil
                    .fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_user_cancelled))));
            setIniciarPago(true);
            habilitarIniciarPago();

        } else if (respuesta.getExtra().getEstado().equals(EstadoProvinciaNet.PAID.getNombre())) {
            ultOp.setText(SEMUtil
                    .fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_payed))));
            setIniciarPago(true);
            habilitarIniciarPago();

        } else if (respuesta.getExtra().getEstado().equals(EstadoProvinciaNet.PENDING.getNombre())) {
            // Cancelling a pending payment sends preferenceId, so here it must carry the pending
            // transaction's id instead of the preference id.
            setPreferenceId(respuesta.getExtra().getTransactionId());
            ultOp.setText(SEMUtil
                    .fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_pending))));
            setIniciarPago(false);
            habilitarIniciarPago();
        }

        TextView actaUltOp = (TextView) findViewById(R_2.id.actaUltop);
        // Joins type and code with a dash; for example, tipoMulta "X" and codigoMulta "42" display
        // as "X - 42".
        String actaFormat = respuesta.getExtra().getTipoMulta() + " - " + respuesta.getExtra().getCodigoMulta();
        actaUltOp.setText(SEMUtil
                .fromHtml(getString(R_2.string.acta_ult_pago, actaFormat)));

        TextView montoUltOp = (TextView) findViewById(R_2.id.montoUltOp);
        // The raw amount goes through SEMUtil.convertirMonto and is then formatted with a "$"
        // prefix.
        montoUltOp.setText(SEMUtil
                .fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil
                        .doubleToString(SEMUtil.convertirMonto(respuesta.getExtra().getMonto()), "$"))));
    }

    /**
     * Switches between two states: the start form with no buttons, or only the cancel button while
     * a payment is pending.
     */
    private void habilitarIniciarPago() {
        if (getIniciarPago()) {
            mFormTransaccionView.setVisibility(View.VISIBLE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.GONE);
        } else {
            mFormTransaccionView.setVisibility(View.GONE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * All panels are hidden first so that exactly one, or none for an unknown value, is visible
     * afterwards.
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
     * Retry handler from the error view. It does nothing when the fragment has never started a
     * task.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null) realizarOperacion(mTaskFragment.getmTask());
    }

    private void cancelarTransaccion() {
        // Returning while a task runs prevents overlapping requests. Setting layout 0 makes
        // onPreExecute show progress.
        if (mTaskFragment.isRunning()) return;
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        // The key names in this map are the ones the task reads. Here preferenceId identifies what
        // to cancel.
        params.put("preferenceId", getPreferenceId());
        mTaskFragment.start(Task.CANCELAR_TRANSACCION_PROVINCIA_NET, params);
        Log.d(PagoInfraccionProvinciaNetActivity.class.getCanonicalName(), "start -> "
                + Task.CANCELAR_TRANSACCION_PROVINCIA_NET);
    }

    private void consultarEstado() {
        // Same guard and progress setup as the other starters, sending only the user and the
        // municipio URL.
        if (mTaskFragment.isRunning()) return;
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PROVINCIA_NET, params);
        Log.d(PagoInfraccionProvinciaNetActivity.class.getCanonicalName(), "start -> "
                + Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PROVINCIA_NET);
    }

    private void iniciarTransaccion() {
        if (mTaskFragment.isRunning()) return;
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        // fineId is never null here, because both getLongExtra and Bundle.getLong return a
        // primitive that is boxed.
        params.put("idMulta", getFineId().toString());
        mTaskFragment.start(Task.INICIAR_PAGO_VOLUNTARIO_PROVINCIA_NET, params);
        Log.d(PagoInfraccionProvinciaNetActivity.class.getCanonicalName(), "start -> "
                + Task.INICIAR_PAGO_VOLUNTARIO_PROVINCIA_NET);
    }

    /**
     * Opens the web payment page at the URL from the last ResponseWS extra, then finishes, so
     * going back skips this screen.
     */
    private void transaccionIniciada() {
        Intent webview =  new Intent()
            .setClass(this, ProvinciaNetWebActivity.class);
        webview.putExtra("url",  ((ResponseWS) getResponse()).getExtra().getUrl());
        startActivity(webview);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    /**
     * Plain accessors; onSaveInstanceState and onRestoreInstanceState go through them.
     */
    public String getActa() { return acta; }
    public Boolean getConfirmarPago() { return confirmarPago; }
    public Long getFineId() { return fineId; }
    public String getIdPago() { return idPago; }
    public Boolean getIniciarPago() { return iniciarPago; }
    public int getLayout() { return layout; }
    public MetodoPago getMetodoPago() { return metodoPago; }
    public String getMonto() { return monto; }
    public Long getMontoPagar() { return montoPagar; }
    public Municipio getMunicipio() { return municipio; }
    public SharedPreference getPreference() { return preference; }
    public String getPreferenceId() { return preferenceId; }
    public ResponseHttp getResponse() { return response; }
    public Usuario getUsuario() { return usuario; }
    public String getTipo() { return tipo; }

    public void setActa(String acta) { this.acta = acta; }
    public void setConfirmarPago(Boolean confirmarPago) { this.confirmarPago = confirmarPago; }
    public void setFineId(Long fineId) { this.fineId = fineId; }
    public void setIdPago(String idPago) { this.idPago = idPago; }
    public void setIniciarPago(Boolean iniciarPago) { this.iniciarPago = iniciarPago; }
    public void setLayout(int layout) { this.layout = layout; }
    public void setMetodoPago(MetodoPago metodoPago) { this.metodoPago = metodoPago; }
    public void setMonto(String monto) { this.monto = monto; }
    public void setMontoPagar(Long montoPagar) { this.montoPagar = montoPagar; }
    public void setMunicipio(Municipio municipio) { this.municipio = municipio; }
    public void setPreference(SharedPreference preference) { this.preference = preference; }
    public void setPreferenceId(String preferenceId) { this.preferenceId = preferenceId; }
    /**
     * The override shows that setResponse is also declared by TaskCallbacks.
     */
    @Override
    public void setResponse(ResponseHttp response) { this.response = response; }
    public void setUsuario(Usuario usuario) { this.usuario = usuario; }
    public void setTipo(String tipo) { this.tipo = tipo; }
}
