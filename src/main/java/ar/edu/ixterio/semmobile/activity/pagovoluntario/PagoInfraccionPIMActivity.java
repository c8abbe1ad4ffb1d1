/*
 * Runs the voluntary-payment screen for one fine. It reads the fine's acta, amount and id from the
 * launching Intent, asks the server for the user's last payment state, and then lets the user
 * start a transaction with a DNI, confirm it, or cancel it. Every server call goes through a
 * SEMFragmentTask, and the results arrive in onPreExecute and onPostExecute. recibirRespuesta
 * turns each error code into a layout change, a toast, a logout or a follow-up call. The fields
 * layout, iniciarPago and confirmarPago are the shared state that showLayout, habilitarIniciarPago
 * and cargarEstado read to decide which views are visible, and the last response is saved as JSON
 * across recreation and replayed from onResume.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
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

public class PagoInfraccionPIMActivity extends AppCompatActivity implements TaskCallbacks {

    /**
     * Tag under which the task fragment is stored in the FragmentManager, so onCreate finds the
     * same instance after a configuration change instead of adding a second one.
     */
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";
    /**
     * Runs every server call. Each starting method returns early while isRunning() is true, so
     * only one request is started at a time. getmTask() tells onResume and reintentar which task
     * ran last.
     */
    private SEMFragmentTask mTaskFragment;
    
    // UI references.
    private TextInputEditText mDniText;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private View mFormTransaccionView;
    private MaterialCardView mCardView;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;
    private TextInputLayout mDniInputLayout;

    private SharedPreference preference;
    // 0: cargando, 1: formulario, 3: error de conexión.
    private int layout = 1;
    private Usuario usuario;
    private Municipio municipio;
    private String acta;
    private String monto;
    private ResponseHttp response;
    /**
     * The last response this instance already handled, so onResume does not handle it twice.
     */
    private ResponseHttp respuestaMostrada;
    /**
     * When TRUE, habilitarIniciarPago shows the DNI form. When FALSE, it shows the pay and cancel
     * buttons instead, as for a pending transaction.
     */
    private Boolean iniciarPago = TRUE;
    /**
     * Filled by cargarEstado from the status response and sent to the complete and cancel tasks;
     * it stays null until a status has been loaded.
     */
    private String transaccionId;
    /**
     * Sent as idMulta when a transaction starts; onCreate takes it from the Intent with 0 as the
     * default when the extra is missing.
     */
    private Long fineId;
    /**
     * Set to TRUE by codes 186 and 191. cargarEstado reads it when the last payment is paid, to
     * hide every control instead of offering a new payment.
     */
    private Boolean confirmarPago = FALSE;

    /**
     * Asks the server to cancel the transaction held in transaccionId. setLayout(0) only records
     * the progress state; the views change when onPreExecute runs showLayout.
     */
    private void cancelarTransaccion() {
        if (mTaskFragment.isRunning()) {
            return;
        }
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        params.put("transactionId", getTransaccionId());
        mTaskFragment.start(Task.CANCELAR_TRANSACCION_PIM, params);
        Log.d(PagoInfraccionPIMActivity.class.getCanonicalName(), "start -> " +
                Task.CANCELAR_TRANSACCION_PIM);
    }

    /**
     * Fills the last-payment card from a status response and chooses which controls the user gets
     * next. For example, estado PENDIENTE sets iniciarPago to FALSE, so the form hides and pay and
     * cancel appear, while CANCELADA or DEVUELTA set it to TRUE and show the DNI form again. An
     * estado matching none of the four branches leaves the controls as they were, except that
     * cancel is hidden first.
     */
    private void cargarEstado(ResponseWS r) {
        setTransaccionId(r.getExtra().getTransactionId());
        // Hidden up front; among the branches below, only PENDIENTE makes it visible again,
        // through habilitarIniciarPago.
        mCancelarButton.setVisibility(View.GONE);
        mCardView.setVisibility(View.VISIBLE);
        // Keeps whatever the user typed when the response carries no document number.
        if(r.getExtra().getNroDocumento()!=null && !r.getExtra().getNroDocumento().isEmpty()) {
            mDniText.setText(r.getExtra().getNroDocumento());
        }
        TextView mEstadoUltOp = findViewById(R_2.id.estadoUltOp);

        if (r.getExtra().getEstado().equals(EstadoPIM.CANCELADA.getNombre())) {
            mEstadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,
                    getString(R_2.string.estado_user_cancelled))));
            setIniciarPago(TRUE);
            habilitarIniciarPago();
        } else if (r.getExtra().getEstado().equals(EstadoPIM.DEVUELTA.getNombre())) {
            mEstadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,
                    getString(R_2.string.estado_reintegrada))));
            setIniciarPago(TRUE);
            habilitarIniciarPago();
        } else if (r.getExtra().getEstado().equals(EstadoPIM.PAGA.getNombre())) {
            mEstadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,
                    getString(R_2.string.estado_payed))));
            // After a confirmation (codes 186 or 191), a paid state shows only the card; otherwise
            // the user may start paying again.
            if (!getConfirmarPago()) {
                setIniciarPago(TRUE);
                habilitarIniciarPago();
            } else {
                mFormTransaccionView.setVisibility(View.GONE);
                mPagarButton.setVisibility(View.GONE);
                mCancelarButton.setVisibility(View.GONE);
            }
        } else if (r.getExtra().getEstado().equals(EstadoPIM.PENDIENTE.getNombre())) {
            mEstadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,
                    getString(R_2.string.estado_pending))));
            setIniciarPago(FALSE);
            habilitarIniciarPago();
        }

        TextView mActaUltOp = findViewById(R_2.id.actaUltop);
        // Without a fine type, the acta line gets an empty string instead of the concatenated
        // "null-" text that the first branch would produce.
        if (r.getExtra().getTipoMulta()!= null) {
            mActaUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago,
                r.getExtra().getTipoMulta()+"-"+r.getExtra().getCodigoMulta())));
        } else {
            mActaUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago,
                    "")));
        }
        TextView mMontoUltOp = findViewById(R_2.id.montoUltOp);
        // The server amount goes through convertirMonto before being formatted with "$", unlike
        // onCreate, which parses the Intent string with stringToDouble.
        mMontoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago,
                                                    SEMUtil.doubleToString(SEMUtil.convertirMonto(r.getExtra()
                                                                    .getMonto()),"$"))));
    }

    /**
     * Completes the transaction held in transaccionId. Like every task here, its result comes back
     * through onPostExecute into recibirRespuesta.
     */
    private void confirmarPago() {
        if (mTaskFragment.isRunning()) {
            return;
        }
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        params.put("transactionId", getTransaccionId());
        mTaskFragment.start(Task.COMPLETAR_OPERACION_PIM, params);
        Log.d(PagoInfraccionPIMActivity.class.getCanonicalName(), "start -> " +
                Task.COMPLETAR_OPERACION_PIM);
    }

    /**
     * Requests the user's last voluntary payment. It needs only the user and the municipality URL,
     * so it can run before any transaction exists. onResume calls it on a first visit, and codes
     * 187 and 191 call it again to refresh the card.
     */
    private void consultarEstado() {
        if (mTaskFragment.isRunning()) {
            return;
        }
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PIM, params);
        Log.d(PagoInfraccionPIMActivity.class.getCanonicalName(), "start -> " +
                Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PIM);
    }

    /**
     * The two branches are exclusive: either the DNI form shows or the pay and cancel buttons do,
     * never both.
     */
    private void habilitarIniciarPago() {
        if (getIniciarPago()) {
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
     * Validates only that the DNI is not empty. An empty field puts the error on the input layout
     * and moves focus there instead of starting a task.
     */
    private void iniciarTransaccion() {
        if (mTaskFragment.isRunning()) {
            return;
        }
        // Reset errors.
        mDniInputLayout.setError(null);
        // Clearing the error and disabling error mode removes a message left by an earlier empty
        // attempt.
        mDniInputLayout.setErrorEnabled(false);

        // Store values at the time of the attempt.
        String dni = mDniText.getText().toString();
        boolean cancel = false;
        View focusView = null;

        // Check that a dni was entered.
        if (TextUtils.isEmpty(dni)) {
            mDniInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = mDniText;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            setLayout(0);
            HashMap<String, Object> params = new HashMap<>();
            params.put("usuario", usuario);
            params.put("urlSem", municipio.getUrlSem());
            // fineId is a Long, so it is sent as its decimal string; when the Intent had no fineId
            // extra, this is "0".
            params.put("idMulta", getFineId().toString());
            params.put("dni", dni);

            mTaskFragment.start(Task.INICIAR_PAGO_VOLUNTARIO_PIM, params);

            Log.d(PagoInfraccionPIMActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_PAGO_VOLUNTARIO_PIM);
        }
    }

    /**
     * Stores the response first, so onSaveInstanceState can persist it. It then marks the response
     * as shown, so onResume will not replay it. Codes 7, -1 and -2 clear the stored response
     * before showing the connection-error view, so a recreated screen does not replay them. Code
     * 11 hands off to SEMUtil.cerrarSesion, and a code not listed here changes no view.
     */
    private void recibirRespuesta(ResponseHttp response) {
        setResponse(response);
        respuestaMostrada = response;
        // Codes 1 and 189 show the form with the server message, and 195 reopens the DNI form. 187
        // shows the message and reloads the status, while 191 sets confirmarPago and reloads. 186
        // sets confirmarPago and loads the card from this response, and 192 and 193 only load the
        // card.
        switch (response.getErrorCode()) {
            case 1:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(),  response.getMessageError(),Toast.LENGTH_LONG).show();
                break;
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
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
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            case 189:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(),  response.getMessageError(),Toast.LENGTH_LONG).show();
                break;
            case 195:
                setLayout(1);
                showLayout();
                setIniciarPago(TRUE);
                habilitarIniciarPago();
                break;
            case 191:
                setLayout(1);
                showLayout();
                setConfirmarPago(TRUE);
                // consultarEstado sets layout back to 0 right after the form was shown, so the
                // progress view returns once the query starts.
                consultarEstado();
                break;
            case 187:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                consultarEstado();
                break;
            case 186:
                setLayout(1);
                showLayout();
                setConfirmarPago(TRUE);
                // The cast relies on the response being a ResponseWS with getExtra(); responses
                // restored in onRestoreInstanceState are always built as ResponseWS.
                cargarEstado((ResponseWS) response);
                break;
            case 192:
                setLayout(1);
                showLayout();
                cargarEstado((ResponseWS) response);
                break;
            case 193:
                setLayout(1);
                showLayout();
                cargarEstado((ResponseWS) response);
                break;
        }
    }

    /**
     * Hides all three views, then shows the one for the stored layout value. Any value other than
     * 0, 1 or 3 leaves none of them visible.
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

    public String getActa() {
        return acta;
    }

    public Boolean getConfirmarPago() {
        return confirmarPago;
    }

    public Long getFineId() {
        return fineId;
    }

    public Boolean getIniciarPago() {
        return iniciarPago;
    }

    public int getLayout() {
        return layout;
    }

    public String getMonto() {
        return monto;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public String getTransaccionId() {
        return transaccionId;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * Takes the clicked View so it can be bound as a click handler from the layout XML; it only
     * opens the help screen.
     */
    public void masInformacion(View v) {
        Intent i = new Intent(this, AyudaActivity.class);
        startActivity(i);
    }

    /**
     * Reapplies whatever layout value is stored; the starting methods set it to 0 before each
     * task.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }

    /**
     * Lays out the screen from the Intent extras and the stored session, wires the buttons and
     * attaches the task fragment. It starts no request; onResume does that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_pago_infraccion_pim);

        acta = getIntent().getStringExtra("acta");
        monto = getIntent().getStringExtra("monto");
        fineId = getIntent().getLongExtra("fineId",0);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // DAO.
        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        TextView mMonto = findViewById(R_2.id.monto);
        // The amount arrives from the Intent as text and is parsed with stringToDouble before
        // being formatted with "$".
        mMonto.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago,SEMUtil.doubleToString(SEMUtil.stringToDouble(monto),"$"))));
        TextView mActa = findViewById(R_2.id.acta);
        mActa.setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago,acta)));

        // Dni.
        mDniInputLayout = findViewById(R_2.id.dni_input_layout);
        mDniText = findViewById(R_2.id.dni_edit_text);
        mDniText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // IME_NULL is what the hardware Enter key reports, so both Enter and the
                // keyboard's Done action start the transaction.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    iniciarTransaccion();
                    return true;
                }
                return false;
            }
        });

        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mFormTransaccionView = findViewById(R_2.id.form_transaccion);

        mCardView = findViewById(R_2.id.cardView);
        // The card stays hidden until cargarEstado has data for it.
        mCardView.setVisibility(View.GONE);

        // Iniciar.
        AppCompatButton mIniciarButton = findViewById(R_2.id.iniciar_button);
        mIniciarButton.setOnClickListener(view -> {
            iniciarTransaccion();
        });
        mPagarButton = findViewById(R_2.id.pago_button);
        // Pay and cancel start hidden; habilitarIniciarPago is the only place that makes them
        // visible.
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmarPago();
            }
        });
        mCancelarButton = findViewById(R_2.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelarTransaccion();
            }
        });

        // Fragment Manager -> Configuración Task Fragment.
        FragmentManager fm = getSupportFragmentManager();
        // Reusing the fragment found under the tag keeps its task state across a configuration
        // change, which is what onResume and reintentar inspect through getmTask() and
        // isRunning().
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        //  If the Fragment is non-null, then it is currently being retained across a configuration change.
        if(mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    /**
     * Task results are handed straight to recibirRespuesta.
     */
    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    /**
     * The starting methods have already set layout to 0, so this shows the progress view.
     */
    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
        // Not used in this case.
    }

    /**
     * Android calls this after onStart and before onResume, so these fields are in place when
     * onResume decides whether to replay the response. The response is rebuilt from JSON as a new
     * ResponseWS object, so it differs from respuestaMostrada, which is still null in a fresh
     * instance.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null){
            String json_str = savedInstanceState.getString("response");
            if (json_str!=null) {
                setResponse(JsonUtils.gson().fromJson(json_str, ResponseWS.class));
            }
            setMonto(savedInstanceState.getString("monto"));
            setActa(savedInstanceState.getString("acta"));
            setIniciarPago(savedInstanceState.getBoolean("iniciarPago"));
            setTransaccionId(savedInstanceState.getString("transaccionId"));
            // getLong returns 0 when the key is absent.
            setFineId(savedInstanceState.getLong("fineId"));
            setConfirmarPago(savedInstanceState.getBoolean("confirmarPago"));
        }
    }

    /**
     * Replays a restored response that this instance has not shown yet, as long as no task is
     * running. For example, after rotation the saved JSON is restored while respuestaMostrada is
     * null, so recibirRespuesta rebuilds the card and buttons. When the fragment has never run a
     * task, this is a first visit and the last payment is queried.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Rotación de dispositivo/ onResume, recuperación información almacenada.
        if ((getResponse()!= null )&& getResponse() != respuestaMostrada &&(!mTaskFragment.isRunning())) {
            recibirRespuesta(getResponse());
        }

        // Sin tarea previa: consultar el estado del último pago.
        if (mTaskFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    /**
     * Persists the last response as Gson JSON, plus the Intent values, the transaction id and both
     * flags. getFineId and the two Boolean flags are unboxed here, so they must not be null.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if(getResponse() != null) {
            savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        savedInstanceState.putString("monto", getMonto());
        savedInstanceState.putString("acta", getActa());
        savedInstanceState.putBoolean("iniciarPago", getIniciarPago());
        savedInstanceState.putString("transaccionId", getTransaccionId());
        savedInstanceState.putLong("fineId",getFineId());
        savedInstanceState.putBoolean("confirmarPago",getConfirmarPago());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    public void realizarOperacion(Task task) {
        if (task != null) {
            switch (task) {
                case CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PIM:
                   consultarEstado();
                    break;
                case INICIAR_PAGO_VOLUNTARIO_PIM:
                    iniciarTransaccion();
                    break;
                case COMPLETAR_OPERACION_PIM:
                    confirmarPago();
                    break;
                case CANCELAR_TRANSACCION_PIM:
                    cancelarTransaccion();
                    break;
            }
        }
    }

    /**
     * Retry click handler, taking a View so it can be bound from XML. It reruns the last task the
     * fragment started and does nothing if none was started yet.
     */
    public void reintentar(View v) {
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    public void setActa(String acta) {
        this.acta = acta;
    }

    public void setConfirmarPago(Boolean confirmarPago) {
        this.confirmarPago = confirmarPago;
    }

    public void setFineId(Long fineId) {
        this.fineId = fineId;
    }

    public void setIniciarPago(Boolean iniciarPago) {
        this.iniciarPago = iniciarPago;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    /**
     * Part of TaskCallbacks; within this class, recibirRespuesta sets it to each new response and
     * clears it to null for codes 7, -1 and -2.
     */
    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setTransaccionId(String transaccionId) {
        this.transaccionId = transaccionId;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
