/*
 * Runs a screen that buys credit in three steps: it starts a transaction from an amount and a DNI,
 * then completes or cancels it, and it can query the status of the last transaction. Each button
 * and retry starts a task on a headless SEMFragmentTask. Results come back through the
 * TaskCallbacks methods into recibirRespuesta, which switches on the error code. The integer
 * layout field selects the progress, form or connection-error view. The iniciarPago flag selects
 * between the start form and the pay/cancel buttons. Both flags, the last response, the
 * transaction id and the amount are saved in the instance state so a recreated activity shows the
 * same screen again.
 */
package ar.edu.ixterio.semmobile.activity.comprarcredito;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoPIM;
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

import java.util.HashMap;

public class ComprarCreditoPIMActivity extends AppCompatActivity implements TaskCallbacks {

    /**
     * Looking the fragment up by this tag after recreation reattaches the activity to the fragment
     * that already exists and its task, instead of adding a second one.
     */
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";

    private SEMFragmentTask mFormFragment;

    private SharedPreference preference;

    private Usuario usuario;

    private Municipio municipio;

    private TextView mTextoAvisoCarga;
    private LinearLayout mContenedorAvisoCarga;

    private View mFormView;

    private View mProgressView;

    private View mErrorConexionView;

    private TextInputEditText mMontoText;
    private TextInputLayout mMontoInputLayout;

    private TextInputEditText mDniEditText;
    private TextInputLayout mDniInputLayout;

    /**
     * Amount sent to the server, stored as the text of the value returned by
     * SEMUtil.montoSinDecimales; set only in iniciarTransaccion.
     */
    private String monto;

    /**
     * Filled by cargarEstado from a status response and sent by completarPago and
     * cancelarTransaccion; it stays null until such a response arrives or a saved value is
     * restored.
     */
    private String transaccionId;

    private View mFormTransaccion;

    private AppCompatButton mPagarButton;

    private AppCompatButton mCancelarButton;

    private MaterialCardView mCardView;

    /**
     * Latest task result; onSaveInstanceState serializes it to JSON, and onResume replays it when
     * it differs by identity from respuestaMostrada.
     */
    private ResponseHttp response;
    /**
     * The last response this instance already handled, so onResume does not handle it twice.
     */
    private ResponseHttp respuestaMostrada;

    // 0: cargando, 1: formulario, 3: sin conexión
    private int layout = 1;

