/*
 * Runs user sign-up from a form chosen by the stored municipio's user-name type. Each form
 * validates its own fields and starts a request through the shared task fragment. recibirRespuesta
 * then routes the result by error code to a field error, a toast, the connection-error view, or
 * closing the screen with a message. The fields layout, response and tokenReCaptcha survive
 * recreation through the saved bundle, and onResume replays a stored response so it is handled on
 * the new views. MAIL, TEXTO and TELG forms first fetch a reCAPTCHA token that their request
 * sends, while TEL users send an SMS instead.
 */
package ar.edu.ixterio.semmobile.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.fragment.registracion.RegistracionTelmFragment;
import ar.edu.ixterio.semmobile.model.Carrier;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DateUtils;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Sign-up screen, built like OlvideClaveActivity: the municipio's user-name type picks the form
 * fragment, requests run through a retained task fragment, and the layout field picks the
 * progress, form or connection-error view. A successful sign-up returns its message to
 * LoginActivity under MENSAJE_REQUEST.
 */
public class RegistrarActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks, DatePickerDialog.OnDateSetListener {
    /**
     * Lets onCreate find the existing task fragment after recreation instead of adding a second
     * one, so the task it holds stays reachable for reintentar.
     */
    private static final String TAG_TASK_FRAGMENT = "task_fragment";
    /**
     * Passed by TipoTelFragment to requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 0;
    /**
     * Its concrete class follows the municipio's user-name type, and processResponseError,
     * attemptRegistrar, cargarCarriers and onDateSet cast it back to that class.
     */
    private Fragment mFormFragment;
    private SEMFragmentTask mTaskFragment;
    /**
     * Not set by onCreate but by whichever form fragment is shown, from its onCreateView, so
     * showLayout toggles that form's root.
     */
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private Municipio municipio;
    private SharedPreference preference;
    /**
     * Result still to be shown on screen: onSaveInstanceState stores it and onResume handles it
     * again. Branches that need no redisplay clear it.
     */
    private ResponseHttp response;
    /**
     * 0 progress, 1 form, 3 connection error.
     */
    private int layout = 1;
    /**
     * Token from the latest successful reCAPTCHA call. The form attempts send it with each
     * request, and it is kept across recreation.
     */
    private String tokenReCaptcha;

    /**
     * Puts the server message on the field it is about.
     */
    private void processResponseError(ResponseHttp response) {
        // Codes are grouped by field: 97 and 98 go to the e-mail field, 96, 99 and 105 to the
        // password field, and 106 and 107 to the document field.
        int code = response.getErrorCode();
        boolean email = code == 97 || code == 98;
        boolean pass = code == 96 || code == 99 || code == 105;
        boolean dni = code == 106 || code == 107;
        TextView campo;
        // For TELM, codes outside the three groups land on the phone field, and for TELG every
        // code does. In the default branch 101 and 104 go to the cell field and the rest to the
        // user-name field. For example, code 105 on a TELM form puts the message on its password
        // field.
        switch (getMunicipio().getTipoNombreUsuario()) {
            case "TELM":
                RegistracionTelmFragment telm = (RegistracionTelmFragment) mFormFragment;
                campo = email ? telm.getmEmailEditText() : pass ? telm.getmPassEditText()
                        : dni ? telm.getmDniEditText() : telm.getmCelularEditText();
                break;
            case "TELG":
                campo = ((TipoTelGFragment) mFormFragment).mCelularEditText;
                break;
            default:
                TipoMailFragment mail = (TipoMailFragment) mFormFragment;
                campo = email ? mail.mEmailEditText : pass ? mail.mPassEditText
                        : dni ? mail.mDniEditText : code == 101 || code == 104 ? mail.mCelularEditText : mail.mUsuarioEditText;
        }
        // Only this one field gets the message and the focus. Errors already set on other fields
        // are left as they are.
        campo.setError(response.getMessageError());
        campo.requestFocus();
    }

