/*
 * Runs a screen for buying credit through MacroClick. The user types an amount, and a retained
 * SEMFragmentTask runs one of three asynchronous tasks: start a charge, query the last
 * transaction, or cancel one. Results come back through the TaskCallbacks methods into
 * recibirRespuesta, which switches on the service code to pick the next layout and step. An int
 * layout code, read by showLayout, decides which of the progress, form or connection-error views
 * is visible. The last response is kept, replayed in onResume, and carried across recreation as
 * JSON together with the amount and layout. When the fragment has no recorded task, onResume
 * starts a status query for the last transaction.
 */
package ar.edu.ixterio.semmobile.activity.comprarcredito;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroMacroClick;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * Receives task results through TaskCallbacks, so its views are updated only from those callbacks
 * and from the lifecycle methods below.
 */
public class ComprarCreditoMacroClickActivity extends BaseEdgeToEdgeActivity implements
        TaskCallbacks {

    /**
     * Key used to find the retained task fragment again after a configuration change; a different
     * key on each creation would add a second fragment.
     */
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";
    /**
     * Runs the asynchronous tasks; isRunning() is checked before every start so only one request
     * is in flight at a time.
     */
    private SEMFragmentTask mFormFragment;

    private Usuario usuario;
    private Municipio municipio;
    private SharedPreference preference;

    /**
     * Container shown when a new payment may be started and hidden while the last transaction is
     * pending (see habilitarIniciarPago).
     */
    private View mFormTransaccion;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private MaterialCardView mCardView;
    private TextView mTextoAvisoCarga;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;
    private TextInputEditText mMontoText;
    private TextInputLayout mMontoInputLayout;

    /**
     * Last response handled by recibirRespuesta; onResume replays it, and several error cases
     * clear it so their effect is not replayed.
     */
    private ResponseHttp response;
    /**
     * Holds the text last written by the amount watcher, which uses it to skip its own update;
     * iniciarTransaccion later overwrites it with the amount without decimals that is sent and
     * saved.
     */
    private String monto;
    private String transactionId;
    /**
     * Layout code for showLayout: 0 shows progress, 1 the form, 3 the connection error; any other
     * value leaves all three hidden.
     */
    private int layout = 1;

    private Boolean iniciarPago = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_comprar_credito_macroclick);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        preference = new SharedPreference(this);
        this.usuario = preference.getUsuario();
        this.municipio = preference.getMunicipio();

        mTextoAvisoCarga = findViewById(R_2.id.text_aviso_carga);
        mFormTransaccion = findViewById(R_2.id.form_transaccion);
        mMontoText = findViewById(R_2.id.monto_edit_text);
        mMontoInputLayout = findViewById(R_2.id.monto_input_layout);
        mFormView = findViewById(R_2.id.cta_cte_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        mCardView = findViewById(R_2.id.cardView);
        mCardView.setVisibility(View.GONE);

        // The load warning and its text are shown only when the municipality defines one.
        mTextoAvisoCarga.setVisibility(municipio.tieneAvisoCarga() ? View.VISIBLE : View.GONE);
        mTextoAvisoCarga.setText(municipio.tieneAvisoCarga() ? municipio.getMensajeAvisoCargaCredito() : "");

        MaterialButton iniciarButton = findViewById(R_2.id.iniciar_button);
        iniciarButton.setOnClickListener(view -> iniciarTransaccion());

        mPagarButton = findViewById(R_2.id.pago_button);
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(view -> completarPago());

        mCancelarButton = findViewById(R_2.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(view -> cancelarTransaccion());

        FragmentManager fm = getSupportFragmentManager();
        mFormFragment = (SEMFragmentTask) fm
                .findFragmentByTag(TAG_TASK_FRAGMENT);

        // If the Fragment is non-null, then it is currently being
        // retained across a configuration change.
        if (mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }

        // Money mask that treats every typed digit as cents. Typing 1, 2, 3, 4 leaves the digits
        // 1234 after stripping, which is formatted as 12.34 pesos; one more 5 gives 12345, which
        // becomes 123.45.
        mMontoText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text equal to monto is what this watcher just wrote, so it is not processed
                // again.
                if (!s.toString().equals(monto)) {
                    // Detached while setText runs, because setText would otherwise call this
                    // watcher again from inside itself.
                    mMontoText.removeTextChangedListener(this);
                    // Strips the currency sign, the separators and ordinary or non-breaking
                    // spaces, so only the digits of the previous formatted text remain.
                    String cleanString = s.toString().replaceAll("[$,.\\s\\u00A0]", "");
                    if (!cleanString.isEmpty()) {
                        double parsed = Double.parseDouble(cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.forLanguageTag("es-AR"))
                                .format((parsed / 100));
                        monto = formatted;
                        mMontoText.setText(formatted);
                        // Keeps the cursor at the end so the next digit is appended on the right.
                        mMontoText.setSelection(formatted.length());
                    } else {
                        // Deleting every digit clears both the field and the saved text.
                        monto = "";
                        mMontoText.setText("");
                    }
                    mMontoText.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Applies the base class's edge-to-edge handling to the content container and the app bar
        // layout.
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
    }

    /**
     * Validates the amount and starts the charge task; a second tap is ignored while a task is
     * running.
     */
    private void iniciarTransaccion() {
        if (mFormFragment.isRunning()) {
            return;
        }
        // Reset errors.
        mMontoInputLayout.setError(null);
        mMontoInputLayout.setErrorEnabled(false);
        boolean cancel = false;
        View focusView = null;

        // Store the amount entered.
        String amount = String.valueOf(SEMUtil.getAmountValueArgentina(mMontoText));

        // Only an empty string counts as missing here.
        if (TextUtils.isEmpty(amount)) {
            mMontoInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = mMontoText;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the form field with the error.
            focusView.requestFocus();
        } else {
            // Podemos mostrar el progreso.
            setLayout(0);
            // The amount sent to the service and kept in saved state is the result of
            // SEMUtil.montoSinDecimales, not the formatted text.
            setMonto(SEMUtil.montoSinDecimales(Double.valueOf(amount)).toString());
            HashMap<String, Object> parametros = new HashMap<>();
            parametros.put("usuario", usuario);
            parametros.put("urlSem", municipio.getUrlSem());
            parametros.put("monto", this.getMonto());

            // Tareas Asyncronicas
            mFormFragment.start(Task.INICIAR_CARGA_MACROCLICK, parametros);
            Log.d(ComprarCreditoMacroClickActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_CARGA_MACROCLICK);
        }
    }

    /**
     * Asks the service for the last MacroClick transaction; it is called from onResume, from
     * recibirRespuesta on code 955, and on retry.
     */
    private void consultarEstado() {
        if (mFormFragment.isRunning()) {
            return;
        }
        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());

        // Tareas Asyncronicas
        mFormFragment.start(Task.CONSULTAR_ULTIMA_TRANSACCION_MACROCLICK, parametros);
        Log.d(ComprarCreditoMacroClickActivity.class.getCanonicalName(),
                "start -> " + Task.CONSULTAR_ULTIMA_TRANSACCION_MACROCLICK);
    }

    /**
     * Finishing after starting the web payment screen removes this screen from the back stack.
     */
    private void completarPago() {
        Intent intent = new Intent().setClass(this, MacroClickWebActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the stored transaction id under the key preferenceId; cargarEstado sets that id only
     * for a pending or expired transaction, so it stays null until such a status has been loaded.
     */
    private void cancelarTransaccion() {
        if (mFormFragment.isRunning()) {
            return;
        }
        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        parametros.put("preferenceId", getTransactionId());

        // Tareas Asyncronicas
        mFormFragment.start(Task.CANCELAR_TRANSACCION_MACROCLICK, parametros);
        Log.d(ComprarCreditoMacroClickActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_TRANSACCION_MACROCLICK);
    }

    /**
     * Stores the response first so that onSaveInstanceState and onResume see it, even when a case
     * below clears it again.
     */
    private void recibirRespuesta(ResponseHttp respuesta) {
        setResponse(respuesta);

        // Codigo del servicio web
        int code = respuesta.getErrorCode();

        switch (code) {
            // Charge created: the MacroClick parameters from the response are saved to preferences
            // before the web screen opens.
            case 954:
                setLayout(1);
                showLayout();
                ParametroMacroClick parametros = new ParametroMacroClick(((ResponseWS) respuesta).getExtra());
                preference.guardarMacroClick(parametros);
                completarPago();
                break;
            // The service answered with a state that needs the last transaction queried, so a
            // status task is chained.
            case 955:
                consultarEstado();
                break;
            case 956:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), respuesta.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            // Service errors are shown once and cleared, so onResume does not show them again.
            case 960:
            case 961:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), respuesta.getMessageError(), Toast.LENGTH_LONG).show();
                setResponse(null);
                break;
            // Status response: the form comes back and the card is filled from the response extra.
            case 975:
                setLayout(1);
                showLayout();
                cargarEstado((ResponseWS) respuesta);
                break;
            case 977:
                setLayout(1);
                showLayout();
                break;
            // Connection failures show the error layout, whose retry calls reintentar.
            case -1:
            case -2:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            // Code 11 ends the session through SEMUtil, using the service message.
            case 11:
                SEMUtil.cerrarSesion(this, respuesta.getMessageError());
                break;
            case 1:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), respuesta.getMessageError(), Toast.LENGTH_LONG).show();
                setResponse(null);
                break;
            // Code 7 shows the same connection error layout as -1 and -2.
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            // Any other code leaves the layout and the views unchanged.
            default:
                break;
        }
    }

    /**
     * Fills the last-operation card from the response extra and decides by state name whether a
     * new payment may be started.
     */
    private void cargarEstado(ResponseWS respuesta) {
        mCardView.setVisibility(View.VISIBLE);

        TextView mTextoEstado = findViewById(R_2.id.estadoUltOp);
        // Cancelled, paid and refunded operations put the previous amount back in the field,
        // through the money mask, and allow a new payment.
        if (respuesta.getExtra().getEstado().equals(EstadoMacroClick.CANCELLED.getNombre())) {
            mTextoEstado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_user_cancelled))));
            mMontoText.setText(respuesta.getExtra().getMonto().toString());
            this.habilitarIniciarPago(true);
        } else if (respuesta.getExtra().getEstado().equals(EstadoMacroClick.PAID.getNombre())) {
            mTextoEstado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_payed))));
            mMontoText.setText(respuesta.getExtra().getMonto().toString());
            this.habilitarIniciarPago(true);
        } else if (respuesta.getExtra().getEstado().equals(EstadoMacroClick.DEVUELTA.getNombre())) {
            mTextoEstado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_reintegrada))));
            mMontoText.setText(respuesta.getExtra().getMonto().toString());
            this.habilitarIniciarPago(true);
        } else if (respuesta.getExtra().getEstado().equals(EstadoMacroClick.PENDING.getNombre())) {
            this.setTransactionId(respuesta.getExtra().getTransactionId());
            mTextoEstado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_pending))));
            this.habilitarIniciarPago(false);
        } else if (respuesta.getExtra().getEstado().equals(EstadoMacroClick.EXPIRED.getNombre())) {
            this.setTransactionId(respuesta.getExtra().getTransactionId());
            mTextoEstado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_expired))));
            this.habilitarIniciarPago(true);
        }

        // The date row is made visible only when the response carries a date.
        if (respuesta.getExtra().getFecha() != null) {
            TextView mTextoFecha = findViewById(R_2.id.fechaUltOp);
            mTextoFecha.setVisibility(View.VISIBLE);
            mTextoFecha.setText(SEMUtil.fromHtml(getString(R_2.string.fecha_pago, respuesta.getExtra().getFecha())));
        }
        TextView mTextoMonto = findViewById(R_2.id.montoUltOp);
        // The amount is converted with SEMUtil.convertirMonto and shown with the municipality's
        // currency symbol.
        mTextoMonto.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(respuesta.getExtra().getMonto()), municipio.getSimboloMoneda()))));
    }

    /**
     * The pay button is hidden in both branches; payment goes on only through code 954, which
     * opens the web screen directly.
     */
    private void habilitarIniciarPago(Boolean iniciarPago) {
        if (iniciarPago) {
            mFormTransaccion.setVisibility(View.VISIBLE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.GONE);
        } else {
            mFormTransaccion.setVisibility(View.GONE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all three views before showing the one for the current layout, so exactly one is
     * visible for codes 0, 1 and 3.
     */
    private void showLayout() {
        // Ocultamos todo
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

    /**
     * Takes a View so it can act as a click handler; it reruns the last task recorded by the
     * fragment, and does nothing if there is none.
     */
    public void reintentar(View v) {
        if (mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
    }

    /**
     * Permitir a la actividad realizar la operacion elegida
     *
     * @param task Task
     */
    @Override
    public void realizarOperacion(Task task) {
        if (task != null) {
            switch (task) {
                case CONSULTAR_ULTIMA_TRANSACCION_MACROCLICK:
                    consultarEstado();
                    break;
                case INICIAR_CARGA_MACROCLICK:
                    iniciarTransaccion();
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
     * Opens the help screen on top of this one, without finishing this screen.
     */
    public void masInformacion(View view) {
        Intent intent = new Intent(this, AyudaActivity.class);
        startActivity(intent);
    }

    /**
     * Each start method sets layout 0 before starting its task, so this shows the progress view.
     */
    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
        // nothing
    }

    /**
     * Redraws with the current layout code, which may still be the progress code set before the
     * task started.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }

    /**
     * Every finished task is handled in recibirRespuesta.
     */
    @Override
    public void onPostExecute(ResponseHttp resultado) {
        recibirRespuesta(resultado);
    }

    // Get every info to the status
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Always call superclass so it can restore the view hierarchy state
        if (savedInstanceState != null) {
            String json = savedInstanceState.getString("response");
            if (json != null) {
                // The saved JSON is always read back as ResponseWS, the type whose extra is used
                // by cases 954 and 975.
                ResponseHttp respuesta = JsonUtils.gson().fromJson(json, ResponseWS.class);
                setResponse(respuesta);
            }

            setMonto(savedInstanceState.getString("monto"));
            // The layout code is restored so that onResume shows the same view as before
            // recreation.
            setLayout(savedInstanceState.getInt("layout"));
        }
    }

    /**
     * Order matters: the form is reset first, so replaying a pending status can hide it again; the
     * status is queried only when the fragment has no task.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLayout();
        this.habilitarIniciarPago(true);
        if (getResponse() != null) {
            recibirRespuesta(getResponse());
        }
        if (mFormFragment.getmTask() == null) {
            this.consultarEstado();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // Save every info about the status
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Always call the superclass so it can save the view hierarchy state
        if (getResponse() != null) {
            savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }

        savedInstanceState.putString("monto", getMonto());
        savedInstanceState.putInt("layout", layout);
    }

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Set from cargarEstado and read by cancelarTransaccion.
     */
    public void setTransactionId(String idMacroClick) {
        this.transactionId = idMacroClick;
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

    /**
     * Overrides an inherited declaration, so it is also reachable through that type and not only
     * from this class.
     */
    @Override
    public void setResponse(ResponseHttp o) {
        response = o;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    /**
     * Up navigation just closes this screen; it returns false after finishing.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

}