    /**
     * True shows the start form (amount and DNI); false hides it and shows the pay and cancel
     * buttons. habilitarIniciarPago applies it to the views.
     */
    private Boolean iniciarPago = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comprar_credito_pim);

        Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        mContenedorAvisoCarga = findViewById(R.id.contenedor_aviso_carga);
        mTextoAvisoCarga = findViewById(R.id.text_aviso_carga);

        mFormTransaccion = findViewById(R.id.form_transaccion);

        mFormView = findViewById(R.id.cta_cte_form);

        mProgressView  = findViewById(R.id.progress_bar);

        mErrorConexionView = findViewById(R.id.error_conexion_layout);

        mCardView = findViewById(R.id.cardView);
        mCardView.setVisibility(View.GONE);

        mMontoText = findViewById(R.id.monto_edit_text);
        mMontoInputLayout = findViewById(R.id.monto_input_layout);

        mDniEditText = findViewById(R.id.dni_edit_text);
        mDniInputLayout = findViewById(R.id.dni_input_layout);

        // Whether the load notice is shown and its text come from the municipality read from
        // preferences. A municipality without a notice gets an empty text and a hidden container.
        mContenedorAvisoCarga.setVisibility(municipio.tieneAvisoCarga() ? View.VISIBLE : View.GONE);
        mTextoAvisoCarga.setText(municipio.tieneAvisoCarga() ? municipio.getMensajeAvisoCargaCredito() : "");

        Button cargarButton = findViewById(R.id.iniciar_button);
        cargarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iniciarTransaccion();
            }
        });

        mPagarButton = findViewById(R.id.pago_button);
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

        FragmentManager fm = getSupportFragmentManager();
        // Only a newly created fragment is added. It is added without a container view, so it
        // holds the task state and shows no UI.
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (mFormFragment == null ) {
            mFormFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    @Override
    protected void onRestoreInstanceState (Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Android calls this after onCreate and before onResume, so the restored layout and
        // iniciarPago values are the ones showLayout and habilitarIniciarPago apply in onResume.
        if (savedInstanceState != null) {
            String jsonResponse = savedInstanceState.getString("response");
            if (jsonResponse != null) {
                // The restored response is a new ResponseWS object, and respuestaMostrada is null
                // in the new instance. Their identity check in onResume therefore fails, and the
                // saved result is processed again after recreation.
                setResponse(JsonUtils.gson().fromJson(jsonResponse, ResponseWS.class));
            }
            setIniciarPago(savedInstanceState.getBoolean("iniciarPago"));
            setLayout(savedInstanceState.getInt("layout"));
            setTransaccionId(savedInstanceState.getString("transaccionId"));
            setMonto(savedInstanceState.getString("monto"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // A null response is not written, which is why onRestoreInstanceState checks for a missing
        // key.
        if (getResponse() != null) {
            savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        savedInstanceState.putBoolean("iniciarPago", getIniciarPago());
        savedInstanceState.putInt("layout", layout);
        savedInstanceState.putString("transaccionId", getTransaccionId());
        savedInstanceState.putString("monto", getMonto());
    }

    /**
     * Actualizo la Actividad con la información recibida y los valores seteados previamente
     */

    @Override
    protected void onResume() {
        super.onResume();

        // Views are synced to the saved state before any response is replayed, because
        // recibirRespuesta may change layout again.
        showLayout();

        habilitarIniciarPago();

        // Identity comparison: a result already handled through onPostExecute is not handled
        // twice. The check is skipped while a task runs so an older result does not override the
        // pending one.
        if (getResponse() != null && getResponse() != respuestaMostrada && !mFormFragment.isRunning()) {
            recibirRespuesta(getResponse());
        }

        // Starts a status query only when the fragment reports no task. That query is what fills
        // the status card when the screen opens.
        if (mFormFragment.getmTask() == null)  {
            consultarEstado();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void iniciarTransaccion() {

        // Only one task runs at a time; a tap during a running task is ignored.
        if(mFormFragment.isRunning()) {
            return;
        }

        View focusView = null;

        boolean cancelar = false;

        // Reseteo los errores.
        String importe = "";

        // Old errors are cleared first so a field that is now filled no longer shows the
        // required-field message.
        mMontoInputLayout.setError(null);
        mMontoInputLayout.setErrorEnabled(false);

        importe = mMontoText.getText().toString();

        String dni = "";

        mDniEditText.setError(null);
        mDniInputLayout.setErrorEnabled(false);

        dni = mDniEditText.getText().toString();

        // Both fields are validated before returning so each empty field gets its error. The
        // amount is checked last, so when both are empty the focus goes to the amount field.
        if (TextUtils.isEmpty(dni)) {
            mDniInputLayout.setError(getString(R.string.error_field_required));
            focusView = mDniEditText;
            cancelar = true;
        }

        if (TextUtils.isEmpty(importe)) {
            mMontoInputLayout.setError(getString(R.string.error_field_required));
            focusView = mMontoText;
            cancelar = true;
        }

        if (cancelar) {
            focusView.requestFocus();
        }
        else {
            // Only records the state. The progress view appears when the fragment calls
            // onPreExecute, which runs showLayout.
            setLayout(0);
            // The amount is stored before the parameters are built so the map, and any saved
            // state, carry the same value without decimals.
            setMonto( SEMUtil.montoSinDecimales(Double.valueOf(importe)).toString() );
            HashMap<String, Object> parametros = new HashMap<>();
            parametros.put("usuario", usuario);
            parametros.put("urlSem", municipio.getUrlSem());
            parametros.put("dni", dni);
            parametros.put("monto", getMonto());

            mFormFragment.start(Task.INICIAR_TRANSACCION_PIM, parametros);
            Log.d(ComprarCreditoPIMActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_TRANSACCION_PIM);
        }
    }

    private void completarPago() {

        if(mFormFragment.isRunning()) {
            return;
        }

        setLayout(0);

        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        // The key is spelled transactionId. The value is whatever cargarEstado last stored, so
        // without an earlier status response null is sent.
        parametros.put("transactionId", getTransaccionId());

        mFormFragment.start(Task.COMPLETAR_OPERACION_PIM, parametros);
        Log.d(ComprarCreditoPIMActivity.class.getCanonicalName(), "start -> " + Task.COMPLETAR_OPERACION_PIM);
    }

    private void cancelarTransaccion() {

        if(mFormFragment.isRunning()) {
            return;
        }

        setLayout(0);

        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        parametros.put("transactionId", getTransaccionId());

        mFormFragment.start(Task.CANCELAR_TRANSACCION_PIM, parametros);
        Log.d(ComprarCreditoPIMActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_TRANSACCION_PIM);
    }

    private void consultarEstado() {

        if(mFormFragment.isRunning()) {
            return;
        }

        // Like the other starters it sets the progress state and relies on onPreExecute to display
        // it.
        setLayout(0);

        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());

        mFormFragment.start(Task.CONSULTAR_ULTIMA_TRANSACCION_PIM, parametros);
        Log.d(ComprarCreditoPIMActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMA_TRANSACCION_PIM);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen instead of navigating to a parent activity.
        finish();
        return false;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    private void recibirRespuesta(ResponseHttp result) {

        setResponse(result);
        // Recorded before the switch so that onResume sees this exact object as handled, whichever
        // branch runs.
        respuestaMostrada = result;

        // Codes -2, -1 and 7 clear the response and show the connection-error view, so a later
        // recreation does not replay them. The other handled codes keep it. Codes 1, 188 and 189
        // show the form and a toast, and after recreation that toast appears again. Unlisted codes
        // leave the layout unchanged.
        switch (result.getErrorCode()) {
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
            case 11:
                // Code 11 hands the server message to SEMUtil.cerrarSesion and changes no view
                // here.
                SEMUtil.cerrarSesion(this, result.getMessageError());
                break;
            case 1:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), result.getMessageError(), Toast.LENGTH_LONG).show(); // Dejo para que me muestre el mensaje
                break;
            case 188:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), result.getMessageError(), Toast.LENGTH_LONG).show(); // Dejo para que me muestre el mensaje
                break;
            case 189:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), result.getMessageError(), Toast.LENGTH_LONG).show(); // Dejo para que me muestre el mensaje
                break;
            case 190:
                setLayout(1);
                showLayout();
                // Code 190 shows the form and then chains a new status query.
                consultarEstado();
                break;
            case 194:
                setLayout(1);
                showLayout();
                break;
            case 185:
                setLayout(1);
                showLayout();
                // Codes 185 and 192 need the result to be a ResponseWS, because cargarEstado reads
                // its extra data.
                cargarEstado((ResponseWS)result);
                break;
            case 192:
                setLayout(1);
                showLayout();
                cargarEstado((ResponseWS)result);
                break;
            case 187:
                setLayout(1);
                showLayout();
                // Code 187 switches the screen to the pay/cancel buttons for the pending
                // transaction.
                setIniciarPago(false);
                habilitarIniciarPago();
                break;
            default:
                break;
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it opens the help screen.
     */
    public void masInformacion(View view) {
        Intent intent = new Intent(this, AyudaActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the status card and stores the transaction id for a later complete or cancel. The DNI
     * field is filled only when the response carries a non-empty number. The state text is
     * compared with the EstadoPIM names. Cancelled, paid and returned states reopen the start form
     * with the earlier amount prefilled. The pending state shows pay/cancel. Any other state
     * leaves the buttons as they were.
     */
    private void cargarEstado(ResponseWS result) {
        mCardView.setVisibility(View.VISIBLE);

        setTransaccionId(result.getExtra().getTransactionId());

        if (result.getExtra().getNroDocumento() != null && !result.getExtra().getNroDocumento().isEmpty()) {
            mDniEditText.setText(result.getExtra().getNroDocumento());
        }

        TextView estado = findViewById(R.id.estadoUltOp);

        if ( result.getExtra().getEstado().equals(EstadoPIM.CANCELADA.getNombre()) ) {
            estado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_user_cancelled))));
            // The server amount goes through SEMUtil.convertirMonto and is then formatted without
            // decimals, the same form iniciarTransaccion sends.
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(result.getExtra().getMonto())));

            setIniciarPago(true);
            habilitarIniciarPago();

        } else if ( result.getExtra().getEstado().equals(EstadoPIM.PAGA.getNombre()) ) {
            estado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_payed))));

            setIniciarPago(true);
            habilitarIniciarPago();
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(result.getExtra().getMonto())));
        } else if ( result.getExtra().getEstado().equals(EstadoPIM.DEVUELTA.getNombre()) ) {
            estado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_reintegrada))));

            setIniciarPago(true);
            habilitarIniciarPago();
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(result.getExtra().getMonto())));
        } else if ( result.getExtra().getEstado().equals(EstadoPIM.PENDIENTE.getNombre()) ) {
            estado.setText(SEMUtil.fromHtml(getString(R.string.estado_ult_pago, getString(R.string.estado_pending))));

            setIniciarPago(false);
            habilitarIniciarPago();
        }

        TextView monto = findViewById(R.id.montoUltOp);
        // The amount line is set for every state and uses the municipality's currency symbol,
        // unlike the input field, which gets no symbol.
        monto.setText(SEMUtil.fromHtml(getString(R.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(result.getExtra().getMonto()), municipio.getSimboloMoneda()))));
    }

    /**
     * Shows the view matching the current layout state.
     */
    private void showLayout() {

        // All three views are hidden first so exactly one is visible for 0, 1 or 3. Any other
        // value leaves all three hidden.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (getLayout()) {
            case 1:
                mFormView.setVisibility(View.VISIBLE);
                break;
            case 0:
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case 3:
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks received from the task fragment
     */
    @Override
    public void onPreExecute() {
        // The starters set layout to 0 before starting, so this shows the progress view.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    @Override
    public void onCancelled() {
        // Re-shows the current layout. After a cancelled start it is still 0, so the progress view
        // stays until a new task or result changes it.
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp result) {
        // Every task result, whatever the task, goes through the single error-code switch.
        recibirRespuesta(result);
    }

    @Override
    public void realizarOperacion(Task task) {
        // Maps a task value back to the method that starts it. INICIAR_TRANSACCION_PIM reads the
        // form fields again, so a retry validates the current input.
        if (task != null) {
            switch (task) {
                case CONSULTAR_ULTIMA_TRANSACCION_PIM:
                    consultarEstado();
                    break;
                case INICIAR_TRANSACCION_PIM:
                    iniciarTransaccion();
                    break;
                case CANCELAR_TRANSACCION_PIM:
                    cancelarTransaccion();
                    break;
                case COMPLETAR_OPERACION_PIM:
                    completarPago();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Retries the fragment's last task from the connection-error view; it does nothing when the
     * fragment has no task.
     */
    public void reintentar(View view) {
        if (mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
    }

    //setters - getters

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

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public String getTransaccionId() {
        return transaccionId;
    }

    public void setTransaccionId(String transaccionId) {
        this.transaccionId = transaccionId;
    }

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    /**
     * Boxed Boolean; habilitarIniciarPago unboxes it. It starts as true and is always saved and
     * restored, so it is set on every path shown.
     */
    public Boolean getIniciarPago() {
        return iniciarPago;
    }

    public void setIniciarPago(Boolean iniciarPago) {
        this.iniciarPago = iniciarPago;
    }

    /**
     * The start form and the pay/cancel buttons are never visible together; one group is shown and
     * the other hidden.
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
}
