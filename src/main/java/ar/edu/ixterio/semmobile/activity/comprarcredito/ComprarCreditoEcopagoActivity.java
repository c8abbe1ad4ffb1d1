/*
 * Screen for starting, paying or cancelling a credit top-up through Ecopago, working from the
 * status of the user's last transaction. Each network call goes through a headless SEMFragmentTask
 * found by tag, which reports back through the TaskCallbacks methods; onPostExecute passes every
 * result to recibirRespuesta. recibirRespuesta switches on the error code to pick the layout, fill
 * the status card, open the web payment or query the status again. The fields layout, iniciarPago,
 * tipo, monto and response drive what is shown, and all but preferenceId are saved in the instance
 * state bundle. onResume redraws from these fields, replays a response not yet handled and queries
 * the last transaction when no task is held.
 */
package ar.edu.ixterio.semmobile.activity.comprarcredito;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.EcopagoWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoEcopago;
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
import java.util.Map;

/**
 * Pantalla de iniciar una carga de credito con Ecopago
 */
public class ComprarCreditoEcopagoActivity extends AppCompatActivity implements TaskCallbacks {

    /**
     * Tag used to find the task fragment again when the activity is recreated, so the existing
     * fragment is reused instead of a second one being added.
     */
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";
    private SEMFragmentTask mFormFragment;
    private Usuario usuario;
    private Municipio municipio;
    private TextInputEditText mMontoText;
    private TextInputLayout mMontoInputLayout;
    private TextView mTextoAvisoCarga;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private View mFormTransaccion;
    private AppCompatButton mPagarButton;
    private AppCompatButton mCancelarButton;
    private MaterialCardView mCardView;
    /**
     * Amount as the string produced by montoSinDecimales in iniciarTransaccion; it is both sent as
     * the "monto" parameter and saved in the bundle.
     */
    private String monto;
    /**
     * Last response received. Error branches of recibirRespuesta reset it to null, and
     * completarPago reads the preference URL from its extra.
     */
    private ResponseHttp response;
    /**
     * The last response this instance already handled, so onResume does not handle it twice.
     */
    private ResponseHttp respuestaMostrada;
    /**
     * Selector read by showLayout: 0 shows the progress view, 1 the form, 3 the connection error
     * view, and any other value hides all three. It starts at 1, so the form is the first view.
     */
    private int layout = 1;
    private Boolean iniciarPago = true;  //Indica si muestro el boton de iniciar pago o de pagar y cancelar
    /**
     * Transaction type copied from the last status response; when iniciarPago is false,
     * habilitarIniciarPago compares it against two type names to decide whether pay and cancel are
     * offered.
     */
    private String tipo;
    /**
     * Set only when the last status is pending, and sent as "preferenceId" by cancelarTransaccion.
     */
    private String preferenceId;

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

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public void setPreferenceId(String preferenceId) {
        this.preferenceId = preferenceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_comprar_credito_ecopago);
        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // User and municipality come from stored preferences; municipio must be non-null here
        // because it is read a few lines below and in every task call.
        SharedPreference pref = new SharedPreference(this);
        usuario = pref.getUsuario();
        municipio = pref.getMunicipio();

