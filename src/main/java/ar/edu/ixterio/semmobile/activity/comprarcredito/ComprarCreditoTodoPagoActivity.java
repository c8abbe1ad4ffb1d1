/*
 * Runs a screen for buying parking credit through a web payment provider, with all server work
 * done by a retained SEMFragmentTask. Every task result comes back through onPostExecute into
 * recibirRespuesta, which branches on the response's error code. Depending on the code, the screen
 * shows the buyer form, fills in saved personal data, shows a card for the last operation, opens
 * the web payment screen, or queries the status again. Three pieces of state decide what is
 * visible: layout, read by showLayout; iniciarPago, read by habilitarIniciarPago; and the last
 * response, status and personal data. These are saved as JSON across recreation and replayed in
 * onResume.
 */
package ar.edu.ixterio.semmobile.activity.comprarcredito;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.TodoPagoWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoOperacionTodoPago;
import ar.edu.ixterio.semmobile.model.EstadoTodoPago;
import ar.edu.ixterio.semmobile.model.MetodoPago;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.PersonalData;
import ar.edu.ixterio.semmobile.model.Province;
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

/**
 * Implements TaskCallbacks so the retained task fragment can report start, result and cancellation
 * back here; requests are started only through mFormFragment.
 */
public class ComprarCreditoTodoPagoActivity extends AppCompatActivity implements TaskCallbacks {

    /**
     * Tag used to find the same task fragment after a configuration change, so a request in flight
     * keeps reporting here instead of a second fragment being added.
     */
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";

    /**
     * Runs one Task at a time. Each starter method returns early while isRunning() is true, and
     * getmTask() tells onResume and reintentar which task it holds.
     */
    private SEMFragmentTask mFormFragment;

    // Preferencias
    private SharedPreference preference;

    // UI references.
    private LinearLayout mContenedorAvisoCarga;
    private TextView mTextoAvisoCarga;

    private TextInputEditText mMontoText;
    private TextInputLayout mMontoInputLayout;

    private TextInputEditText mApellidoEditText;
    private TextInputLayout mApellidoInputLayout;
    private TextInputEditText mNombreEditText;
    private TextInputLayout mNombreInputLayout;
    private TextInputEditText mCalleEditText;
    private TextInputLayout mCalleInputLayout;
    private TextInputEditText mCiudadEditText;
    private TextInputLayout mCiudadInputLayout;
    private TextInputEditText mCodigoPostalEditText;
    private TextInputLayout mCodigoInputLayout;
    private TextInputEditText mNroCelularEditText;
    private TextInputLayout mNroCelularInputLayout;
    private TextInputEditText mEmailEditText;
    private TextInputLayout mEmailInputLayout;
    private Spinner mComboProvincia;

    private View mFormView;
    private View mProgressView;
    private View mFormTransaccion;
    private View mErrorConexionView;
    private MaterialCardView mCardView;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;

    // Datos
    private Usuario usuario;
    private String monto;
    private MetodoPago metodoPago;
    private PersonalData personalData;
    private String tipo;
    private String preferenceId;
    /**
     * Last server response, kept so onResume can replay it through recibirRespuesta after
     * recreation. The connection-error branch clears it, so a replay does not send the screen back
     * to the error view.
     */
    private ResponseHttp response;
    /**
     * Status of the last operation, built from a response extra. Cancelling and paying fall back
     * to its operation id and URL when the current response has no extra.
     */
    private EstadoOperacionTodoPago estado;
    /**
     * Screen selector read by showLayout: 0 is progress, 1 the form and 3 the connection error.
     * Starting at 1 shows the form until a starter sets 0.
     */
    private int layout = 1;
    private Municipio municipio;

    /**
     * True shows the purchase form and hides the pay and cancel buttons; false does the reverse.
     * Set by cargarEstado and by response code 158.
     */
    private Boolean iniciarPago = true;

    /**
     * Asks the server to cancel the current operation; the reply is handled later in
     * recibirRespuesta.
     */
    private void cancelarTransaccion() {

        // Only one task may run at a time, so a tap made while a request is in flight is dropped
        // silently.
        if (mFormFragment.isRunning()) {
            return;
        }

        // Layout 0 is stored before start so that onPreExecute, which calls showLayout, shows the
        // progress view.
        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        // The operation id comes from the stored response when it carries an extra, and otherwise
        // from the saved operation status.
        ResponseWS respuesta = getResponse() instanceof ResponseWS ? (ResponseWS) getResponse() : null;
        parametros.put("todoPagoOperationId", respuesta != null && respuesta.getExtra() != null
                ? respuesta.getExtra().getTodoPagoOperationId() : getEstado().getTodoPagoOperationId());

        mFormFragment.start(Task.CANCELAR_TRANSACCION_TODOPAGO, parametros);
        Log.d(ComprarCreditoTodoPagoActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_TRANSACCION_TODOPAGO);

    }

