/*
 * Lets the user buy credit through the PagoUno flow. The screen asks the server for the user's
 * last credit-charge transaction, then offers either a form to start a new charge or buttons to
 * continue or cancel a pending one. Each server call is started on a retained SEMFragmentTask with
 * a Task value and a parameter map. Results come back through onPostExecute into recibirRespuesta,
 * which branches on the response error code, and estadoLayout with showLayout picks which of the
 * progress, form or connection-error views is visible. Starting or continuing a payment passes a
 * URL to PagoUnoWebActivity and closes this screen.
 */
package ar.edu.ixterio.semmobile.activity.comprarcredito;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import ar.edu.ixterio.semmobile.model.pagouno.TipoMovimientoPagoUno;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public class ComprarCreditoPagoUnoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    //Modelo
    private Usuario usuario;
    private Municipio municipio;

    private SharedPreference preference;
    //HTTP TASKS
    private SEMFragmentTask mFormFragment;
    /**
     * Tag used to find the same task fragment again after the activity is recreated, so a request
     * already running keeps reporting to the new instance.
     */
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";

    //Control de Response
    private ResponseHttp response;

    //layout de la activity
    private View mErrorConexionView;
    private View mProgressView;
    private View mFormView;
    private TextView mTextoAvisoCarga;
    private View mFormTransaccion;
    private TextInputEditText mMontoText;
    private TextInputLayout mMontoInputLayout;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;
    private MaterialCardView mCardView;

    /**
     * Shared by the amount watcher, which stores the last formatted text here so it can tell its
     * own edits from the user's, and by iniciarTransaccion, which overwrites it with the value
     * sent to the server.
     */
    private String monto;
    /**
     * Filled only when the last transaction is pending. The cancel button, the only path into
     * cancelarTransaccion, is visible only in that state.
     */
    private String transactionId;

    //estado de la activity: 0 en curso, 1 formulario, 3 error de conexion
    private int estadoLayout = 1;

    /**
     * Asks the server to cancel the pending transaction identified by transactionId. It does
     * nothing while another request is running, so taps during a request are dropped.
     */
    private void cancelarTransaccion() {
        //Si existe una operacion en background devuelvo
        if(mFormFragment.isRunning()){
            return;
        }

        //Seteo el estado del Layout
        this.estadoLayout = 0;

        //Seteo los parametros de la operacion
        HashMap<String,Object> parametros = new HashMap<>();
        parametros.put("usuario",this.usuario);
        parametros.put("urlSem",this.municipio.getUrlSem());
        parametros.put("transactionId",transactionId);

        //Lanzo la operacion
        mFormFragment.start((Task.CANCELAR_TRANSACCION_PAGOUNO),parametros);
        Log.d(ComprarCreditoPagoUnoActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_TRANSACCION_PAGOUNO);
    }

    /**
     * Fills the last-operation card from the status text in the response extra. For cancelled,
     * paid and error states it refills the amount field and shows the form so the user can start a
     * new charge. For pending it keeps the transaction id and swaps the form for the pay and
     * cancel buttons. A status matching none of the four leaves the visibility of the form and
     * buttons unchanged.
     */
    private void cargarEstado(ResponseWS responseWS) {
        //Muestro el estado de la ultima operacion
        mCardView.setVisibility(View.VISIBLE);
        TextView estadoUltOp = (TextView) this.findViewById(R_2.id.estadoUltOp);
        if(responseWS.getExtra().getEstado().equals(EstadoPagoUno.CANCELLED.getNombre())){
            estadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,getString(R_2.string.estado_user_cancelled))));
            // Writing the amount here also runs the amount watcher, which treats the text as cents
            // and reformats it.
            mMontoText.setText(responseWS.getExtra().getMonto().toString());
            habilitarIniciarPago(Boolean.TRUE);
        }else if(responseWS.getExtra().getEstado().equals(EstadoPagoUno.PAID.getNombre())){
            estadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,getString(R_2.string.estado_payed))));
            mMontoText.setText(responseWS.getExtra().getMonto().toString());
            habilitarIniciarPago(Boolean.TRUE);
        }else if(responseWS.getExtra().getEstado().equals(EstadoPagoUno.PENDING.getNombre())){
            this.transactionId = responseWS.getExtra().getTransactionId();
            estadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,getString(R_2.string.estado_pending))));
            habilitarIniciarPago(Boolean.FALSE);
        }else if(responseWS.getExtra().getEstado().equals(EstadoPagoUno.ERROR.getNombre())){
            estadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,getString(R_2.string.estado_error))));
            mMontoText.setText(responseWS.getExtra().getMonto().toString());
            habilitarIniciarPago(Boolean.TRUE);
        }
        // The date line stays hidden unless the server sent a date.
        if(responseWS.getExtra().getFecha()!=null){
            TextView fechaUltOp = (TextView) this.findViewById(R_2.id.fechaUltOp);
            fechaUltOp.setVisibility(View.VISIBLE);
            fechaUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.fecha_pago,responseWS.getExtra().getFecha())));
        }
        TextView montoUltOp = (TextView) this.findViewById(R_2.id.montoUltOp);
        montoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(responseWS.getExtra().getMonto()), this.municipio.getSimboloMoneda()))));
    }

    /**
     * Must run before configViews, which reads the municipio to decide whether to show the credit
     * notice.
     */
    private void configModel() {
        this.preference = new SharedPreference(this);
        this.usuario = this.preference.getUsuario();
        this.municipio = this.preference.getMunicipio();
    }

    private void configToolbar() {
        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * Looks up the views and wires the three buttons and the amount formatter. The pay and cancel
     * buttons start hidden and are shown only by habilitarIniciarPago(false).
     */
    private void configViews() {
        mTextoAvisoCarga = (TextView) findViewById(R_2.id.text_aviso_carga);
        mFormTransaccion = this.findViewById(R_2.id.form_transaccion);
        mMontoText = (TextInputEditText) this.findViewById(R_2.id.monto_edit_text);
        mMontoInputLayout = this.findViewById(R_2.id.monto_input_layout);
        mFormView = this.findViewById(R_2.id.cta_cte_form);
        mProgressView = this.findViewById(R_2.id.progress_bar);
        mErrorConexionView = this.findViewById(R_2.id.error_conexion_layout);
        this.mCardView = this.findViewById(R_2.id.cardView);
        mCardView.setVisibility(View.GONE);
        Button mIniciarButton = (Button) findViewById(R_2.id.iniciar_button);
        mIniciarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iniciarTransaccion();
            }
        });

        this.mPagarButton = this.findViewById(R_2.id.pago_button);
        this.mPagarButton.setVisibility(View.GONE);
        this.mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the URL from the stored response. This works because recibirRespuesta
                // keeps the status response in the field, and the button is shown only after a
                // pending status has arrived.
                String urlPagoUno = ((ResponseWS)response).getExtra().getPreferenceUrl();
                transaccionIniciada(urlPagoUno);
            }
        });
        this.mCancelarButton = this.findViewById(R_2.id.cancelar_button);
        this.mCancelarButton.setVisibility(View.GONE);
        this.mCancelarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelarTransaccion();
            }
        });
        this.mTextoAvisoCarga.setVisibility(this.municipio.tieneAvisoCarga()?View.VISIBLE:View.GONE);
        this.mTextoAvisoCarga.setText(this.municipio.tieneAvisoCarga()?this.municipio.getMensajeAvisoCargaCredito():"");
        this.mMontoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips text this watcher wrote itself. Together with removing the listener around
                // setText, this stops it from calling itself again.
                if(!s.toString().equals(monto)) {
                    mMontoText.removeTextChangedListener(this);
                    // Strips the currency symbol, separators and plain or no-break spaces, leaving
                    // only digits. The digits are read as cents, so typed keys fill from the
                    // right.
                    String cleanString = s.toString().replaceAll("[$,.\\s\\u00A0]", "");
                    if(!cleanString.isEmpty()) {
                        double parsed = Double.parseDouble(cleanString);
                        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.forLanguageTag("es-AR"));
                        // Example: typing 1 gives the digits 1, which is 0.01 in currency. Typing
                        // 5 next gives 015, which is 15 and formats as 0.15.
                        String formatted = currencyInstance.format((parsed / 100));
                        monto = formatted;
                        mMontoText.setText(formatted);
                        // Moves the cursor to the end so the next digit is appended after the
                        // formatted text.
                        mMontoText.setSelection(formatted.length());
                    }else {
                        // Deleting every digit clears both the field and the stored text.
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
    }

    /*
     * Consulto al servidor el estado de la ultima operacion realizada
     */
    private void consultarEstado() {
        //Si existe una operacion en background devuelvo
        if(mFormFragment.isRunning()){
            return;
        }

        //Seteo el estado del Layout
        this.estadoLayout = 0;

        //Seteo los parametros de la operacion
        HashMap<String,Object> parametros = new HashMap<>();
        parametros.put("usuario",this.usuario);
        parametros.put("urlSem",this.municipio.getUrlSem());
        parametros.put("tipoMovimiento", TipoMovimientoPagoUno.PAGOUNO_CREDIT_CHARGE);

        //Lanzo la operacion
        mFormFragment.start(Task.CONSULTAR_ULTIMA_TRANSACCION_PAGOUNO,parametros);
        Log.d(ComprarCreditoPagoUnoActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMA_TRANSACCION_PAGOUNO);
    }

    /**
     * true shows the amount form and hides the pay and cancel buttons. false does the opposite,
     * for a pending transaction.
     */
    private void habilitarIniciarPago(Boolean iniciar) {
        if(iniciar){
            mFormTransaccion.setVisibility(View.VISIBLE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.GONE);
        }else{
            mFormTransaccion.setVisibility(View.GONE);
            mPagarButton.setVisibility(View.VISIBLE);
            mCancelarButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the amount, stores it as returned by SEMUtil.montoSinDecimales, and starts the
     * request that opens a new charge. When the amount is empty, the field shows the
     * required-field error and gets focus, and no request is sent.
     */
    private void iniciarTransaccion() {
        //Si existe una operacion en background devuelvo
        if(mFormFragment.isRunning()){
            return;
        }
        //Compruebo si los texto de la vista estan correctamente seteados
        mMontoInputLayout.setError(null);
        mMontoInputLayout.setErrorEnabled(false);
        String mMonto = String.valueOf(SEMUtil.getAmountValueArgentina(mMontoText));
        boolean cancel = false;
        View focusView = null;

        // Chequeo de campos vacios
        if (TextUtils.isEmpty(mMonto)) {
            this.mMontoInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = this.mMontoText;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            //Seteo el estado del Layout
            this.estadoLayout = 0;
            //Seteo el importe del credito
            this.monto = SEMUtil.montoSinDecimales(Double.valueOf(mMonto)).toString();
            //Seteo los parametros de la operacion
            HashMap<String,Object> parametros = new HashMap<>();
            parametros.put("usuario",this.usuario);
            parametros.put("urlSem",this.municipio.getUrlSem());
            parametros.put("monto",monto);

            //Lanzo la operacion
            mFormFragment.start(Task.INICIAR_CARGA_PAGOUNO,parametros);
            Log.d(ComprarCreditoPagoUnoActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_CARGA_PAGOUNO);
        }
    }

    /**
     * Reuses the fragment registered under the tag if it exists, so a task started before a
     * configuration change still delivers its result. Otherwise it adds a new one without a view.
     */
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        mFormFragment = (SEMFragmentTask) fragmentManager.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            fragmentManager.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    /**
     * Stores the response first, then clears it again for connection errors and for the default
     * branch. Responses handled by the other codes stay stored, so onResume replays them and the
     * pay button can read from them.
     */
    private void recibirRespuesta(ResponseHttp response) {
        setResponse(response);
        switch (response.getErrorCode()){
            // Codes -2, -1 and 7 drop the response and show the connection-error view, where
            // reintentar can repeat the last task.
            case -2:
            case -1:
            case 7:
                this.setResponse(null);
                this.estadoLayout = 3;
                showLayout();
                break;
            case 11:
                SEMUtil.cerrarSesion(this,response.getMessageError());
                break;
            // Code 997 shows the form and then the last-operation card.
            case 997:
                this.estadoLayout = 1;
                showLayout();
                ResponseWS responseWS = (ResponseWS)response;
                cargarEstado(responseWS);
                break;
            // Code 984 goes straight to the payment page using the pay-button URL in the extra.
            case 984:
                recibirTransaccion((ResponseWS)response);
                break;
            // Code 990 asks for the last transaction again, for example after a cancel request.
            case 990:
                consultarEstado();
                break;
            default:
                this.estadoLayout = 1;
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                this.setResponse(null);
                break;
        }
    }

    private void recibirTransaccion(ResponseWS responseWS) {
        String urlPagoUno = responseWS.getExtra().getPayButtonUrl();
        transaccionIniciada(urlPagoUno);
    }

    /**
     * Hides all three views, then shows the one matching estadoLayout: 0 for progress, 1 for the
     * form, 3 for the connection error. Any other value leaves all three hidden.
     */
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (estadoLayout){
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
     * Finishing here takes this screen off the back stack, so leaving the payment page does not
     * return to it.
     */
    private void transaccionIniciada(String urlPagoUno) {
        Intent intentReal = new Intent().setClass(this, PagoUnoWebActivity.class);
        intentReal.putExtra("urlPagoUno",urlPagoUno);
        startActivity(intentReal);
        finish();
    }

    @Override
    public void onCancelled() { this.showLayout(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: configViews needs the municipio from configModel, and onResume needs
        // the fragment from initFragment.
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_comprar_credito_pago_uno);
        configToolbar();
        configModel();
        configViews();
        initFragment();
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
    }

    @Override
    public void onPostExecute(ResponseHttp response) { this.recibirRespuesta(response); }

    @Override
    public void onPreExecute() { this.showLayout(); }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.showLayout();
        this.habilitarIniciarPago(Boolean.TRUE);
        if(this.response!= null){
            this.recibirRespuesta(response);
        }
        if(mFormFragment.getmTask() == null){
            consultarEstado();
        }
    }

    @Override
    public void realizarOperacion(Task task) {
        if (task == null) {
            return;
        }
        switch (task){
            case INICIAR_CARGA_PAGOUNO:
                iniciarTransaccion();
                break;
            case CONSULTAR_ULTIMA_TRANSACCION_PAGOUNO:
                consultarEstado();
                break;
            case CANCELAR_TRANSACCION_PAGOUNO:
                cancelarTransaccion();
                break;
        }
    }

    /**
     * Called from the connection-error view. It reruns the last task recorded on the fragment, and
     * does nothing if there is none.
     */
    public void reintentar(View view) {
        if(mFormFragment.getmTask()!=null){
            realizarOperacion(mFormFragment.getmTask());
        }
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }
}
