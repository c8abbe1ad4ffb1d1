/*
 * Collects a payer's personal details and starts a voluntary fine payment as a background request,
 * then hands the user to a web page to finish paying. Every request goes through one
 * SEMFragmentTask: each starter method returns early while it is running, sets the progress view,
 * and every result comes back through onPostExecute into recibirRespuesta. That method switches on
 * the reply's error code and can draw the last operation's status card, prefill the form, swap the
 * form for pay and cancel buttons, open the web page, or start the next request. The first resume
 * queries the last operation's status, which usually leads on to fetching personal data. The
 * reply, status, personal data and view flags are written to the instance state and replayed once
 * on the first resume after recreation.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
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

public class PagoInfraccionTodoPagoActivity extends AppCompatActivity implements TaskCallbacks {
    /**
     * Tag under which the single task fragment is registered; onCreate looks it up before creating
     * a new one.
     */
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";
    /**
     * Status of the last operation, copied field by field from a code 155 reply, drawn by
     * cargarEstado and saved as JSON under "estado".
     */
    private EstadoOperacionTodoPago estado;
    private Municipio municipio;
    /**
     * Values other than 0, 1 and 3 leave all three views hidden in showLayout; each request method
     * sets 0 before starting so onPreExecute shows the progress view.
     */
    private int layout = 1;  //Define el layout que se muestra. 0: Progress, 1: Form, 3: Error
    private String preferenceId;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private TextInputEditText mCiudadEditText;
    private TextInputLayout mCiudadInputLayout;
    private TextInputLayout mCodigoInputLayout;
    private TextInputEditText mCodigoPostalEditText;
    private TextInputEditText mNroCelularEditText;
    private TextInputLayout mNroCelularInputLayout;
    private TextInputEditText mEmailEditText;
    private TextInputLayout mEmailInputLayout;
    private TextInputEditText mCalleEditText;
    private TextInputLayout mCalleInputLayout;
    private TextInputEditText mApellidoEditText;
    private TextInputLayout mApellidoInputLayout;
    private TextInputEditText mNombreEditText;
    private TextInputLayout mNombreInputLayout;
    private Spinner mComboProvincia;
    private String tipo;
    /**
     * Latest reply, kept by recibirRespuesta; several methods cast it to ResponseWS and read
     * getExtra, so the pay and cancel buttons depend on it still holding the status reply with its
     * url and operation id.
     */
    private ResponseHttp response;
    private MetodoPago metodoPago;
    private SharedPreference preference;
    private Usuario usuario;
    private SEMFragmentTask mFormFragment;
    /**
     * Read from the intent with a default of 0 when the extra is absent, and sent as "fineId" with
     * the payment request.
     */
    private Long fineId;
    private String acta;
    private String monto;
    private View mFormTransaccion;
    /**
     * True shows the details form and hides pay and cancel; false does the reverse. A PENDING
     * status and reply code 158 are the only places that set it false.
     */
    private Boolean iniciarPago = true;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;
    private MaterialCardView mCardView;
    /**
     * Data returned with code 152, used to prefill the form and saved as JSON under
     * "personalData".
     */
    private PersonalData personalData;
    /**
     * Makes onResume replay saved state only once per activity instance; a recreated instance
     * starts at true again.
     */
    private boolean primerResume = true;

    /**
     * Opens AyudaActivity on top of this screen without finishing it.
     */
    public void masInformacion(View view) {
        Intent ayuda = new Intent(this, AyudaActivity.class);
        startActivity(ayuda);
    }

    /**
     * Starts PAGO_VOLUNTARIO_TODOPAGO with the form values plus the user, municipality URL, fine
     * id and amount, but only if all seven text fields are filled; a 157 reply then opens the web
     * page through completarPago.
     */
    private void iniciarTransaccion() {

        // Ignoring the call while a task runs keeps a second tap from starting a second payment
        // request.
        if (mFormFragment.isRunning()) {
            return;
        }
        View focusView = null;
        boolean cancel = false;

        // Errors are cleared on both the edit text and its layout before validating, so messages
        // from an earlier attempt disappear from fields that are now filled.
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
        String cp = mCodigoPostalEditText.getText().toString();

        mNroCelularEditText.setError(null);
        mNroCelularInputLayout.setErrorEnabled(false);
        String nrocelular = mNroCelularEditText.getText().toString();

        mEmailEditText.setError(null);
        mEmailInputLayout.setErrorEnabled(false);
        String email = mEmailEditText.getText().toString();


        // Checks run from email up to apellido and each failure overwrites focusView, so focus
        // lands on the earliest empty field in form order: with email and calle empty, both show
        // errors and focus goes to calle.
        if (TextUtils.isEmpty(email)) {
            mEmailInputLayout.setError(getString(R.string.error_field_required));
            focusView = mEmailEditText;
            cancel = true;
        }
        if (TextUtils.isEmpty(nrocelular)) {
            mNroCelularInputLayout.setError(getString(R.string.error_field_required));
            focusView = mNroCelularEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(cp)) {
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

        // Every branch that sets cancel also sets focusView, so focusView is non-null here.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // Setting layout 0 before start lets onPreExecute show the progress view.
            setLayout(0);
            // The amount from the intent is parsed to a Double and passed through
            // SEMUtil.montoSinDecimales before being sent as a string.
            Double montoDouble = SEMUtil.stringToDouble(monto);
            String montoSinDecimales = SEMUtil.montoSinDecimales(montoDouble).toString();
            HashMap<String, Object> parametros = new HashMap<>();
            parametros.put("usuario", usuario);
            parametros.put("urlSem", municipio.getUrlSem());
            parametros.put("fineId", getFineId());
            parametros.put("monto", montoSinDecimales);
            parametros.put("email", email);
            parametros.put("city", ciudad);
            parametros.put("name", nombre);
            parametros.put("surname", apellido);
            parametros.put("cellphoneNumber", nrocelular);
            parametros.put("postalCode", cp);
            // The spinner's adapter, built by cargarProvicias, holds Province items, so the
            // selected item is cast to read its code.
            parametros.put("stateCode", ((Province) mComboProvincia.getSelectedItem()).getCode());
            parametros.put("street", calle);
            mFormFragment.start(Task.PAGO_VOLUNTARIO_TODOPAGO, parametros);
            Log.d(PagoInfraccionTodoPagoActivity.class.getCanonicalName(), "start -> " + Task.PAGO_VOLUNTARIO_TODOPAGO);
        }
    }

    /**
     * Reached from reply code 157 and from the pay button; either way the current reply must be a
     * ResponseWS whose extra carries the url. Finishing here means going back from the web page
     * does not return to this screen.
     */
    private void completarPago() {
        Intent semProduct = new Intent().setClass(this, TodoPagoWebActivity.class);
        semProduct.putExtra("url", ((ResponseWS) getResponse()).getExtra().getUrl());
        startActivity(semProduct);
        finish();
    }

    /**
     * The operation id comes from the current reply; after a PENDING status that reply is the 155
     * status reply whose extra holds the id. The cancel result is handled in recibirRespuesta.
     */
    private void cancelarTransaccion() {
        if (mFormFragment.isRunning()) {
            return;
        }
        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        parametros.put("todoPagoOperationId", ((ResponseWS) getResponse()).getExtra().getTodoPagoOperationId());
        mFormFragment.start(Task.CANCELAR_TRANSACCION_TODOPAGO, parametros);
        Log.d(PagoInfraccionTodoPagoActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_TRANSACCION_TODOPAGO);
    }

    /**
     * The request type is a fixed string. A 155 reply with an extra fills the status card; a 155
     * reply without one moves on to fetching personal data.
     */
    private void consultarEstado() {

        if (mFormFragment.isRunning()) {
            return;
        }
        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        parametros.put("type", "TODOPAGO_FINE_VOLUNTARY_PAYMENT");
        mFormFragment.start(Task.CONSULTAR_ESTADO_TRANSACCION_TODOPAGO, parametros);
        Log.d(PagoInfraccionTodoPagoActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ESTADO_TRANSACCION_TODOPAGO);
    }


    /**
     * Swaps between the details form and the pay and cancel buttons according to iniciarPago;
     * onResume calls it on every resume so the restored flag is drawn.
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
     * A 152 reply stores the data and fills the form; 153 and 154 return to the form with a toast.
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
        Log.d(PagoInfraccionTodoPagoActivity.class.getCanonicalName(), "start -> " + Task.OBTENER_DATOS_PERSONALES);

    }

    /**
     * The province adapter is rebuilt first so the selection below has items to search. Only
     * non-null fields overwrite the text boxes, so a field with no stored value keeps whatever is
     * already typed.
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
            if (getPersonalData().getStateCode() != null) {
                // ArrayAdapter.getPosition searches with equals, so finding the stored province
                // depends on how Province compares an instance built from the code alone.
                Province provincia = new Province(getPersonalData().getStateCode());
                mComboProvincia.setSelection(((ArrayAdapter<Province>) mComboProvincia.getAdapter()).getPosition(provincia));
            }

        }
    }

    /**
     * Shows the status card and maps the operation status to a label.
     */
    private void cargarEstado() {
        mCardView.setVisibility(View.VISIBLE);
        TextView textoEstado = findViewById(R.id.estadoUltOp);
        // PENDING is the only status that switches to the pay and cancel buttons; CANCELLED, PAID,
        // REFUNDED and REJECTED restore the form. A status matching none of the five leaves the
        // label and buttons as they were.
        if (estado.getStatus().equals(EstadoTodoPago.CANCELLED.getNombre())) {
            textoEstado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_user_cancelled))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (estado.getStatus().equals(EstadoTodoPago.PAID.getNombre())) {
            textoEstado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_payed))));
            setIniciarPago(true);
            habilitarIniciarPago();

        } else if (estado.getStatus().equals(EstadoTodoPago.REFUNDED.getNombre())) {
            textoEstado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_reintegrada))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (estado.getStatus().equals(EstadoTodoPago.REJECTED.getNombre())) {
            textoEstado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_cancelled))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (estado.getStatus().equals(EstadoTodoPago.PENDING.getNombre())) {
            textoEstado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_pending))));
            setIniciarPago(false);
            habilitarIniciarPago();
        }
        TextView texto = findViewById(R.id.actaUltop);
        // The reference shown is the fine type and fine id joined with " - ", for example "A -
        // 42".
        texto.setText(SEMUtil.fromHtml(getString(R.string.acta_ult_pago, estado.getFineType() + " - " + estado.getFineId())));
        TextView texto2 = findViewById(R.id.montoUltOp);
        // The status amount goes through SEMUtil.convertirMonto before being formatted with "$",
        // unlike the header amount in onCreate, which is parsed from the intent string.
        texto2.setText(SEMUtil.fromHtml(getString(R.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(estado.getMonto()), "$"))));
        TextView texto3 = findViewById(R.id.fechaUltOp);
        texto3.setVisibility(View.VISIBLE);
        texto3.setText(SEMUtil.fromHtml(getString(R.string.fecha_pago, estado.getTimestamp())));
        TextView texto4 = findViewById(R.id.msjUltOp);
        if (estado.getTodoPagoStatusMessage() != null) {
            texto4.setVisibility(View.VISIBLE);
            texto4.setText(SEMUtil.fromHtml(getString(R.string.mensaje_todo_pago, estado.getTodoPagoStatusMessage())));
        } else {
            texto4.setVisibility(View.GONE);
        }
        // A pending operation skips the personal data request because the form stays hidden behind
        // the pay and cancel buttons.
        if (!estado.getStatus().equals(EstadoTodoPago.PENDING.getNombre())) {
            obtenerDatosPersonales();
        }
    }

    /**
     * The reply is stored before the switch so the handlers can cast getResponse(). Codes not
     * listed keep the reply and change no view, so the progress view set by the request stays on
     * screen.
     */
    private void recibirRespuesta(ResponseHttp response) {
        setResponse(response);
        switch (response.getErrorCode()) {
            // Codes -1, -2 and 7 clear the stored reply, so it is neither saved nor replayed, and
            // show the error view, from which reintentar can rerun the fragment's task.
            case -1:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case -2:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case 11:
                // Code 11 passes the server message to SEMUtil.cerrarSesion and changes no view
                // here.
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            case 152: // Obtiene datos personales
                setLayout(1);
                showLayout();
                // The field is set before cargarDatosPersonales because that method reads it
                // through getPersonalData.
                personalData = ((ResponseWS) getResponse()).getExtra().getPersonalData();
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
            case 155:
                // Copying each extra field into a new EstadoOperacionTodoPago lets the status be
                // saved on its own. The form is shown before cargarEstado, which may start the
                // personal data request and switch back to progress.
                if  (((ResponseWS) getResponse()).getExtra() != null) {
                    estado = new EstadoOperacionTodoPago();
                    estado.setFineId(((ResponseWS) getResponse()).getExtra().getFineId());
                    estado.setFineType(((ResponseWS) getResponse()).getExtra().getFineType());
                    estado.setLicensePlate(((ResponseWS) getResponse()).getExtra().getLicensePlate());
                    estado.setMonto(((ResponseWS) getResponse()).getExtra().getMonto());
                    estado.setStatus(((ResponseWS) getResponse()).getExtra().getStatus());
                    estado.setTimestamp(((ResponseWS) getResponse()).getExtra().getTimestamp());
                    estado.setTodoPagoOperationId(((ResponseWS) getResponse()).getExtra().getTodoPagoOperationId());
                    estado.setTodoPagoStatusCode(((ResponseWS) getResponse()).getExtra().getTodoPagoStatusCode());
                    estado.setTodoPagoStatusMessage(((ResponseWS) getResponse()).getExtra().getTodoPagoStatusMessage());
                    estado.setUrl(((ResponseWS) getResponse()).getExtra().getUrl());
                    estado.setType(((ResponseWS) getResponse()).getExtra().getType());
                    setLayout(1);
                    showLayout();
                    cargarEstado();
                } else {
                    obtenerDatosPersonales();
                }
                break;
            case 157:
                // Code 157 leaves this screen for the payment web page.
                completarPago();
                break;
            case 158:
                setLayout(1);
                showLayout();
                // Code 158 shows the pay and cancel buttons in place of the form.
                setIniciarPago(false);
                habilitarIniciarPago();
                break;
            case 159:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 160: // Obtiene el estado de la operación del todo pago
                // Code 160 triggers a fresh status query; consultarEstado sets the progress view
                // itself.
                consultarEstado();
                break;
        }
    }

    /**
     * Hides all three views first, so at most one is visible afterwards.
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
     * Redraws whatever layout the caller set before starting, normally 0 for progress.
     */
    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    /**
     * Redraws the current layout value unchanged.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }

    /**
     * Results from every task go through recibirRespuesta, which tells them apart by error code
     * only.
     */
    @Override
    public void onPostExecute(ResponseHttp output) {
        recibirRespuesta(output);
    }

    /**
     * Reads the fine reference, amount and id from the intent, finds the views, hooks up the
     * buttons and attaches the task fragment. Requests start later, in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pago_infraccion_todo_pago);
        acta =getIntent().getStringExtra("acta");
        monto =getIntent().getStringExtra("monto");
        fineId = getIntent().getLongExtra("fineId", 0);

        Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        TextView texto = findViewById(R.id.monto);
        // The header amount is parsed from the intent string and formatted with "$".
        texto.setText(SEMUtil.fromHtml(getString(R.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.stringToDouble(monto), "$"))));
        TextView texto2 = findViewById(R.id.acta);
        texto2.setText(SEMUtil.fromHtml(getString(R.string.acta_ult_pago, acta)));

        // The user and municipality come from SharedPreference; every request sends both, and
        // getUrlSem supplies the "urlSem" parameter.
        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();
        mFormTransaccion = findViewById(R.id.form_transaccion);
        mFormView = findViewById(R.id.pago_infraccion_form);
        mProgressView = findViewById(R.id.progress_bar);
        mErrorConexionView = findViewById(R.id.error_conexion_layout);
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
        mCodigoInputLayout = findViewById(R.id.cp_input_layout);
        mNroCelularEditText = findViewById(R.id.celular_edit_text);
        mNroCelularInputLayout = findViewById(R.id.celular_input_layout);
        mEmailEditText = findViewById(R.id.email_edit_text);
        mEmailInputLayout = findViewById(R.id.email_input_layout);
        mComboProvincia = findViewById(R.id.cmb_provincia);
        mCardView = findViewById(R.id.cardView);
        // The status card stays hidden until cargarEstado has a status to show.
        mCardView.setVisibility(View.GONE);
        AppCompatButton iniciar = findViewById(R.id.iniciar_button);
        iniciar.setOnClickListener(view -> {
            iniciarTransaccion();
        });
        mPagarButton = findViewById(R.id.pago_button);
        // Pay and cancel start hidden; habilitarIniciarPago in onResume shows them when
        // iniciarPago is false.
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

        // The fragment is looked up by tag first so a recreated activity reuses the one already
        // attached rather than adding a second one.
        FragmentManager fm = getSupportFragmentManager();
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Order matters. The layout and button state restored from the bundle are drawn first, then,
     * on the first resume after creation only, the stored response is replayed with its side
     * effects, such as starting another request. The
     * status query starts only when the fragment holds no task.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLayout();
        habilitarIniciarPago();
        if (!primerResume) {
            return;
        }
        primerResume = false;
        if (getResponse() != null) {
            recibirRespuesta(getResponse());
        }
        // Redraws a restored status; when it is not PENDING this also calls
        // obtenerDatosPersonales, which returns early if the replay has already started a task.
        if (getEstado() != null) {
            cargarEstado();
        }
        // Without saved personal data only the province list is loaded, so the spinner is never
        // left without an adapter.
        if (getPersonalData() != null) {
            cargarDatosPersonales();
        } else {
            cargarProvicias();
        }
        // The status query runs only when getmTask returns null; otherwise the fragment already
        // holds a task.
        if (mFormFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    /**
     * Builds a new adapter each call from the provinces stored in SharedPreference, replacing any
     * earlier adapter, so callers that need a particular province selected set it afterwards.
     */
    private void cargarProvicias() {
        ArrayAdapter<Province> spinnerArrayAdapter = new ArrayAdapter<Province>(this, android.R.layout.simple_spinner_item, preference.getProvicias());
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mComboProvincia.setAdapter(spinnerArrayAdapter);
    }


    /**
     * Objects are stored as gson JSON strings and only when non-null; amount, reference, id, flags
     * and layout are always written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getResponse() != null) {
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        outState.putString("monto", getMonto());
        outState.putBoolean("iniciarPago", getIniciarPago());
        outState.putInt("layout", layout);
        outState.putString("tipo", getTipo());
        outState.putString("acta", getActa());
        outState.putLong("fineId", getFineId());
        if (getEstado() != null) {
            outState.putString("estado", JsonUtils.gson().toJson(getEstado()));
        }

        if (getPersonalData() != null) {
            outState.putString("personalData", JsonUtils.gson().toJson(getPersonalData()));
        }
    }

    /**
     * The reply is always rebuilt as ResponseWS, which is the type the later casts expect. This
     * runs before onResume, so the one-time replay sees the restored values.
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
            setActa(savedInstanceState.getString("acta"));
            setFineId(savedInstanceState.getLong("fineId"));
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
     * The up arrow finishes this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }


    /**
     * Maps the fragment's task back to the method that starts it; other tasks are ignored.
     * Rerunning PAGO_VOLUNTARIO_TODOPAGO validates the form again and reads its current contents.
     */
    @Override
    public void realizarOperacion(Task task) {
        if (task != null ) {
            switch (task) {
                case CONSULTAR_ESTADO_TRANSACCION_TODOPAGO:
                    consultarEstado();
                    break;
                case PAGO_VOLUNTARIO_TODOPAGO:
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
    }

    /**
     * Reruns the fragment's current task, for example a status query whose reply was code 7; does
     * nothing when the fragment has no task.
     */
    public void reintentar(View view) {
        if (mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public void setPreferenceId(String preferenceId) {
        this.preferenceId = preferenceId;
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

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public MetodoPago getMetodoPago() {
        return metodoPago;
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

    public String getActa() {
        return acta;
    }

    public void setActa(String acta) {
        this.acta = acta;
    }

    /**
     * Returns the boxed flag that habilitarIniciarPago reads and onSaveInstanceState writes as a
     * boolean.
     */
    public Boolean getIniciarPago() {
        return iniciarPago;
    }

    public void setIniciarPago(Boolean iniciarPago) {
        this.iniciarPago = iniciarPago;
    }

    public EstadoOperacionTodoPago getEstado() {
        return estado;
    }

    public void setEstado(EstadoOperacionTodoPago estado) {
        this.estado = estado;
    }

    public PersonalData getPersonalData() {
        return personalData;
    }

    public void setPersonalData(PersonalData personalData) {
        this.personalData = personalData;
    }


}
