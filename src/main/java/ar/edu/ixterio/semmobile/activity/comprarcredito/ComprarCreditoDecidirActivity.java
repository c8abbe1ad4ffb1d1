/*
 * Runs the screen where a user buys credit through the Decidir payment service. A background task
 * fragment runs one task at a time, and each result returns through onPostExecute to
 * recibirRespuesta, which switches on the error code. From there it may start the next task, such
 * as a status query after a transaction starts or after parameters load. The int layout picks
 * which of the progress, form or connection-error views is visible, and iniciarPago picks between
 * the amount form and the pay/cancel buttons. The last response, transaction code, payment method,
 * amount and both flags are saved to the instance Bundle and reapplied in onResume.
 */
package ar.edu.ixterio.semmobile.activity.comprarcredito;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.List;

public class ComprarCreditoDecidirActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag used to find the existing task fragment before a new one is added.
     */
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";

    private SharedPreference preference;
    private Usuario usuario;
    private Municipio municipio;
    // UI references.
    private TextView mTextoAvisoCarga;
    private TextInputEditText mMontoText;
    private TextInputLayout mMontoInputLayout;
    private Spinner mMetodoPagoSpinner;
    private View mFormTransaccion;
    private View mProgressView;
    private Button mIniciarButton;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;
    private MaterialCardView mCardView;
    private View mFormView;
    private View mErrorConexionView;
    /**
     * Starts at 1, so the form is what onResume shows first on a fresh start; recibirRespuesta and
     * the task starters change it before calling showLayout.
     */
    private int layout = 1;
    private SEMFragmentTask mFormFragment;
    /**
     * Latest response from the task fragment; cleared on connection errors and code 92 so it is
     * not saved or replayed.
     */
    private ResponseHttp response;
    /**
     * The last response this instance already handled, so onResume does not handle it twice.
     */
    private ResponseHttp respuestaMostrada;
    /**
     * Transaction code from the server; set by transaccionIniciada or cargarEstado and sent by
     * cancelarTransaccion. After a restore it is 0 when no code had been saved.
     */
    private Long codTran;
    private MetodoPago metodoPago;
    private String monto;
    /**
     * True shows the amount form and hides pay/cancel; false does the opposite (see
     * habilitarIniciarPago).
     */
    private Boolean iniciarPago = true;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Returns false after finish(), so the call reports that no Up navigation was done here.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_comprar_credito_decidir);
        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();
        mTextoAvisoCarga = findViewById(R_2.id.text_aviso_carga);
        mFormTransaccion = findViewById(R_2.id.form_transaccion);
        mMontoText = findViewById(R_2.id.monto_edit_text);
        mMontoInputLayout = findViewById(R_2.id.monto_input_layout);
        mMetodoPagoSpinner = findViewById(R_2.id.cmb_metodo_pago);
        mFormView = findViewById(R_2.id.cta_cte_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mCardView = findViewById(R_2.id.cardView);
        mCardView.setVisibility(View.GONE);
        // The credit notice appears only when the municipio defines one; otherwise the view is
        // hidden and emptied.
        mTextoAvisoCarga.setVisibility(municipio.tieneAvisoCarga() ? View.VISIBLE : View.GONE);
        mTextoAvisoCarga.setText(municipio.tieneAvisoCarga() ? municipio.getMensajeAvisoCargaCredito() : "");

        mIniciarButton = findViewById(R_2.id.iniciar_button);
        mIniciarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iniciarTransaccionDecidir();
            }
        });
        mPagarButton = findViewById(R_2.id.pago_button);
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completarPago();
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

        FragmentManager fm = getSupportFragmentManager();
        // The fragment is looked up by tag first, so a fragment the FragmentManager restored after
        // recreation is reused instead of adding a second one.
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }

        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

    }

    private void obtenerParametrosDecidir() {
        // Each task starter returns at once while a task is running, so at most one request is in
        // flight from these paths.
        if (mFormFragment.isRunning()) {
            return;
        }
        // State 0 is applied before start so that onPreExecute's showLayout call displays the
        // progress view.
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        Task task = Task.OBTENER_PARAMETROS_DECIDIR_TASK;
        mFormFragment.start(task, params);
        Log.d(ComprarCreditoDecidirActivity.class.getCanonicalName(), "start -> " + task);
    }

    /**
     * Validates the amount, captures the chosen payment method and the amount, and starts the
     * transaction task. Its result code is then handled in recibirRespuesta.
     */
    private void iniciarTransaccionDecidir() {
        if (mFormFragment.isRunning()) {
            return;
        }
        // Reset errors.
        mMontoInputLayout.setError(null);
        mMontoInputLayout.setErrorEnabled(false);
        // Store values at the time of the attempt.
        String monto = mMontoText.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check that a monto was entered.
        if (TextUtils.isEmpty(monto)) {
            mMontoInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = mMontoText;
            cancel = true;
        }

        // Only an empty amount is rejected here; the error goes on the TextInputLayout and focus
        // moves to the field.
        if (cancel) {
            // There was an error; don't start the transaction and focus the
            // form field with an error.
            focusView.requestFocus();
            return;
        }

        setLayout(0);
        // Method and amount are stored on the activity as well as sent, because
        // transaccionIniciada later reads them to fill the saved Decidir record.
        setMetodoPago((MetodoPago) mMetodoPagoSpinner.getItemAtPosition(mMetodoPagoSpinner.getSelectedItemPosition()));
        // The entered text is parsed as a double and passed through SEMUtil.montoSinDecimales; the
        // string form of that result is what is sent and saved.
        setMonto(SEMUtil.montoSinDecimales(Double.valueOf(monto)).toString());
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        params.put("metodoDePago", getMetodoPago().getName());
        params.put("monto", getMonto());
        // The same op value goes to the status query in consultarEstado.
        params.put("nroActa", "");
        params.put("op", "DECIDIR_CREDIT_CHARGE");
        Task task = Task.INICIAR_TRANSACCION_DECIDIR;
        mFormFragment.start(task, params);
        Log.d(ComprarCreditoDecidirActivity.class.getCanonicalName(), "start -> " + task);
    }

    /**
     * Opens the web payment screen and closes this one. transaccionIniciada saved the Decidir
     * record to preferences before the pay button became visible on that path.
     */
    private void completarPago() {
        Intent intent = new Intent().setClass(this, DecidirWebActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Cancels the transaction identified by codTran. The cancel button is visible only when
     * iniciarPago is false, and each path that sets it false in this class also sets codTran.
     */
    private void cancelarTransaccion() {
        if (mFormFragment.isRunning()) {
            return;
        }
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        // With codTran still null this toString call would throw, so the method depends on a code
        // having been received or restored first.
        params.put("codigo", getCodTran().toString());
        Task task = Task.CANCELAR_TRANSACCION_DECIDIR;
        mFormFragment.start(task, params);
        Log.d(ComprarCreditoDecidirActivity.class.getCanonicalName(), "start -> " + task);
    }

    /**
     * Asks the server for the last DECIDIR_CREDIT_CHARGE transaction; a code 87 reply fills the
     * status card through cargarEstado.
     */
    private void consultarEstado() {
        if (mFormFragment.isRunning()) {
            return;
        }
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        params.put("op", "DECIDIR_CREDIT_CHARGE");
        Task task = Task.CONSULTAR_ULTIMA_TRANSACCION;
        mFormFragment.start(task, params);
        Log.d(ComprarCreditoDecidirActivity.class.getCanonicalName(), "start -> " + task);
    }

    /**
     * Fills the spinner from the payment methods held in preferences and reselects the held method
     * if there is one.
     */
    private void cargarMetodosPagos() {
        List<MetodoPago> datos = preference.getMetodoPagos();
        ArrayAdapter<MetodoPago> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, datos);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMetodoPagoSpinner.setAdapter(dataAdapter);
        if (getMetodoPago() != null) {
            // ArrayAdapter.getPosition finds the object with List.indexOf, so a match depends on
            // MetodoPago's equals.
            mMetodoPagoSpinner.setSelection(dataAdapter.getPosition(getMetodoPago()));
        }
    }

    /**
     * Shows the view matching the current layout state (0 progress, 1 form, 3 connection error).
     */
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        // Any state other than 0, 1 or 3, such as 2, leaves all three views hidden.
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

    @Override
    public void onPreExecute() {
        // Shows whichever state the task starter set, normally 0, the progress view.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        // Task results arrive here and share one handler with responses replayed from onResume.
        recibirRespuesta(response);
    }

    /**
     * Dispatches on the server error code. Some codes only change the view, while others start
     * another task or end the session.
     */
    private void recibirRespuesta(ResponseHttp response) {
        setResponse(response);
        // Marking this exact object as handled lets onResume tell it apart from a response not yet
        // handled, such as one restored after recreation into a new instance.
        respuestaMostrada = response;
        switch (response.getErrorCode()) {
            // Codes -2, -1 and 7 clear the response so it is not saved or replayed, and switch to
            // the connection-error view, where reintentar can rerun the task.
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
            // Code 11 hands the server message to SEMUtil.cerrarSesion and changes no layout here.
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            // Codes 78 to 81, 83 to 86, 88 and 89 return to the form and show the server message
            // as a long toast. The response is kept, so a recreated activity shows it again.
            case 78:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 79:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 80:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 81:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            // Code 82 records the new transaction and then queries its status at once;
            // consultarEstado switches to the progress view.
            case 82:
                transaccionIniciada((ResponseWS) response);
                consultarEstado();
                break;
            case 83:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 84:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 85:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 86:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 87:
                setLayout(1);
                showLayout();
                cargarEstado((ResponseWS) response);
                break;
            case 88:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 89:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            // Code 90 only starts the status query.
            case 90:
                consultarEstado();
                break;
            // Code 92 reloads the spinner, clears the response and queries the last transaction.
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
     * Stores the new transaction code and copies it, with the method's code and the amount from
     * iniciarTransaccionDecidir, into the Decidir record kept in preferences. It then switches to
     * the pay/cancel buttons.
     */
    private void transaccionIniciada(ResponseWS response) {
        setCodTran(response.getExtra().getCodigoTransaccion());
        // The existing record is read and updated, so any other fields it holds are kept when it
        // is saved again.
        Decidir decidir = preference.getDecidir();
        decidir.setNroOp(getCodTran().toString());
        decidir.setMedioPago(getMetodoPago().getCode().toString());
        decidir.setMonto(getMonto());
        preference.guardarDecidir(decidir);
        setIniciarPago(false);
        habilitarIniciarPago();
        Log.i("Transaccion iniciada", getCodTran().toString());
    }

    /**
     * Applies iniciarPago to the views; onResume calls it so the restored flag takes effect after
     * recreation.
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
     * Shows the last transaction's state and amount on the card and decides whether a new payment
     * can start.
     */
    private void cargarEstado(ResponseWS response) {
        setCodTran(response.getExtra().getCodigoTransaccion());
        Log.i("Cargar estado", getCodTran().toString());
        mCardView.setVisibility(View.VISIBLE);
        TextView estado = findViewById(R_2.id.estadoUltOp);
        // CANCELLED, PAYED, SUPERVISOR_USER_CANCELLED and USER_CANCELLED reopen the form and
        // prefill it with that amount. PENDING instead shows pay and cancel for the open
        // transaction.
        if (response.getExtra().getEstado().equals(EstadoDecidir.CANCELLED.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_cancelled))));
            setIniciarPago(true);
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(response.getExtra().getMonto())));
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoDecidir.PAYED.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_payed))));
            setIniciarPago(true);
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(response.getExtra().getMonto())));
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoDecidir.SUPERVISOR_USER_CANCELLED.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_supervisor_user_cancelled))));
            setIniciarPago(true);
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(response.getExtra().getMonto())));
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoDecidir.PENDING.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_pending))));
            setIniciarPago(false);
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoDecidir.USER_CANCELLED.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_user_cancelled))));
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(response.getExtra().getMonto())));
            setIniciarPago(true);
            habilitarIniciarPago();
        }

        // This runs for every state, including one matched by no branch above; in that case the
        // flag and buttons stay as they were.
        TextView monto = findViewById(R_2.id.montoUltOp);
        monto.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago,
                SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto()), municipio.getSimboloMoneda()))));
    }

    /**
     * Takes a View so it can serve as a click handler; it reruns the last task the fragment
     * recorded, if any.
     */
    public void reintentar(View view) {
        if (mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
    }

    /**
     * Maps a Task to the method that starts it. Rerunning INICIAR_TRANSACCION_DECIDIR reads the
     * amount field and spinner again rather than reusing the stored values.
     */
    @Override
    public void realizarOperacion(Task tarea) {
        if (tarea != null) {
            switch (tarea) {
                case CONSULTAR_ULTIMA_TRANSACCION:
                    consultarEstado();
                    break;

                case INICIAR_TRANSACCION_DECIDIR:
                    iniciarTransaccionDecidir();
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
     * Opens the help screen while keeping this activity on the back stack.
     */
    public void masInformacion(View view) {
        Intent intent = new Intent(this, AyudaActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public ResponseHttp getResponse() {
        return response;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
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

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    private Long getCodTran() {
        return codTran;
    }

    private void setCodTran(Long codTrans) {
        this.codTran = codTrans;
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

    public Boolean getIniciarPago() {
        return iniciarPago;
    }

    public void setIniciarPago(Boolean iniciarPago) {
        this.iniciarPago = iniciarPago;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLayout();
        habilitarIniciarPago();
        cargarMetodosPagos();
        // Within one instance, a response handled by recibirRespuesta is the same object as
        // respuestaMostrada and is skipped. After recreation respuestaMostrada starts null, so a
        // restored response is handled again. For example, a saved code 87 redraws the status
        // card.
        if (getResponse() != null && getResponse() != respuestaMostrada) {
            recibirRespuesta(getResponse());
        }
        // On the first resume, while the fragment has no recorded task, the chain begins with the
        // parameters request.
        if (mFormFragment.getmTask() == null) {
            obtenerParametrosDecidir();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle instance) {
        super.onSaveInstanceState(instance);

        // Only non-null values are stored for the response, code and method; the response and the
        // method are stored as Gson JSON strings.
        if (getResponse() != null) {
            instance.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        if (getCodTran() != null) {
            instance.putLong("codTran", getCodTran());
        }
        if (getMetodoPago() != null) {
            instance.putString("metodoPago", JsonUtils.gson().toJson(getMetodoPago()));
        }
        instance.putString("monto", getMonto());
        // Unboxing the Boolean here relies on iniciarPago never being null, which each setter call
        // in this class respects.
        instance.putBoolean("iniciarPago", getIniciarPago());
        instance.putInt("layout", layout);
    }

    @Override
    protected void onRestoreInstanceState(Bundle instance) {
        super.onRestoreInstanceState(instance);
        if (instance != null) {
            String json = instance.getString("response");
            if (json != null) {
                // Every saved response is rebuilt as a ResponseWS, which is the type that cases 82
                // and 87 cast to on replay.
                setResponse(JsonUtils.gson().fromJson(json, ResponseWS.class));
            }
            // A missing code reads back as 0 rather than null, so getCodTran is non-null after any
            // restore.
            setCodTran(instance.getLong("codTran", 0));
            json = instance.getString("metodoPago");
            if (json != null) {
                setMetodoPago(JsonUtils.gson().fromJson(json, MetodoPago.class));
            }
            setMonto(instance.getString("monto"));
            setIniciarPago(instance.getBoolean("iniciarPago"));
            // The restored state takes effect when onResume calls showLayout, since a restore runs
            // before onResume.
            setLayout(instance.getInt("layout"));
        }
    }
}