    private void recibirRespuesta(final @NonNull ResponseHttp response) {
        // Stored before the switch, so a result that arrives just before recreation is not lost.
        // Each branch then decides whether it stays.
        this.setResponse(response);
        switch (response.getErrorCode()) {
            // These codes show the connection-error view, and reintentar then reruns the task the
            // task fragment still holds.
            case -2:
            case -1:
            case 7:
                this.setResponse(null);
                this.setLayout(3);
                this.showLayout();
                break;

            // Carriers stored by GetCarriersTask
            case 81:
                this.setResponse(null);
                this.setLayout(1);
                this.showLayout();
                // Runs after the form is visible again, so the form reads the newly stored
                // carriers back from SharedPreference.
                this.cargarCarriers();
                break;

            // Usuario creado / celular registrado
            case 95:
            case 102:
                // The starting intent is reused as the result, so any extras it came with go back
                // to LoginActivity along with the message.
                Intent intent = getIntent();
                intent.putExtra(LoginActivity.MENSAJE_REQUEST, response.getMessageError());
                setResult(RESULT_OK, intent);
                finish();
                break;

            case 94:
            case 96:
            case 97:
            case 98:
            case 99:
            case 101:
            case 104:
            case 105:
            case 106:
            case 107:
            case 198:
                // The response is kept here, so after a rotation onResume reaches this branch
                // again and sets the error on the new form's field.
                this.setLayout(1);
                this.showLayout();
                this.processResponseError(response);
                break;

            // Any code not listed above shows its message as a toast with the form restored.
            default:
                this.setResponse(null);
                this.setLayout(1);
                this.showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
        }
    }

    private void cargarCarriers() {
        // TipoMailFragment and TipoTelFragment have no carrier list, so nothing happens for them.
        if (mFormFragment instanceof RegistracionTelmFragment) {
            ((RegistracionTelmFragment) mFormFragment).cargarCarriers();
        } else if (mFormFragment instanceof TipoTelGFragment) {
            ((TipoTelGFragment) mFormFragment).cargarCarriers();
        }
    }

    /**
     * Asks the server for the carriers; the forms call it when none are stored.
     */
    public void getCarries() {
        // Only records the layout. The progress view appears when the task fragment calls
        // onPreExecute, which runs showLayout.
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", getMunicipio().getUrlSem());
        // The result comes back through onPostExecute, and code 81 is the case that refills the
        // carrier spinner.
        mTaskFragment.start(Task.GET_CARRIERS_TASK, params);
        Log.d(RegistrarActivity.class.getCanonicalName(), "start -> " + Task.GET_CARRIERS_TASK);
    }

    /**
     * "TEL" users sign up by sending the keyword to the short number.
     */
    private void sendSMS() {
        try {
            // Sends the keyword straight to the short number with no sent or delivery callbacks.
            // If this returns normally, the screen closes with the "SMS sent" message for
            // LoginActivity.
            SmsManager.getDefault().sendTextMessage(getMunicipio().getNumeroCorto(), null, getMunicipio().getKeyword(), null, null);
            Intent intent = getIntent();
            intent.putExtra(LoginActivity.MENSAJE_REQUEST, getString(R_2.string.olvide_clave_sms_enviado));
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            // Any exception falls back to handing the same text to a messaging app.
            sendSMSIntent();
        }
    }

    private void sendSMSIntent() {
        // smsto plus sms_body only prefills the number and text, so the user still sends it there.
        // finish() follows without setResult, so the caller gets RESULT_CANCELED.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + getMunicipio().getNumeroCorto()));
        smsIntent.putExtra("sms_body", getMunicipio().getKeyword());
        startActivity(smsIntent);
        finish();
    }

    /**
     * Hides all three views, then shows the one named by layout. A value with no case leaves all
     * three hidden.
     */
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (layout) {
            case 0:
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case 1:
                mFormView.setVisibility(View.VISIBLE);
                break;
            case 3:
                mErrorConexionView.setVisibility(View.VISIBLE);
        }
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

