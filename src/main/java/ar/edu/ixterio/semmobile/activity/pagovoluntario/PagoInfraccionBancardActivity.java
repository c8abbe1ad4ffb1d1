/*
 * Drives the screen that pays one fine through Bancard, with credit or debit, and shows the state
 * of the user's last voluntary payment. On resume it asks the server for that last payment. The
 * answer decides whether the user sees the payment form or a cancel button for a pending
 * operation. Form input is validated locally, then either sent as a background task through a
 * retained SEMFragmentTask or handed to the card list screen. Every task result returns through
 * onPostExecute into one dispatcher, recibirRespuesta. That dispatcher switches between the
 * progress, form and connection-error views and, on a started transaction, opens the Bancard web
 * screen.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.TarjetasBancardActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.BancardWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.E_TipoCargaBancard;
import ar.edu.ixterio.semmobile.model.E_TipoOperacionBancard;
import ar.edu.ixterio.semmobile.model.EstadoBancard;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.MetodoPago;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroBancard;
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

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Implements TaskCallbacks so the retained task fragment can report start, result and cancellation
 * back to whichever instance of this activity is current after a rotation.
 */
public class PagoInfraccionBancardActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag used to find the retained task fragment again after recreation, so a request in flight
     * is not started twice.
     */
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";
    private SharedPreference preference;
    private Usuario usuario;
    private Municipio municipio;
    private MetodoPago metodoPago;
    private String acta;
    private String monto;
    /**
     * Read from the launching intent with a default of 0, so it holds a value even when the extra
     * is absent, which onSaveInstanceState relies on when it unboxes it.
     */
    private Long montoPagar;
    private Long fineId;
    /**
     * When true the payment form is shown; when false only the cancel button is, which happens for
     * a pending last payment. habilitarIniciarPago reads it.
     */
    private Boolean iniciarPago;
    private Boolean confirmarPago;
    /**
     * Identifier sent when cancelling. It comes from the last-payment query, and for a pending
     * payment it is overwritten with the transaction id.
     */
    private String preferenceId;
    private String idPago;


    private Spinner mComboTiposDocumento;
    private ScrollView mFacturacionLayout;
    private TextInputLayout mCedulaNombreApellidoInputLayout;
    private TextInputEditText mCedulaNombreApellidoText;
    private TextInputLayout mCedulaNumeroInputLayout;
    private TextInputEditText mCedulaNumeroText;
    private TextInputLayout mRucDvLayout;
    private TextInputEditText mRucDvText;
    private TextInputLayout mRucNumeroLayout;
    private TextInputEditText mRucNumeroText;
    private TextInputLayout mRucDenominacionLayout;
    private TextInputEditText mRucDenominacionText;

    private TextInputEditText mEmailText;
    private TextInputLayout mEmailInputLayout;
    private LinearLayout mRucContainer, mCedulaContainer;
    private TextView mTextoAvisoPago;
    private MaterialCardView mCardView;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;


    private SEMFragmentTask mTaskFragment;
    private String tipo;
    /**
     * Last result received from a task. It is saved as JSON in the instance state so onResume can
     * replay it after recreation.
     */
    private ResponseHttp response;
    /**
     * The last response this instance already handled, so onResume does not handle it twice.
     */
    private ResponseHttp respuestaMostrada;
    /**
     * View selector read by showLayout: 0 is progress, 1 is the form and 3 is the connection error
     * view. Setting it alone changes nothing on screen until showLayout runs.
     */
    private int layout = 1;

    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private View mFormTransaccionView;
    private String cedulaNombreApellido;
    private String cedulaNumero;
    private String rucDv;
    private String rucNumero;
    private String rucDenominacion;
    private String email;

    /**
     * Seeds the Boolean flags with non-null values, because getIniciarPago and getConfirmarPago
     * are unboxed in habilitarIniciarPago and onSaveInstanceState.
     */
    public PagoInfraccionBancardActivity() {
        super();
        layout = 1;
        iniciarPago = true;
        confirmarPago = false;
    }

    /**
     * Asks the server to cancel the pending transaction identified by preferenceId. The call is
     * ignored while another task runs, because the fragment holds one task at a time. Its answer
     * arrives in recibirRespuesta.
     */
    private void cancelarTransaccion() {
        if(mTaskFragment.isRunning()){
            return;
        }
        // Only records the progress view; the fragment's onPreExecute callback calls showLayout to
        // display it.
        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        parametros.put("preferenceId", getPreferenceId());
        mTaskFragment.start(Task.CANCELAR_TRANSACCION_BANCARD,parametros);
        Log.d(PagoInfraccionEcopagoActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_TRANSACCION_BANCARD);
    }

    /**
     * Fills the last-payment card from the server's extra data and decides what the user may do
     * next. Cancelled, returned and paid states all re-enable the form. Pending disables it and
     * shows the cancel button instead. A state matching none of the four leaves the status text
     * and button visibility untouched.
     */
    private void cargarEstado(ResponseWS response) {
        mCardView.setVisibility(View.VISIBLE);

        setPreferenceId(response.getExtra().getPreferenceId());
        setTipo(response.getExtra().getTipo());

        TextView estado = findViewById(R.id.estadoUltOp);
        if (response.getExtra().getEstado().equals(EstadoBancard.CANCELLED.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_user_cancelled))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoBancard.DEVUELTA.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_reintegrada))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoBancard.PAID.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_payed))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoBancard.PENDING.getNombre())) {
            // A pending payment must be cancelled by its transaction id, so this replaces the
            // preference id stored a few lines above.
            setPreferenceId(response.getExtra().getTransactionId());
            estado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_pending))));
            setIniciarPago(false);
            habilitarIniciarPago();
        }
        TextView multa = findViewById(R.id.actaUltop);
        // Shows the fine as type and code joined by " - ", for example type "A" and code "123"
        // give "A - 123".
        multa.setText(SEMUtil.fromHtml(getString(R.string.acta_ult_pago,
                response.getExtra().getTipoMulta()
                        + " - "
                        + response.getExtra().getCodigoMulta())));

        TextView montoUltOp = findViewById(R.id.montoUltOp);
        // The raw amount is converted by SEMUtil.convertirMonto before being formatted with a "$"
        // sign.
        montoUltOp.setText(SEMUtil.fromHtml(getString(R.string.monto_ult_pago,
                SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto()), "$"))));
    }

    /**
     * Queries the user's last voluntary Bancard payment; onResume calls this when the fragment has
     * no task yet. Skipped while a task is running. The result is dispatched by recibirRespuesta,
     * usually as code 1044.
     */
    private void consultarEstado() {
        if (mTaskFragment.isRunning()) {
            return;
        }
        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_BANCARD,parametros);
        Log.d(PagoInfraccionBancardActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_BANCARD);
    }

    /**
     * Toggles between the transaction form and the cancel button. The pay button stays hidden in
     * both branches, so transaccionIniciada is reached here only through recibirRespuesta.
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
     * Validates the form and starts a payment: credit runs a server task, debit opens the
     * saved-cards screen with the same parameters. Email is checked first, and only a valid email
     * lets the document checks run, so at most one field shows an error per tap. Returns early
     * while a task runs.
     */
    private void iniciarTransaccion(E_TipoCargaBancard tipoOperacion) {

        if (mTaskFragment.isRunning()) {
            return;
        }
        mEmailInputLayout.setError(null);
        mEmailInputLayout.setErrorEnabled(false);

        String rucNumero = null;
        String rucDv = null;
        String cedulaNumero = null;
        String cedulaNombreApellido = null;
        String denominacion = null;
        String ruc = null;

        boolean cancel = false;
        View focusView = null;
        // Stays 0 when the municipality does not require a RUC, which skips all document checks
        // below; the spinner and document fields are looked up in onCreate only in that case.
        int tipoContribuyente = 0;

        if (municipio.getRequerirRucEnOperaciones()) {
            mRucNumeroLayout.setError(null);
            mRucDvLayout.setError(null);
            mRucDenominacionLayout.setError(null);

            mCedulaNumeroInputLayout.setErrorEnabled(false);
            mCedulaNombreApellidoInputLayout.setErrorEnabled(false);

            rucNumero = mRucNumeroText.getText().toString();
            rucDv = mRucDvText.getText().toString();
            denominacion = mRucDenominacionText.getText().toString();

            cedulaNumero = mCedulaNumeroText.getText().toString();
            cedulaNombreApellido = mCedulaNombreApellidoText.getText().toString();

            tipoContribuyente = mComboTiposDocumento.getSelectedItemPosition();
        }
        

        String varemail = "";
        if (!TextUtils.isEmpty(mEmailText.getText())) {
            varemail = mEmailText.getText().toString();
        }


        // An empty field leaves varemail as "", which the email pattern rejects, so an email is
        // effectively required.
        if (!Patterns.EMAIL_ADDRESS.matcher(varemail).matches()) {
            mEmailInputLayout.setError(getString(R.string.error_field_email));
            focusView = mEmailText;
            cancel = true;
        } else if (tipoContribuyente == 1 || tipoContribuyente == 2) {
            if (TextUtils.isEmpty(rucNumero) || TextUtils.isEmpty(rucNumero.trim())) {
                mRucNumeroLayout.setError(getString(R.string.error_field_required));
                focusView = mRucNumeroText;
                cancel = true;
            } else if (TextUtils.isEmpty(rucDv) || TextUtils.isEmpty(rucDv.trim())) {
                mRucDvLayout.setError(getString(R.string.error_field_required));
                focusView = mRucDvText;
                cancel = true;
            } else if (TextUtils.isEmpty(denominacion) || TextUtils.isEmpty(denominacion.trim())) {
                mRucDenominacionLayout.setError(getString(R.string.error_field_required));
                focusView = mRucDenominacionText;
                cancel = true;
            } else if (!Pattern.compile("^[a-zA-Z0-9 ]{4,256}$").matcher(denominacion.trim()).matches()) {
                mRucDenominacionLayout.setError(getString(R.string.error_field_ruc_denominacion));
                focusView = mRucDenominacionText;
                cancel = true;
            }
            // Joins number and DV with a dash, so "80012345" and "7" give "80012345-7". The join
            // also happens when a check above failed, but then cancel stops the request.
            ruc = String.format("%s-%s", rucNumero, rucDv);
        } else if (tipoContribuyente == 3) {
            if (TextUtils.isEmpty(cedulaNumero) || TextUtils.isEmpty(cedulaNumero.trim())) {
                mCedulaNumeroInputLayout.setError(getString(R.string.error_field_required));
                focusView = mCedulaNumeroText;
                cancel = true;
            } else if (TextUtils.isEmpty(cedulaNombreApellido) || TextUtils.isEmpty(cedulaNombreApellido.trim())) {
                mCedulaNombreApellidoInputLayout.setError(getString(R.string.error_field_required));
                focusView = mCedulaNombreApellidoText;
                cancel = true;
            }
            ruc = cedulaNumero;
        }


        // Copies the typed document values into fields that onSaveInstanceState writes out,
        // whether or not validation passed.
        if (municipio.getRequerirRucEnOperaciones()) {
            setRucNumero(rucNumero);
            setRucDv(rucDv);
            setRucDv(rucDv);
            setCedulaNumero(cedulaNumero);
            setCedulaNombreApellido(cedulaNombreApellido);
            setRucDenominacion(denominacion);
        }

        if (cancel) {
            // focusView is set on every branch that sets cancel, so it points at the first field
            // that failed.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task.
            setLayout(0);

            HashMap<String, Object> parametros = new HashMap<>();
            parametros.put("usuario", usuario);
            parametros.put("urlSem", municipio.getUrlSem());
            // getFineId is always non-null here because onCreate reads it with a default of 0.
            parametros.put("idMulta", getFineId().toString());
            parametros.put("email", varemail);
            if (municipio.getRequerirRucEnOperaciones()) {
                parametros.put("ruc", TextUtils.isEmpty(ruc) ? "" : ruc);
                parametros.put("denominacion", TextUtils.isEmpty(denominacion) ? "" : denominacion);
                // The tax payer type name is derived by SEMUtil from the spinner's current
                // selection.
                parametros.put("taxPayerType", SEMUtil.getTipoContribuyente(mComboTiposDocumento).getNombre());
                parametros.put("corporateName", TextUtils.isEmpty(cedulaNombreApellido) ? "" : cedulaNombreApellido);
            }

            switch (tipoOperacion) {
                case CREDITO:
                    mTaskFragment.start(Task.INICIAR_PAGO_VOLUNTARIO_BANCARD,parametros);
                    Log.d(PagoInfraccionBancardActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_PAGO_VOLUNTARIO_BANCARD);
                    break;
                case DEBITO:
                    // The debit path starts no task here, so the progress view chosen above is not
                    // displayed by onPreExecute.
                    listarTarjetas(parametros);
                    break;
            }
        }
    }
    /**
     * Reacts to a spinner change by showing only the document block for that position. It then
     * clears every document field and its error, so values typed for one taxpayer type never carry
     * over to another.
     */
    private void mostrarOcultarCamposDocumentos(int tipoContribuyente) {
        switch (tipoContribuyente) {
            case 0:
                mCedulaContainer.setVisibility(View.GONE);
                mRucContainer.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                mCedulaContainer.setVisibility(View.GONE);
                mRucContainer.setVisibility(View.VISIBLE);
                break;
            case 3:
                mCedulaContainer.setVisibility(View.VISIBLE);
                mRucContainer.setVisibility(View.GONE);
                break;
        }
        mRucNumeroText.setText(null);
        mRucDvText.setText(null);
        mCedulaNumeroText.setText(null);
        mCedulaNombreApellidoText.setText(null);
        mRucDenominacionText.setText(null);

        mRucNumeroLayout.setError(null);
        mRucDvLayout.setError(null);
        mCedulaNumeroInputLayout.setError(null);
        mCedulaNombreApellidoInputLayout.setError(null);


        mRucNumeroLayout.setErrorEnabled(false);
        mRucDvLayout.setErrorEnabled(false);
        mCedulaNumeroInputLayout.setErrorEnabled(false);
        mCedulaNombreApellidoInputLayout.setErrorEnabled(false);

    }

    /**
     * Central dispatcher for every task result, keyed by the server's error code. Most branches
     * switch back to the form and show a message. Codes -2, -1 and 7 drop the response and show
     * the connection error view. Code 11 ends the session. Code 1034 triggers a fresh status
     * query.
     */
    private void recibirRespuesta(ResponseHttp response) {
        setResponse(response);
        // Marks this response as handled so onResume does not dispatch the same object again.
        respuestaMostrada = response;
        switch (response.getErrorCode()) {
            case -2:
            case -1:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;

            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;

            // The transaction was started: the extra data is stored as Bancard parameters in
            // shared preferences, then the web payment screen opens and this activity finishes.
            case 1033:

                setLayout(1);
                showLayout();

                ResponseWS responseWS = (ResponseWS) response;
                Extra extra = responseWS.getExtra();
                ParametroBancard parametroBancard = new ParametroBancard(extra);

                preference.guardarBancard(parametroBancard);

                transaccionIniciada();
                break;

            // Answer to the last-payment query; cargarEstado decides from its state which controls
            // to show.
            case 1044:
                setLayout(1);
                showLayout();

                ResponseWS responseWSError = (ResponseWS) response;
                cargarEstado(responseWSError);
                break;
            case 1:
            case 1036:
            case 1049:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            // Re-enables the payment form without showing any message.
            case 1047:
                setLayout(1);
                showLayout();

                setIniciarPago(true);
                habilitarIniciarPago();
                break;
            case 1042:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();

                break;
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            case 1034:
                consultarEstado();
                break;
            // Unknown codes only show the message; the current layout is left as it was.
            default:
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Hands the debit flow to the saved-cards screen. The request parameters travel as a JSON
     * string under PARAMS_POST_DATA. The email and the voluntary-payment operation type are stored
     * in preferences as Bancard parameters. A missing email key is stored as an empty string.
     */
    public void listarTarjetas(HashMap<String, Object> parametros) {
        Intent i = new Intent(this, TarjetasBancardActivity.class);
        final String PARAMS_POST_DATA = "PARAMS_POST_DATA";
        i.putExtra(PARAMS_POST_DATA, JsonUtils.gson().toJson(parametros));
        ParametroBancard parametroBancard =  new ParametroBancard();
        parametroBancard.setEmail(parametros.containsKey("email") ? parametros.get("email").toString() : "");
        parametroBancard.setTipoOperacion(E_TipoOperacionBancard.PAGO_VOLUNTARIO);
        preference.guardarBancard(parametroBancard);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        startActivity(i);
    }

    /**
     * The listener is attached only when the municipality requires a RUC, since the spinner and
     * document fields are looked up only then.
     */
    private void setUpComboTiposDocumento() {
        mComboTiposDocumento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                mostrarOcultarCamposDocumentos(pos);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Hides all three views first, so at most one is visible. A layout value outside 0, 1 and 3
     * leaves the screen blank.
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
            case 3: // error de conexion
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens the Bancard web screen and finishes this one, so Back from the web screen does not
     * return here.
     */
    private void transaccionIniciada() {
        startActivity(new Intent().setClass(this, BancardWebActivity.class));
        finish();
    }

    public String getActa() {
        return acta;
    }

    public String getCedulaNombreApellido() {
        return cedulaNombreApellido;
    }

    public String getCedulaNumero() {
        return cedulaNumero;
    }

    public Boolean getConfirmarPago() {
        return confirmarPago;
    }

    public String getEmail() {
        return email;
    }

    public Long getFineId() {
        return fineId;
    }

    public String getIdPago() {
        return idPago;
    }

    public Boolean getIniciarPago() {
        return iniciarPago;
    }

    public int getLayout() {
        return layout;
    }

    public MetodoPago getMetodoPago() {
        return metodoPago;
    }

    public String getMonto() {
        return monto;
    }

    public Long getMontoPagar() {
        return montoPagar;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public String getRucDenominacion() {
        return rucDenominacion;
    }

    public String getRucDv() {
        return rucDv;
    }

    public String getRucNumero() {
        return rucNumero;
    }

    public String getTipo() {
        return tipo;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void masInformacion(View view) {
        Intent i = new Intent(this, AyudaActivity.class);
        startActivity(i);
    }

    /**
     * A cancelled task leaves the layout field as it was, so this redraws whichever view was last
     * selected.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }

    /**
     * Reads the fine data from the launching intent, wires the views and buttons, and attaches or
     * reuses the retained task fragment. The document spinner and fields are looked up only when
     * the municipality requires a RUC; otherwise they stay null and every use of them is guarded
     * by the same flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pago_infraccion_bancard);

        edgeToEdgeCompat(findViewById(R.id.container),findViewById(R.id.appbarLayout));

        acta = getIntent().getStringExtra("acta");
        monto = getIntent().getStringExtra("monto");
        montoPagar = getIntent().getLongExtra("montoPagar", 0);
        fineId = getIntent().getLongExtra("fineId", 0);

        Toolbar appbar = findViewById(R.id.appbar);
        setSupportActionBar(appbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        TextView montoView = findViewById(R.id.monto);
        montoView.setText(SEMUtil.fromHtml(getString(R.string.monto_ult_pago, monto)));

        TextView actaView = findViewById(R.id.acta);
        actaView.setText(SEMUtil.fromHtml(getString(R.string.acta_ult_pago, acta)));

        mFormView = findViewById(R.id.pago_infraccion_form);

        mProgressView = findViewById(R.id.progress_bar);
        mErrorConexionView = findViewById(R.id.error_conexion_layout);
        mFormTransaccionView = findViewById(R.id.form_transaccion);

        mTextoAvisoPago = findViewById(R.id.text_aviso_pago);

        // Facturacion Layout controls
        mFacturacionLayout = findViewById(R.id.facturacion_layout);
        // The billing section is hidden entirely when the municipality does not ask for a RUC.
        mFacturacionLayout.setVisibility(municipio.getRequerirRucEnOperaciones() ? View.VISIBLE : View.GONE);
        if (municipio.getRequerirRucEnOperaciones()) {
            mComboTiposDocumento = findViewById(R.id.listTiposDocumento);

            mCedulaContainer = findViewById(R.id.layout_cedula);
            mRucContainer = findViewById(R.id.layout_ruc);

            mCedulaNombreApellidoText = findViewById(R.id.cedula_nombre_apellido_edit_text);
            mCedulaNombreApellidoInputLayout = findViewById(R.id.cedula_nombre_apellido_input_layout);

            mCedulaNumeroText = findViewById(R.id.cedula_numero_edit_text);
            mCedulaNumeroInputLayout = findViewById(R.id.cedula_numero_input_layout);

            mRucDvText = findViewById(R.id.ruc_dv_edit_text);
            mRucDvLayout = findViewById(R.id.ruc_dv_input_layout);

            mRucNumeroText = findViewById(R.id.ruc_numero_edit_text);
            mRucNumeroLayout = findViewById(R.id.ruc_numero_input_layout);

            mRucDenominacionLayout = findViewById(R.id.ruc_denominacion_input_layout);
            mRucDenominacionText = findViewById(R.id.ruc_denominacion_edit_text);

            setUpComboTiposDocumento();
        }

        mEmailText = findViewById(R.id.email_edit_text);
        mEmailInputLayout = findViewById(R.id.email_input_layout);


        mCardView = findViewById(R.id.cardView);
        mCardView.setVisibility(View.GONE);

        // The payment notice text comes from the municipality settings and is blank when it has
        // none.
        mTextoAvisoPago.setVisibility(municipio.tieneAvisoPagoVoluntario() ? View.VISIBLE : View.GONE);
        mTextoAvisoPago.setText(municipio.tieneAvisoPagoVoluntario() ? municipio.getMensajeAvisoPagoVoluntario() : "");

        AppCompatButton mIniciarCargaCreditoButton = findViewById(R.id.iniciar_vpos_button);
        // Both start buttons share iniciarTransaccion and differ only in the credit or debit mode
        // they pass.
        mIniciarCargaCreditoButton.setOnClickListener((view -> iniciarTransaccion(E_TipoCargaBancard.CREDITO)));

        AppCompatButton mIniciarCargaDebitoButton = findViewById(R.id.iniciar_token_button);
        mIniciarCargaDebitoButton.setOnClickListener((view -> iniciarTransaccion(E_TipoCargaBancard.DEBITO)));

        mPagarButton = findViewById(R.id.pago_button);
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                transaccionIniciada();
            }
        });

        mCancelarButton = findViewById(R.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cancelarTransaccion();
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        // A fragment kept under the same tag survives recreation, so a request started before a
        // rotation still reports back here; a new one is added only on first creation.
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    @Override
    public void onPreExecute() {
        showLayout();
    }

    /**
     * Restores the values written by onSaveInstanceState. The response is rebuilt as a ResponseWS
     * from its JSON form, which gives a new object that onResume will dispatch again.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String mensaje = savedInstanceState.getString("response");
            if (mensaje != null) {
                setResponse(JsonUtils.gson().fromJson(mensaje,ResponseWS.class));
            }
            setMonto(savedInstanceState.getString("monto"));
            setActa(savedInstanceState.getString("acta"));
            setFineId(savedInstanceState.getLong("fineId"));
            setIniciarPago(savedInstanceState.getBoolean("iniciarPago"));
            setPreferenceId(savedInstanceState.getString("preferenceId"));
            setIdPago(savedInstanceState.getString("idPago"));
            setConfirmarPago(savedInstanceState.getBoolean("confirmarPago"));
            setTipo(savedInstanceState.getString("tipo"));
            setMontoPagar(savedInstanceState.getLong("montoPagar"));
            setRucNumero(savedInstanceState.getString("rucNumero"));
            setRucDv(savedInstanceState.getString("rucDv"));
            setRucDenominacion(savedInstanceState.getString("denominacion"));
            setCedulaNumero(savedInstanceState.getString("cedulaNumero"));
            setCedulaNombreApellido(savedInstanceState.getString("cedulaNombreApellido"));
            setEmail(savedInstanceState.getString("email"));

        }
    }

    /**
     * First replays a stored response this instance has not handled, unless a task is still
     * running and will deliver its own result. Then, if the fragment has never been given a task,
     * it starts the last-payment query, which is how the screen loads on first open.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (getResponse() != null && getResponse() != respuestaMostrada && !mTaskFragment.isRunning()) {
            recibirRespuesta(getResponse());
        }

        if (mTaskFragment.getmTask() == null) {
            consultarEstado();
        }

    }

    /**
     * Saves the fine, the flags and the typed document data under keys that onRestoreInstanceState
     * reads back. The response is stored as JSON only when present.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (getResponse() != null) {
            savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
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
        savedInstanceState.putString("rucNumero", getRucNumero());
        savedInstanceState.putString("rucDv", getRucDv());
        savedInstanceState.putString("denominacion", getRucDenominacion());
        savedInstanceState.putString("cedulaNumero", getCedulaNumero());
        savedInstanceState.putString("cedulaNombreApellido", getCedulaNombreApellido());
        savedInstanceState.putString("email", getEmail());

    }

    /**
     * Up navigation simply closes this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    public void onProgressUpdate(int progreso) {

    }

    /**
     * Re-runs the operation for the given task. reintentar calls it with the fragment's last task
     * from the connection error view. Both credit task kinds map to the credit path, and listing
     * cards maps to the debit path.
     */
    @Override
    public void realizarOperacion(Task task) {
        if (task != null) {
            switch (task) {
                case CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_BANCARD:
                    consultarEstado();
                    break;
                case INICIAR_CARGA_BANCARD_CREDITO:
                case INICIAR_PAGO_VOLUNTARIO_BANCARD:
                    iniciarTransaccion(E_TipoCargaBancard.CREDITO);
                    break;
                case LISTAR_TARJETAS_BANCARD:
                    iniciarTransaccion(E_TipoCargaBancard.DEBITO);
                    break;
                case CANCELAR_TRANSACCION_BANCARD:
                    cancelarTransaccion();
                default:
                    break;
            }
        }
    }

    /**
     * Retry handler for the connection error view; it does nothing if no task has run yet.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    public void setActa(String acta) {
        this.acta = acta;
    }

    public void setCedulaNombreApellido(String cedulaNombreApellido) {
        this.cedulaNombreApellido = cedulaNombreApellido;
    }

    public void setCedulaNumero(String cedulaNumero) {
        this.cedulaNumero = cedulaNumero;
    }

    public void setConfirmarPago(Boolean confirmarPago) {
        this.confirmarPago = confirmarPago;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFineId(Long fineId) {
        this.fineId = fineId;
    }

    public void setIdPago(String idPago) {
        this.idPago = idPago;
    }

    /**
     * Read by habilitarIniciarPago and saved in the instance state, so it must not be set to null.
     */
    public void setIniciarPago(Boolean iniciarPago) {
        this.iniciarPago = iniciarPago;
    }

    /**
     * Takes effect only when showLayout runs next; valid values are 0, 1 and 3.
     */
    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setMetodoPago(MetodoPago metodoPago) {
        this.metodoPago = metodoPago;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setMontoPagar(Long montoPagar) {
        this.montoPagar = montoPagar;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    /**
     * Set from the last-payment query and sent by cancelarTransaccion.
     */
    public void setPreferenceId(String preferenceId) {
        this.preferenceId = preferenceId;
    }

    /**
     * Also called by recibirRespuesta with null on connection errors, so onResume and
     * onSaveInstanceState do not replay a failed result.
     */
    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setRucDenominacion(String rucDenominacion) {
        this.rucDenominacion = rucDenominacion;
    }

    public void setRucDv(String rucDv) {
        this.rucDv = rucDv;
    }

    public void setRucNumero(String rucNumero) {
        this.rucNumero = rucNumero;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
