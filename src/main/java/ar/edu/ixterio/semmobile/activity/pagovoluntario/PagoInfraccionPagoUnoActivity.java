/*
 * Runs the screen for paying a fine through an external web payment page. On resume it asks a task
 * fragment for the user's latest payment transaction. Depending on the response code, it shows the
 * form, a connection-error panel or a toast, or it opens a web activity with a payment URL and
 * finishes. The status query, start and cancel operations each pass a HashMap of arguments to
 * SEMFragmentTask, and each returns early while a task is running. Results come back through the
 * TaskCallbacks methods, and response plus respuestaMostrada let onResume handle a result that has
 * not been handled yet.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.PagoUnoWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.pagouno.EstadoPagoUno;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;

public class PagoInfraccionPagoUnoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    private SEMFragmentTask mTaskFragment;
    /**
     * Tag of the task fragment. onCreate looks it up first, so a recreated activity reuses the
     * existing fragment instead of adding a second one.
     */
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";
    //estados del layout, 0-cargando, 1-mostrar formulario, 3-error de conexion
    private int layoutState = 1;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private View mFormTransaccionView;
    // Valores de campos
    private String acta;
    /**
     * Parsed from the "monto" string extra. iniciarTransaccionPagoUno sends only its longValue.
     */
    private Double monto;
    private Long montoPagar;
    /**
     * Defaults to 0 when the extra is absent. It is sent to the start task as the string
     * "idMulta".
     */
    private Long fineId;
    private Button mPagoButton;
    private Button mCancelarButton;
    private TextView mTextoAvisoPago;
    private Usuario usuario;
    private Municipio municipio;
    private SharedPreference preference;
    private MaterialCardView mCardView;
    /**
     * Set by cargarEstado from the last transaction and sent by cancelarTransaccion. The cancel
     * button only becomes visible in the PENDING branch, after this value is assigned.
     */
    private String transactionId;

    /**
     * Last result received. The pay button reads its preference URL from here, so the stored value
     * must be a ResponseWS when that button is pressed.
     */
    private ResponseHttp response;

    /**

     * The last response this instance already handled, so onResume does not handle it twice.

     */

    private ResponseHttp respuestaMostrada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_pago_infraccion_pago_uno);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        // Obtener parametros seleccionados por el usuario
        Intent intent = getIntent();
        acta = intent.getStringExtra("acta");
        monto = SEMUtil.stringToDouble(intent.getStringExtra("monto"));
        // getLongExtra returns 0 when the extra is missing.
        montoPagar = intent.getLongExtra("montoPagar",0L);
        fineId = intent.getLongExtra("fineId",0L);

        // Las siguientes líneas muestran el botón de flecha hacia atrás (arriba izquierda)
        Toolbar myToolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(myToolbar);
        if (null != getSupportActionBar())
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio =  preference.getMunicipio();

        // Aplicar textview Monto y Acta
        ((TextView) findViewById(R_2.id.monto)).setText(SEMUtil.fromHtml(getString(R_2.string.monto_double_ult_pago,SEMUtil.doubleToString(monto))));
        ((TextView) findViewById(R_2.id.acta)).setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago, acta)));

        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mFormTransaccionView = findViewById(R_2.id.form_transaccion);
        mTextoAvisoPago = findViewById(R_2.id.text_aviso_pago);
        mCardView = findViewById(R_2.id.cardView);

        mCardView.setVisibility(View.GONE);
        // The notice is shown only when the municipality has one, and its text is emptied
        // otherwise.
        mTextoAvisoPago.setVisibility(municipio.tieneAvisoPagoVoluntario() ? View.VISIBLE : View.GONE);
        mTextoAvisoPago.setText(municipio.tieneAvisoPagoVoluntario() ? municipio.getMensajeAvisoPagoVoluntario() : "" );

        //botones

        final AppCompatButton mIniciar = findViewById(R_2.id.iniciar_button);
        mIniciar.setOnClickListener(view -> iniciarTransaccionPagoUno());

        mPagoButton = findViewById(R_2.id.pago_button);
        mPagoButton.setVisibility(View.GONE);
        mPagoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay button is visible only after a 998 status response reported PENDING, so
                // response still holds that status object here.
                String payButtonUrl = ((ResponseWS) response).getExtra().getPreferenceUrl();
                transaccionIniciada(payButtonUrl);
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
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // A new fragment is added only when none exists under the tag. This keeps a single task
        // owner across recreations.
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Handles a stored response only if it differs from the last one handled and no task is
        // still running. A result already processed in onPostExecute is therefore not processed
        // again.
        if ((response != null) && response != respuestaMostrada && (!mTaskFragment.isRunning())) {
            recibirRespuesta(response);
        }

        // With no task recorded in the fragment, the last payment status is queried.
        // consultarEstado itself does nothing while a task is running.
        if (mTaskFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    /**
     * Retries the task the fragment last recorded. realizarOperacion rebuilds its arguments from
     * the current fields.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    private void recibirRespuesta(ResponseHttp response){
        setResponse(response);
        respuestaMostrada = response;
        // Any code not listed here leaves the layout and layoutState unchanged.
        switch (response.getErrorCode()) {
            // error de conexion
            case -2:
            case -1:
            case 7:
                // Clearing the stored response makes onResume's null check skip it, so the
                // connection error is not handled again.
                setResponse(null);
                layoutState = 3;
                showLayout();
                break;

            // estado del ultimo pago obtenido
            case 998:
                layoutState = 1;
                showLayout();
                cargarEstado((ResponseWS) response);
                break;

            // errores que se informan al usuario
            case 1:
            case 985:
            case 986:
            case 987:
            case 988:
            case 989:
            case 991:
            case 992:
            case 1003:
            case 1004:
            case 1005:
                layoutState = 1;
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;

            // sesion invalida
            case 11:
                // Invalid session: the layout is not changed here.
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;

            // sin transaccion previa
            case 996:
                layoutState = 1;
                showLayout();
                habilitarIniciarPago(true);
                break;

            // transaccion iniciada
            case 984:
                layoutState = 1;
                showLayout();
                // Start succeeded: the web screen opens with the pay-button URL from this
                // response, and this activity finishes.
                transaccionIniciada(((ResponseWS)response).getExtra().getPayButtonUrl());
                break;

            // transaccion cancelada
            case 990:
                // After a cancellation, the status is queried again so the card shows the new
                // state.
                consultarEstado();
                break;
        }
    }

    /**
     * Fills the last-payment card. The state string is compared with the names of three
     * EstadoPagoUno values. Any other state still fills acta and monto but leaves the start form
     * and buttons as they were.
     */
    private void cargarEstado(ResponseWS ult){

        mCardView.setVisibility(View.VISIBLE);

        transactionId = ult.getExtra().getTransactionId();
        TextView estado = findViewById(R_2.id.estadoUltOp);
        if (ult.getExtra().getEstado().equals(EstadoPagoUno.CANCELLED.getNombre())){
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,getString(R_2.string.estado_user_cancelled))));
            habilitarIniciarPago(true);
        }
        // Si el ultimo pago fue PAID, se habilita el inicio de un nuevo pago
        else if (ult.getExtra().getEstado().equals(EstadoPagoUno.PAID.getNombre())) {
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,getString(R_2.string.estado_payed))));
            habilitarIniciarPago(true);
        }
        // Si el ultimo pago fue PENDING, se deshabilita el inicio y se muestran los botones de pago y cancelar
        else if (ult.getExtra().getEstado().equals(EstadoPagoUno.PENDING.getNombre())){
            transactionId = ult.getExtra().getTransactionId();
            estado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,getString(R_2.string.estado_pending))));
            habilitarIniciarPago(false);
        }

        TextView acta = findViewById(R_2.id.actaUltop);
        acta.setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago, ult.getExtra().getTipoMulta() + " - " + ult.getExtra().getCodigoMulta())));

        TextView montoPagado = findViewById(R_2.id.montoUltOp);
        // The raw amount goes through convertirMonto before it is formatted with a "$" sign.
        montoPagado.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(ult.getExtra().getMonto()),"$"))));
    }

    /**
     * true shows the start form and hides the pay and cancel buttons. false does the reverse, so
     * the form and the buttons are never visible together.
     */
    private void habilitarIniciarPago(Boolean habilitarIniciar){
        if (habilitarIniciar){
            mFormTransaccionView.setVisibility(View.VISIBLE);
            mPagoButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.GONE);
        } else {
            mFormTransaccionView.setVisibility(View.GONE);
            mPagoButton.setVisibility(View.VISIBLE);
            mCancelarButton.setVisibility(View.VISIBLE);
        }
    }

    private void consultarEstado() {

        if (mTaskFragment.isRunning())
            return;

        // Only layoutState is set here. The progress panel appears when the task's onPreExecute
        // calls showLayout.
        layoutState = 0;

        HashMap<String, Object> taskArgs = new HashMap<>();
        taskArgs.put("usuario",usuario);
        taskArgs.put("urlSem",municipio.getUrlSem());

        Task task = Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PAGOUNO;
        mTaskFragment.start(task, taskArgs);
        Log.d(PagoInfraccionPagoUnoActivity.class.getCanonicalName(), "start -> " + task);
    }

    private void iniciarTransaccionPagoUno() {

        if (mTaskFragment.isRunning())
            return;

        layoutState = 0;

        HashMap<String, Object> taskArgs = new HashMap<>();
        taskArgs.put("usuario",usuario);
        taskArgs.put("urlSem",municipio.getUrlSem());
        // longValue drops any fraction, so 1500.75 is sent as 1500.
        taskArgs.put("monto",monto.longValue());
        taskArgs.put("idMulta",String.valueOf(fineId));

        Task task = Task.INICIAR_PAGO_TRANSACCION_PAGOUNO;
        mTaskFragment.start(task, taskArgs);
        Log.d(PagoInfraccionPagoUnoActivity.class.getCanonicalName(), "start -> " + task);
    }

    private void cancelarTransaccion() {

        if (mTaskFragment.isRunning())
            return;

        // The cancel request identifies the transaction only by transactionId, along with the user
        // and the municipality URL.
        layoutState = 0;

        HashMap<String, Object> taskArgs = new HashMap<>();
        taskArgs.put("usuario",usuario);
        taskArgs.put("urlSem",municipio.getUrlSem());
        taskArgs.put("transactionId",transactionId);

        Task task = Task.CANCELAR_TRANSACCION_PAGOUNO;
        mTaskFragment.start(task, taskArgs);
        Log.d(PagoInfraccionPagoUnoActivity.class.getCanonicalName(), "start -> " + task);
    }

    private void transaccionIniciada(String payButtonUrl){
        Intent mPagoWeb = new Intent().setClass(PagoInfraccionPagoUnoActivity.this, PagoUnoWebActivity.class);
        mPagoWeb.putExtra("urlPagoUno",payButtonUrl);
        // After launching the payment page, finish removes this screen, so returning from the web
        // activity does not land here.
        startActivity(mPagoWeb);
        finish();
    }

    /**
     * Restarts a task by calling its matching start method. Tasks that do not belong to this
     * screen are ignored.
     */
    @Override
    public void realizarOperacion(Task task) {
        if (task == null)
            return;

        switch (task) {
            case CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PAGOUNO:
                consultarEstado();
                break;
            case INICIAR_PAGO_TRANSACCION_PAGOUNO:
                iniciarTransaccionPagoUno();
                break;
            case CANCELAR_TRANSACCION_PAGOUNO:
                cancelarTransaccion();
                break;
            default:
                break;
        }
    }

    /**
     * All three panels are hidden first, and then only the one for layoutState is shown. A value
     * other than 0, 1 or 3 leaves every panel hidden.
     */
    private void showLayout() {

        // Ocultar todo
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (layoutState){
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

    @Override
    public void onPreExecute() {
        // The start methods set layoutState to 0 just before starting, so this shows the progress
        // panel.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onCancelled() {
        // Redraws whatever layoutState currently holds.
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp result) {
        // recibirRespuesta stores the result and marks it as handled, so onResume will not handle
        // it a second time.
        recibirRespuesta(result);
    }

    @Override
    public void setResponse(ResponseHttp responseHttp) {
        // Called from recibirRespuesta and may be called with null. A null value both disables
        // onResume's replay and clears what the pay button reads.
        this.response = responseHttp;
    }
}