    /**
     * Rebuilds the province adapter first, because the saved state code can only be selected once
     * the spinner has items. Each field is written only when its value is non-null, so a missing
     * value keeps what the user already typed.
     */
    private void cargarDatosPersonales() {

        cargarProvicias();

        if (getPersonalData() != null) {


            if (getPersonalData().getSurname() != null) {
                mApellidoEditText.setText(getPersonalData().getSurname());
            }

            if (getPersonalData().getName() != null) {
                mNombreEditText.setText(getPersonalData().getName());
            }

            if (getPersonalData().getStreet() != null) {
                mCalleEditText.setText(getPersonalData().getStreet());
            }

            if (getPersonalData().getCity() != null) {
                mCiudadEditText.setText(getPersonalData().getCity());
            }

            if (getPersonalData().getPostalCode() != null) {
                mCodigoPostalEditText.setText(getPersonalData().getPostalCode());
            }

            if (getPersonalData().getCellphoneNumber() != null) {
                mNroCelularEditText.setText(getPersonalData().getCellphoneNumber());
            }

            if (getPersonalData().getEmail() != null) {
                mEmailEditText.setText(getPersonalData().getEmail());
            }

            // Selection relies on ArrayAdapter.getPosition, which matches with equals against a
            // Province built from the code alone and returns -1 when no item matches.
            if (getPersonalData().getStateCode() != null) {
                Province p = new Province(getPersonalData().getStateCode());
                mComboProvincia.setSelection(((ArrayAdapter) mComboProvincia.getAdapter()).getPosition(p));
            }

        }

    }

