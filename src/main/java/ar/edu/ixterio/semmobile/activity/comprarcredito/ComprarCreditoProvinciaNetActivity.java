/*
 * Runs the screen where a user buys credit through a ProvinciaNet web payment: entering an amount,
 * seeing the state of the last transaction, and cancelling a pending one. Every server call goes
 * through SEMFragmentTask.start with a Task value and a parameter map that holds the user, the
 * municipality URL and, when needed, the amount or transaction id. Each start is skipped while the
 * fragment reports a task running. Results arrive in onPostExecute and go to recibirRespuesta,
 * which branches on the error code to switch the visible panel, show a toast, fill the status card
 * or open the payment web page. The layout code, the last response and the amount survive
 * recreation through the saved-state Bundle and are replayed in onResume, which also asks for the
 * last transaction state whenever the fragment holds no task.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.ProvinciaNetWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoProvinciaNet;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.MetodoPago;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroProvinciaNet;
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

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements TaskCallbacks so the task fragment can report start, cancel and completion back here;
 * realizarOperacion re-runs a given Task when the user retries.
 */
public class ComprarCreditoProvinciaNetActivity extends AppCompatActivity implements TaskCallbacks {

    // AsyncTask
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";
    private TextInputEditText mMontoText;
    private TextInputLayout mMontoInputLayout;
    private TextInputLayout mApellidoInputLayout;
    private TextInputEditText mApellidoEditText;
    private TextInputEditText mNombreEditText;
    private TextInputLayout mNombreInputLayout;
    private TextInputEditText mCalleEditText;
    private TextInputLayout mCalleInputLayout;
    private TextInputLayout mCiudadInputLayout;
    private TextInputEditText mCiudadEditText;
    private TextInputLayout mCodigoInputLayout;
    private TextInputEditText mCodigoPostalEditText;
    private TextInputLayout mNroCelularInputLayout;
    private TextInputEditText mNroCelularEditText;
    private TextInputLayout mEmailInputLayout;
    private TextInputEditText mEmailEditText;
    private Spinner mComboProvincia;
    private View mFormTransaccion;
    private View mFormView;
    private View mErrorConexionView;
    private View mProgressView;
    private TextView mTextoAvisoCarga;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;
    private MaterialCardView mCardView;
    /**
     * Last server result; completarPago reads the payment URL from it, so it must hold a
     * ResponseWS before that call. Saved as JSON in onSaveInstanceState and replayed in onResume.
     */
    private ResponseHttp response;
    private Extra extra;
    private PersonalData personalData;
    /**
     * Shared amount text: the TextWatcher stores the formatted display string here,
     * iniciarTransaccion replaces it with the whole-number amount it sends, and
     * onSaveInstanceState persists it.
     */
    private String monto;
    /**
     * Panel selector read by showLayout: 0 shows the progress bar, 1 the form, 3 the connection
     * error view, and any other value hides all three. Starts at 1 so a fresh screen shows the
     * form.
     */
    private int layout = 1;
    private String tipo;
    private MetodoPago metodoPago;
    private SEMFragmentTask mFormFragment;
    private Usuario usuario;
    private Municipio municipio;
    private Boolean iniciarPago = true;
    private String preferenceId;
    /**
     * Set only by cargarEstado for PENDING and EXPIRED states and sent by cancelarTransaccion; it
     * stays null until one of those states has been loaded.
     */
    private String transactionId;
    private SharedPreference preference;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comprar_credito_provincia_net);
        // Set a Toolbar to replace the ActionBar.
        Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        // Muestra el boton para ir a la pantalla anterior
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // User and municipality come from stored preferences; every request map below uses both,
        // and municipio also drives the load notice and the currency symbol.
        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        mTextoAvisoCarga = (TextView) findViewById(R.id.text_aviso_carga);
        mFormTransaccion = findViewById(R.id.form_transaccion);
        mMontoText = (TextInputEditText) findViewById(R.id.monto_edit_text);
        mMontoInputLayout = (TextInputLayout) findViewById(R.id.monto_input_layout);
        mApellidoEditText = (TextInputEditText) findViewById(R.id.apellido_edit_text);
        mApellidoInputLayout = (TextInputLayout) findViewById(R.id.apellido_input_layout);
        mNombreEditText = (TextInputEditText) findViewById(R.id.nombre_edit_text);
        mNombreInputLayout = (TextInputLayout) findViewById(R.id.nombre_input_layout);
        mCalleEditText = (TextInputEditText) findViewById(R.id.calle_edit_text);
        mCalleInputLayout = (TextInputLayout) findViewById(R.id.calle_input_layout);
        mCiudadEditText = (TextInputEditText) findViewById(R.id.ciudad_edit_text);
        mCiudadInputLayout = (TextInputLayout) findViewById(R.id.ciudad_input_layout);
        mCodigoPostalEditText = (TextInputEditText) findViewById(R.id.cp_edit_text);
        mCodigoInputLayout = (TextInputLayout) findViewById(R.id.cp_input_layout);
        mNroCelularEditText = (TextInputEditText) findViewById(R.id.celular_edit_text);
        mNroCelularInputLayout = (TextInputLayout) findViewById(R.id.celular_input_layout);
        mEmailEditText = (TextInputEditText) findViewById(R.id.email_edit_text);
        mEmailInputLayout = (TextInputLayout) findViewById(R.id.email_input_layout);
        mComboProvincia = (Spinner) findViewById(R.id.cmb_provincia);
        mFormView = findViewById(R.id.cta_cte_form);
        mProgressView = findViewById(R.id.progress_bar);
        mErrorConexionView = findViewById(R.id.error_conexion_layout);
        mCardView = findViewById(R.id.cardView);
        // The last-operation card stays hidden until cargarEstado receives a state response.
        mCardView.setVisibility(View.GONE);

        // Muestra Aviso de Carga
        if (municipio.tieneAvisoCarga())
            mTextoAvisoCarga.setText(municipio.getMensajeAvisoCargaCredito());
        else
            mTextoAvisoCarga.setText("");

        // Configurar el boton Iniciar
        Button mIniciarButton  = (Button) findViewById(R.id.iniciar_button);
        mIniciarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iniciarTransaccion();
            }
        });

        // Configurar el boton Pagar
        mPagarButton = (AppCompatButton) findViewById(R.id.pago_button);
        // The pay button starts hidden, and habilitarIniciarPago hides it again in both of its
        // branches.
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completarPago();
            }
        });

        mCancelarButton = (AppCompatButton) findViewById(R.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelarTransaccion();
            }
        });

        // Obtiene el fragmento que contiene la tarea asincrónica.
        FragmentManager fm = getSupportFragmentManager();
        // Looking the fragment up by tag first means a recreated activity reuses the existing
        // fragment and its task state instead of adding a second one.
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (mFormFragment == null){
            mFormFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }

        /*
         * Da formato de moneda (es-AR) al monto mientras se escribe.
         */
        mMontoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Turns each edit into a cents-based currency string. After stripping symbols,
            // separators, spaces and non-breaking spaces, the remaining digits are read as cents,
            // so the formatted text can be parsed again on the next keystroke. Example: the field
            // shows 1,23 formatted and the user types 4, giving digits 1234, which becomes 12.34
            // formatted for es-AR.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // - `monto` => `String` - the previous text on our monetary field.
                // - `s` => `String` -  the current text on our monetary field.
                if (!s.toString().equals(monto)){
                    // Remover el escucha siempre de forma temporal
                    mMontoText.removeTextChangedListener(this);

                    // Limpiar las variables
                    String cleanString = s.toString().replaceAll("[$,.\\s\\u00A0]", "");

                    // `cleanString` => a clean string representation of our current input (symbols are stripped)

                    // si el monto no esta vacio
                    if (!cleanString.isEmpty()) {
                        // This local shadows the monto field; the field itself is updated through
                        // setMonto below.
                        double monto = Double.parseDouble(cleanString);

                        // Los dos ultimos digitos son los centavos
                        String text = NumberFormat.getCurrencyInstance(Locale.forLanguageTag("es-AR")).format((monto / 100));

                        // Remplazar en dos variables
                        setMonto(text);
                        // The listener is detached at this point because setText fires
                        // onTextChanged again. Without that, the method would reformat its own
                        // output without end.
                        mMontoText.setText(text);
                        // Moves the cursor to the end so the next typed digit is appended as the
                        // new lowest cent.
                        mMontoText.setSelection(text.length());
                    } else {
                        // caso contrario, el monto sera vacio
                        setMonto("");
                        // Clearing both the field and the stored amount keeps them equal, so the
                        // equality check above skips the echo from this setText.
                        mMontoText.setText("");
                    }

                    // Setear el escucha
                    mMontoText.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void realizarOperacion(Task task){
        // This is the retry dispatch. A null task or any task not listed here does nothing.
        if (task != null) {
            switch (task) {
                case INICIAR_CARGA_PROVINCIA_NET:
                    iniciarTransaccion();
                    break;
                case CONSULTAR_ULTIMA_TRANSACCION_PROVINCIA_NET:
                    consultarEstado();
                    break;
                case OBTENER_DATOS_PERSONALES:
                    obtenerDatosPersonales();
                    break;
                case CANCELAR_TRANSACCION_PROVINCIA_NET:
                    cancelarTransaccion();
                    break;
            }
        }
    }

    /**
     * Retry handler for the error view; it repeats whatever Task the fragment last held and does
     * nothing when it holds none.
     */
    public void reintentar(View view){
        if (mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
    }

    public void masInformacion(View view){
        // Funcion para llevar a la activity de Ayuda.
        Intent fintent = new Intent(this, AyudaActivity.class);
        startActivity(fintent);
    }

    @Override
    public void onPreExecute() {
        // showLayout uses the current layout code, which each request method sets to 0 before
        // starting, so the progress bar appears here.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {}

    @Override
    public void onCancelled() {
        showLayout();
    }

    /**
     * Every task result, success or error, is handled in one place, recibirRespuesta.
     */
    @Override
    public void onPostExecute(ResponseHttp pResult) {
        // Post Http
        this.recibirRespuesta(pResult);
    }

    /**
     * @fn onResume
     * ciclo de vida de la activity, para volver a recargar la activity
     */
    @Override
    protected void onResume(){
        // Resets to the form with the amount entry visible before any replay, so a stale status
        // card layout is overwritten by whatever follows.
        super.onResume();
        showLayout();
        habilitarIniciarPago(true);

        // A response restored in onRestoreInstanceState, or one kept because its code matched no
        // clearing branch, is processed again here. Android calls onRestoreInstanceState before
        // onResume, so the saved result is ready by this point.
        if (getResponse() != null) {
            this.recibirRespuesta(this.getResponse());
        }

        // Si no hay una tarea en el fragmento entonces consultar.
        if (mFormFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The response is stored as Gson JSON and read back as ResponseWS, so the cast in
        // completarPago and cargarEstado still works after recreation.
        if (this.getResponse() != null) {
            outState.putString("response", JsonUtils.gson().toJson(this.getResponse()));
        }
        outState.putString("monto", this.getMonto());
        outState.putInt("layout", this.layout);
    }

    //recupera la respuesta, el monto y el layout guardados
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);
        // The layout value is always written in onSaveInstanceState, so getInt returns the saved
        // panel code here rather than its default of 0.
        if (savedInstanceState != null) {
            // Restore response from saved instance
            String response = savedInstanceState.getString("response");
            if (response != null) {
                this.setResponse(JsonUtils.gson().fromJson(response, ResponseWS.class));
            }
            this.setMonto(savedInstanceState.getString("monto"));
            this.setLayout(savedInstanceState.getInt("layout"));
        }
    }

    /**
     * All three panels are hidden first, so at most one is visible afterwards. A code such as 2
     * leaves the screen with none of them shown.
     */
    private void showLayout(){
        // Ocultar todas las vistas
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (getLayout()){
            case 0: // progress_bar
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case 1: // form
                mFormView.setVisibility(View.VISIBLE);
                break;
            case 3: // Error
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * @fn consultarEstado
     * @class ComprarCreditoProvinciaNetActivity
     * Consulta a la API el estado de la ultima transaccion
     */
    private void consultarEstado(){
        //si el Task esta corriendo no se hace nada
        if (this.mFormFragment.isRunning())
            return;

        // Sets progress mode before the start call so that onPreExecute, which calls showLayout,
        // shows the spinner.
        this.setLayout(0);
        Map<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", this.municipio.getUrlSem());

        // The result comes back through onPostExecute to recibirRespuesta, where a 6014 code fills
        // the status card.
        mFormFragment.start(Task.CONSULTAR_ULTIMA_TRANSACCION_PROVINCIA_NET, params);
        Log.d(ComprarCreditoProvinciaNetActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMA_TRANSACCION_PROVINCIA_NET);
    }

    /**
     * @fn obtenerDatosPersonales
     * @class ComprarCreditoProvinciaNetActivity
     * Consulta a la API los datos personales del usuario
     */
    private void obtenerDatosPersonales(){
        //si el Task esta corriendo no se hace nada
        if (this.mFormFragment.isRunning())
            return;

        this.setLayout(0);
        Map<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", this.municipio.getUrlSem());

        mFormFragment.start(Task.OBTENER_DATOS_PERSONALES, params);
        Log.d(ComprarCreditoProvinciaNetActivity.class.getCanonicalName(), "start -> " + Task.OBTENER_DATOS_PERSONALES);
    }

    /**
     * The result is stored before branching so later steps, especially completarPago in the 6004
     * branch, can read it through getResponse. Branches that clear it stop onResume from replaying
     * it. A code that matches no branch leaves both the stored response and the layout unchanged.
     */
    private void recibirRespuesta(ResponseHttp pResult){
        this.setResponse(pResult);
        // Error gral
        if (pResult.getErrorCode() == 1) {
            // Returns to the form, shows the server message, then drops the response so a resume
            // does not show the toast again.
            this.setLayout(1);
            showLayout();
            Toast.makeText(getApplicationContext(), pResult.getMessageError(), Toast.LENGTH_LONG).show();
            this.setResponse(null);
            return;
        }
        // secion expiro
        if (pResult.getErrorCode() == 11) {
            // Hands the server message to SEMUtil.cerrarSesion and skips every other step; the
            // response stays stored.
            SEMUtil.cerrarSesion(this, pResult.getMessageError());
            return;
        }
        // error de conexion
        if (pResult.getErrorCode() == -1 || pResult.getErrorCode() == -2) {
            // Both codes switch to the error panel, whose retry button repeats the fragment's last
            // task through reintentar.
            this.setResponse(null);
            this.setLayout(3);
            showLayout();
            return;
        }
        // Handled the same way as the connection errors above: the response is cleared and the
        // error panel is shown.
        if (pResult.getErrorCode() == 7) {
            this.setResponse(null);
            this.setLayout(3);
            showLayout();
            return;
        }

        // Operacion cancelada verificar estado
        if (pResult.getErrorCode() == 6005) {
            // Instead of showing anything, a new state query starts; its result comes back here
            // and is handled by the 6014 branch.
            this.consultarEstado();
            return;
        }

        // Error al cargar datos de la url/notificaciones
        if (pResult.getErrorCode() == 6006) {
            // Unlike the general error branch, the response is kept, so a later resume replays
            // this toast.
            this.setLayout(1);
            showLayout();
            Toast.makeText(getApplicationContext(), pResult.getMessageError(), Toast.LENGTH_LONG).show();
            return;
        }

        // Url para abrir pagina
        if (pResult.getErrorCode() == 6004) {
            // The form is restored before leaving, and the response is kept because completarPago
            // reads the URL from it.
            this.setLayout(1);
            showLayout();
            // The cast assumes a payment-start result is always a ResponseWS, which carries the
            // extra data.
            Extra extra = ((ResponseWS) pResult).getExtra();
            ParametroProvinciaNet parametro = new ParametroProvinciaNet(extra);
            // Saves the payment parameters to preferences so they are available after this
            // activity finishes.
            this.preference.guardarProvinciaNet(parametro);

            // Opens the web page and finishes this activity, so the state of this screen ends
            // here.
            completarPago();
            return;
        }

        // Estado de la ultima operacion
        if (pResult.getErrorCode() == 6014) {
            // A state result fills the status card and decides whether the amount form or the
            // cancel button is shown.
            this.setLayout(1);
            showLayout();
            this.cargarEstado((ResponseWS) pResult);
            return;
        }

        // Operacion cancelada
        if (pResult.getErrorCode() == 6017) {
            // Only restores the form. The stored response is kept, so onResume replays this
            // branch.
            this.setLayout(1);
            showLayout();
            return;
        }

        // Otros errores informados por el servidor
        if (pResult.getErrorCode() == 6009 || pResult.getErrorCode() == 6010 || pResult.getErrorCode() == 6011) {
            // These three codes are handled like the general error: a toast, the form, and a
            // cleared response.
            this.setLayout(1);
            showLayout();
            Toast.makeText(getApplicationContext(), pResult.getMessageError(), Toast.LENGTH_LONG).show();
            this.setResponse(null);
        }
    }

    /**
     * Compares the server state string with each EstadoProvinciaNet name. Cancelled, paid and
     * returned states copy the last amount into the field and allow a new payment. Pending and
     * expired states store the transaction id. Only pending hides the form and shows the cancel
     * button. A state matching none of the names leaves the status text and buttons as they were.
     */
    private void cargarEstado(ResponseWS pResult){//Cargar los datos del Monto (Informe).
        mCardView.setVisibility(View.VISIBLE);
        TextView estadoTextView = (TextView) findViewById(R.id.estadoUltOp);
        if (pResult.getExtra().getEstado().equals(EstadoProvinciaNet.CANCELLED.getNombre())) {
            estadoTextView.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_user_cancelled))));
            // Setting the field text runs the TextWatcher, which strips symbols and reads the
            // remaining digits as cents. For example, text 1234 is shown as 12.34 in es-AR format.
            mMontoText.setText(pResult.getExtra().getMonto().toString());
            habilitarIniciarPago(true);
        } else if (pResult.getExtra().getEstado().equals(EstadoProvinciaNet.PAID.getNombre())) {
            estadoTextView.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_payed))));
            mMontoText.setText(pResult.getExtra().getMonto().toString());
            habilitarIniciarPago(true);
        } else if (pResult.getExtra().getEstado().equals(EstadoProvinciaNet.DEVUELTA.getNombre())) {
            estadoTextView.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_reintegrada))));
            mMontoText.setText(pResult.getExtra().getMonto().toString());
            habilitarIniciarPago(true);
        } else if (pResult.getExtra().getEstado().equals(EstadoProvinciaNet.PENDING.getNombre())) {
            // The id is kept so the cancel button can send it through cancelarTransaccion.
            setTransactionId(pResult.getExtra().getTransactionId());
            estadoTextView.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_pending))));
            // Hides the amount form and shows only cancel, so a new payment cannot start while one
            // is pending.
            habilitarIniciarPago(false);
        } else if (pResult.getExtra().getEstado().equals(EstadoProvinciaNet.EXPIRED.getNombre())) {
            // The id is stored for expired operations too, but the form stays enabled for a new
            // payment.
            setTransactionId(pResult.getExtra().getTransactionId());
            estadoTextView.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_expired))));
            habilitarIniciarPago(true);
        }

        // The date row is shown only when the server sends a date; otherwise it keeps the
        // visibility set in the layout.
        if (pResult.getExtra().getFecha() != null){
            TextView fechaTextView = findViewById(R.id.fechaUltOp);
            fechaTextView.setVisibility(View.VISIBLE);
            fechaTextView.setText(SEMUtil.fromHtml(getString(R.string.fecha_pago, pResult.getExtra().getFecha())));
        }

        TextView montoTextView = findViewById(R.id.montoUltOp);
        // The amount goes through SEMUtil.convertirMonto and is formatted with the municipality's
        // currency symbol, independently of the es-AR format used in the input field.
        montoTextView.setText(SEMUtil.fromHtml(getString(R.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(pResult.getExtra().getMonto()), municipio.getSimboloMoneda()))));
    }

    /**
     * @fn habilitarIniciarPago
     * @class ComprarCreditoProvinciaNetActivity
     * @param habilitar .
     * Habilitar tela en base al boolean, muestra/oculta botones.
     */
    private void habilitarIniciarPago(Boolean habilitar){
        // Both branches hide the pay button; the flag only chooses between showing the amount form
        // and showing the cancel button.
        if (habilitar) {
            mFormTransaccion.setVisibility(View.VISIBLE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.GONE);
        } else {
            mFormTransaccion.setVisibility(View.GONE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.VISIBLE);
        }
    }

    /*
     * Carga los datos personales del usuario en el formulario
     */
    private void cargarDatosPersonales(){
        // The adapter must be set first, because the province selection below casts the spinner
        // adapter to ArrayAdapter<Province>.
        this.cargarProvicias();

        // Each field is filled only when its value is non-null, so missing data leaves whatever
        // the user typed.
        if (this.getPersonalData() != null) {
            if(this.getPersonalData().getSurname() != null) {
                mApellidoEditText.setText(this.getPersonalData().getSurname());
            }

            if (this.getPersonalData().getName() != null) {
                mNombreEditText.setText(this.getPersonalData().getName());
            }

            if (this.getPersonalData().getStreet() != null) {
                mCalleEditText.setText(this.getPersonalData().getStreet());
            }

            if (this.getPersonalData().getCity() != null) {
                mCiudadEditText.setText(this.getPersonalData().getCity());
            }

            if (this.getPersonalData().getPostalCode() != null) {
                mCodigoPostalEditText.setText(this.getPersonalData().getPostalCode());
            }

            if (this.getPersonalData().getCellphoneNumber() != null) {
                mNroCelularEditText.setText(this.getPersonalData().getCellphoneNumber());
            }

            if (this.getPersonalData().getEmail() != null) {
                mEmailEditText.setText(this.getPersonalData().getEmail());;
            }
            if (this.getPersonalData().getStateCode() != null) {
                // A Province is built from the state code, and ArrayAdapter.getPosition finds it
                // through equals against the stored list.
                Province selection = new Province(this.getPersonalData().getStateCode());
                mComboProvincia.setSelection(((ArrayAdapter<Province>)mComboProvincia.getAdapter()).getPosition(selection));
            }
        }
    }

    /*
     * Carga las provincias guardadas en el combo
     */
    private void cargarProvicias() {
        // Creación del ArrayAdapter
        ArrayAdapter<Province> adapter =
                new ArrayAdapter<Province>(this,android.R.layout.simple_spinner_item, preference.getProvicias());
        // se agrega el layout que se utiliza para cada elemento del spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Se setea el adapter en el spinner
        mComboProvincia.setAdapter(adapter);
    }

    /*
     * Clic de botón para iniciar transacción de Pago
     */
    private void iniciarTransaccion() {

        // Repeated taps while a request is running are ignored, so only one task runs at a time.
        if (this.mFormFragment.isRunning()){
            return;
        }

        // Clears an earlier required-field error before checking again.
        mMontoInputLayout.setError(null);
        mMontoInputLayout.setErrorEnabled(false);

        // Store the amount entered.
        String monto = String.valueOf(SEMUtil.getAmountValueArgentina(mMontoText));

        //cancel indica que hay un error en los datos ingresados
        boolean cancel = false;
        View focusView = null;

        // The check is on the string form of the parsed amount, and it is the only validation
        // before sending.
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
            // Setear vista de progress
            this.setLayout(0);
            // Replaces the display string in monto with the whole-number amount, which is the
            // value both sent and saved in the Bundle.
            this.setMonto(SEMUtil.montoSinDecimales(Double.valueOf(monto)).toString());
            // Crear arreglo con los datos que necesita la asynkTask
            Map<String, Object> params = new HashMap<>();
            params.put("usuario", usuario);
            params.put("urlSem", this.municipio.getUrlSem());
            // The amount is passed as the string stored just above, not as the formatted text in
            // the field.
            params.put("monto", this.getMonto());

            // A 6004 result carries the payment URL and leads to completarPago; a 6009, 6010 or
            // 6011 result shows the server message.
            mFormFragment.start(Task.INICIAR_CARGA_PROVINCIA_NET, params);
            Log.d(ComprarCreditoProvinciaNetActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_CARGA_PROVINCIA_NET);
        }
    }

    /*
     * Cancelar transacción
     */
    private void cancelarTransaccion(){
        if (this.mFormFragment.isRunning())
            return;
        // Progress mode is set before the start call, like the other requests, so onPreExecute
        // shows the spinner.
        this.setLayout(0);

        Map<String, Object> params = new HashMap<>();
        params.put("usuario", this.usuario);
        params.put("urlSem", municipio.getUrlSem());
        // The transaction id from the last PENDING or EXPIRED state is sent under the key
        // preferenceId; a 6005 or 6017 result then leads back to the state query or to the form.
        params.put("preferenceId", this.getTransactionId());

        this.mFormFragment.start(Task.CANCELAR_TRANSACCION_PROVINCIA_NET, params);
        Log.d(ComprarCreditoProvinciaNetActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_TRANSACCION_PROVINCIA_NET);
    }

    /*
     * Completar pago en la web de ProvinciaNet
     */
    private void completarPago() {
        // Iniciar activity con una web dentro, gracias a la url
        Intent fintent = new Intent().setClass(this, ProvinciaNetWebActivity.class);
        // Requires a stored ResponseWS whose extra data carries the URL, as set in
        // recibirRespuesta's 6004 branch.
        fintent.putExtra("url", ((ResponseWS)this.getResponse()).getExtra().getUrl());
        startActivity(fintent);
        // Finishing removes this screen from the back stack, so returning from the web page does
        // not land on this form.
        this.finish();
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Closes the activity directly instead of using parent navigation, and returns false after
        // finishing.
        finish();
        return false;
    }

    /**
     * Read by onResume, onSaveInstanceState and completarPago; written by recibirRespuesta and
     * onRestoreInstanceState.
     */
    public ResponseHttp getResponse()  {return response;}
    public void setResponse(ResponseHttp response) {this.response = response;}

    public Extra getExtra() {return extra;}
    public void setExtra(Extra extra) {this.extra = extra;}

    public String getMonto() { return monto;}
    /**
     * Written by the TextWatcher, iniciarTransaccion and onRestoreInstanceState; the watcher
     * compares incoming text with this value to skip its own echo.
     */
    public void setMonto(String monto) { this.monto = monto; }

    public int getLayout() { return layout; }
    /**
     * The value only takes effect on the next showLayout call; setting it alone changes nothing on
     * screen.
     */
    public void setLayout(int layout) {this.layout = layout; }

    public String getTipo() { return tipo;}
    public void setTipo(String tipo) { this.tipo = tipo;}

    public MetodoPago getMetodoPago() { return metodoPago; }
    public void setMetodoPago(MetodoPago metodoPago) { this.metodoPago = metodoPago; }

    public Usuario getUsuario() { return usuario; }
    public void setUsuario(Usuario usuario) { this.usuario = usuario; }

    public Municipio getMunicipio() {return municipio;}
    public void setMunicipio(Municipio municipio) {this.municipio = municipio;}

    public Boolean getIniciarPago(){return this.iniciarPago;}
    public void setIniciarPago(Boolean pIniciarPago){this.iniciarPago = pIniciarPago;}

    public String getPreferenceId() {
        return preferenceId;
    }
    public void setPreferenceId(String preferenceId) {this.preferenceId = preferenceId;}

    public String getTransactionId() {
        return transactionId;
    }
    /**
     * Also called from cargarEstado, so a later cancelarTransaccion sends the id of the last
     * pending or expired operation.
     */
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }

    public PersonalData getPersonalData() {
        return personalData;
    }

    public void setPersonalData(PersonalData personalData) {
        this.personalData = personalData;
    }
}
