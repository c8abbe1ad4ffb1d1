/*
 * Shows the summary of a priced parking payment received as JSON in the "pago" extra, then starts
 * the payment once the user confirms. Confirming first fetches a reCAPTCHA client and a SIGNUP
 * token, and only a non-empty token leads to iniciarPago, which reads the stored token into the
 * request. The retained SEMFragmentTask runs INIT_PUNCTUAL_PARKING_TASK and returns through
 * onPostExecute to recibirRespuesta. On code 982, transaccionIniciada opens EcopagoWebActivity
 * with the URL from the response and closes this screen. The int field layout and showLayout pick
 * the visible panel, in the same way as the purchase form.
 */
package ar.edu.ixterio.semmobile.activity.comprapuntual;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.EcopagoWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.PagoPuntual;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;

import java.util.HashMap;

public class ConfirmarCompraPuntualActivity extends AppCompatActivity implements TaskCallbacks {
    private static final String TAG_TASK_FRAGMENT = "fragment";
    private ResponseHttp response;
    private SEMFragmentTask mFormFragment;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private TextView mTotalTextView;
    private TextView mPatenteTextView;
    private TextView mZonaTextView;
    private TextView mHoraInicioTextView;
    private TextView mCantHorasTextView;
    private TextView mEmailTextView;
    private PagoPuntual pagoPuntual;
    private Municipio municipio;
    private SharedPreference preference;
    /**
     * Panel selector for showLayout: 0 is progress, 1 is the form, 3 is the connection error;
     * starts on the form.
     */
    private int layout = 1;
    /**
     * Null until the token success callback runs; sent as the "captcha" parameter.
     */
    private String tokenReCaptcha;

    // Recaptcha
    private String sitekey = "YOUR_RECAPTCHA_SITE_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_confirmar_compra);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        preference = new SharedPreference(this);
        // Supplies the server URL used in the payment request.
        municipio = preference.getMunicipio();

        FragmentManager fm = getSupportFragmentManager();
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // If the Fragment is non-null, then it is currently being
        // retained across a configuration change.
        if (mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            // Added only when no retained fragment was found, so recreation keeps the running
            // task.
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }

        mFormView = findViewById(R_2.id.form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        mPatenteTextView = findViewById(R_2.id.patenteTextView);
        mZonaTextView = findViewById(R_2.id.zonaTextView);
        mHoraInicioTextView = findViewById(R_2.id.horaInicioTextView);
        mCantHorasTextView = findViewById(R_2.id.cantHoras);
        mEmailTextView = findViewById(R_2.id.email);
        mTotalTextView = findViewById(R_2.id.total);

        Intent intent = getIntent();
        String json = intent.getStringExtra("pago");
        // Without the extra, pagoPuntual stays null and the summary views keep their layout text.
        if (json != null) {
            // Parsed with the same Gson instance that ComprarPuntualActivity used to serialize it.
            pagoPuntual = JsonUtils.gson().fromJson(json, PagoPuntual.class);

            mPatenteTextView.setText(SEMUtil.fromHtml(getString(R_2.string.em_patente_inicio, pagoPuntual.getLicensePlateNumber())));
            mZonaTextView.setText(SEMUtil.fromHtml(getString(R_2.string.em_zona_inicio, pagoPuntual.getZone().getName())));
            mHoraInicioTextView.setText(SEMUtil.fromHtml(getString(R_2.string.em_hora_inicio, pagoPuntual.getStartTimestamp())));
            // The stored minutes are converted back to hours with SEMUtil.minuteToHour for
            // display.
            mCantHorasTextView.setText(SEMUtil.fromHtml(getString(R_2.string.cantidad_de_horas, SEMUtil.minuteToHour(pagoPuntual.getMinutes()).toString())));
            mEmailTextView.setText(SEMUtil.fromHtml(getString(R_2.string.comprobate, pagoPuntual.getEmail())));
            // The server price in monto goes through SEMUtil.convertirMonto and is then formatted
            // with a "$" sign.
            mTotalTextView.setText(SEMUtil.fromHtml(getString(R_2.string.total, SEMUtil.doubleToString(SEMUtil.convertirMonto(pagoPuntual.getMonto()), "$"))));
        }

    }

    /**
     * Confirming never starts the payment directly; that happens only after a non-empty token
     * arrives.
     */
    public void confirmarCompra(View view) {
        verificarRecaptcha();
    }

    private void iniciarPago() {
        // Progress is shown when the fragment calls onPreExecute.
        setLayout(0);

        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("urlSem", municipio.getUrlSem());
        parametros.put("zoneId", pagoPuntual.getZone().getId().toString());
        parametros.put("startTimestamp", pagoPuntual.getStartTimestamp());
        parametros.put("minutes", pagoPuntual.getMinutes().toString());
        parametros.put("patente", pagoPuntual.getLicensePlateNumber());
        parametros.put("email", pagoPuntual.getEmail());
        // The payment method is fixed to "ecash" for every request from this screen.
        parametros.put("metodo", "ecash");
        // Uses the token stored by the latest successful verificarRecaptcha call.
        parametros.put("captcha", getTokenReCaptcha());

        mFormFragment.start(Task.INIT_PUNCTUAL_PARKING_TASK, parametros);

        Log.d(MainActivity.class.getCanonicalName(), "start -> " + Task.INIT_PUNCTUAL_PARKING_TASK);
    }

