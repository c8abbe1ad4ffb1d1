/*
 * Drives a screen that starts, checks and cancels a voluntary fine payment through a MacroClick
 * web flow, showing the fine's act and amount taken from the launching intent. Each operation puts
 * the user and the municipal URL into a parameter map and hands it to a headless task fragment,
 * which is found again by tag so it outlives configuration changes. Results come back through
 * onPostExecute to recibirRespuesta, which maps the response's error code to a view state held in
 * the int layout and drawn by showLayout. On resume the screen queries the latest status if no
 * task has been started yet, and it replays a stored response when no task is running. A
 * successful start saves the returned parameters in shared preferences and hands over to the web
 * activity, closing this screen.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.MacroClickWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoMacroClick;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.MetodoPago;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroMacroClick;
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
 * Implements TaskCallbacks so the retained task fragment can report the start, cancellation and
 * result of each network operation back to this screen.
 */
public class PagoInfraccionMacroClickActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";
    /**
     * Runs one network task at a time; it is looked up by TAG_TASK_FRAGMENT after recreation, so
     * an operation started before a rotation still reports to the new instance.
     */
    private SEMFragmentTask mTaskFragment;

    private MaterialCardView mCardView;
    private View mFormView;
    private View mFormTransaccionView;
    private View mProgressView;
    private View mErrorConexionView;
    private TextView mTextoAvisoPago;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;

    /**
     * montoPagar, acta and monto are read from the launching intent in onCreate and written to the
     * saved state so they survive recreation.
     */
    private Long montoPagar;
    private String acta;
    private String monto;

    /**
     * Sent as "idMulta" when a payment is started; getLongExtra yields 0 when the intent has no
     * "fineId" extra, in which case "0" is sent.
     */
    private Long fineId;

    private Usuario usuario;
    private Municipio municipio;
    private SharedPreference preference;

    /**
     * Last result received, kept so onResume can replay it after recreation; cleared for codes -2,
     * -1 and 7 so the connection-error outcome is not replayed.
     */
    private ResponseHttp response;
    /**
     * Read by showLayout: 0 shows progress, 1 the form, 3 the connection-error view, and any other
     * value hides all three; it starts at 1.
     */
    private int layout = 1;

    /**
     * Carried by a cancel request; set from a status response, and for a pending operation
     * replaced by its transaction id.
     */
    private String preferenceId;
    private String tipo;
    private String idPago;

    /**
     * Boxed flag read by habilitarIniciarPago: true shows the start form, false hides it and shows
     * only the cancel button.
     */
    private Boolean iniciarPago = true;
    private Boolean confirmarPago = false;

    private MetodoPago metodoPago;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_pago_infraccion_macroclick);

        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        Intent intent = getIntent();
        acta = intent.getStringExtra("acta");
        monto = intent.getStringExtra("monto");
        montoPagar = intent.getLongExtra("montoPagar", 0);
        fineId = intent.getLongExtra("fineId", 0);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        TextView textview = findViewById(R_2.id.monto);
        // The intent's amount string is inserted into a resource format and rendered as HTML, so
        // markup in the resource is honoured.
        textview.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, monto)));

        textview = findViewById(R_2.id.acta);
        textview.setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago, acta)));

        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mFormTransaccionView = findViewById(R_2.id.form_transaccion);

        mTextoAvisoPago = findViewById(R_2.id.text_aviso_pago);
        mCardView = findViewById(R_2.id.cardView);
        // The status card stays hidden until cargarEstado fills it from a status response.
        mCardView.setVisibility(View.GONE);

        // Visibility and text follow the same municipal flag, so the notice area is both collapsed
        // and emptied when the municipality has no notice.
        mTextoAvisoPago.setVisibility(municipio.tieneAvisoPagoVoluntario() ? View.VISIBLE : View.GONE);
        mTextoAvisoPago.setText(municipio.tieneAvisoPagoVoluntario() ? municipio.getMensajeAvisoPagoVoluntario() : "");

        AppCompatButton button = findViewById(R_2.id.iniciar_button);
        // The start button only sends the request; opening the web flow happens in
        // recibirRespuesta once the server answers with code 954.
        button.setOnClickListener(v -> iniciarTransaccion());

        mPagarButton = findViewById(R_2.id.pago_button);
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transaccionIniciada();
            }
        });

        mCancelarButton = findViewById(R_2.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelarTransaccion();
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // If the Fragment is non-null, then it is currently being
        // retained across a configuration change.
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    public void masInformacion(View v) {
        Intent ayudaIntent = new Intent(this, AyudaActivity.class);
        startActivity(ayudaIntent);
    }

    /**
     * Fills the status card and decides whether a new payment may start: cancelled, returned and
     * paid states re-enable the start form, while pending switches to cancel mode. Expects
     * getExtra() and its state to be non-null, since both are dereferenced. A state matching none
     * of the four leaves the status text and the start/cancel controls as they were.
     */
    private void cargarEstado(ResponseWS response) {
        mCardView.setVisibility(View.VISIBLE);

        setPreferenceId(response.getExtra().getPreferenceId());
        setTipo(response.getExtra().getTipo());

        TextView textview = findViewById(R_2.id.estadoUltOp);

        if (response.getExtra().getEstado().equals(EstadoMacroClick.CANCELLED.getNombre())) {
            textview.setText(SEMUtil.fromHtml(this.getString(R_2.string.estado_ult_pago, this.getString(R_2.string.estado_user_cancelled))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoMacroClick.DEVUELTA.getNombre())) {
            textview.setText(SEMUtil.fromHtml(this.getString(R_2.string.estado_ult_pago, this.getString(R_2.string.estado_reintegrada))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoMacroClick.PAID.getNombre())) {
            textview.setText(SEMUtil.fromHtml(this.getString(R_2.string.estado_ult_pago, this.getString(R_2.string.estado_payed))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoMacroClick.PENDING.getNombre())) {
            // Overrides the preference id set above, so a cancel request for a pending operation
            // carries its transaction id instead.
            setPreferenceId(response.getExtra().getTransactionId());
            textview.setText(SEMUtil.fromHtml(this.getString(R_2.string.estado_ult_pago, this.getString(R_2.string.estado_pending))));
            setIniciarPago(false);
            habilitarIniciarPago();
        }

        textview = findViewById(R_2.id.actaUltop);
        // The act line joins fine type and code with " - "; for type "A" and code "123" it shows
        // "A - 123".
        textview.setText(SEMUtil.fromHtml(
                this.getString(R_2.string.acta_ult_pago, response.getExtra().getTipoMulta() + " - " + response.getExtra().getCodigoMulta())));

        textview = findViewById(R_2.id.montoUltOp);
        textview.setText(
                SEMUtil.fromHtml(this.getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto()), "$"))));
    }

    /**
     * Only toggles visibility from iniciarPago; callers must set the flag first, as cargarEstado
     * and the 979 branch do.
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
     * Single handler for every task result, both fresh from onPostExecute and replayed from
     * onResume; the response is stored before branching so it can survive recreation.
     */
    private void recibirRespuesta(ResponseHttp response) {
        setResponse(response);

        switch (response.getErrorCode()) {
            // Codes -2, -1 and 7 drop the stored response and show the connection-error view, from
            // which reintentar reruns the last task.
            case -2:
            case -1:
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            // Codes 1, 993 and 978 return to the form and show the server message in a toast,
            // keeping the stored response.
            case 1:
            case 993:
            case 978:
                setLayout(1);
                showLayout();
                Toast.makeText(this.getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            // Code 11 hands the server message to SEMUtil.cerrarSesion and leaves the layout
            // untouched.
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            // Code 976 carries status data; the cast is needed because getExtra is read from
            // ResponseWS.
            case 976:
                setLayout(1);
                showLayout();
                cargarEstado((ResponseWS) response);
                break;
            // Code 979 shows the form and re-enables starting without touching the status card.
            case 979:
                setLayout(1);
                showLayout();
                setIniciarPago(true);
                habilitarIniciarPago();
                break;
            // Code 955 chains straight into a status query, whose own setLayout(0) switches to
            // progress.
            case 955:
                consultarEstado();
                break;
            // Code 954 wraps the returned extra, persists it in shared preferences and then opens
            // the web flow, which also finishes this screen.
            case 954:
                setLayout(1);
                showLayout();
                Extra extra = ((ResponseWS) response).getExtra();
                ParametroMacroClick parametro = new ParametroMacroClick(extra);
                preference.guardarMacroClick(parametro);
                transaccionIniciada();
                break;
            // Any other code changes nothing on screen and keeps the stored response.
            default:
                break;
        }
    }

    /**
     * Ignored while a task is running, so the single fragment never gets two requests at once.
     * Layout is set to 0 before starting so that showLayout, called from onPreExecute, reveals the
     * progress view.
     */
    private void iniciarTransaccion() {
        if (mTaskFragment.isRunning()) {
            return;
        }

        setLayout(0);

        HashMap<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        parametros.put("idMulta", getFineId().toString());

        mTaskFragment.start(Task.INICIAR_PAGO_VOLUNTARIO_MACROCLICK, parametros);
        Log.d(PagoInfraccionMacroClickActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_PAGO_VOLUNTARIO_MACROCLICK);
    }

    /**
     * Same guard and layout as starting; sends the preferenceId that cargarEstado chose, and the
     * result returns through recibirRespuesta like any other.
     */
    private void cancelarTransaccion() {
        if (mTaskFragment.isRunning()) {
            return;
        }

        setLayout(0);

        HashMap<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        parametros.put("preferenceId", getPreferenceId());

        mTaskFragment.start(Task.CANCELAR_TRANSACCION_MACROCLICK, parametros);
        Log.d(PagoInfraccionMacroClickActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_TRANSACCION_MACROCLICK);
    }

    /**
     * Carries only user and URL, no fine or preference id; this is the query onResume issues on
     * first display and code 955 chains into.
     */
    private void consultarEstado() {
        if (mTaskFragment.isRunning()) {
            return;
        }

        setLayout(0);

        HashMap<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());

        mTaskFragment.start(Task.CONSULTAR_PAGO_VOLUNTARIO_MACROCLICK, parametros);
        Log.d(PagoInfraccionMacroClickActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_PAGO_VOLUNTARIO_MACROCLICK);
    }

    @Override
    public void realizarOperacion(Task task) {
        if (task != null) {
            switch (task) {
                case INICIAR_PAGO_VOLUNTARIO_MACROCLICK:
                    iniciarTransaccion();
                    break;
                case CONSULTAR_PAGO_VOLUNTARIO_MACROCLICK:
                    consultarEstado();
                    break;
                case CANCELAR_TRANSACCION_MACROCLICK:
                    cancelarTransaccion();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reruns whatever task the fragment last recorded; nothing happens if no task has been started
     * yet.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    /**
     * finish removes this screen from the back stack, so backing out of the web flow does not
     * return here.
     */
    private void transaccionIniciada() {
        Intent intent = new Intent().setClass(this, MacroClickWebActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPreExecute() {
        // Reveals whatever layout was set before the task started, normally 0 for progress.
        showLayout();
    }

    /**
     * Hides all three views first so exactly one, or none, is visible afterwards; with layout 3
     * only the error view remains.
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
            default:
                break;
        }
    }

    @Override
    public void onCancelled() {
        // Redraws with the current layout value, which a cancellation does not change.
        showLayout();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen on up navigation instead of navigating to a parent activity.
        finish();
        return false;
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    @Override
    public void onProgressUpdate(int percent) {
        // No se utiliza
    }

    @Override
    protected void onResume() {
        // Order matters: a stored response is replayed first, then a status query runs only if the
        // fragment has never run a task, so later resumes do not repeat it. Replay is skipped
        // while a task runs, since onPostExecute will deliver its newer result.
        super.onResume();

        if (getResponse() != null) {
            if (!mTaskFragment.isRunning()) {
                recibirRespuesta(getResponse());
            }
        }

        if (mTaskFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        if (getResponse() != null) {
            // The response is stored as Gson JSON because the Bundle cannot hold the object
            // directly; onRestoreInstanceState parses it back.
            bundle.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        bundle.putString("monto", getMonto());
        bundle.putLong("montoPagar", getMontoPagar());
        bundle.putString("acta", getActa());
        bundle.putLong("fineId", getFineId());
        bundle.putBoolean("iniciarPago", getIniciarPago());
        bundle.putString("preferenceId", getPreferenceId());
        bundle.putString("idPago", getIdPago());
        bundle.putBoolean("confirmarPago", getConfirmarPago());
        bundle.putString("tipo", getTipo());
        bundle.putLong("montoPagar", getMontoPagar());
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        // Runs after onCreate and before onResume, so restored values replace those read from the
        // intent and a restored response is ready for onResume to replay.
        super.onRestoreInstanceState(state);

        if (state != null) {
            String response = state.getString("response");
            if (response != null) {
                // Rebuilt as ResponseWS whatever its original type, which keeps the casts in the
                // 976 and 954 branches valid on replay.
                setResponse(JsonUtils.gson().fromJson(response, ResponseWS.class));
            }
            setMonto(state.getString("monto"));
            setActa(state.getString("acta"));
            setFineId(state.getLong("fineId"));
            setIniciarPago(state.getBoolean("iniciarPago"));
            setPreferenceId(state.getString("preferenceId"));
            setIdPago(state.getString("idPago"));
            setConfirmarPago(state.getBoolean("confirmarPago"));
            setTipo(state.getString("tipo"));
            setMontoPagar(state.getLong("montoPagar"));
        }
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public String getActa() {
        return acta;
    }

    public void setActa(String acta) {
        this.acta = acta;
    }

    public void setFineId(Long fineId) {
        this.fineId = fineId;
    }

    public Long getFineId() {
        return fineId;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public void setPreferenceId(String preferenceId) {
        this.preferenceId = preferenceId;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getIdPago() {
        return idPago;
    }

    public void setIdPago(String idPago) {
        this.idPago = idPago;
    }

    /**
     * Unboxed in habilitarIniciarPago and onSaveInstanceState, so the flag must never be set to
     * null.
     */
    public Boolean getIniciarPago() {
        return iniciarPago;
    }

    public void setIniciarPago(Boolean iniciarPago) {
        this.iniciarPago = iniciarPago;
    }

    public Boolean getConfirmarPago() {
        return confirmarPago;
    }

    public void setConfirmarPago(Boolean confirmarPago) {
        this.confirmarPago = confirmarPago;
    }

    public MetodoPago getMetodoPago() {
        return metodoPago;
    }

    public void setMetodoPago(MetodoPago metodoPago) {
        this.metodoPago = metodoPago;
    }

    /**
     * Unboxed by putLong in onSaveInstanceState, so it must stay non-null; onCreate always assigns
     * it from getLongExtra.
     */
    public Long getMontoPagar() {
        return montoPagar;
    }

    public void setMontoPagar(Long montoPagar) {
        this.montoPagar = montoPagar;
    }
}