        mTextoAvisoCarga = findViewById(R_2.id.text_aviso_carga);
        mFormTransaccion = findViewById(R_2.id.form_transaccion);
        mMontoText = findViewById(R_2.id.monto_edit_text);
        mMontoInputLayout = findViewById(R_2.id.monto_input_layout);
        mFormView = findViewById(R_2.id.cta_cte_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mCardView = findViewById(R_2.id.cardView);
        mCardView.setVisibility(View.GONE); //Ocultar al iniciar. Se muestra cuando se obtiene el estado de la ultima transaccion

        // The top-up notice is shown only when the municipality has one; otherwise it is hidden
        // and its text cleared.
        mTextoAvisoCarga.setVisibility(municipio.tieneAvisoCarga() ? View.VISIBLE : View.GONE);
        mTextoAvisoCarga.setText(municipio.tieneAvisoCarga() ? municipio.getMensajeAvisoCargaCredito() : "");

        Button mIniciarButton = findViewById(R_2.id.iniciar_button);
        mIniciarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iniciarTransaccion();
            }
        });

        mPagarButton = findViewById(R_2.id.pago_button);
        mPagarButton.setVisibility(View.GONE); //Oculto al iniciar
        mPagarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                completarPago();
            }
        });

        mCancelarButton = findViewById(R_2.id.cancelar_button);
        mCancelarButton.setVisibility(View.GONE); //Oculto al iniciar
        mCancelarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cancelarTransaccion();
            }
        });

        // Buscar el fragment (“headless fragment”) que contiene las operaciones
        FragmentManager fm = getSupportFragmentManager();
        mFormFragment = (SEMFragmentTask) fm
                .findFragmentByTag(TAG_TASK_FRAGMENT);

        // After recreation the fragment manager returns the fragment added earlier, so a new one
        // is added only when none exists under the tag.
        if (mFormFragment == null) {
            // fragment no esta creado, crear uno nuevo
            mFormFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order matters: showLayout draws the layout value restored from the bundle, and
        // habilitarIniciarPago sets the buttons from the restored iniciarPago and tipo. Only then
        // is a pending response replayed.
        showLayout();
        habilitarIniciarPago();
        // The check compares references. A response delivered while paused is handled once here,
        // and a response rebuilt from the bundle is a new object, so it is handled again after
        // recreation.
        if (getResponse() != null && getResponse() != respuestaMostrada) {
            recibirRespuesta(getResponse());
        }
        // When the fragment still holds a task, its result arrives through onPostExecute, so no
        // status query is started here.
        if (mFormFragment.getmTask() == null) {//Si no hay tarea en segundo plano, consultar el estado.
            consultarEstado();
        }
    }

    /**
     * Opens the help screen; the View parameter lets it serve as a click handler.
     */
    public void masInformacion(View view) {
        Intent a = new Intent(this, AyudaActivity.class);
        startActivity(a);
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String json = savedInstanceState.getString("response");
            if (json != null) {
                // Restored responses are always rebuilt as ResponseWS, so the ResponseWS casts in
                // completarPago and cargarEstado hold for them.
                setResponse(JsonUtils.gson().fromJson(json, ResponseWS.class));
            }
            setMonto(savedInstanceState.getString("monto"));
            setIniciarPago(savedInstanceState.getBoolean("iniciarPago"));
            setLayout(savedInstanceState.getInt("layout"));
            setTipo(savedInstanceState.getString("tipo"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The response is stored as JSON through the shared Gson instance. The layout value is
        // saved too, so a progress or error view comes back after recreation.
        super.onSaveInstanceState(outState);
        if (getResponse() != null) {
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        outState.putString("monto", getMonto());
        outState.putBoolean("iniciarPago", getIniciarPago());
        outState.putInt("layout", layout);
        outState.putString("tipo", getTipo());
    }

    private void iniciarTransaccion() {
        // Ignores the tap while another task runs, so only one request is in flight.
        if (mFormFragment.isRunning()) {
            return;
        }
        // Limpiar errores
        mMontoInputLayout.setError(null);
        mMontoInputLayout.setErrorEnabled(false);

        String strMonto = mMontoText.getText().toString();
        View focusView = null;
        boolean cancel = false;

        // An empty field and an unparsable field get the same required-field error: for example
        // "12,5" fails Double.valueOf and is rejected, while "150.75" passes.
        if (TextUtils.isEmpty(strMonto)) {
            mMontoInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = mMontoText;
            cancel = true;
        } else {
            try {
                Double.valueOf(strMonto);
            } catch (NumberFormatException e) {
                mMontoInputLayout.setError(getString(R_2.string.error_field_required));
                focusView = mMontoText;
                cancel = true;
            }
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // Layout 0 is set before the task starts, so the showLayout call in onPreExecute shows
            // the progress view.
            setLayout(0);
            // The parsed number goes through montoSinDecimales, and the string form of its result
            // is both stored and sent.
            setMonto(SEMUtil.montoSinDecimales(Double.valueOf(strMonto)).toString());
            Map<String, Object> parametros = new HashMap<>();
            parametros.put("usuario", usuario);
            parametros.put("urlSem", municipio.getUrlSem());
            parametros.put("monto", getMonto());

            mFormFragment.start(Task.INICIAR_TRANSACCION_ECOPAGO, parametros);
            Log.d(ComprarCreditoEcopagoActivity.class.getCanonicalName(), "start -> " + Task.INICIAR_TRANSACCION_ECOPAGO);
        }
    }

    private void cargarEstado(ResponseWS response) {
        mCardView.setVisibility(View.VISIBLE);
        // tipo is stored before any branch calls habilitarIniciarPago, since the pending branch
        // reads it there.
        setTipo(response.getExtra().getTipo());
        TextView mEstadoUltOp = findViewById(R_2.id.estadoUltOp);
        // Matches the status name against three EstadoEcopago values. Cancelled and paid both
        // reopen the start form and refill the amount field with the last amount. Pending keeps
        // the preference id and switches to the pay and cancel buttons. Any other status leaves
        // the buttons as they are, but the card and the last amount line are still filled.
        if (response.getExtra().getEstado().equals(EstadoEcopago.CANCELADA.getNombre())) {
            mEstadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_user_cancelled))));
            setIniciarPago(true);
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(response.getExtra().getMonto())));
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoEcopago.PAGA.getNombre())) {
            mEstadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_payed))));
            setIniciarPago(true);
            mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(response.getExtra().getMonto())));
            habilitarIniciarPago();
        } else if (response.getExtra().getEstado().equals(EstadoEcopago.PENDIENTE.getNombre())) {
            setPreferenceId(response.getExtra().getPreferenceId());
            mEstadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_pending))));
            setIniciarPago(false);
            habilitarIniciarPago();
        }
        ((TextView)findViewById(R_2.id.montoUltOp)).setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto()), municipio.getSimboloMoneda()))));
    }

    /**
     * Habilita el boton de iniciar pago o el de cancelar y pagar
     */
    private void habilitarIniciarPago() {
        // Three outcomes. If iniciarPago is true, only the start form shows. If it is false and
        // tipo is one of the two card types, pay and cancel show. Otherwise everything is hidden
        // and a message tells the user to finish the payment in the Ecash account.
        if (getIniciarPago()) {
            mFormTransaccion.setVisibility(View.VISIBLE);
            mPagarButton.setVisibility(View.GONE);
            mCancelarButton.setVisibility(View.GONE);
        } else {
            if (getTipo().equals("EcashCargaCreditoTarjeta")||getTipo().equals("EcopagoCargaCreditoTarjeta")) {
                mFormTransaccion.setVisibility(View.GONE);
                mPagarButton.setVisibility(View.VISIBLE);
                mCancelarButton.setVisibility(View.VISIBLE);
            } else {
                mFormTransaccion.setVisibility(View.GONE);
                mPagarButton.setVisibility(View.GONE);
                mCancelarButton.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"Complete el pago en su cuenta de Ecash",Toast.LENGTH_LONG).show();
            }
        }
    }

    private void completarPago() {
        // Without a ResponseWS carrying an extra, for instance after an error branch cleared the
        // response, the status is queried again instead of opening the payment page.
        if (!(getResponse() instanceof ResponseWS) || ((ResponseWS) getResponse()).getExtra() == null) {
            consultarEstado();
            return;
        }
        // Opens the web payment with the preference URL from the last response and closes this
        // screen.
        Intent intent = new Intent().setClass(this, EcopagoWebActivity.class);
        intent.putExtra("url", ((ResponseWS) getResponse()).getExtra().getPreferenceUrl());
        startActivity(intent);
        finish();
    }

    private void consultarEstado() {
        // Uses the same running-task guard as the other starters; this query sends only the user
        // and the municipality URL.
        if (mFormFragment.isRunning()) {
            return;
        }
        setLayout(0);
        Map<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());

        mFormFragment.start(Task.CONSULTAR_ULTIMA_TRANSACCION_ECOPAGO, parametros);
        Log.d(ComprarCreditoEcopagoActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMA_TRANSACCION_ECOPAGO);
    }

    private void cancelarTransaccion() {
        if (mFormFragment.isRunning()) {
            return;
        }
        setLayout(0);
        Map<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        // The preference id comes from the last pending status loaded by cargarEstado.
        parametros.put("preferenceId", getPreferenceId());

        mFormFragment.start(Task.CANCELAR_TRANSACCION_ECOPAGO, parametros);
        Log.d(ComprarCreditoEcopagoActivity.class.getCanonicalName(), "start -> " + Task.CANCELAR_TRANSACCION_ECOPAGO);
    }

    /**
     * Muestra el progress spinner, el formulario o el error de conexion
     * segun el layout actual.
     */
    private void showLayout() {
        // Everything is hidden first, so at most one of the three views stays visible.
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
            default:
                break;
        }
    }

    @Override
    public void onPreExecute() {
        // Draws the layout value set just before the task started.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        // Every task result goes through recibirRespuesta, the same path onResume uses for a
        // replayed response.
        recibirRespuesta(response);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    public void onCancelled() {
        //vovler a mostrar el layout
        showLayout();
    }

    /**
     * Muestra el activity de acuerdo a la respuesta del webservice
     *
     */
    private void recibirRespuesta(ResponseHttp response) {
        // The response is stored and marked handled before the switch, so onResume does not handle
        // it a second time.
        setResponse(response);
        respuestaMostrada = response;
        int error_code = response.getErrorCode();
        // Codes -2, -1 and 7 clear the response and show the connection error. Codes 1, 166 and
        // 180 clear it, show the form and toast the server message. Code 11 closes the session.
        // Code 163 opens payment from the response just stored. Code 164 loads the status card.
        // Code 165 queries again. Codes 167 and 172 show the form and keep the response. Any other
        // code leaves the screen as it was.
        switch (error_code) {
            case -2:
            case -1:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case 1:
                setResponse(null);
                setLayout(1);
                showLayout();
                Toast.makeText(this.getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            case 163:
                completarPago();
                break;
            case 164:
                setLayout(1);
                showLayout();
                // The cast requires code 164 responses to be ResponseWS, whose extra supplies
                // status, type, amount and preference id.
                cargarEstado((ResponseWS) response);
                break;
            case 165:
                consultarEstado();
                break;
            case 166:
                setResponse(null);
                setLayout(1);
                showLayout();
                Toast.makeText(this.getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 180:
                setResponse(null);
                setLayout(1);
                showLayout();
                Toast.makeText(this.getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 167:
            case 172:
                setLayout(1);
                showLayout();
                break;
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
        }
    }

    @Override
    public void realizarOperacion(Task op) {
        // Maps a task back to the method that starts it; null and other Task values are ignored.
        if(op != null) {
            switch (op) {
                case INICIAR_TRANSACCION_ECOPAGO:
                    iniciarTransaccion();
                    break;
                case CANCELAR_TRANSACCION_ECOPAGO:
                    cancelarTransaccion();
                    break;
                case CONSULTAR_ULTIMA_TRANSACCION_ECOPAGO:
                    consultarEstado();
                    break;
            }
        }
    }

    public void reintentar(View view) {
        // Re-runs the task the fragment last held, and does nothing when it holds none. The method
        // it calls still returns early if a task is running.
        if (mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
    }
}