    public void verificarRecaptcha() {
        try {
            // Two asynchronous steps: fetch the client, then run the SIGNUP action for a token.
            // Both sets of listeners are bound to this activity, and every failure path only logs
            // and shows a toast, leaving the form as it is.
            Recaptcha.fetchTaskClient(getApplication(), sitekey)
                    .addOnSuccessListener(this, recaptchaTasksClient -> {
                        recaptchaTasksClient.executeTask(RecaptchaAction.SIGNUP)
                            .addOnSuccessListener(this, token -> {
                                setTokenReCaptcha(token);

                                // An empty token shows an error instead of starting the payment.
                                if (!getTokenReCaptcha().isEmpty()) {
                                    iniciarPago();
                                } else {
                                    Toast.makeText(getApplicationContext(),
                                            "Ocurrió un error en la validación de seguridad. Intente más tarde.",
                                            Toast.LENGTH_LONG).show();
                                }
                            })
                            .addOnFailureListener(this, e -> {
                                Log.e("ReCAPTCHA", "Error al ejecutar tarea: " + e.getMessage());
                                Toast.makeText(getApplicationContext(),
                                        "Ocurrió un error en la validación de seguridad.",
                                        Toast.LENGTH_LONG).show();
                            });
                    })
                    .addOnFailureListener(this, e -> {
                        // For ApiException the numeric status code is turned into its readable
                        // name for the log.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            int errorCode = apiException.getStatusCode();
                            String error = CommonStatusCodes.getStatusCodeString(errorCode);
                            Log.d("Seguridad", "Error: " + error);
                        } else {
                            Log.d("Seguridad", "Error: " + e.getMessage());
                        }
                        Toast.makeText(getApplicationContext(),
                                "Ocurrió un error en la validación de seguridad.",
                                Toast.LENGTH_LONG).show();
                    });
        } catch (IllegalStateException e) {
            // Only an IllegalStateException thrown synchronously while starting the fetch is
            // caught here; asynchronous failures arrive through the listeners above.
            Log.e("ReCAPTCHA", "Firebase no está inicializado: " + e.getMessage());
            Toast.makeText(this,
                    "Error de configuración. Por favor, intente más tarde.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dispatches on the response's error code. Every branch except 982 and 11 sets a layout and
     * shows it.
     */
    private void recibirRespuesta(ResponseHttp response) {
        this.setResponse(response);

        // Any code not listed returns to the form and shows the server message. -2, -1 and 7 all
        // show the connection error panel.
        switch (response.getErrorCode()) {
            case 980: // Error al tratar de iniciar el pago puntual
                setLayout(1);
                showLayout();

                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 982:
                // 982 leaves the screen through transaccionIniciada, so no layout change is
                // needed.
                transaccionIniciada(response);
                break;
            case -2: // mostrar layout error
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
                // Session closing is delegated with the server message; the layout is left as it
                // was.
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            default:
                setLayout(1);
                showLayout();

                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void transaccionIniciada(ResponseHttp response) {
        // Cast to ResponseWS to read the request URL from its extra.
        ResponseWS responseWS = (ResponseWS) response;

        String requestUrl = responseWS.getExtra().getRequestUrl();

        final Class clase = EcopagoWebActivity.class;
        Intent intent = new Intent().setClass(this, clase);
        intent.putExtra("url", requestUrl);
        startActivity(intent);
        // Finishing removes the confirmation screen, so going back from the web payment does not
        // return to it.
        finish();
    }

    @Override
    public void onPreExecute() {
        // Shows whatever layout is set, which is 0 (progress) because iniciarPago sets it first.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onCancelled() {
        // Redisplays the currently set layout without changing it first.
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }


    @Override
    public void realizarOperacion(Task task) {
        // Replaying calls iniciarPago directly, so it reuses the stored token instead of
        // requesting a new one.
        if (task != null) {
            switch (task) {
                case INIT_PUNCTUAL_PARKING_TASK:
                    iniciarPago();
                    break;
            }
        }
    }

    public void reintentar(View view) {
        // Retries whichever task the fragment last started.
        realizarOperacion(mFormFragment.getmTask());
    }

    /**
     * Muestra el layout correspondiente al valor del atributo layout
     */
    private void showLayout() {
        // Hides all three panels first so exactly one, or none for an unknown value, ends up
        // visible.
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

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }


    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    public PagoPuntual getPagoPuntual() {
        return pagoPuntual;
    }

    public void setPagoPuntual(PagoPuntual pagoPuntual) {
        this.pagoPuntual = pagoPuntual;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public String getTokenReCaptcha() {
        return tokenReCaptcha;
    }

    public void setTokenReCaptcha(String tokenReCaptcha) {
        this.tokenReCaptcha = tokenReCaptcha;
    }

}
