/*
 * Asks the user for a login validation code and sends it, through a task fragment, to the
 * cellphone or the mail validation task, as chosen by the RegistrationValidator parsed from the
 * "validator" extra. Requests start from the button, from resend and from retry. The fragment
 * reports back through the TaskCallbacks methods, and recibirRespuesta maps the server's error
 * code to the next screen. One of four panels is shown at a time, chosen by layoutState and
 * applied by showLayout. Stored preferences supply the municipality URL and the registration
 * cellphone sent with every request.
 */
package ar.edu.ixterio.semmobile.activity.validatelogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.LoginActivity;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.registracion.RegistrationValidator;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;

import java.util.HashMap;

/**
 * Validates the login with the code sent by cellphone or by mail, according to
 * the received {@link RegistrationValidator}.
 */
public class ValidateLoginActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag used to look up an existing task fragment before adding one, so recreating the activity
     * does not add a second fragment.
     */
    private static final String TAG_TASK_FRAGMENT = "validate_login_fragment";
    private SharedPreference preference;
    private SEMFragmentTask mTaskFragment;
    private TextView mTituloTextView;
    private EditText mCodigoView;
    private Button mButton;
    private View mFormView;
    private View mSplashView;
    private View mProgressView;
    private View mErrorConexionView;
    // 0: progress, 1: form, 2: splash, 3: connection error
    private int layoutState = 2;
    private Municipio municipio;
    private RegistrationValidator validator;
    private String celularRegistracion;
    private ResponseHttp response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_validate_login);
        edgeToEdgeCompat(findViewById(R_2.id.container));

        initTaskFragment();
        initViews();
        configData();
    }

    /**
     * Parses the "validator" extra as JSON and shows the "message" extra as the prompt; the extras
     * bundle is read without a null check, so the launching intent must carry it.
     */
    private void configData() {
        preference = new SharedPreference(this);
        municipio = preference.getMunicipio();
        celularRegistracion = preference.getCelularRegistracion();
        Bundle params = getIntent().getExtras();
        String validatorString = params.getString("validator");
        validator = JsonUtils.gson().fromJson(validatorString, RegistrationValidator.class);
        mTituloTextView.setText(params.getString("message"));
    }

    /**
     * Empty input only shows a toast. Otherwise the validator's flag picks the endpoint:
     * getValidateCellphone() true sends the code as cellphoneValidationCode, and false sends it as
     * data to the mail task.
     */
    private void doValidation() {
        String codigo = mCodigoView.getText().toString();
        if (TextUtils.isEmpty(codigo)) {
            Toast.makeText(this, getString(R_2.string.ingresar_codigo), Toast.LENGTH_SHORT).show();
        } else {
            if (validator.getValidateCellphone()) {
                validateCellphone(codigo);
            } else {
                validateMail(codigo);
            }
        }
    }

    /**
     * Reuses the fragment already registered under the tag and only creates and adds a new one
     * when none is found.
     */
    private void initTaskFragment() {
        FragmentManager fm = getSupportFragmentManager();
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    private void initViews() {
        mFormView = findViewById(R_2.id.form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mSplashView = findViewById(R_2.id.splash_layout);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mTituloTextView = (TextView) findViewById(R_2.id.label_codigo_validacion);
        mCodigoView = (EditText) findViewById(R_2.id.input_codigo_validacion);
        mButton = (Button) findViewById(R_2.id.button);
        mButton.setOnClickListener(e -> {
            doValidation();
        });
    }

    /**
     * Back presses are ignored, so the back key cannot leave this screen.
     */
    @Override
    public void onBackPressed() {
        //no-op
    }

    @Override
    public void onCancelled() {
        //no-op
    }

    @Override
    public void onPostExecute(ResponseHttp result) {
        recibirRespuesta(result);
    }

    /**
     * Re-applies the panel given by the current layoutState; callers that want the spinner, such
     * as reenviarCodigo, set layoutState to 0 before starting the task.
     */
    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int progress) {
        //no-op
    }

    /**
     * Repeats a validation with the text currently in the field, or the code resend.
     */
    @Override
    public void realizarOperacion(Task actual) {
        // Validation retries read the field again rather than reusing the first attempt's code.
        // Both resend tasks go through reenviarCodigo, which picks cellphone or mail from the
        // validator, not from which resend task is being repeated.
        switch (actual) {
            case VALIDATE_MAIL_LOGIN_TASK:
                validateMail(mCodigoView.getText().toString());
                break;
            case VALIDATE_CELLPHONE_LOGIN_TASK:
                validateCellphone(mCodigoView.getText().toString());
                break;
            case REENVIAR_CODIGO_CEL_TASK:
            case REENVIAR_CODIGO_MAIL_TASK:
                reenviarCodigo(null);
                break;
        }
    }

    /**
     * The response is stored first; every branch except redirect-to-login and success clears it
     * again.
     */
    private void recibirRespuesta(ResponseHttp response) {
        this.response = response;
        switch (response.getErrorCode()) {
            // connection errors
            case -2:
            case -1:
            case 7:
                this.response = null;
                layoutState = 3;
                showLayout();
                break;
            // Toasts the server message and opens login; this activity is not finished here, so it
            // stays below LoginActivity in the back stack.
            case 223:
            case 225:
                redirectLogin(response);
                break;
            // Treated as success: the main screen opens with a fade and this activity finishes so
            // it cannot be returned to.
            case 199:
            case 1000:
            case 1005:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;
            // Any other code restores the form and shows the server's message, so the user can
            // enter the code again.
            default:
                this.response = null;
                layoutState = 1;
                showLayout();
                Toast.makeText(this, response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
        }

    }

    private void redirectLogin(ResponseHttp response) {
        Toast.makeText(this, response.getMessageError(), Toast.LENGTH_LONG).show();
        toLogin(null);
    }

    /**
     * Shows the progress panel, then resends through the channel the validator selects. The View
     * parameter is unused, which matches the click-handler signature and lets realizarOperacion
     * pass null.
     */
    public void reenviarCodigo(View view) {
        layoutState = 0;
        showLayout();
        if (validator.getValidateCellphone()) {
            reenviarCodigoCelActivacion();
        } else {
            reenviarCodigoMailActivacion();
        }
    }

    private void reenviarCodigoCelActivacion() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", preference.getMunicipio().getUrlSem());
        params.put("celular", preference.getCelularRegistracion());

        mTaskFragment.start(Task.REENVIAR_CODIGO_CEL_TASK, params);
    }

    /**
     * Sends the same urlSem and celular parameters as the cellphone resend; only the task differs.
     */
    private void reenviarCodigoMailActivacion() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", preference.getMunicipio().getUrlSem());
        params.put("celular", preference.getCelularRegistracion());

        mTaskFragment.start(Task.REENVIAR_CODIGO_MAIL_TASK, params);
    }

    /**
     * Repeats whatever task the fragment last ran; with no task recorded, nothing happens.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    /**
     * Stores the response handed over by the task fragment without changing the visible panel.
     */
    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    @SuppressWarnings("UnusedParameters")
    public void toLogin(View view) {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Hides all four panels first so at most one is visible afterwards; a layoutState outside 0 to
     * 3 leaves every panel hidden.
     */
    private void showLayout() {
        mSplashView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch (layoutState) {
            case 2:
                mSplashView.setVisibility(View.VISIBLE);
                break;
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
     * urlSem and celular are read again from preferences at each call, not from the fields set in
     * configData.
     */
    private void validateCellphone(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", preference.getMunicipio().getUrlSem());
        params.put("celular", preference.getCelularRegistracion());
        params.put("cellphoneValidationCode", code);

        mTaskFragment.start(Task.VALIDATE_CELLPHONE_LOGIN_TASK, params);
    }

    /**
     * The mail task receives the code under the key data, next to the same urlSem and celular
     * values.
     */
    private void validateMail(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", preference.getMunicipio().getUrlSem());
        params.put("celular", preference.getCelularRegistracion());
        params.put("data", code);

        mTaskFragment.start(Task.VALIDATE_MAIL_LOGIN_TASK, params);
    }
}