    /**
     * Shows the card for the last operation and chooses between the purchase form and the pay and
     * cancel buttons. Requires estado to be non-null.
     */
    private void cargarEstado() {

        mCardView.setVisibility(View.VISIBLE);

        TextView estadoView = findViewById(R.id.estadoUltOp);

        // Each final status (cancelled, paid, refunded, rejected) re-enables the form and fills
        // the amount with the last operation's amount so another purchase can start. A pending
        // status hides the form and shows pay and cancel instead. A status matching none of these
        // leaves the controls as they were.
        if (estado.getStatus().equals(EstadoTodoPago.CANCELLED.getNombre())) {
            estadoView.setText(SEMUtil.fromHtml(
                    getString(R.string.estado_ult_pago, getString(R.string.estado_user_cancelled))));
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(estado.getMonto())));
            this.setIniciarPago(true);
            habilitarIniciarPago();
        } else if (estado.getStatus().equals(EstadoTodoPago.PAID.getNombre())) {
            estadoView.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_payed))));
            this.setIniciarPago(true);
            habilitarIniciarPago();
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(estado.getMonto())));
        } else if (estado.getStatus().equals(EstadoTodoPago.REFUNDED.getNombre())) {
            estadoView.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_reintegrada))));
            this.setIniciarPago(true);
            habilitarIniciarPago();
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(estado.getMonto())));
        } else if (estado.getStatus().equals(EstadoTodoPago.REJECTED.getNombre())) {
            estadoView.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_cancelled))));
            this.setIniciarPago(true);
            habilitarIniciarPago();
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(estado.getMonto())));
        } else if (estado.getStatus().equals(EstadoTodoPago.PENDING.getNombre())) {
            estadoView.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_pending))));
            this.setIniciarPago(false);
            habilitarIniciarPago();
        }

        TextView montoUltOp = findViewById(R.id.montoUltOp);
        // The amount is shown with a "$" prefix through SEMUtil.doubleToString after the same
        // convertirMonto conversion used to fill the amount field.
        montoUltOp.setText(SEMUtil.fromHtml(getString(R.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(estado.getMonto()), "$"))));

        TextView fechaViewUltOp = findViewById(R.id.fechaUltOp);
        fechaViewUltOp.setVisibility(View.VISIBLE);
        fechaViewUltOp.setText(SEMUtil.fromHtml(getString(R.string.fecha_pago, estado.getTimestamp())));

        TextView msjUltOp = findViewById(R.id.msjUltOp);
        // The provider's message line is shown only when the status carries one; otherwise it is
        // removed from the layout.
        if (estado.getTodoPagoStatusMessage() != null) {
            msjUltOp.setVisibility(View.VISIBLE);
            msjUltOp.setText(SEMUtil.fromHtml(getString(R.string.mensaje_todo_pago, estado.getTodoPagoStatusMessage())));
        } else {
            msjUltOp.setVisibility(View.GONE);
        }

        // A pending operation hides the form, so personal data is fetched only when the form will
        // be shown. The fetch is skipped if another task is still running.
        if (!estado.getStatus().equals(EstadoTodoPago.PENDING.getNombre())) {
            obtenerDatosPersonales();
        }
    }

    /**
     * Provinces come from stored preferences. iniciarTransaccion casts the selected item to
     * Province, so the adapter must be in place before the user can submit.
     */
    private void cargarProvicias() {
        ArrayAdapter<Province> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, preference.getProvicias());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mComboProvincia.setAdapter(dataAdapter);
    }

    /**
     * Calling finish after startActivity removes this screen from the back stack, so leaving the
     * web payment screen does not return here.
     */
    private void completarPago() {
        Intent intent = new Intent().setClass(this, TodoPagoWebActivity.class);
        // The payment URL comes from the stored response when its extra holds one, and otherwise
        // from the saved operation status.
        ResponseWS respuesta = getResponse() instanceof ResponseWS ? (ResponseWS) getResponse() : null;
        // A URL in the current response's extra takes precedence; otherwise the one copied into
        // estado by a 155 reply is used.
        intent.putExtra("url", respuesta != null && respuesta.getExtra() != null && respuesta.getExtra().getUrl() != null
                ? respuesta.getExtra().getUrl() : getEstado().getUrl());
        startActivity(intent);
        finish();
    }

    /**
     * Queries the status of the last credit-charge operation. The reply, usually handled by the
     * 155 branch, decides between the status card and fetching personal data.
     */
    private void consultarEstado() {

        if (mFormFragment.isRunning()) {
            return;
        }

        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        parametros.put("type", "TODOPAGO_CREDIT_CHARGE");

        mFormFragment.start(Task.CONSULTAR_ESTADO_TRANSACCION_TODOPAGO, parametros);
        Log.d(ComprarCreditoTodoPagoActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ESTADO_TRANSACCION_TODOPAGO);

    }

    /**
     * Switches between the two controls that exclude each other: the purchase form, or the pay and
     * cancel pair for an open operation.
     */
    private void habilitarIniciarPago() {
        if (getIniciarPago()) {
            mFormTransaccion.setVisibility(View.VISIBLE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.GONE);
        } else {
            mFormTransaccion.setVisibility(View.GONE);
            mPagarButton.setVisibility(View.VISIBLE);
            mCancelarButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validates the form and, when every field is filled, starts a new operation with the amount,
     * the buyer's data and the selected province code.
     */
    private void iniciarTransaccion() {

        if (mFormFragment.isRunning()) {
            return;
        }

        // Reset errores.
        mMontoInputLayout.setError(null);
        mMontoInputLayout.setErrorEnabled(false);

        String monto = mMontoText.getText().toString();

        mApellidoEditText.setError(null);
        mApellidoInputLayout.setErrorEnabled(false);
        String apellido = mApellidoEditText.getText().toString();

        mNombreEditText.setError(null);
        mNombreInputLayout.setErrorEnabled(false);
        String nombre = mNombreEditText.getText().toString();

        mCalleEditText.setError(null);
        mCalleInputLayout.setErrorEnabled(false);
        String calle = mCalleEditText.getText().toString();

        mCiudadEditText.setError(null);
        mCiudadInputLayout.setErrorEnabled(false);
        String ciudad = mCiudadEditText.getText().toString();

        mCodigoPostalEditText.setError(null);
        mCodigoInputLayout.setErrorEnabled(false);
        String codigo = mCodigoPostalEditText.getText().toString();

        mNroCelularEditText.setError(null);
        mNroCelularInputLayout.setErrorEnabled(false);
        String celular = mNroCelularEditText.getText().toString();

        mEmailEditText.setError(null);
        mEmailInputLayout.setErrorEnabled(false);
        String email = mEmailEditText.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a non-empty email address.
        if (TextUtils.isEmpty(email)) {
            mEmailInputLayout.setError(getString(R.string.error_field_required));
            focusView = mEmailEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(celular)) {
            mNroCelularInputLayout.setError(getString(R.string.error_field_required));
            focusView = mNroCelularEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(codigo)) {
            mCodigoInputLayout.setError(getString(R.string.error_field_required));
            focusView = mCodigoPostalEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(ciudad)) {
            mCiudadInputLayout.setError(getString(R.string.error_field_required));
            focusView = mCiudadEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(calle)) {
            mCalleInputLayout.setError(getString(R.string.error_field_required));
            focusView = mCalleEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(nombre)) {
            mNombreInputLayout.setError(getString(R.string.error_field_required));
            focusView = mNombreEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(apellido)) {
            mApellidoInputLayout.setError(getString(R.string.error_field_required));
            focusView = mApellidoEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(monto)) {
            mMontoInputLayout.setError(getString(R.string.error_field_required));
            focusView = mMontoText;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't start the transaction and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {

            setLayout(0);
            // Only emptiness is checked above, so Double.valueOf throws NumberFormatException for
            // text that is not a number. The stored amount is the string form of
            // SEMUtil.montoSinDecimales applied to the parsed value.
            setMonto(SEMUtil.montoSinDecimales(Double.valueOf(monto)).toString());

            HashMap<String, Object> parametros = new HashMap<>();

            parametros.put("usuario", usuario);
            parametros.put("urlSem", municipio.getUrlSem());
            parametros.put("monto", getMonto());
            parametros.put("email", email);
            parametros.put("city", ciudad);
            parametros.put("name", nombre);
            parametros.put("surname", apellido);
            parametros.put("cellphoneNumber", celular);
            parametros.put("postalCode", codigo);
            // The cast holds because cargarProvicias fills the spinner with Province items.
            parametros.put("stateCode", ((Province) mComboProvincia.getSelectedItem()).getCode());
            parametros.put("street", calle);

            mFormFragment.start(Task.INICIAR_TRANSACCION_TODOPAGO, parametros);
            Log.d(ComprarCreditoEcopagoActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_TRANSACCION_TODOPAGO);
        }
    }

    /**
     * Fetches the user's saved personal data. A 152 reply puts it into personalData and fills the
     * form through cargarDatosPersonales.
     */
    private void obtenerDatosPersonales() {

        if (mFormFragment.isRunning()) {
            return;
        }

        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());

        mFormFragment.start(Task.OBTENER_DATOS_PERSONALES, parametros);
        Log.d(ComprarCreditoTodoPagoActivity.class.getCanonicalName(), "start -> " + Task.OBTENER_DATOS_PERSONALES);

    }

    /**
     * Handles every task result and every replay from onResume. The response is stored first
     * because the cancel, pay and parsing branches read it back through getResponse(). Codes not
     * listed leave the screen as it is.
     */
    private void recibirRespuesta(ResponseHttp response) {

        setResponse(response);

        switch (response.getErrorCode()) {
            // These codes drop the stored response and show the connection-error view, where
            // reintentar can run the fragment's last task again.
            case -2:
            case -1:
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case 11:
                // Ends the session and passes along the server's message; nothing else on this
                // screen changes.
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            case 152:
                setLayout(1);
                showLayout();
                // Casts to ResponseWS and reads the extra without a null check, so this branch
                // expects a reply that carries personal data.
                this.personalData = ((ResponseWS) getResponse()).getExtra().getPersonalData();
                cargarDatosPersonales();
                break;
            case 153:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 154:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            // Example: a status reply with code 155 whose extra holds PENDING's status name
            // becomes the new estado, and the form layout is shown. cargarEstado then hides the
            // purchase form and shows pay and cancel, and pay opens the web screen with that
            // extra's URL.
            case 155:
                if (((ResponseWS) getResponse()).getExtra() != null) {
                    this.estado = new EstadoOperacionTodoPago();
                    this.estado.setFineId(((ResponseWS) getResponse()).getExtra().getFineId());
                    this.estado.setFineType(((ResponseWS) getResponse()).getExtra().getFineType());
                    this.estado.setLicensePlate(((ResponseWS) getResponse()).getExtra().getLicensePlate());
                    this.estado.setMonto(((ResponseWS) getResponse()).getExtra().getMonto());
                    this.estado.setStatus(((ResponseWS) getResponse()).getExtra().getStatus());
                    this.estado.setTimestamp(((ResponseWS) getResponse()).getExtra().getTimestamp());
                    this.estado.setTodoPagoOperationId(((ResponseWS) getResponse()).getExtra().getTodoPagoOperationId());
                    this.estado.setTodoPagoStatusCode(((ResponseWS) getResponse()).getExtra().getTodoPagoStatusCode());
                    this.estado.setTodoPagoStatusMessage(((ResponseWS) getResponse()).getExtra().getTodoPagoStatusMessage());
                    this.estado.setUrl(((ResponseWS) getResponse()).getExtra().getUrl());
                    this.estado.setType(((ResponseWS) getResponse()).getExtra().getType());

                    setLayout(1);
                    showLayout();
                    cargarEstado();

                } else {
                    // With no extra there is no operation to show, so only personal data is
                    // requested, to fill the purchase form.
                    obtenerDatosPersonales();
                }
                break;
            case 156:
                // Goes straight to the web payment screen using this response's URL, or the one in
                // estado when the extra has none.
                completarPago();
                break;
            case 158:
                // Leaves layout untouched and only switches to the pay and cancel buttons.
                this.setIniciarPago(false);
                habilitarIniciarPago();
                break;
            case 159:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 160:
                // Starts a new status query, whose reply comes back through this same method.
                consultarEstado();
                break;
        }
    }

    /**
     * Hides all three views, then shows only the one chosen by layout. Any other value, such as 2,
     * leaves all three hidden.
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

    public EstadoOperacionTodoPago getEstado() {
        return estado;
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

    public Municipio getMunicipio() {
        return municipio;
    }

    public PersonalData getPersonalData() {
        return personalData;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public String getTipo() {
        return tipo;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * Opens the help screen. The View parameter is not used.
     */
    public void masInformacion(View v) {
        Intent intent = new Intent(this, AyudaActivity.class);
        startActivity(intent);
    }

    /**
     * When a task is cancelled, the screen goes back to the form.
     */
    @Override
    public void onCancelled() {
        setLayout(1);
        showLayout();
    }

    /**
     * Binds views, reads the user and municipality from SharedPreference, wires the buttons and
     * attaches the task fragment. No request starts here; the first one comes from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comprar_credito_todo_pago);

        Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Preferencias
        preference = new SharedPreference(this);
        // Every request sends this user and the municipality's urlSem, so both must be in
        // preferences before the screen opens.
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        // UI references.
        mContenedorAvisoCarga = findViewById(R.id.contenedor_aviso_carga);
        mTextoAvisoCarga = findViewById(R.id.text_aviso_carga);

        mFormTransaccion = findViewById(R.id.form_transaccion);
        mMontoText = findViewById(R.id.monto_edit_text);
        mMontoInputLayout = findViewById(R.id.monto_input_layout);

        mApellidoEditText = findViewById(R.id.apellido_edit_text);
        mApellidoInputLayout = findViewById(R.id.apellido_input_layout);
        mNombreEditText = findViewById(R.id.nombre_edit_text);
        mNombreInputLayout = findViewById(R.id.nombre_input_layout);
        mCalleEditText = findViewById(R.id.calle_edit_text);
        mCalleInputLayout = findViewById(R.id.calle_input_layout);
        mCiudadEditText = findViewById(R.id.ciudad_edit_text);
        mCiudadInputLayout = findViewById(R.id.ciudad_input_layout);
        mCodigoPostalEditText = findViewById(R.id.cp_edit_text);
        mCodigoInputLayout = findViewById(R.id.cp_input_layout);
        mNroCelularEditText = findViewById(R.id.celular_edit_text);
        mNroCelularInputLayout = findViewById(R.id.celular_input_layout);
        mEmailEditText = findViewById(R.id.email_edit_text);
        mEmailInputLayout = findViewById(R.id.email_input_layout);
        mComboProvincia = findViewById(R.id.cmb_provincia);

        mFormView = findViewById(R.id.cta_cte_form);
        mProgressView = findViewById(R.id.progress_bar);
        mErrorConexionView = findViewById(R.id.error_conexion_layout);

        mCardView = findViewById(R.id.cardView);
        // The status card stays hidden until cargarEstado has an operation to show.
        mCardView.setVisibility(View.GONE);

        // The loading notice and its text appear only when the municipality has one; otherwise the
        // text is blanked.
        mContenedorAvisoCarga.setVisibility(municipio.tieneAvisoCarga() ? View.VISIBLE : View.GONE);
        mTextoAvisoCarga.setText(municipio.tieneAvisoCarga() ? municipio.getMensajeAvisoCargaCredito() : "");

        Button iniciarButton = findViewById(R.id.iniciar_button);
        iniciarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iniciarTransaccion();
            }
        });

        mPagarButton = findViewById(R.id.pago_button);
        // Pay and cancel start hidden; habilitarIniciarPago shows them only when iniciarPago is
        // false.
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completarPago();
            }
        });

        mCancelarButton = findViewById(R.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelarTransaccion();
            }
        });

        // Obtengo fragmento
        FragmentManager fm = getSupportFragmentManager();
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // If the Fragment is non-null, then it is currently being
        // retained across a configuration change.
        if (mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        // Every task result goes through recibirRespuesta, the same path onResume uses for a saved
        // response.
        recibirRespuesta(response);
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onPreExecute() {
        // The starter methods set layout 0 before starting, so this call shows the progress view
        // while the request runs.
        showLayout();
    }

    /**
     * Restores what onSaveInstanceState wrote. The response is always parsed as ResponseWS, so the
     * instanceof checks in cancelling and paying still pass after a restore. Status and personal
     * data are restored only when their keys exist.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String response = savedInstanceState.getString("response");
            if (response != null) {
                setResponse(JsonUtils.gson().fromJson(response, ResponseWS.class));
            }
            setMonto(savedInstanceState.getString("monto"));
            setIniciarPago(savedInstanceState.getBoolean("iniciarPago"));
            setLayout(savedInstanceState.getInt("layout"));
            setTipo(savedInstanceState.getString("tipo"));
            String estado = savedInstanceState.getString("estado");
            if (estado != null) {
                setEstado(JsonUtils.gson().fromJson(estado, EstadoOperacionTodoPago.class));
            }
            String personalData = savedInstanceState.getString("personalData");
            if (personalData != null) {
                setPersonalData(JsonUtils.gson().fromJson(personalData, PersonalData.class));
            }
        }
    }

    /**
     * Runs after onRestoreInstanceState, so the restored state is redrawn here in this order: view
     * selector, form or button toggle, response replay, status card, then form data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        showLayout();
        habilitarIniciarPago();

        // A replay can start tasks or navigate. For example, a saved 156 response opens the web
        // payment screen again, and a saved 160 starts a new status query.
        if (getResponse() != null) {
            recibirRespuesta(getResponse());
        }

        if (getEstado() != null) {
            cargarEstado();
        }

        // cargarDatosPersonales also sets up the provinces, so the spinner gets an adapter on both
        // branches.
        if (getPersonalData() != null) {
            cargarDatosPersonales();
        } else {
            cargarProvicias();
        }

        // A status query starts only when the fragment reports no task, so recreating the activity
        // while the fragment holds one does not add another request.
        if (mFormFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    /**
     * Complex objects are stored as Gson JSON strings. Null ones are skipped, and restore treats a
     * missing key as absent.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (getResponse() != null) {
            savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        savedInstanceState.putString("monto", getMonto());
        savedInstanceState.putBoolean("iniciarPago", getIniciarPago());
        savedInstanceState.putInt("layout", layout);
        savedInstanceState.putString("tipo", getTipo());
        if (getEstado() != null) {
            savedInstanceState.putString("estado", JsonUtils.gson().toJson(getEstado()));
        }
        if (getPersonalData() != null) {
            savedInstanceState.putString("personalData", JsonUtils.gson().toJson(getPersonalData()));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    public void realizarOperacion(Task task) {
        if (task == null) {
            return;
        }
        switch (task) {
            case CONSULTAR_ESTADO_TRANSACCION_TODOPAGO:
                consultarEstado();
                break;
            case INICIAR_TRANSACCION_TODOPAGO:
                iniciarTransaccion();
                break;
            case CANCELAR_TRANSACCION_TODOPAGO:
                cancelarTransaccion();
                break;
            case OBTENER_DATOS_PERSONALES:
                obtenerDatosPersonales();
                break;
            default:
                break;
        }
    }

    /**
     * Retries the task the fragment holds; does nothing when it holds none.
     */
    public void reintentar(View v) {
        if (mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
    }

    public void setEstado(EstadoOperacionTodoPago estado) {
        this.estado = estado;
    }

    public void setIniciarPago(Boolean iniciarPago) {
        this.iniciarPago = iniciarPago;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setMetodoPago(MetodoPago metodoPago) {
        this.metodoPago = metodoPago;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public void setPersonalData(PersonalData personalData) {
        this.personalData = personalData;
    }

    public void setPreferenceId(String preferenceId) {
        this.preferenceId = preferenceId;
    }

    /**
     * Also declared by TaskCallbacks, so the stored response can be set through that interface as
     * well as from this class.
     */
    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