    public SEMFragmentTask getmTaskFragment() {
        return mTaskFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_registrar);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R_2.string.title_registrarse);
        }

        preference = new SharedPreference(this);
        municipio = preference.getMunicipio();
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // After recreation both fragments are found again in the FragmentManager, so only the
        // missing ones are added, in one transaction committed at the end.
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            ft.add(mTaskFragment, TAG_TASK_FRAGMENT);
        }
        mFormFragment = fm.findFragmentById(R_2.id.content_frame);
        if (mFormFragment == null) {
            // The type read from SharedPreference here decides both which form is shown and which
            // casts the other methods make.
            switch (municipio.getTipoNombreUsuario()) {
                case "TEL":
                    mFormFragment = new TipoTelFragment();
                    break;
                case "MAIL":
                case "TEXTO":
                    mFormFragment = new TipoMailFragment();
                    break;
                case "TELM":
                    mFormFragment = new RegistracionTelmFragment();
                    break;
                case "TELG":
                    mFormFragment = new TipoTelGFragment();
                    break;
            }
            ft.add(R_2.id.content_frame, mFormFragment);
        }
        ft.commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    /**
     * Birth date picked in the TELM form's DatePickerFragment.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Calendar.set keeps the current time of day, and month is zero-based as DatePicker gives
        // it. For example, 1990, 4, 7 is written as 07/05/1990.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        ((RegistracionTelmFragment) mFormFragment).getmFechaNacimientoEditText()
                .setText(DateUtils.format(calendar.getTime(), "dd/MM/yyyy"));
    }

    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    public void onPreExecute() {
        // The form attempts set layout to 0 before starting the task, so this shows the progress
        // view while the request runs.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either way the keyword goes out: directly when granted, or through the messaging app
        // when denied or dismissed with no result.
        if (requestCode == MY_PERMISSIONS_REQUEST_SEND_SMS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendSMS();
            } else {
                sendSMSIntent();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onStart and before onResume, so a response restored here is handled by
        // onResume on the new views.
        String jResponse = savedInstanceState.getString("response");
        if (jResponse != null) {
            // The saved JSON is read back as ResponseWS.
            setResponse(JsonUtils.gson().fromJson(jResponse, ResponseWS.class));
        }
        setLayout(savedInstanceState.getInt("layout"));
        setTokenReCaptcha(savedInstanceState.getString("tokenrecaptcha"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs first so the restored layout shows even when no response is pending.
        showLayout();
        if (getResponse() != null) {
            recibirRespuesta(getResponse());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getResponse() != null) {
            // Saved as JSON through the project's Gson instance, since the Bundle takes only
            // simple values here.
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        outState.putInt("layout", layout);
        outState.putString("tokenrecaptcha", getTokenReCaptcha());
    }

    /**
     * Reruns the carrier request, or the current form's attempt with the fields as they are now.
     */
    @Override
    public void realizarOperacion(@NonNull Task task) {
        if (task == Task.GET_CARRIERS_TASK) {
            getCarries();
        } else {
            // Every other task goes to the form's attempt, which reads the fields again and reuses
            // the stored reCAPTCHA token instead of fetching a new one.
            attemptRegistrar();
        }
    }

    private void attemptRegistrar() {
        // TEL has no case because its form sends an SMS instead of starting a request.
        switch (getMunicipio().getTipoNombreUsuario()) {
            case "MAIL":
            case "TEXTO":
                ((TipoMailFragment) mFormFragment).attemptRegistrar();
                break;
            case "TELM":
                ((RegistracionTelmFragment) mFormFragment).attemptRegistrar();
                break;
            case "TELG":
                ((TipoTelGFragment) mFormFragment).attemptRegistrar();
                break;
        }
    }

    public void reintentar(View view) {
        // Does nothing when the task fragment holds no previous task.
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setmFormView(View mFormView) {
        this.mFormView = mFormView;
    }

    /**
     * Gets a reCAPTCHA token for SIGNUP and, when it is not empty, runs the current form's attempt.
     * Failures show a toast and leave the form as it is.
     */
    public void verificarRecaptcha() {
        try {
            // The client and then the token arrive asynchronously. Listeners registered with this
            // activity are removed when it stops, so a late result after that is not delivered.
            Recaptcha.fetchTaskClient(this.getApplication(), "YOUR_RECAPTCHA_SITE_KEY")
                    .addOnSuccessListener(this, recaptchaTasksClient -> recaptchaTasksClient.executeTask(RecaptchaAction.SIGNUP)
                            .addOnSuccessListener(this, token -> {
                                setTokenReCaptcha(token);
                                // The token is stored before the attempt, because attemptRegistrar
                                // reads it back with getTokenReCaptcha to put it in the params.
                                if (!getTokenReCaptcha().isEmpty()) {
                                    attemptRegistrar();
                                } else {
                                    Toast.makeText(getApplicationContext(),
                                            "Ocurrió un error en la validación de seguridad. Intente más tarde.",
                                            Toast.LENGTH_LONG).show();
                                }
                            })
                            .addOnFailureListener(this, error -> {
                                Log.e("ReCAPTCHA", "Error al ejecutar tarea: " + error.getMessage());
                                Toast.makeText(getApplicationContext(),
                                        "Ocurrió un error en la validación de seguridad.", Toast.LENGTH_LONG).show();
                            }))
                    .addOnFailureListener(this, exception -> {
                        // ApiException carries a status code, and the log shows its name.
                        if (exception instanceof ApiException) {
                            Log.d("Seguridad", "Error: " + CommonStatusCodes.getStatusCodeString(((ApiException) exception).getStatusCode()));
                        } else {
                            Log.d("Seguridad", "Error: " + exception.getMessage());
                        }
                        Toast.makeText(getApplicationContext(),
                                "Ocurrió un error en la validación de seguridad.", Toast.LENGTH_LONG).show();
                    });
        } catch (IllegalStateException e) {
            Log.e("ReCAPTCHA", "Firebase no está inicializado: " + e.getMessage());
            Toast.makeText(this, "Error de configuración. Por favor, intente más tarde.", Toast.LENGTH_LONG).show();
        }
    }

    public String getTokenReCaptcha() {
        return tokenReCaptcha;
    }

    public void setTokenReCaptcha(String tokenReCaptcha) {
        this.tokenReCaptcha = tokenReCaptcha;
    }

    /**
     * Form for "TEL": no fields, the sign-up goes out as an SMS.
     */
    public static class TipoTelFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R_2.layout.fragment_registrar_tel, container, false);
            RegistrarActivity activity = (RegistrarActivity) getActivity();
            // Each form registers its own root as mFormView, so showLayout toggles whichever form
            // is shown.
            activity.mFormView = view.findViewById(R_2.id.form);

            // The format string takes the keyword first and the short number second.
            ((TextView) view.findViewById(R_2.id.ayudaTelTextView)).setText(SEMUtil.fromHtml(String.format(
                    getString(R_2.string.registrar_ayuda_tel),
                    activity.getMunicipio().getKeyword(), activity.getMunicipio().getNumeroCorto())));
            view.findViewById(R_2.id.registrar_clave_button).setOnClickListener(v -> {
                // Without the permission, the answer arrives in the activity's
                // onRequestPermissionsResult under the same request code.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
                    ((RegistrarActivity) getActivity()).sendSMS();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, MY_PERMISSIONS_REQUEST_SEND_SMS);
                }
            });
            return view;
        }
    }

    /**
     * Form for "MAIL" and "TEXTO": user name, e-mail and password, plus personal data.
     */
    public static class TipoMailFragment extends Fragment {
        private TextInputLayout mUsuarioLayout;
        private TextInputEditText mUsuarioEditText;
        private TextInputEditText mEmailEditText;
        private TextInputEditText mEmailRepetirEditText;
        private TextInputEditText mPassEditText;
        private TextInputEditText mPassRepetirEditText;
        private TextInputEditText mNombreEditText;
        private TextInputEditText mApellidoEditText;
        private Spinner mTiposSpinner;
        private TextInputEditText mDniEditText;
        private TextInputEditText mTelefonoEditText;
        private TextInputEditText mCelularEditText;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R_2.layout.fragment_registrar_mail, container, false);
            RegistrarActivity activity = (RegistrarActivity) getActivity();
            activity.mFormView = view.findViewById(R_2.id.form);

            mUsuarioLayout = view.findViewById(R_2.id.usuario_input_layout);
            mUsuarioEditText = view.findViewById(R_2.id.usuario_edit_text);
            mEmailEditText = view.findViewById(R_2.id.email_edit_text);
            mEmailRepetirEditText = view.findViewById(R_2.id.email_repetir_edit_text);
            mPassEditText = view.findViewById(R_2.id.pass_edit_text);
            mPassRepetirEditText = view.findViewById(R_2.id.pass_repetir_edit_text);
            mNombreEditText = view.findViewById(R_2.id.nombre_edit_text);
            mApellidoEditText = view.findViewById(R_2.id.apellido_edit_text);
            mTiposSpinner = view.findViewById(R_2.id.listTipos);
            mDniEditText = view.findViewById(R_2.id.dni_edit_text);
            mTelefonoEditText = view.findViewById(R_2.id.telefono_edit_text);
            mCelularEditText = view.findViewById(R_2.id.celular_edit_text);

            // Only the hint differs between MAIL and TEXTO. Both use the same checks and the same
            // request.
            mUsuarioLayout.setHint(getString(activity.getMunicipio().getTipoNombreUsuario().equals("MAIL")
                    ? R_2.string.registrar_text_usuario_mail : R_2.string.registrar_text_usuario));

            mPassRepetirEditText.setOnEditorActionListener((textView, id, keyEvent) -> {
                // IME_NULL covers Enter from a hardware keyboard. Both paths, like the button,
                // verify reCAPTCHA before attempting.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    ((RegistrarActivity) getActivity()).verificarRecaptcha();
                    return true;
                }
                return false;
            });
            Button registrarButton = view.findViewById(R_2.id.registrar_button);
            registrarButton.setOnClickListener(v -> ((RegistrarActivity) getActivity()).verificarRecaptcha());
            return view;
        }

        private void attemptRegistrar() {
            RegistrarActivity activity = (RegistrarActivity) getActivity();
            // Taps are ignored while a request runs, so the same sign-up is not sent twice.
            if (activity.mTaskFragment.isRunning()) {
                return;
            }
            Municipio municipio = activity.getMunicipio();
            String usuario = mUsuarioEditText.getText().toString().trim();
            String email = mEmailEditText.getText().toString().trim();
            // The password is not trimmed, so leading or trailing spaces count and must match the
            // repeat exactly.
            String pass = mPassEditText.getText().toString();
            String dni = mDniEditText.getText().toString().trim();

            // Later checks override the focus, so it lands on the last failing field.
            View focusView = null;
            // Every check below runs, so all bad fields get an error in a single pass.
            if (TextUtils.isEmpty(usuario)) {
                mUsuarioEditText.setError(getString(R_2.string.error_field_required));
                focusView = mUsuarioEditText;
            } else if (municipio.getRegexUsuario() != null && !usuario.matches(municipio.getRegexUsuario())) {
                mUsuarioEditText.setError(municipio.getRegexUsuarioMensajeError());
                focusView = mUsuarioEditText;
            }
            if (TextUtils.isEmpty(email)) {
                mEmailEditText.setError(getString(R_2.string.error_field_required));
                focusView = mEmailEditText;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                mEmailEditText.setError(getString(R_2.string.error_field_email));
                focusView = mEmailEditText;
            } else if (!email.equals(mEmailRepetirEditText.getText().toString().trim())) {
                mEmailRepetirEditText.setError(getString(R_2.string.error_email_registro_no_coincide));
                focusView = mEmailRepetirEditText;
            }
            if (TextUtils.isEmpty(pass)) {
                mPassEditText.setError(getString(R_2.string.error_field_required));
                focusView = mPassEditText;
            } else if (!pass.equals(mPassRepetirEditText.getText().toString())) {
                mPassRepetirEditText.setError(getString(R_2.string.error_pass_registro_no_coincide));
                focusView = mPassRepetirEditText;
            }
            // An empty document fails only when the municipio requires one. A non-empty one is
            // checked against its regex when there is one.
            if (municipio.getRequiereDocumento() && TextUtils.isEmpty(dni)) {
                mDniEditText.setError(getString(R_2.string.error_field_required));
                focusView = mDniEditText;
            } else if (!TextUtils.isEmpty(dni) && municipio.getRegexDni() != null && !dni.matches(municipio.getRegexDni())) {
                mDniEditText.setError(municipio.getRegexDniMensajeError());
                focusView = mDniEditText;
            }

            if (focusView != null) {
                focusView.requestFocus();
                return;
            }
            // The progress view appears when the task's onPreExecute calls showLayout.
            activity.setLayout(0);
            HashMap<String, Object> params = new HashMap<>();
            params.put("urlSem", municipio.getUrlSem());
            // The user name is sent under celular, while the cell-phone field goes under
            // telCelular. movil is FALSE here and TRUE in the TELG request.
            params.put("celular", usuario);
            params.put("pass", pass);
            params.put("email", email);
            params.put("movil", Boolean.FALSE);
            params.put("numeroDocumento", dni);
            params.put("apellido", mApellidoEditText.getText().toString().trim());
            params.put("nombre", mNombreEditText.getText().toString().trim());
            // The document type is sent as the text of the spinner's selected item.
            params.put("tipoDni", mTiposSpinner.getSelectedItem().toString());
            params.put("telefono", mTelefonoEditText.getText().toString().trim());
            params.put("telCelular", mCelularEditText.getText().toString().trim());
            params.put("tokenReCaptcha", activity.getTokenReCaptcha());
            activity.mTaskFragment.start(Task.REGISTRAR_USUARIO_TASK, params);
        }
    }

    /**
     * Form for "TELG": phone number and carrier; the server sends the password.
     */
    public static class TipoTelGFragment extends Fragment {
        private TextInputLayout mCelularLayout;
        private TextInputEditText mCelularEditText;
        private Spinner mComboCarriers;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R_2.layout.fragment_registrar_telg, container, false);
            RegistrarActivity activity = (RegistrarActivity) getActivity();
            activity.mFormView = view.findViewById(R_2.id.form);

            mCelularLayout = view.findViewById(R_2.id.celular_input_layout);
            mCelularEditText = view.findViewById(R_2.id.celular_edit_text);
            mComboCarriers = view.findViewById(R_2.id.listCarriers);
            // With no carriers stored, a request starts, and its code-81 result later calls
            // cargarCarriers to fill the spinner.
            if (activity.getPreference().getCarriers().isEmpty()) {
                activity.getCarries();
            } else {
                cargarCarriers();
            }
            mCelularEditText.setOnEditorActionListener((textView, id, keyEvent) -> {
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    ((RegistrarActivity) getActivity()).verificarRecaptcha();
                    return true;
                }
                return false;
            });
            Button registrarButton = view.findViewById(R_2.id.registrar_button);
            registrarButton.setOnClickListener(v -> ((RegistrarActivity) getActivity()).verificarRecaptcha());
            return view;
        }

        public void cargarCarriers() {
            // The adapter takes the list as read at this moment, so carriers stored later need
            // another call.
            ArrayAdapter<Carrier> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                    ((RegistrarActivity) getActivity()).getPreference().getCarriers());
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mComboCarriers.setAdapter(adapter);
        }

        private void attemptRegistrar() {
            RegistrarActivity activity = (RegistrarActivity) getActivity();
            if (activity.mTaskFragment.isRunning()) {
                return;
            }
            // Clears the earlier error first, so a passing attempt leaves none shown.
            mCelularLayout.setError(null);
            mCelularLayout.setErrorEnabled(false);
            String celular = mCelularEditText.getText().toString().trim();
            Municipio municipio = activity.getMunicipio();

            if (TextUtils.isEmpty(celular)) {
                mCelularLayout.setError(getString(R_2.string.error_field_required));
                mCelularEditText.requestFocus();
            } else if (municipio.getRegexUsuario() != null && !celular.matches(municipio.getRegexUsuario())) {
                mCelularLayout.setError(municipio.getRegexUsuarioMensajeError());
                mCelularEditText.requestFocus();
            } else {
                activity.setLayout(0);
                HashMap<String, Object> params = new HashMap<>();
                params.put("urlSem", municipio.getUrlSem());
                params.put("celular", celular);
                // The id of the carrier selected in the spinner is sent.
                params.put("idCarrier", ((Carrier) mComboCarriers.getSelectedItem()).getId());
                params.put("movil", Boolean.TRUE);
                params.put("tokenReCaptcha", activity.getTokenReCaptcha());
                activity.mTaskFragment.start(Task.REGISTRAR_USUARIO_TASK, params);
            }
        }
    }
}
