/*
 * Runs the screen where a user buys credit through an e-payment flow: an amount typed in a field
 * is reformatted live as Argentine currency, a payment method is picked from a spinner filled from
 * stored preferences, and button actions start background tasks through a retained fragment. Each
 * task result returns through onPostExecute into recibirRespuesta, which switches on the error
 * code to choose a layout, show a toast, fill the last-payment card or save payment parameters and
 * open the web payment screen. The int layout (0, 1, 3) drives showLayout, and iniciarPago
 * switches between the amount form and the cancel button. On first resume the parameters are
 * fetched; code 915 then fills the spinner and queries the last payment status. The last response,
 * amount, layout, flag and method are saved as instance state so a recreated activity can redraw
 * and replay them.
 */
package ar.edu.ixterio.semmobile.activity.comprarcredito;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.EpagoWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoEPago;
import ar.edu.ixterio.semmobile.model.MetodoPago;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroEPago;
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
import java.util.List;
import java.util.Locale;

public class ComprarCreditoEpagoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag used both to find the retained task fragment after recreation and to add it the first
     * time; the two must match or a second fragment is created.
     */
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";

    /**
     * Amount and method form, shown or hidden by habilitarIniciarPago independently of the three
     * views below.
     */
    private View mFormTransaccion;
    /**
     * Form, progress and connection-error views are mutually exclusive; showLayout shows exactly
     * one of them based on layout.
     */
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;

    private MaterialCardView mCardView;
    private TextView mTextoAvisoCarga;
    private TextInputEditText mMontoText;
    private TextInputLayout mMontoInputLayout;
    private Spinner mMetodoPagoSpinner;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;
    /**
     * Runs one task at a time: every start method returns early while isRunning is true, and
     * getmTask keeps the last task so reintentar can repeat it.
     */
    private SEMFragmentTask mFormFragment;

    /**
     * Holds the formatted currency text while the user types, and after iniciarTransaccion the
     * amount without decimals sent to the server.
     */
    private String monto;
    private Municipio municipio;
    private MetodoPago metodoPago;
    /**
     * Set only when the last payment comes back PENDING, and sent as preferenceId when cancelling.
     */
    private String transactionId;
    /**
     * Kept until a branch of recibirRespuesta clears it, so it is saved and replayed on
     * recreation.
     */
    private ResponseHttp response;
    private SharedPreference preference;
    private Usuario usuario;

    // 0 = progreso, 1 = formulario, 3 = error de conexión
    private int layout = 1;

    /**
     * True shows the amount form; false hides it and shows the cancel button for a pending
     * payment.
     */
    private Boolean iniciarPago = true;

    public Boolean getIniciarPago() {
        return iniciarPago;
    }

    public void setIniciarPago(Boolean iniciarPago) {
        this.iniciarPago = iniciarPago;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public MetodoPago getMetodoPago() {
        return metodoPago;
    }

    public void setMetodoPago(MetodoPago metodoPago) {
        this.metodoPago = metodoPago;
    }

    public String getMonto() {
        return monto;
    }
    
    public void setMonto(String monto) {
        this.monto = monto;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * Opens the help screen; the View parameter fits a click-handler signature and is not read.
     */
    public void masInformacion(View view) {
        Intent intent = new Intent(this, AyudaActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCancelled() {
        // Only redraws the current layout value; it does not change it.
        showLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_comprar_credito_epago);
        Toolbar toolbar = (Toolbar) findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // municipio is read once here and dereferenced below without a null check, so a stored
        // municipio is required before this screen opens.
        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();
        mTextoAvisoCarga = findViewById(R_2.id.text_aviso_carga);
        mFormTransaccion = (View) findViewById(R_2.id.form_transaccion);
        mMontoText = (TextInputEditText) findViewById(R_2.id.monto_edit_text);
        mMontoInputLayout = (TextInputLayout) findViewById(R_2.id.monto_input_layout);
        mMetodoPagoSpinner = (Spinner) findViewById(R_2.id.cmb_metodo_pago);
        mFormView = findViewById(R_2.id.cta_cte_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        
        // MaterialCard para mostrar estado del pago
        mCardView = findViewById(R_2.id.cardView);
        // Stays hidden until cargarEstado receives the status of the last payment.
        mCardView.setVisibility(View.GONE);

        // The notice is shown, with the municipio's credit message, only when the municipio has
        // one.
        mTextoAvisoCarga.setVisibility(municipio.tieneAvisoCarga() ? TextView.VISIBLE : TextView.GONE);
        mTextoAvisoCarga.setText(municipio.tieneAvisoCarga() ? municipio.getMensajeAvisoCargaCredito()
                : "");

        Button mButtonIniciar = (Button) findViewById(R_2.id.iniciar_button);
        mButtonIniciar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iniciarTransaccion();
            }
        });

        mPagarButton = (AppCompatButton) findViewById(R_2.id.pago_button);
        mPagarButton.setVisibility(View.GONE);
        // completarPago opens the web payment screen and finishes this one.
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completarPago();
            }
        });

        mCancelarButton = (AppCompatButton) findViewById(R_2.id.cancelar_button);
        // Visibility is decided again in onResume by habilitarIniciarPago from iniciarPago.
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelarTransaccion();
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        // If the Fragment is non-null, then it is currently being
        // retained across a configuration change.
        if (mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            // A freshly added fragment has no task, which makes onResume fetch the e-payment
            // parameters.
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }

        mMontoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text equal to the last formatted value is left alone; the listener is also
                // detached around setText so reformatting does not re-enter this method.
                if (!charSequence.toString().equals(monto)) {
                    mMontoText.removeTextChangedListener(this);

                    // Elimina el símbolo de moneda, los separadores y los espacios
                    String cleanString = charSequence.toString().replaceAll("[$,.\\s\\u00A0]", "");

                    if (!cleanString.isEmpty()) {
                        // The regex strips the currency sign, dots, commas, spaces and
                        // non-breaking spaces; anything else left over makes parseDouble throw
                        // NumberFormatException.
                        double parsed = Double.parseDouble(cleanString);

                        // Convierte el valor en formato de moneda a partir de los dos últimos valores que serán los decimales
                        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.forLanguageTag("es-AR"));
                        // The digits are read as cents: typing 1, 2, 3 gives 123, shown as 1,23;
                        // typing 4 next gives 1234, shown as 12,34.
                        String formatted = format.format(parsed / 100);

                        // Actualiza el texto en el campo
                        monto = formatted;
                        mMontoText.setText(formatted);
                        // Keeping the cursor at the end makes each new digit shift the value one
                        // place left.
                        mMontoText.setSelection(formatted.length()); // Coloca el cursor al final
                    } else {
                        // Clearing every digit empties both the field and the remembered amount.
                        monto = "";
                        mMontoText.setText("");
                    }

                    mMontoText.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edgeToEdgeCompat(
                findViewById(R_2.id.container)
                , findViewById(R_2.id.appbarLayout)
        );
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPostExecute(ResponseHttp responseHttp) {
        // Every task result started through the fragment arrives here.
        recibirRespuesta(responseHttp);
    }

    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // The saved response is always rebuilt as ResponseWS, then replayed below through
            // recibirRespuesta.
            String res = savedInstanceState.getString("response");
            if (res != null)
                setResponse(JsonUtils.gson().fromJson(res, ResponseWS.class));
            setMonto(savedInstanceState.getString("monto"));
            setIniciarPago(savedInstanceState.getBoolean("iniciarPago"));
            // getInt returns 0 for a missing key, which would show the progress view, but
            // onSaveInstanceState always writes it.
            setLayout(savedInstanceState.getInt("layout"));
            String mp = savedInstanceState.getString("metodoPago");
            if (mp != null)
                setMetodoPago(JsonUtils.gson().fromJson(mp, MetodoPago.class));
            if (getResponse() != null)
                recibirRespuesta(getResponse());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout restored in onRestoreInstanceState (called before onResume) is shown first. A
        // saved response is replayed once, in onRestoreInstanceState. Fresh parameters are fetched
        // only when the retained fragment has never started a task.
        showLayout();

        // Applies the restored iniciarPago to the form and cancel button.
        habilitarIniciarPago();

        // A recreated activity after a task has run has a new, empty spinner, so the else branch
        // refills it from preferences instead of fetching again.
        if (mFormFragment.getmTask() == null)
            obtenerParametrosEpago();
        else if (mMetodoPagoSpinner.getAdapter() == null)
            cargarMetodosPagos();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Response and method go in as JSON so onRestoreInstanceState can rebuild and replay them.
        if (getResponse() != null)
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        outState.putString("monto", getMonto());
        outState.putBoolean("iniciarPago", getIniciarPago());
        outState.putInt("layout", layout);
        if (getMetodoPago() != null)
            outState.putString("metodoPago", JsonUtils.gson().toJson(getMetodoPago()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    public void onProgressUpdate(int percent) {
        // Do nothing
    }

    @Override
    public void realizarOperacion(Task task) {
        // A null task is ignored, and tasks not listed in the switch do nothing.
        if (task != null)
            switch (task) {
                case CONSULTAR_ULTIMA_TRANSACCION_EPAGO:
                    consultarEstado();
                    break;
                case INICIAR_CARGA_EPAGO:
                    iniciarTransaccion();
                    break;
                case CANCELAR_TRANSACCION_EPAGO:
                    cancelarTransaccion();
                    break;
                case OBTENER_PARAMETROS_EPAGO:
                    obtenerParametrosEpago();
                    break;
            }
    }

    public void reintentar(View view) {
        // Retry re-runs the last task started by the fragment. Only the tasks handled in
        // realizarOperacion are re-run; any other task does nothing.
        if (mFormFragment.getmTask() != null)
            realizarOperacion(mFormFragment.getmTask());
    }

    /**
     * The response is stored before dispatching. While it stays set, onSaveInstanceState persists
     * it and onRestoreInstanceState dispatches it again. Branches that must not run twice clear it.
     */
    private void recibirRespuesta(ResponseHttp responseHttp) {
        setResponse(responseHttp);
        // Codes with no case below leave the response stored and the layout unchanged.
        switch (responseHttp.getErrorCode()) {
            // Codes -2, -1 and 7 show the connection-error view; the response is cleared so it is
            // not replayed, and reintentar repeats the last task.
            case -2:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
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
            // Codes 1, 919 and 920 return to the form with the server message as a toast, then
            // clear the response so the toast does not reappear after recreation.
            case 1:
            case 919:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                setResponse(null);
                break;
            case 920:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                setResponse(null);
                break;
            // Returns to the form silently; the response is kept.
            case 927:
                setLayout(1);
                showLayout();
                break;
            // Ends the session through SEMUtil with the server's message.
            case 11:
                SEMUtil.cerrarSesion(ComprarCreditoEpagoActivity.this, responseHttp.getMessageError());
                break;
            // Transaction created: updates the stored e-payment parameters with operation id (when
            // present), token, the chosen method's code and the amount from convertirMontoEpago,
            // saves them, then opens the web payment screen. It requires metodoPago and monto set
            // by iniciarTransaccion or restored from saved state.
            case 916:
                setLayout(1);
                showLayout();
                ParametroEPago parametroEPago = preference.getEPagos();
                ResponseWS responseWS = (ResponseWS) responseHttp;
                if (responseWS.getExtra().getIdOperacion() != null)
                    parametroEPago.setNumeroOperacion(responseWS.getExtra().getIdOperacion().toString());
                parametroEPago.setToken(responseWS.getExtra().getToken());
                parametroEPago.setNroConvenio(getMetodoPago().getCode());
                parametroEPago.setMonto(SEMUtil.convertirMontoEpago(getMonto()));
                preference.guardarEPagos(parametroEPago);
                completarPago();
                break;
            // Parameters arrived: the spinner is filled from preferences, then the last payment
            // status is queried.
            case 915:
                setResponse(null);
                // Obtiene la lista de métodos de pagos
                cargarMetodosPagos();
                // Obtiene estado del último pago
                consultarEstado();
                break;
            // Status arrived: the form is shown and the card filled; the response is kept, so a
            // restored activity redraws the card.
            case 922:
                setLayout(1);
                showLayout();
                cargarEstado((ResponseWS) responseHttp);
                break;
            // Only starts another status query.
            case 924:
                consultarEstado();
                break;
            // Form plus toast as for 1/919/920, but the response is not cleared, so a restored
            // activity replays it and shows the toast again.
            case 917:
            case 926:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Matches the status string against each EstadoEPago name; CANCELLED, PAID, ERROR and REFUNDED
     * reopen the form with the previous amount, while PENDING hides it and offers cancel. The
     * amount text passes through the field's watcher, which strips separators and treats the last
     * two digits as cents. An unmatched status leaves the status text and flag unchanged.
     */
    private void cargarEstado(ResponseWS response) {
        mCardView.setVisibility(View.VISIBLE);

        TextView txtEstadoUltimaOperacion = findViewById(R_2.id.estadoUltOp);
        if (response.getExtra().getEstado().equals(EstadoEPago.CANCELLED.getNombre())) {
            txtEstadoUltimaOperacion.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_user_cancelled))));
            setIniciarPago(true);
            mMontoText.setText(response.getExtra().getMonto().toString());
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoEPago.PAID.getNombre())) {
            txtEstadoUltimaOperacion.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_payed))));
            setIniciarPago(true);
            mMontoText.setText(response.getExtra().getMonto().toString());
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoEPago.PENDING.getNombre())) {
            // Stored so cancelarTransaccion can send it as preferenceId.
            setTransactionId(response.getExtra().getTransactionId());
            txtEstadoUltimaOperacion.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_pending))));
            setIniciarPago(false);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoEPago.ERROR.getNombre())) {
            txtEstadoUltimaOperacion.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_error))));
            setIniciarPago(true);
            mMontoText.setText(response.getExtra().getMonto().toString());
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoEPago.REFUNDED.getNombre())) {
            txtEstadoUltimaOperacion.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_reintegrada))));
            setIniciarPago(true);
            mMontoText.setText(response.getExtra().getMonto().toString());
            habilitarIniciarPago();
        }

        // The date row is shown only when the response has a date.
        if (response.getExtra().getFecha() != null) {
            TextView txtFecha = findViewById(R_2.id.fechaUltOp);
            txtFecha.setVisibility(TextView.VISIBLE);
            txtFecha.setText(SEMUtil.fromHtml(getString(R_2.string.fecha_pago, response.getExtra().getFecha())));
        }

        TextView txtMonto = findViewById(R_2.id.montoUltOp);
        // The amount is converted by convertirMonto and printed with the municipio's currency
        // symbol.
        txtMonto.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto()), municipio.getSimboloMoneda()))));
    }

    private void cargarMetodosPagos() {
        List<MetodoPago> items = preference.getMetodoPagos();

        ArrayAdapter<MetodoPago> adapter = new ArrayAdapter<MetodoPago>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (mMetodoPagoSpinner != null) {
            mMetodoPagoSpinner.setAdapter(adapter);
            if (getMetodoPago() != null)
                mMetodoPagoSpinner.setSelection(adapter.getPosition(getMetodoPago()));
        }
    }

    private void completarPago() {
        Intent intent = new Intent().setClass(this, EpagoWebActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack once the web payment screen opens.
        finish();
    }

    private void cancelarTransaccion() {
        // Ignored while any task runs, like the other start methods.
        if (mFormFragment.isRunning())
            return;
        // Only sets the value; the progress view is drawn when showLayout next runs, such as from
        // onPreExecute.
        setLayout(0);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        // The transaction id from a PENDING status is the one cancelled; it is null if no pending
        // status was received.
        params.put("preferenceId", getTransactionId());
        mFormFragment.start(Task.CANCELAR_TRANSACCION_EPAGO, params);
        Log.d(ComprarCreditoEpagoActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_TRANSACCION_EPAGO);
    }

    private void consultarEstado() {
        if (mFormFragment.isRunning())
            return;
        setLayout(0);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        mFormFragment.start(Task.CONSULTAR_ULTIMA_TRANSACCION_EPAGO, params);
        Log.d(ComprarCreditoEpagoActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMA_TRANSACCION_EPAGO);
    }

    /**
     * In both states the pay button stays hidden; only the form and the cancel button swap.
     */
    private void habilitarIniciarPago() {
        if (getIniciarPago()) {
            mFormTransaccion.setVisibility(View.VISIBLE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.GONE);
        } else {
            mFormTransaccion.setVisibility(View.GONE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.VISIBLE);
        }
    }

    private void iniciarTransaccion() {
        if (mFormFragment.isRunning())
            return;

        // Reset errors.
        mMontoInputLayout.setError(null);
        // Clears any earlier required-field error before validating again.
        mMontoInputLayout.setErrorEnabled(false);

        // Store the amount entered by the user.
        String monto = String.valueOf(SEMUtil.getAmountValueArgentina(mMontoText));

        boolean cancel = false;
        View focusView = null;

        // Check for a valid monto, if the user entered one.
        if (TextUtils.isEmpty(monto)) {
            mMontoInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = mMontoText;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt el pago and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            setLayout(0);
            // From here monto holds the amount without decimals; Double.valueOf throws
            // NumberFormatException if the text is not numeric.
            setMonto(SEMUtil.montoSinDecimales(Double.valueOf(monto)).toString());
            // The chosen method is kept locally, not sent; code 916 later reads its code for the
            // stored parameters.
            setMetodoPago(((MetodoPago) mMetodoPagoSpinner.getItemAtPosition(mMetodoPagoSpinner.getSelectedItemPosition())));
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("usuario", usuario);
            params.put("urlSem", municipio.getUrlSem());
            params.put("monto", getMonto());
            mFormFragment.start(Task.INICIAR_CARGA_EPAGO, params);
            Log.d(ComprarCreditoEpagoActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_CARGA_EPAGO);
        }
    }

    private void obtenerParametrosEpago() {
        if (mFormFragment.isRunning())
            return;
        // Progress is shown while the parameters load; the reply is expected as code 915.
        setLayout(0);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        mFormFragment.start(Task.OBTENER_PARAMETROS_EPAGO, params);
        Log.d(ComprarCreditoEpagoActivity.class.getCanonicalName(), "start -> " + Task.OBTENER_PARAMETROS_EPAGO);
    }

    /**
     * Any layout value other than 0, 1 or 3 leaves all three views hidden.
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
     * Like the 916 branch, stores operation id, token and method code, but takes the amount from
     * the response via montoSinDecimales and switches to the pending state instead of opening the
     * web screen.
     */
    private void transaccionIniciada(ResponseWS responseWS) {
        ParametroEPago parametroEPago = preference.getEPagos();
        if (responseWS.getExtra().getIdOperacion() != null)
            parametroEPago.setNumeroOperacion(responseWS.getExtra().getIdOperacion().toString());

        parametroEPago.setToken(responseWS.getExtra().getToken());
        parametroEPago.setNroConvenio(getMetodoPago().getCode());
        parametroEPago.setMonto(SEMUtil.montoSinDecimales(Double.valueOf(responseWS.getExtra().getMonto())).toString());
        preference.guardarEPagos(parametroEPago);
        setIniciarPago(false);
        habilitarIniciarPago();
    }

}
