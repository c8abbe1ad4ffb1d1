/*
 * Drives a voluntary fine payment through Mercado Pago: it reads the user and municipality from
 * SharedPreference and the fine's acta, monto and fineId from the launching Intent, then runs
 * server calls on a retained SEMFragmentTask. Each starter (consultarEstado,
 * emailSignInButtonAction, cancelarTransaccion) sets layoutState to 0 before starting a task, so
 * the showLayout call in onPreExecute displays the spinner. Results come back through
 * onPostExecute into recibirRespuesta, which switches on the error code. A code 129 status reply
 * fills the last-operation card via cargarEstado and chooses between the start form and the
 * pay/cancel buttons, while code 124 opens MercadoPagoWebActivity with the preference URL and
 * closes this screen.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.MercadoPagoWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoMP;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

public class PagoInfraccionMercadoPagoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag under which the task fragment is registered, letting initFragments find the same
     * retained instance after a configuration change.
     */
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";

    // Estados del Layout
    private int layoutState = 1; // 0: CARGANDO - 1: MOSTRANDO FORM - 3: MOSTRANDO ERROR DE CONEXION

    private AppCompatButton mPagarButton;
    /**
     * Shown only while the last operation is pending; cargarEstado hides it again when a payment
     * id is kept in preferences.
     */
    private AppCompatButton mCancelarButton;

    private SEMFragmentTask mTaskFragment;

    private SharedPreference preference;
    /**
     * Latest task result, set by setResponse; recibirRespuesta clears it to null for
     * connection-type errors so onResume does not replay them.
     */
    private ResponseHttp response;
    /**
     * The last response this instance already handled, so onResume does not handle it twice.
     */
    private ResponseHttp respuestaMostrada;

    private Usuario usuario;
    private Municipio municipio;

    /**
     * Fine data from the launching Intent: acta is only displayed, monto is displayed and sent,
     * and fineId (0 when the extra is missing) is what goes to the server as nroActa.
     */
    private String acta;
    private String monto;
    private Long fineId;

    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private MaterialCardView mCardView;
    private View mFormTransaccionView;
    private TextView mTextoAvisoPago;
    private TextInputEditText mEmailText;
    private TextInputLayout mEmailInputLayout;

    private String idPago;
    /**
     * Set from code 124 and 129 responses; cancelarTransaccion sends it as preferenceId.
     */
    private String preferenceId;
    /**
     * URL of the pending preference, kept by cargarEstado for the pay button.
     */
    private String preferenceUrl;

    private Boolean iniciarPago = true;
    private Boolean confirmarPago = false;


    /**
     * Ignored while another task is running; otherwise switches to the spinner state and asks for
     * the preference in preferenceId to be cancelled. The cancel button only becomes visible
     * through cargarEstado, which sets preferenceId first.
     */
    private void cancelarTransaccion(){
        if(!mTaskFragment.isRunning()){
            layoutState = 0;
            HashMap<String, Object> args = new HashMap<>();
            args.put("usuario",usuario);
            args.put("urlSem",municipio.getUrlSem());
            args.put("preferenceId", preferenceId);
            mTaskFragment.start(Task.CANCELAR_PAGO_TRANSACCION_MP,args);
            Log.d(PagoInfraccionMercadoPagoActivity.class.getCanonicalName(),"start -> "+Task.CANCELAR_PAGO_TRANSACCION_MP);
        }
    }

    /**
     * Fills the last-operation card from a code 129 response and picks which controls are offered.
     * Cancelled, returned and paid states all clear the stored payment id and reopen the start
     * form; a pending state hides the form and shows pay and cancel instead. A state matching none
     * of the four leaves the form and pay button as they were, though the card still shows acta
     * and amount.
     */
    private void cargarEstado(ResponseWS response){
        this.preferenceId = response.getExtra().getPreferenceId();
        this.preferenceUrl = response.getExtra().getPreferenceUrl();

        mCancelarButton.setVisibility(View.GONE);
        mCardView.setVisibility(View.VISIBLE);
        TextView estadoUltimoOp = findViewById(R_2.id.estadoUltOp);
        // States are matched by the EstadoMP name string, so getExtra() and getEstado() are
        // expected to be non-null here.
        if (response.getExtra().getEstado().equals(EstadoMP.CANCELADA.getNombre())) {  //estado Cancelada
            estadoUltimoOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_user_cancelled))));

            preference.setIdPagoInfraccionMp("");

            habilitarIniciarPago(true);
        } else if(response.getExtra().getEstado().equals(EstadoMP.DEVUELTA.getNombre())) { //estado Devuelta
            estadoUltimoOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_reintegrada))));

            preference.setIdPagoInfraccionMp("");

            habilitarIniciarPago(true);
        } else if(response.getExtra().getEstado().equals(EstadoMP.PAGA.getNombre())) { //estado Paga
            preference.setIdPagoInfraccionMp("");

            estadoUltimoOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_payed))));

            habilitarIniciarPago(true);
        } else if(response.getExtra().getEstado().equals(EstadoMP.PENDIENTE.getNombre())) { //estado Pending/Pendiente
            estadoUltimoOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_pending))));

            habilitarIniciarPago(false);

            // habilitarIniciarPago(false) just showed cancel; it is hidden again when a payment id
            // is kept in preferences, so cancelling is offered only when none is stored.
            if (!preference.getIdPagoInfraccionMp().isEmpty()) {
                mCancelarButton.setVisibility(View.GONE);
            } else {
                mCancelarButton.setVisibility(View.VISIBLE);
            }
        }

        TextView actaUltimoOp = findViewById(R_2.id.actaUltop);
        // Acta is shown as type and number joined by a hyphen, e.g. tipoMulta "A" and nroActa
        // "123" give "A-123".
        actaUltimoOp.setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago, response.getExtra().getTipoMulta() + "-" + response.getExtra().getNroActa())));

        TextView montoUltimoOp = findViewById(R_2.id.montoUltOp);

        // The server amount goes through convertirMonto before formatting with a "$" sign, unlike
        // the Intent amount in configureViews, which is parsed with stringToDouble.
        montoUltimoOp.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto()), "$"))));
    }

    /**
     * Missing Intent extras leave acta and monto null and fineId at 0.
     */
    private void configureModel() {
        preference = new SharedPreference(this);

        this.usuario = preference.getUsuario();
        this.municipio = preference.getMunicipio();

        String acta = getIntent().getStringExtra("acta");
        this.acta = acta;
        String monto = getIntent().getStringExtra("monto");
        this.monto = monto;
        Long fineId = getIntent().getLongExtra("fineId", 0);
        this.fineId = fineId;
    }

    /**
     * Up navigation is enabled only when the toolbar actually became the action bar.
     */
    private void configureToolbar() {
        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The email field and its keyboard action are wired only for municipalities whose username
     * type is TEL or TELG; elsewhere the start button alone triggers emailSignInButtonAction.
     */
    private void configureViews(){
        TextView montoInfo = findViewById(R_2.id.monto);
        montoInfo.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.stringToDouble(this.monto), "$"))));
        TextView actaInfo = findViewById(R_2.id.acta);
        actaInfo.setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago, this.acta)));
        mEmailText = findViewById(R_2.id.email_edit_text);
        mEmailInputLayout = findViewById(R_2.id.email_input_layout);
        TextView emailTxt = findViewById(R_2.id.email_txt);
        if (this.municipio.getTipoNombreUsuario().equals("TEL") || municipio.getTipoNombreUsuario().equals("TELG")) {
            mEmailInputLayout.setVisibility(View.VISIBLE);
            emailTxt.setVisibility(View.VISIBLE);
            mEmailText.setOnEditorActionListener((textView, id, keyEvent) -> {
                // IME_NULL covers the Enter key on hardware keyboards, so either key starts the
                // payment just like the start button.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    emailSignInButtonAction();
                    return true;
                }
                return false;
            });
        }

        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mFormTransaccionView = findViewById(R_2.id.form_transaccion);
        mTextoAvisoPago = findViewById(R_2.id.text_aviso_pago);
        mCardView = findViewById(R_2.id.cardView);

        // The last-operation card stays hidden until a status response reaches cargarEstado.
        mCardView.setVisibility(View.GONE);

        mTextoAvisoPago.setVisibility(municipio.tieneAvisoPagoVoluntario()?View.VISIBLE:View.GONE);
        mTextoAvisoPago.setText(municipio.tieneAvisoPagoVoluntario()?municipio.getMensajeAvisoPagoVoluntario():"");

        AppCompatButton iniciarButton = findViewById(R_2.id.iniciar_button);
        iniciarButton.setOnClickListener(view -> emailSignInButtonAction());

        mCancelarButton = findViewById(R_2.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE);
        mCancelarButton.setOnClickListener(view -> cancelarTransaccion());

        mPagarButton = findViewById(R_2.id.pago_button);
        mPagarButton.setVisibility(View.GONE);
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the id and URL kept by cargarEstado from the code 129 response that made
                // this button visible. Only habilitarIniciarPago(false) shows it, and only
                // the pending branch of cargarEstado calls that.
                String url = preferenceUrl;
                transaccionIniciada(url);
            }
        });
    }

    /**
     * Starts the last-payment status query unless a task is already running; its code 129 result
     * goes to cargarEstado, and it is also re-run after code 127.
     */
    private void consultarEstado(){
        if(!mTaskFragment.isRunning()){
            layoutState = 0;
            HashMap<String, Object> args = new HashMap<>();
            args.put("usuario",usuario);
            args.put("urlSem",municipio.getUrlSem());
            mTaskFragment.start(Task.CONSULTAR_ULTIMO_PAGO_TRANSACCION_MP,args);
            Log.d(PagoInfraccionMercadoPagoActivity.class.getCanonicalName(),"start -> "+Task.CONSULTAR_ULTIMO_PAGO_TRANSACCION_MP);
        }
    }

    /**
     * true shows the start form alone; false hides it and offers pay and cancel for the pending
     * operation.
     */
    private void habilitarIniciarPago(Boolean iniciarPago) {
        if (iniciarPago) {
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
     * Validates, then starts the payment task; does nothing while a task runs, so double taps and
     * the Done key cannot start two requests. The email is required only for TEL and TELG
     * municipalities; when it is empty there, the field shows the required error and takes focus
     * instead of starting.
     */
    private void emailSignInButtonAction() {
        if(!mTaskFragment.isRunning()){

            // Clears any earlier error so a corrected entry doesn't keep the old message.
            mEmailInputLayout.setError(null);
            mEmailInputLayout.setErrorEnabled(false);
            // Store values at the time of the payment attempt.
            String email = mEmailText.getText().toString();

            View focusView = null;
            boolean cancel = false;

            if ((this.municipio.getTipoNombreUsuario().equals("TEL") || this.municipio.getTipoNombreUsuario().equals("TELG"))
                    && TextUtils.isEmpty(email)) {
                this.mEmailInputLayout.setError(getString(R_2.string.error_field_required));
                focusView = mEmailText;
                cancel = true;
            }

            if (cancel) {
                focusView.requestFocus();
            } else {
                layoutState = 0;
                // The Intent amount string is parsed to a double and passed through
                // montoSinDecimales; its text form is what is sent as monto.
                String montoSinDecimales = (SEMUtil.montoSinDecimales(SEMUtil.stringToDouble(monto))).toString();

                HashMap<String, Object> args = new HashMap<>();
                args.put("usuario", usuario);
                args.put("urlSem", municipio.getUrlSem());
                args.put("monto", montoSinDecimales);
                // nroActa carries the numeric fineId, not the displayed acta string.
                args.put("nroActa", fineId.toString());
                args.put("email", email);

                mTaskFragment.start(Task.INICIAR_PAGO_TRANSACCION_MP, args);
                Log.d(PagoInfraccionMercadoPagoActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_PAGO_TRANSACCION_MP);
            }
        }
    }

    private void initFragments(){
        FragmentManager fm = getSupportFragmentManager();

        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // If the Fragment is non-null, then it is being retained
        // over a configuration change.
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    /**
     * Marks the response as handled before acting on it, so a later onResume that sees the same
     * object skips it. Codes not listed in the switch change nothing on screen.
     */
    private void recibirRespuesta(ResponseHttp response){
        setResponse(response);
        respuestaMostrada = response;
        switch(response.getErrorCode()){
            //Errores que ponen el layout en el estado de error de conexion.
            case -2:
            case  -1://Error de conexion
            case   7:
                // Clearing the response keeps onResume from replaying a connection error;
                // reintentar re-runs the task instead.
                setResponse(null);
                layoutState = 3;
                showLayout();
                break;

            //Codigos que muestran el formulario y el mensaje en un Toast.
            case    1:
            case  115: //KO: no se pudo obtener el ultimo estado paga para el usuario.
            case  151: //KO: no se pudo obtener el ultimo estado paga para el acta
            case  122:
            case  123:
            case  125:
            case  126:
            case  128:


                layoutState = 1;
                showLayout();

                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG
                ).show();
                break;

                //Genera un cierre de sesion
            case 11: SEMUtil.cerrarSesion(this,response.getMessageError());
                break;

            // Estados correctos.
            case  124: //OK: inicio el proceso de pago correctamente.
                layoutState = 1;
                showLayout();

                // Codes 124 and 129 are cast to ResponseWS to read the preference data in
                // getExtra().
                ResponseWS respWS = (ResponseWS) response;
                this.preferenceId = respWS.getExtra().getPreferenceId();

                String url = respWS.getExtra().getPreferenceUrl();

                 transaccionIniciada(url);
                 break;

            case  127://OK: Notificar pago voluntario exitoso.
                // After a successful notification the status is queried again, and its 129 reply
                // then refreshes the card.
                consultarEstado();
                break;

            case  129://OK: consulta ultimo estado paga
                //el layout pasa al estado normal
                layoutState = 1;
                showLayout();

                ResponseWS respWS2 = (ResponseWS) response;
                cargarEstado(respWS2);
                break;
        }
    }

    /**
     * Hides all three panels, then shows the one matching layoutState; any value other than 0, 1
     * or 3 leaves all three hidden.
     */
    private void showLayout(){
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch(layoutState){
            case 0: mProgressView.setVisibility(View.VISIBLE);
                break;
            case 1: mFormView.setVisibility(View.VISIBLE);
                break;
            case 3: mErrorConexionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Hands the preference URL to MercadoPagoWebActivity and finishes this screen, so Back from
     * the web view does not return here.
     */
    private void transaccionIniciada(String url) {
        Intent intent = new Intent().setClass(this, MercadoPagoWebActivity.class);

        intent.putExtra("url", url);

        startActivity(intent);

        finish();
    }

    /**
     * Redraws using the current layoutState without changing it.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_pago_infraccion_mercado_pago);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        configureToolbar();
        configureModel();
        configureViews();
        initFragments();
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        if((response !=null) && response != respuestaMostrada && !mTaskFragment.isRunning()){
            recibirRespuesta(response);
        }
        if (mTaskFragment.getmTask() == null){
            consultarEstado();
        }
    }

    @Override
    public void realizarOperacion(Task task) {
        if(task != null){
            switch(task){
                case CONSULTAR_ULTIMO_PAGO_TRANSACCION_MP:
                    consultarEstado();
                    break;
                case INICIAR_PAGO_TRANSACCION_MP:
                    emailSignInButtonAction();
                    break;
                case CANCELAR_PAGO_TRANSACCION_MP:
                    cancelarTransaccion();
                    break;
            }
        }
    }

    /**
     * Takes a View so the layout can bind it as a click handler; it retries the last task the
     * fragment recorded, and does nothing if none was recorded.
     */
    public void reintentar(View view){
        if(mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

}
