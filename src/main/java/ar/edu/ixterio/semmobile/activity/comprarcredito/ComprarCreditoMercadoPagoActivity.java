/*
 * Runs a credit purchase through a Mercado Pago payment. The user enters an amount, plus an email
 * when the municipio's username type is TEL or TELG. The activity starts consult, start and cancel
 * tasks through a retained SEMFragmentTask, and every result returns through the TaskCallbacks
 * methods into recibirRespuesta, which branches on the response error code. layoutState picks
 * which of three views showLayout displays, and it is saved across recreation together with
 * response, monto, preferenceId and idPago. Starting or resuming a payment opens
 * MercadoPagoWebActivity with the preference URL and finishes this screen.
 */
package ar.edu.ixterio.semmobile.activity.comprarcredito;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.MercadoPagoWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoMP;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ComprarCreditoMercadoPagoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {
    /**
     * Tag under which the task fragment is added and later found again; both calls must use the
     * same value or a recreated activity would create a second fragment.
     */
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";
    /**
     * Retained fragment that runs the network tasks; every operation method returns early while it
     * reports isRunning, and getmTask gives the task that reintentar repeats.
     */
    private SEMFragmentTask mFormFragment;
    private TextView mTextoAvisoCarga;

    private MaterialCardView mCardView;

    private View mFormTransaccion;
    private AppCompatButton mIniciarPagoButton;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;

    private TextInputLayout mMontoInputLayout;
    private TextInputLayout mEmailInputLayout;
    private TextInputEditText mMontoText;
    private TextInputEditText mEmailText;

    private View mProgressView;
    private View mFormView;
    private View mErrorConexionView;

    private SharedPreference preference;
    private Usuario usuario;
    private Municipio municipio;
    /**
     * Holds two kinds of value: in the amount watcher it is the formatted text last written into
     * the field, while iniciarTransaccion overwrites it with the amount string sent to the server.
     */
    private String monto;
    /**
     * Preference id of the last Mercado Pago operation, set from a 121 or 114 response or by the
     * pay button, sent by cancelarTransaccion and cleared on code 116.
     */
    private String preferenceId;
    /**
     * Payment id read from SharedPreference when the last operation is pending; a non-empty value
     * hides the cancel button.
     */
    private String idPago;

    /**
     * Last task result, kept so that onResume can process it again and the pay button can read the
     * preference URL; it is saved as JSON and restored as a ResponseWS, which the casts below rely
     * on.
     */
    private ResponseHttp response;
    /**
     * Callers set this before starting a task, so the showLayout in onPreExecute displays whatever
     * they chose.
     */
    private int layoutState = 1;
    //0 -> progress
    //1 -> pantalla con los datos
    //3 -> error de conexion


    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);

        if(state != null) {
            String resp = state.getString("response");
            if (resp != null) {
                // The response is always rebuilt as a ResponseWS, whatever concrete type was
                // saved, because later code casts it to that type.
                setResponse(JsonUtils.gson().fromJson(resp, ResponseWS.class));
            }

            this.monto = state.getString("monto");
            this.preferenceId = state.getString("preferenceId");
            this.idPago = state.getString("idPago");

            this.layoutState = state.getInt("layout");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_comprar_credito_mercado_pago);

        configToolbar();
        // configModel must come before configViews, which reads the municipio's username type and
        // notice text.
        configModel();
        configViews();

        // The fragment is set up last because onResume, which runs next, calls
        // mFormFragment.getmTask().
        initFragment();
        this.edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(this.response != null) {
            // The response is stored as a Gson string, since the bundle can't hold the object
            // directly.
            String resp = JsonUtils.gson().toJson(this.response);
            outState.putString("response", resp);
        }

        outState.putString("monto", this.monto);
        outState.putString("preferenceId", this.preferenceId);
        outState.putString("idPago", this.idPago);
        outState.putInt("layout", this.layoutState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.showLayout();
        this.habilitarIniciarPago(Boolean.TRUE);

        if (this.response != null) {
            this.recibirRespuesta(this.response);
        }

        if(mFormFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        // Every finished task, successful or not, is handled by the single dispatch in
        // recibirRespuesta.
        this.recibirRespuesta(response);
    }

    public void onCancelled() {
        // Shows the view for the current layoutState without changing that state.
        showLayout();
    }

    @Override
    public void onPreExecute() {
        // The operation methods set layoutState to 0 before starting a task, so this call shows
        // the progress view.
        this.showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    private void configModel() {
        // configViews reads municipio right away, so a null municipio from preferences would fail
        // there.
        this.preference = new SharedPreference(this);
        this.usuario = this.preference.getUsuario();
        this.municipio = this.preference.getMunicipio();
    }

    private void configToolbar() {
        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void configViews() {
        mTextoAvisoCarga = findViewById(R_2.id.text_aviso_carga);
        mFormTransaccion = findViewById(R_2.id.form_transaccion);

        mMontoText = findViewById(R_2.id.monto_edit_text);
        mMontoInputLayout = findViewById(R_2.id.monto_input_layout);
        mEmailText = findViewById(R_2.id.email_edit_text);
        mEmailInputLayout = findViewById(R_2.id.email_input_layout);
        TextView emailTxt = findViewById(R_2.id.email_txt);

        //Si el nombre de usuario del municipio es un telefono pedimos el mail
        if ( this.municipio.getTipoNombreUsuario().equals("TEL")
                || this.municipio.getTipoNombreUsuario().equals("TELG")) {
            // Only one field submits on the keyboard action: the email field when it is shown,
            // otherwise the amount field.
            mEmailInputLayout.setVisibility(View.VISIBLE);
            emailTxt.setVisibility(View.VISIBLE);
            mEmailText.setOnEditorActionListener((v, id, keyEvent) -> {
                // IME_NULL covers the enter key of a hardware keyboard; returning true consumes
                // the event so the keyboard takes no further action.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    iniciarTransaccion();
                    return true;
                }
                return false;
            });
        } else {
            mMontoText.setOnEditorActionListener((v, id, keyEvent) -> {
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    iniciarTransaccion();
                    return true;
                }
                return false;
            });
        }

        mFormView = findViewById(R_2.id.cta_cte_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        mCardView = findViewById(R_2.id.cardView);
        // The card with the last operation's status stays hidden until cargarEstado fills it.
        mCardView.setVisibility(View.GONE);

        mIniciarPagoButton = findViewById(R_2.id.iniciar_button);
        mIniciarPagoButton.setOnClickListener(v -> iniciarTransaccion());

        mPagarButton = findViewById(R_2.id.pago_button);
        // Pay and cancel stay hidden until a pending state calls habilitarIniciarPago(false).
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the preference from the response kept when the pending state was loaded,
                // so it requires that response to still be set. Without it the state is queried again.
                if (response == null) {
                    consultarEstado();
                    return;
                }
                preferenceId = ((ResponseWS)response).getExtra().getPreferenceId();
                String preferenceUrl = ((ResponseWS)response).getExtra().getPreferenceUrl();

                // The web flow also finishes this activity, so nothing after this call depends on
                // the screen staying open.
                openWebViewMercadoPago(preferenceUrl);
            }
        });

        mCancelarButton = findViewById(R_2.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(v -> cancelarTransaccion());

        // The notice is shown only when the municipio has one; otherwise its text is cleared.
        mTextoAvisoCarga.setVisibility(municipio.tieneAvisoCarga() ? View.VISIBLE : View.GONE);
        mTextoAvisoCarga.setText(municipio.tieneAvisoCarga() ? municipio.getMensajeAvisoCargaCredito() : "");

        mMontoText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The setText calls below fire this watcher again. Comparing with monto and
                // removing the listener during the update stops the recursion.
                if (!s.toString().equals(monto)) {
                    mMontoText.removeTextChangedListener(this);

                    // Strips the currency sign, separators, whitespace and non-breaking spaces,
                    // leaving the typed digits, which are read as cents. For example, the digits
                    // 12345 become 123.45, which is shown in es-AR currency format with a comma
                    // before the cents.
                    String cleanString = s.toString().replaceAll("[$,.\\s\\u00A0]", "");
                    if (!cleanString.isEmpty()) {
                        // Any other character left in the string, such as a letter or a minus
                        // sign, makes parseDouble throw NumberFormatException.
                        double parsed = Double.parseDouble(cleanString);

                        Locale locale = Locale.forLanguageTag("es-AR");
                        NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
                        String formatted = formatter.format((parsed / 100));
                        monto = formatted;

                        mMontoText.setText(formatted);
                        // Keeping the cursor at the end makes each new digit shift the amount left
                        // by one place, for example 1.23 then 12.34 after typing 4.
                        mMontoText.setSelection(formatted.length());
                    } else {
                        // monto is cleared before the field so that the comparison on the next
                        // edit sees the empty state.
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
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // If the Fragment is non-null, then it is currently being
        // retained across a configuration change.
        if (mFormFragment == null) {
            // The fragment is added by tag with no view, and commit schedules that addition.
            mFormFragment = new SEMFragmentTask();
            fm.beginTransaction()
                    .add(mFormFragment, TAG_TASK_FRAGMENT)
                    .commit();
        }
    }

    /**
     * Maps a task back to the method that starts it; reintentar uses it to repeat the fragment's
     * last task, and a null task or any other value does nothing.
     */
    public void realizarOperacion(Task task) {
        if (task != null) {
            switch (task) {
                case CONSULTAR_ULTIMA_CARGA_TRANSACCION_MP: {
                    consultarEstado();
                    break;
                }
                case INICIAR_CARGA_TRANSACCION_MP: {
                    iniciarTransaccion();
                    break;
                }
                case CANCELAR_CARGA_TRANSACCION_MP: {
                    cancelarTransaccion();
                    break;
                }
                default:
                    //none
            }
        }
    }

    /**
     * Asks the server for the user's last Mercado Pago top-up at the municipio URL. The answer
     * arrives as code 121 and is shown by cargarEstado.
     */
    private void consultarEstado() {
        if (mFormFragment.isRunning()) {
            return;
        }
        // Set to 0 so that the progress view is shown when the task's onPreExecute arrives.
        this.layoutState = 0;

        Map<String, Object> taskArgs = new HashMap<String, Object>();
        taskArgs.put("usuario", this.usuario);
        taskArgs.put("urlSem", this.municipio.getUrlSem());

        mFormFragment.start(Task.CONSULTAR_ULTIMA_CARGA_TRANSACCION_MP, taskArgs);
        Log.d(ComprarCreditoMercadoPagoActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMA_CARGA_TRANSACCION_MP);
    }

    private void iniciarTransaccion() {
        if (mFormFragment.isRunning()) {
            return;
        }

        // Reset errors.
        mMontoInputLayout.setError(null);
        mMontoInputLayout.setErrorEnabled(false);

        // Store values at the time of the submission attempt.
        String montoStr = SEMUtil.montoSinDecimales(Double.valueOf(String.valueOf(SEMUtil.getAmountValueArgentina(mMontoText)))).toString();

        // Reset errors.
        mEmailInputLayout.setError(null);
        mEmailInputLayout.setErrorEnabled(false);

        // Store values at the time of the submission attempt.
        String emailStr = mEmailText.getText().toString();

        // Si el nombre de usuario del municipio es un telefono el mail es obligatorio
        boolean cancel = false;
        View focusView = null;

        // The amount check runs after the email check, so when both fail, the amount field is the
        // one that gets focus.
        if ((this.municipio.getTipoNombreUsuario().equals("TEL")
                || this.municipio.getTipoNombreUsuario().equals("TELG"))
                && TextUtils.isEmpty(emailStr)) {
            mEmailInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = mEmailText;
            cancel = true;
        }

        // Check for a valid monto.
        if (TextUtils.isEmpty(montoStr)) {
            mMontoInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = mMontoText;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't start the transaction and focus the
            // last form field with an error.
            focusView.requestFocus();
        } else {
            // Only a valid submission changes state. The request then goes out with the user, the
            // municipio URL, the amount and the email, which may be empty when it is not required.
            this.layoutState = 0;
            this.monto = montoStr;

            Map<String, Object> taskArgs = new HashMap<String, Object>();
            taskArgs.put("usuario", this.usuario);
            taskArgs.put("urlSem", this.municipio.getUrlSem());
            taskArgs.put("monto", this.monto);
            taskArgs.put("email", emailStr);

            mFormFragment.start(Task.INICIAR_CARGA_TRANSACCION_MP, taskArgs);
            Log.d(ComprarCreditoMercadoPagoActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_CARGA_TRANSACCION_MP);
        }
    }
    
    /**
     * Sends the current preferenceId, which is null if no state has been loaded since code 116
     * cleared it.
     */
    private void cancelarTransaccion() {
        if (mFormFragment.isRunning()) {
            return;
        }
        this.layoutState = 0;

        Map<String, Object> taskArgs = new HashMap<String, Object>();
        taskArgs.put("usuario", this.usuario);
        taskArgs.put("urlSem", this.municipio.getUrlSem());
        taskArgs.put("preferenceId", this.preferenceId);

        mFormFragment.start(Task.CANCELAR_CARGA_TRANSACCION_MP, taskArgs);
        Log.d(ComprarCreditoMercadoPagoActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_CARGA_TRANSACCION_MP);
    }
    
    /**
     * true shows the amount form and hides pay and cancel; false does the reverse. The Boolean is
     * unboxed, so a null argument would throw.
     */
    private void habilitarIniciarPago(Boolean iniciarPago) {
        if(iniciarPago) {
            mFormTransaccion.setVisibility(View.VISIBLE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.GONE);
        } else {
            mFormTransaccion.setVisibility(View.GONE);
            mPagarButton.setVisibility(View.VISIBLE);
            mCancelarButton.setVisibility(View.VISIBLE);
        }
    }

    private void openWebViewMercadoPago(String preferenceUrl) {
        // Directamente abro el activity (handler de la url)
        Intent iFirstActivity = new Intent().setClass(ComprarCreditoMercadoPagoActivity.this, MercadoPagoWebActivity.class);
        iFirstActivity.putExtra("url", preferenceUrl);
        startActivity(iFirstActivity);
        finish();
    }

    /**
     * Fills the status card from a code 121 response, comparing its state string with the EstadoMP
     * names. A cancelled, returned or paid operation clears the stored payment id, puts the last
     * amount back in the field and shows the amount form. A pending one shows pay and cancel, and
     * hides cancel when a payment id is stored. Any other state leaves the buttons as they are.
     */
    private void cargarEstado(ResponseWS response) {
        this.preferenceId = response.getExtra().getPreferenceId();

        //Mostrar card
        mCardView.setVisibility(View.VISIBLE);

        //Cargar estado en el card
        TextView estado = findViewById(R_2.id.estadoUltOp);
        if(response.getExtra().getEstado().equals(EstadoMP.CANCELADA.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_user_cancelled))));
            this.preference.setIdPagoMp("");
            // This setText goes through the amount watcher, which strips separators and reads the
            // digits as cents.
            mMontoText.setText(response.getExtra().getMonto().toString());
            this.habilitarIniciarPago(Boolean.TRUE);
        } else if(response.getExtra().getEstado().equals(EstadoMP.DEVUELTA.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_reintegrada))));
            this.preference.setIdPagoMp("");
            mMontoText.setText(response.getExtra().getMonto().toString());
            this.habilitarIniciarPago(Boolean.TRUE);
        } else if(response.getExtra().getEstado().equals(EstadoMP.PAGA.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_payed))));
            this.preference.setIdPagoMp("");
            mMontoText.setText(response.getExtra().getMonto().toString());
            this.habilitarIniciarPago(Boolean.TRUE);
        } else if(response.getExtra().getEstado() .equals(EstadoMP.PENDIENTE.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_pending))));
            this.habilitarIniciarPago(Boolean.FALSE);
            this.idPago = preference.getIdPagoMp();
            if(!this.idPago.isEmpty()) {
                mCancelarButton.setVisibility(View.GONE);
            }
        }

        //Monto estado en el card
        TextView monto = findViewById(R_2.id.montoUltOp);
        // The amount line is written for every state, using the municipio's currency symbol.
        monto.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto()), municipio.getSimboloMoneda()))));
    }

    /**
     * The response is stored first, so it survives recreation and onResume replays it. Branches
     * that show a message or a connection error clear it again, so they are not replayed; branches
     * 116, 114, 118 and 121 keep it.
     */
    private void recibirRespuesta(ResponseHttp response) {
        this.setResponse(response);

        switch (response.getErrorCode()) {
            // The old preference is dropped and the state is queried again, which switches the
            // view back to progress.
            case 116: {
                this.layoutState = 1;
                this.showLayout();
                this.preferenceId = null;
                consultarEstado();
                break;
            }
            // The server created a payment preference, so its URL is opened right away.
            case 114: {
                String preferenceUrl = ((ResponseWS)response).getExtra().getPreferenceUrl();
                this.preferenceId = ((ResponseWS)response).getExtra().getPreferenceId();

                // Directamente abro el activity (handler de la url)
                openWebViewMercadoPago(preferenceUrl);
                break;
            }
            case 112: { // IniciarTransaccionMP -> Error en entrada de monto
                this.layoutState = 1;
                this.showLayout();
                mMontoInputLayout.setError(response.getMessageError());
                break;
            }
            // The server asks for a fresh state query.
            case 118: //consultarEstado
            {
                consultarEstado();
                break;
            }
            // Connection failures show the retry view; the response is cleared so that onResume
            // does not replay the failure.
            case -1:
            case -2: {
                this.setResponse(null);
                this.layoutState = 3; // Caso conectarse a internet
                this.showLayout();
                break;
            }
            case 11: {
                // The session is closed and the server message is shown.
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            }
            case 111:
            case 113:
            case 115:
            case 117:
            case 139:
            case 120:
            case 151:
            {
                this.layoutState = 1;
                this.showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                this.setResponse(null);
                break;
            }
            // The form is shown before the card is filled. The response stays stored, because the
            // pay button reads its preference URL.
            case 121: {//consultarEstado
                this.layoutState = 1;
                this.showLayout();

                cargarEstado((ResponseWS)response);

                break;
            }
            // Handled like the connection failures above, with the retry view and no replay.
            case 7: {
                this.setResponse(null);
                this.layoutState = 3; // Caso conectarse a internet
                this.showLayout();
                break;
            }
            case 1:
            {
                this.layoutState = 1;
                this.showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                this.setResponse(null);
                break;
            }
            default: {
                this.layoutState = 1;
                this.showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                this.setResponse(null);
                break;
            }

        }
    }

    /**
     * Public setter; recibirRespuesta and onRestoreInstanceState both use it to replace the kept
     * response.
     */
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    /**
     * Hides all three views and then shows the one for layoutState; a value other than 0, 1 or 3
     * leaves all of them hidden.
     */
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (this.layoutState) {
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
     * Takes a View so it can serve as a click handler; it repeats the fragment's last task and
     * does nothing when there is none.
     */
    public void reintentar(View view) {
        if(mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
    }

    /**
     * Opens the help screen and keeps this one on the back stack.
     */
    public void masInformacion(View view) {
        startActivity(new Intent(this, AyudaActivity.class));
    }
}
