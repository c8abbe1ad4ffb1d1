/*
 * Lets a user pay a traffic fine through Decidir's web payment. onCreate reads the fine's acta,
 * monto and fineId from the Intent, builds the form and attaches a SEMFragmentTask found by tag.
 * onResume replays any pending result, or starts loading parameters. Each request is sent through
 * that fragment and comes back via onPostExecute to recibirRespuesta, which switches on the error
 * code. Depending on the code it shows the form or a connection error, loads the spinner, shows
 * the last transaction's state, or saves the transaction to SharedPreference and opens
 * DecidirWebActivity. The fields carry the flow's state across recreation through
 * onSaveInstanceState and onRestoreInstanceState.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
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

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.DecidirWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Decidir;
import ar.edu.ixterio.semmobile.model.EstadoDecidir;
import ar.edu.ixterio.semmobile.model.MetodoPago;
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
import java.util.Map;

public class PagoInfraccionDecidirActivity extends AppCompatActivity implements TaskCallbacks {

    /**
     * Fragment tag used to find the same SEMFragmentTask again after the activity is recreated, so
     * a request in flight is not started twice.
     */
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";
    /**
     * Layout codes read by showLayout; any other value makes it hide all three views.
     */
    private static final int LAYOUT_MOSTRAR_PROGRESS_BAR = 0;
    private static final int LAYOUT_MOSTRAR_FORM = 1;
    private static final int LAYOUT_MOSTRAR_ERROR_CONEXION = 3;
    private static final String MONEDA_AR = "$";
    /**
     * Starts on the form; every request method switches to the progress bar before starting its
     * task.
     */
    private int layout = LAYOUT_MOSTRAR_FORM;
    private SEMFragmentTask mTaskFragment;
    private View mFormView;
    private View mFormTransaccionView;
    private View mProgressView;
    private View mErrorConexionView;
    private TextView mTextoAvisoPago;
    private MaterialCardView mCardView;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;
    private Spinner mMetodoPagoSpinner;
    private Usuario usuario;
    private Municipio municipio;
    private SharedPreference preference;
    private String monto;
    private String acta;
    private Long fineId;
    private MetodoPago metodoPago;
    /**
     * True shows the start form; false shows the pay and cancel buttons instead. Only cargarEstado
     * changes it, and habilitarIniciarPago applies it.
     */
    private Boolean iniciarPago = true;
    private Boolean confirmarPago = false;
    private String preferenceId;
    private Long codTran;
    private String idPago;
    private String tipo;

    /**
     * Last result received. It is serialized in onSaveInstanceState, and set to null on connection
     * errors and code 92 so those results are neither saved nor replayed.
     */
    private ResponseHttp response;

    /**

     * The last response this instance already handled, so onResume does not handle it twice.

     */

    private ResponseHttp respuestaMostrada;

    public Long getCodTran() {
        return codTran;
    }

    public void setCodTran(Long codTran) {
        this.codTran = codTran;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_pago_infraccion_decidir);
        acta = getIntent().getStringExtra("acta");
        monto = getIntent().getStringExtra("monto");
        // fineId falls back to 0 when the extra is missing; it is later sent as nroActa.
        fineId = getIntent().getLongExtra("fineId", 0L);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Usuario and Municipio come from stored preferences. municipio is dereferenced below and
        // in every request without a null check, so it must already be stored.
        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        mMetodoPagoSpinner = findViewById(R_2.id.cmb_metodo_pago);

        ((TextView) findViewById(R_2.id.monto)).setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.stringToDouble(monto), MONEDA_AR))));
        ((TextView) findViewById(R_2.id.acta)).setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago, acta)));

        // Only one of mFormView, mProgressView and mErrorConexionView is shown at a time, chosen
        // by showLayout.
        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mFormTransaccionView = findViewById(R_2.id.form_transaccion);
        mTextoAvisoPago = findViewById(R_2.id.text_aviso_pago);

        mCardView = findViewById(R_2.id.cardView);
        // Stays hidden until cargarEstado receives the last transaction's state.
        mCardView.setVisibility(View.GONE);

        // The notice is shown only when the municipio has a voluntary-payment notice; otherwise
        // its text is blanked.
        int visibilidad = municipio.tieneAvisoPagoVoluntario() ? View.VISIBLE : View.GONE;
        mTextoAvisoPago.setVisibility(visibilidad);
        mTextoAvisoPago.setText(municipio.tieneAvisoPagoVoluntario() ? municipio.getMensajeAvisoPagoVoluntario() : "");

        AppCompatButton mIniciarButton = findViewById(R_2.id.iniciar_button);
        mIniciarButton.setOnClickListener(view -> iniciarTransaccion());

        // Hidden until the last transaction is PENDING. Its click reuses transaccionIniciada, so
        // the stored transaction code and amount are saved again and the web payment reopens.
        mPagarButton = findViewById(R_2.id.pago_button);
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transaccionIniciada();
            }
        });

        // Cancels the transaction whose code cargarEstado stored in codTran.
        mCancelarButton = findViewById(R_2.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelarTransaccion();
            }
        });

        // findFragmentByTag returns the fragment the FragmentManager restored after recreation, so
        // a new one is added only on a first start.
        FragmentManager fm = getSupportFragmentManager();
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate and before onResume, so the fields below are back in place when
        // onResume decides whether to replay the response.
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            // Restore value of members from saved state
            String response = savedInstanceState.getString("response");
            if (response != null) {
                // The response is rebuilt as ResponseWS, which keeps the later casts in
                // transaccionIniciada and cargarEstado valid after recreation.
                this.setResponse(JsonUtils.gson().fromJson(response, ResponseWS.class));
            }
            // getLong returns 0 when codTran was not saved, so after a restore codTran is 0
            // instead of null.
            this.setCodTran(savedInstanceState.getLong("codTran", 0L));
            this.setMonto(savedInstanceState.getString("monto"));
            this.setActa(savedInstanceState.getString("acta"));
            this.setIniciarPago(savedInstanceState.getBoolean("iniciarPago"));
            this.setPreferenceId(savedInstanceState.getString("preferenceId"));
            this.setIdPago(savedInstanceState.getString("idPago"));
            this.setFineId(savedInstanceState.getLong("fineId"));
            this.setConfirmarPago(savedInstanceState.getBoolean("confirmarPago"));
            this.setTipo(savedInstanceState.getString("tipo"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After recreation respuestaMostrada is null, so a restored response is handled once again
        // unless a task is still running. In that case the running task's own onPostExecute
        // handles the new result.
        if ((getResponse() != null) && getResponse() != respuestaMostrada && (!mTaskFragment.isRunning())) {
            recibirRespuesta(getResponse());
        }
        // A fragment with no recorded task means nothing has been requested yet, so the flow
        // starts by asking for the Decidir parameters. Otherwise, when the views were rebuilt, the
        // spinner is refilled from preferences.
        if (mTaskFragment.getmTask() == null) {
            obtenerParametrosDecidir();
        } else if (mMetodoPagoSpinner.getAdapter() == null) {
            cargarMetodosPagos();
        }
    }

    public void masInformacion(View view) {
        // Opens the help screen.
        Intent intent = new Intent(this, AyudaActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        if (getResponse() != null) {
            // Stored as Gson JSON, because the Bundle holds only the text; onRestoreInstanceState
            // parses it back.
            savedState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        savedState.putString("monto", this.getMonto());
        savedState.putString("acta", this.getActa());
        savedState.putBoolean("iniciarPago", this.getIniciarPago());
        // codTran is null until a transaction state or start has set it, so the key is skipped
        // then.
        if (getCodTran() != null) {
            savedState.putLong("codTran", getCodTran());
        }
        savedState.putString("idPago", this.getIdPago());
        savedState.putLong("fineId", this.getFineId());
        savedState.putBoolean("confirmarPago", this.getConfirmarPago());
        savedState.putString("tipo", this.getTipo());
    }

    public void reintentar(View view) {
        // Retries whatever task the fragment last recorded. realizarOperacion maps it back to the
        // method that starts it.
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    /**
     * Ejecuta nuevamente la operacion indicada
     */
    @Override
    public void realizarOperacion(Task operacion) {
        if (operacion != null) {
            // Only these four tasks can be retried from here; any other task is ignored.
            switch (operacion) {
                case INICIAR_TRANSACCION_DECIDIR:
                    iniciarTransaccion();
                    break;
                case CONSULTAR_ULTIMA_TRANSACCION:
                    consultarEstado();
                    break;
                case CANCELAR_TRANSACCION_DECIDIR:
                    cancelarTransaccion();
                    break;
                case OBTENER_PARAMETROS_DECIDIR_TASK:
                    obtenerParametrosDecidir();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inicia la transaccion enviando los datos necesarios al servicio WEB de web services
     */
    private void iniciarTransaccion() {

        // Ignored while another request runs, so a double tap cannot start two transactions.
        if (!mTaskFragment.isRunning()) {
            setLayout(LAYOUT_MOSTRAR_PROGRESS_BAR);
            // The chosen method is kept so transaccionIniciada can store its code and
            // cargarMetodosPagos can reselect it after recreation.
            MetodoPago pago = (MetodoPago) mMetodoPagoSpinner.getItemAtPosition(mMetodoPagoSpinner.getSelectedItemPosition());
            this.setMetodoPago(pago);
            String nuevoMonto;
            // The amount is parsed from the Intent string and passed through montoSinDecimales
            // before it is sent as text.
            nuevoMonto = SEMUtil.montoSinDecimales(SEMUtil.stringToDouble(monto)).toString();

            Map<String, Object> mapeo = new HashMap<>();
            mapeo.put("usuario", usuario);
            mapeo.put("urlSem", municipio.getUrlSem());
            mapeo.put("metodoDePago", getMetodoPago().getName());
            mapeo.put("monto", nuevoMonto);
            // The server's nroActa gets the numeric fineId, not the acta text shown on screen.
            mapeo.put("nroActa", getFineId().toString());
            mapeo.put("op", "DECIDIR_FINE_VOLUNTARY_PAYMENT");
            mTaskFragment.start(Task.INICIAR_TRANSACCION_DECIDIR, mapeo);
            Log.d(PagoInfraccionDecidirActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_TRANSACCION_DECIDIR);
        }
    }

    /**
     * Cancela la ultima transaccion iniciada
     */
    private void cancelarTransaccion() {

        if (!mTaskFragment.isRunning()) {
            setLayout(LAYOUT_MOSTRAR_PROGRESS_BAR);
            Map<String, Object> mapeo = new HashMap<>();
            mapeo.put("usuario", usuario);
            mapeo.put("urlSem", municipio.getUrlSem());
            // Requires codTran to be set. cargarEstado sets it before the cancel button becomes
            // visible.
            mapeo.put("codigo", getCodTran().toString());
            mTaskFragment.start(Task.CANCELAR_TRANSACCION_DECIDIR, mapeo);
            Log.d(PagoInfraccionDecidirActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_TRANSACCION_DECIDIR);
        }
    }

    /**
     * Se envian al servicio WEB los datos necesarios para comprobar el estado de transaccion inicianda anteriormente
     */
    private void consultarEstado() {

        // The result, code 87 with the last transaction, fills the status card through
        // cargarEstado.
        if (!mTaskFragment.isRunning()) {
            setLayout(LAYOUT_MOSTRAR_PROGRESS_BAR);
            Map<String, Object> mapeo = new HashMap<>();
            mapeo.put("usuario", usuario);
            mapeo.put("urlSem", municipio.getUrlSem());
            mapeo.put("op", "DECIDIR_FINE_VOLUNTARY_PAYMENT");
            mTaskFragment.start(Task.CONSULTAR_ULTIMA_TRANSACCION, mapeo);
            Log.d(PagoInfraccionDecidirActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMA_TRANSACCION);
        }
    }

    /**
     * Envia un request al servidor para obtener los parametros de Decidir
     */
    private void obtenerParametrosDecidir() {

        // First request of the flow, started from onResume. Its reply is handled by
        // recibirRespuesta.
        if (!mTaskFragment.isRunning()) {
            setLayout(LAYOUT_MOSTRAR_PROGRESS_BAR);
            Map<String, Object> mapeo = new HashMap<>();
            mapeo.put("usuario", usuario);
            mapeo.put("urlSem", municipio.getUrlSem());
            mTaskFragment.start(Task.OBTENER_PARAMETROS_DECIDIR_TASK, mapeo);
            Log.d(PagoInfraccionDecidirActivity.class.getCanonicalName(), "start -> " + Task.OBTENER_PARAMETROS_DECIDIR_TASK);
        }
    }

    /**
     * Metodo que muestra el layout correspondiente dependiendo del layout (que deberia estar setteado)
     */
    private void showLayout() {

        // Every view is hidden first, so at most one ends up visible.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (getLayout()) {
            case LAYOUT_MOSTRAR_FORM:
                mFormView.setVisibility(View.VISIBLE);
                break;
            case LAYOUT_MOSTRAR_PROGRESS_BAR:
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case LAYOUT_MOSTRAR_ERROR_CONEXION:
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Consulta el respuesta recibida
     */
    private void recibirRespuesta(ResponseHttp responseHttp) {
        this.setResponse(responseHttp);
        // The response is marked as handled before the switch, so onResume will not process this
        // same object again.
        respuestaMostrada = responseHttp;
        // Codes 78–81, 83, 84, 86, 88 and 89 return to the form and show the server's message.
        // Codes -1, -2 and 7 drop the response and show the retry layout. 11 ends the session, and
        // 85 opens the web payment. 82 does the same and also queries the state. 87 shows the last
        // state, 90 queries it, and any unlisted code is ignored.
        switch (responseHttp.getErrorCode()) {
            case 78:
                setLayout(LAYOUT_MOSTRAR_FORM);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 79:
                setLayout(LAYOUT_MOSTRAR_FORM);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 80:
                setLayout(LAYOUT_MOSTRAR_FORM);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 81:
                setLayout(LAYOUT_MOSTRAR_FORM);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            // The response is cleared so this error is neither saved nor replayed on resume. The
            // retry button then calls reintentar.
            case -1:
                setResponse(null);
                setLayout(LAYOUT_MOSTRAR_ERROR_CONEXION);
                showLayout();
                break;
            case -2:
                setResponse(null);
                setLayout(LAYOUT_MOSTRAR_ERROR_CONEXION);
                showLayout();
                break;
            case 7:
                setResponse(null);
                setLayout(LAYOUT_MOSTRAR_ERROR_CONEXION);
                showLayout();
                break;
            case 11:
                SEMUtil.cerrarSesion(this, responseHttp.getMessageError());
                break;
            // Requires a ResponseWS whose extra carries the transaction code, since
            // transaccionIniciada casts the stored response.
            case 82:
                transaccionIniciada();
                consultarEstado();
                break;
            case 83:
                setLayout(LAYOUT_MOSTRAR_FORM);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 84:
                setLayout(LAYOUT_MOSTRAR_FORM);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 85:
                setLayout(LAYOUT_MOSTRAR_FORM);
                showLayout();
                transaccionIniciada();
                break;
            case 86:
                setLayout(LAYOUT_MOSTRAR_FORM);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 87:
                setLayout(LAYOUT_MOSTRAR_FORM);
                showLayout();
                // The cast holds because code 87 arrives as a ResponseWS carrying the
                // transaction's extra data.
                cargarEstado((ResponseWS) responseHttp);
                break;
            case 88:
                setLayout(LAYOUT_MOSTRAR_FORM);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 89:
                setLayout(LAYOUT_MOSTRAR_FORM);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 90:
                consultarEstado();
                break;
            // The spinner is filled from preferences, the response is cleared, and then the last
            // transaction is queried. The query's answer, for example 87, fills the status card.
            case 92:
                cargarMetodosPagos();
                setResponse(null);
                consultarEstado();
                break;
            default:
                break;

        }
    }

    /**
     * Guarda los datos de la transaccion iniciada y abre el pago web de Decidir
     */
    private void transaccionIniciada() {
        // Requires the stored response to be a ResponseWS carrying a transaction code. When
        // metodoPago is not set, the stored payment method is kept. On the pay button path the
        // response is the last state result from code 87.
        setCodTran(((ResponseWS) getResponse()).getExtra().getCodigoTransaccion());

        // The Decidir record in preferences gets the operation number (codTran), the chosen
        // method's code and the integer amount before the web payment starts.
        Decidir pref = preference.getDecidir();
        pref.setNroOp(getCodTran().toString());
        if (getMetodoPago() != null) {
            pref.setMedioPago(getMetodoPago().getCode());
        }
        // Double.valueOf throws if monto is not numeric, so the Intent or restored value must be a
        // parseable number.
        pref.setMonto(SEMUtil.montoSinDecimales(Double.valueOf(monto)).toString());
        preference.guardarDecidir(pref);
        startActivity(new Intent().setClass(this, DecidirWebActivity.class));
        // The screen is finished, so going back from the web payment skips it.
        finish();
    }

    /**
     * Muestra la información del estado de la ultima transaccion
     *
     * @param response
     */
    private void cargarEstado(ResponseWS response) {
        TextView textView;
        // Shows the card and keeps the transaction's code in codTran, so the cancel and pay
        // buttons act on this transaction.
        mCardView.setVisibility(View.VISIBLE);
        this.setCodTran(response.getExtra().getCodigoTransaccion());
        textView = findViewById(R_2.id.estadoUltOp);

        // The state is compared by name. PENDING sets iniciarPago to false and shows pay and
        // cancel. The other four known states show the start form again. Any other state leaves
        // the text and buttons unchanged, yet the card is still shown.
        if (response.getExtra().getEstado().equals(EstadoDecidir.CANCELLED.getNombre())) {
            textView.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_cancelled))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoDecidir.PAYED.getNombre())) {
            textView.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_payed))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoDecidir.SUPERVISOR_USER_CANCELLED.getNombre())) {
            textView.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_supervisor_user_cancelled))));
            setIniciarPago(true);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoDecidir.PENDING.getNombre())) {
            textView.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_pending))));
            setIniciarPago(false);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoDecidir.USER_CANCELLED.getNombre())) {
            textView.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_user_cancelled))));
            setIniciarPago(true);
            habilitarIniciarPago();
        }

        // The acta row is hidden. The amount comes from the server's value through convertirMonto,
        // formatted with the peso sign.
        textView = findViewById(R_2.id.actaUltop);
        textView.setVisibility(View.GONE);
        textView = findViewById(R_2.id.montoUltOp);
        textView.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto()), MONEDA_AR))));
    }

    /**
     * Prepara la interfaz de usuario para un nuevo intento de iniciar transaccion
     */
    private void habilitarIniciarPago() {
        // The form and the pay/cancel buttons are exclusive: true shows only the form, false shows
        // only pay and cancel.
        if (this.getIniciarPago()) {
            mFormTransaccionView.setVisibility(View.VISIBLE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.GONE);
        } else {
            mFormTransaccionView.setVisibility(View.GONE);
            mPagarButton.setVisibility(View.VISIBLE);
            mCancelarButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cargar los metodos de pago disponibles en el Spinner
     */
    private void cargarMetodosPagos() {
        // The items come from the payment methods in preferences, not from this response.
        ArrayAdapter<MetodoPago> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, preference.getMetodoPagos());

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        mMetodoPagoSpinner.setAdapter(dataAdapter);

        // Reselects the method chosen before, matched by ArrayAdapter.getPosition.
        if (getMetodoPago() != null) {
            int spinnerPosition = dataAdapter.getPosition(getMetodoPago());
            mMetodoPagoSpinner.setSelection(spinnerPosition);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen instead of using parent navigation.
        finish();
        return false;
    }

    @Override
    public void onPreExecute() {
        // Every request method sets the progress code before starting its task, so this shows the
        // progress bar.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    @Override
    public void onPostExecute(ResponseHttp result) {
        // Every task result, success or error, goes through recibirRespuesta.
        recibirRespuesta(result);
    }

    @Override
    public void onCancelled() {
        // Redisplays the current layout code, which is still the progress code set when the task
        // started.
        showLayout();
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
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
     * Also part of TaskCallbacks, so the fragment side can set the stored response.
     */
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

    public SharedPreference getPreference() {
        return preference;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public MetodoPago getMetodoPago() {
        return metodoPago;
    }

    public void setMetodoPago(MetodoPago metodoPago) {
        this.metodoPago = metodoPago;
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

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

}
