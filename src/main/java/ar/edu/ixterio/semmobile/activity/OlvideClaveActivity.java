/*
 * Runs the forgotten-password screen. It reads the stored municipality, builds one of several form
 * fragments according to its user-name type, and switches among a progress view, the form and a
 * connection-error view using an integer layout state. For TEL the form sends the municipality's
 * keyword by SMS to its short number, either directly when SEND_SMS is granted or through the
 * messaging app. For the other types, verificarRecaptcha first obtains a token, then calls the
 * fragment's attemptOlvideClave, which starts an OLVIDE_CLAVE task on a retained task fragment.
 * Results return through the TaskCallbacks methods to recibirRespuesta, and the response, layout
 * and token are kept across recreation in the saved state.
 */
package ar.edu.ixterio.semmobile.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.fragment.olvideclave.OlvideClaveTelmFragment;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;

import java.util.HashMap;

public class OlvideClaveActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {
    /**
     * Tag used to find the retained task fragment again after recreation, so a task already in
     * progress keeps reporting to the new activity instead of a second one being started.
     */
    private static final String TAG_TASK_FRAGMENT = "task_fragment";
    /**
     * Request code that TipoTelFragment passes to requestPermissions and that
     * onRequestPermissionsResult matches.
     */
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 0;
    /**
     * Concrete class depends on the municipality's user-name type; the casts in
     * processResponseError, realizarOperacion and verificarRecaptcha rely on the same
     * type-to-class mapping used in onCreate.
     */
    private Fragment mFormFragment;
    private SEMFragmentTask mTaskFragment;
    /**
     * Assigned by the form fragment that inflates its view, not by the activity itself; showLayout
     * toggles it.
     */
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private Municipio municipio;
    /**
     * Last task response, kept so onResume can replay it after recreation; connection-error codes
     * clear it.
     */
    private ResponseHttp response;
    /**
     * Selects the view showLayout reveals: 0 progress, 1 form, 2 nothing, 3 connection error.
     * Starts at 1 so the form is visible first.
     */
    private int layout = 1;

    /**
     * Filled by verificarRecaptcha and read by the form fragments when they build the request
     * data.
     */
    private String tokenReCaptcha;

    /**
     * Puts the server message as the error on the active fragment's input layout and moves focus
     * there. The cast in each branch must match the fragment onCreate created for that type.
     */
    private void processResponseError(ResponseHttp response){
        if(this.getMunicipio().getTipoNombreUsuario().equals("TELG")){
            ((OlvideClaveActivity.TipoTelGFragment) mFormFragment).mLayout.setError(response.getMessageError());
            ((OlvideClaveActivity.TipoTelGFragment) mFormFragment).mLayout.requestFocus();
        }
        else if(this.getMunicipio().getTipoNombreUsuario().equals("MAIL")
                || this.getMunicipio().getTipoNombreUsuario().equals("TEXTO")){
            ((OlvideClaveActivity.TipoMailFragment) mFormFragment).mLayout.setError(response.getMessageError());
            ((OlvideClaveActivity.TipoMailFragment) mFormFragment).mLayout.requestFocus();
        }
        else if (this.getMunicipio().getTipoNombreUsuario().equals("TELM")){
            ((OlvideClaveTelmFragment) mFormFragment).getmLayout().setError(response.getMessageError());
            ((OlvideClaveTelmFragment) mFormFragment).getmLayout().requestFocus();
        }
    }

    /**
     * Redisplays whatever layout state is current without changing it.
     */
    @Override
    public void onCancelled() {
        this.showLayout();
    }

    /**
     * The layout is normally 0 here, because attemptOlvideClave sets it just before starting the
     * task, so this reveals the progress view.
     */
    @Override
    public void onPreExecute() {
        this.showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {}

    /**
     * Stores the response before branching so it survives recreation; any code not listed below
     * leaves only that stored response and the current view unchanged.
     */
    private void recibirRespuesta(final @NonNull ResponseHttp response) {
        this.setResponse(response);
        int errorCode = response.getErrorCode();
        switch (errorCode) {
            // These codes drop the stored response so onResume will not replay it, and show the
            // connection-error view from which reintentar can resend.
            case -2:
            case -1:
            case 7:
                this.setResponse(null);
                this.setLayout(3);
                this.showLayout();
                break;

            // These codes return to the form and show the server message under the input; the
            // response stays stored, so after recreation onResume shows the message again.
            case 131:
            case 142:
            case 143:
            case 175:
            case 198:
                this.setLayout(1);
                this.showLayout();
                this.processResponseError(response);

                break;

            // These codes close the screen with RESULT_OK, handing the server message to the
            // caller under MENSAJE_REQUEST on the intent the activity was started with.
            case 132:
            case 140:
                Intent intent = getIntent();
                intent.putExtra("MENSAJE_REQUEST",response.getMessageError());
                setResult(RESULT_OK, intent);
                finish();
        }
    }

    /**
     * Sends the keyword to the short number without user interaction, then returns a confirmation
     * message to the caller. Any exception, including a missing permission, falls back to the
     * messaging app.
     */
    private void sendSMS() {
        try {
            String numeroCorto = this.getMunicipio().getNumeroCorto();
            String keyword = this.getMunicipio().getKeywordUsuario();
            SmsManager.getDefault().sendTextMessage(numeroCorto, null, keyword, null, null);
            Intent intent = getIntent();
            intent.putExtra("MENSAJE_REQUEST",getString(R_2.string.olvide_clave_sms_enviado));
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            this.sendSMSIntent();
        }
    }

    /**
     * Opens the messaging app with the number in an smsto URI and the keyword as sms_body, then
     * finishes without calling setResult, so the caller receives Android's default
     * RESULT_CANCELED.
     */
    private void sendSMSIntent() {
        Uri uri = Uri.parse("smsto:" + this.getMunicipio().getNumeroCorto());
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
        smsIntent.putExtra("sms_body", this.getMunicipio().getKeywordUsuario());
        startActivity(smsIntent);
        finish();
    }

    private void showLayout() {
        // All three views are hidden first, so at most one is visible after the switch.
        mProgressView.setVisibility(View.GONE);
        this.mFormView.setVisibility(View.GONE);
        this.mErrorConexionView.setVisibility(View.GONE);

        switch (this.getLayout()) {
            case 0:
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.mFormView.setVisibility(View.VISIBLE);
                break;
            // State 2 deliberately leaves every view hidden.
            case 2:
                break;
            case 3:
                mErrorConexionView.setVisibility(View.VISIBLE);
        }
    }

    public int getLayout() {
        return layout;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public SEMFragmentTask getmTaskFragment() {
        return mTaskFragment;
    }

    public View getmFormView() {
        return mFormView;
    }

    /**
     * Click handler with the View signature used by layout onClick bindings; opens the help
     * screen.
     */
    public void masInformacion(View view) {
        Intent intent = new Intent(OlvideClaveActivity.this, AyudaActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R_2.layout.activity_olvide_clave);
        // Applies the edge-to-edge handling from the base activity to the root container and the
        // app bar.
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Every later branch reads the user-name type from this municipality, so it must be
        // present in preferences before this screen opens.
        this.setMunicipio(new SharedPreference(this).getMunicipio());
        this.mProgressView = this.findViewById(R_2.id.progress_bar);
        this.mErrorConexionView = this.findViewById(R_2.id.error_conexion_layout);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        /*Retained Fragment*/
        this.mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // A new task fragment is created only when the manager did not restore one; after rotation
        // the restored instance keeps its task and running state.
        if (this.mTaskFragment == null) {
            this.mTaskFragment = new SEMFragmentTask();
            ft.add(this.mTaskFragment, TAG_TASK_FRAGMENT);
        }
        /*Formulario*/
        this.mFormFragment = fm.findFragmentById(R_2.id.content_frame);

        // After recreation the manager restores the form fragment in content_frame, so a new one
        // is built only on first creation.
        if (this.mFormFragment == null) {
            switch (this.getMunicipio().getTipoNombreUsuario()) {
                case "TEL":
                    this.mFormFragment = new TipoTelFragment();
                    break;
                case "MAIL":
                case "TEXTO":
                    this.mFormFragment = new TipoMailFragment();
                    break;
                case "TELM":
                    this.mFormFragment = new OlvideClaveTelmFragment();
                    break;
                case "TELG":
                    this.mFormFragment = new TipoTelGFragment();
                    break;
            }
            // This single commit also applies the task fragment added above, because both are
            // added on first creation.
            ft.add(R_2.id.content_frame, this.mFormFragment).commit();
        }
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        this.recibirRespuesta(response);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Granted permission sends the SMS directly; denial or a cancelled request (empty arrays)
        // opens the messaging app instead.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_SEND_SMS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sendSMS();
                } else {
                    sendSMSIntent();
                }
                return;
            }
        }
    }

    /**
     * Runs before onResume, so the response, layout and token restored here are in place when
     * onResume replays the response.
     */
    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            final String jResponse = savedInstanceState.getString("response");

            if (jResponse != null) {
                // The JSON is parsed into ResponseWS and then stored as the ResponseHttp response.
                this.setResponse(JsonUtils.gson().fromJson(jResponse, ResponseWS.class));
            }
            // getInt falls back to 0 when the key is absent, although onSaveInstanceState always
            // writes it.
            this.setLayout(savedInstanceState.getInt("layout"));
            this.setTokenReCaptcha(savedInstanceState.getString("tokenrecaptcha"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the restored or current layout before any replay, so the right view appears at
        // once after rotation.
        this.showLayout();

        // A stored response is replayed only when no task is running. For example, after rotating
        // with code 131 shown, the form and error reappear; if the task is still running, its
        // onPostExecute delivers the result instead.
        if (this.getResponse() != null && !this.mTaskFragment.isRunning()) {
            this.recibirRespuesta(this.getResponse());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The response is serialized with the shared Gson instance; a null response writes no key,
        // so restoration leaves it null.
        if (this.getResponse() != null) {
            outState.putString("response", JsonUtils.gson().toJson(this.getResponse()));
        }
        outState.putInt("layout", this.layout);
        outState.putString("tokenrecaptcha",this.getTokenReCaptcha());
    }

    /**
     * Used by reintentar; it re-runs the fragment's attempt without fetching a new reCAPTCHA
     * token, so the stored token is sent again. TEL does nothing here.
     */
    @Override
    public void realizarOperacion(@NonNull final Task task) {
        switch (this.getMunicipio().getTipoNombreUsuario()){
            case "TEL":
                break;
            case "MAIL":
            case "TEXTO":
                ((OlvideClaveActivity.TipoMailFragment) this.mFormFragment).attemptOlvideClave();
                break;
            case "TELM":
                ((OlvideClaveTelmFragment) this.mFormFragment).attemptOlvideClave();
                break;
            case "TELG":
                ((OlvideClaveActivity.TipoTelGFragment) this.mFormFragment).attemptOlvideClave();
                break;
        }

    }

    /**
     * Retry handler for the connection-error view; it acts only when the task fragment remembers a
     * previous task.
     */
    public void reintentar(View view) {
        if (this.mTaskFragment.getmTask() != null) {
            realizarOperacion(this.mTaskFragment.getmTask());
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setmFormView(View mFormView) {
        this.mFormView = mFormView;
    }

    public void setmTaskFragment(SEMFragmentTask mTaskFragment) {
        this.mTaskFragment = mTaskFragment;
    }

    /**
     * Form for the TEL type: shows help text built from the keyword and short number, and its
     * button sends the SMS, asking for permission first.
     */
    public static class TipoTelFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R_2.layout.fragment_olvide_clave_tel, container, false);

            ((OlvideClaveActivity) this.getActivity()).mFormView = view.findViewById(R_2.id.form);

            TextView olvidTextView = view.findViewById(R_2.id.ayudaOlvideClaveTextView);
            // The format string receives the keyword first and the short number second, and the
            // result is rendered as HTML.
            olvidTextView.setText(SEMUtil.fromHtml(String.format(getString(R_2.string.olvide_clave_ayuda_tel),
                    ((OlvideClaveActivity) this.getActivity()).getMunicipio().getKeywordUsuario(),
                    ((OlvideClaveActivity) this.getActivity()).getMunicipio().getNumeroCorto())));
            Button mOlvideButton = view.findViewById(R_2.id.olvide_clave_button);
            mOlvideButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attempOlvideClave();
                }

            });

            return view;
        }

        private void attempOlvideClave() {
            if (ContextCompat.checkSelfPermission( getActivity(), Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
                ((OlvideClaveActivity) getActivity()).sendSMS();
            } else {
                // The request goes through the activity, so the answer arrives in
                // OlvideClaveActivity.onRequestPermissionsResult rather than in this fragment.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, MY_PERMISSIONS_REQUEST_SEND_SMS);
            }
        }
    }

    /**
     * Form used for both MAIL and TEXTO. The keyboard action and the button call
     * verificarRecaptcha instead of submitting, so a request is built only after a token arrives.
     */
    public static class TipoMailFragment extends Fragment {
        private TextInputLayout mLayout;
        private TextInputEditText mEditText;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R_2.layout.fragment_olvide_clave_mail, container, false);

            ((OlvideClaveActivity) this.getActivity()).mFormView = view.findViewById(R_2.id.form);

            this.mLayout = view.findViewById(R_2.id.email_input_layout);
            this.mEditText = view.findViewById(R_2.id.email_edit_text);
            this.mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                    // IME_NULL also covers the Enter key from a hardware keyboard.
                    if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                        ((OlvideClaveActivity) getActivity()).verificarRecaptcha();
                        return true;
                    }
                    return false;
                }
            });

            Button mOlvideButton = view.findViewById(R_2.id.olvide_clave_button);
            mOlvideButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((OlvideClaveActivity) getActivity()).verificarRecaptcha();
                }
            });

            return view;
        }

        /**
         * Called by the activity once a token is available; returns at once while a task is
         * running to avoid double submission.
         */
        private void attemptOlvideClave() {
            if (((OlvideClaveActivity) getActivity()).mTaskFragment.isRunning()) {
                // Task is already running
                return;
            }

            // Reset errors.
            this.mLayout.setError(null);
            this.mLayout.setErrorEnabled(false);

            // Store values at the time of the attempt.
            String mail = this.mEditText.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Check that the field isn't empty.
            if (TextUtils.isEmpty(mail)) {
                this.mLayout.setError(getString(R_2.string.error_field_required));
                focusView = this.mEditText;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't attempt Task and focus the first
                // form field with an error.
                focusView.requestFocus();
            } else {
                // Show a progress spinner, and kick off a background task to
                // perform the request.
                // Datos a enviar al WS
                ((OlvideClaveActivity) getActivity()).setLayout(0);
                // Uses the same keys as the TELG form, so the entered address reaches the service
                // under celular.
                HashMap<String, Object> datos = new HashMap<>();
                datos.put("urlSem", ((OlvideClaveActivity) getActivity()).getMunicipio().getUrlSem());
                datos.put("celular",mail);
                // Sends the token just obtained by verificarRecaptcha, or the stored one when
                // called again through realizarOperacion.
                datos.put("tokenReCaptcha",((OlvideClaveActivity) getActivity()).getTokenReCaptcha());
                ((OlvideClaveActivity) getActivity()).mTaskFragment.start(Task.OLVIDE_CLAVE, datos);
            }
        }
    }

    /**
     * Form for the TELG type; it follows the same token-then-submit flow as TipoMailFragment,
     * using a phone field.
     */
    public static class TipoTelGFragment extends Fragment{
        private TextInputLayout mLayout;
        private TextInputEditText mEditText;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R_2.layout.fragment_olvide_clave_telg, container, false);

            ((OlvideClaveActivity) this.getActivity()).mFormView = view.findViewById(R_2.id.form);

            this.mLayout = view.findViewById(R_2.id.cel_input_layout);
            this.mEditText = view.findViewById(R_2.id.cel_edit_text);
            this.mEditText.setOnEditorActionListener((textView, id, keyEvent) -> {
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    ((OlvideClaveActivity) getActivity()).verificarRecaptcha();
                    return true;
                }
                return false;
            });

            AppCompatButton mOlvideButton = view.findViewById(R_2.id.olvide_clave_button);
            mOlvideButton.setOnClickListener(v -> {
                ((OlvideClaveActivity) getActivity()).verificarRecaptcha();
            });

            return view;
        }

        /**
         * Unlike its MAIL counterpart, this method is public; the activity can call both because a
         * nested class's private members are accessible to its enclosing class.
         */
        public void attemptOlvideClave() {
            if (((OlvideClaveActivity) getActivity()).mTaskFragment.isRunning()) {
                // Task is already running
                return;
            }

            // Reset errors.
            this.mLayout.setError(null);
            this.mLayout.setErrorEnabled(false);

            // Store values at the time of the attempt.
            String celular = this.mEditText.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Check that the field isn't empty.
            if (TextUtils.isEmpty(celular)) {
                // An empty number stops the submission, shows the required-field error and moves
                // focus to the field.
                this.mLayout.setError(getString(R_2.string.error_field_required));
                focusView = this.mEditText;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't attempt Task and focus the first
                // form field with an error.
                focusView.requestFocus();
            } else {
                // Show a progress spinner, and kick off a background task to
                // perform the request.
                // Datos a enviar al WS
                ((OlvideClaveActivity) getActivity()).setLayout(0);
                HashMap<String, Object> datos = new HashMap<>();
                datos.put("urlSem", ((OlvideClaveActivity) getActivity()).getMunicipio().getUrlSem());
                datos.put("celular",celular);
                datos.put("tokenReCaptcha",((OlvideClaveActivity) getActivity()).getTokenReCaptcha());
                ((OlvideClaveActivity) getActivity()).mTaskFragment.start(Task.OLVIDE_CLAVE, datos);
            }
        }
    }

    /**
     * Fetches a reCAPTCHA client, runs the SIGNUP action, and on a non-empty token calls
     * attemptOlvideClave on the fragment for the municipality type. Each failure path logs and
     * shows a toast without submitting anything. The listeners are bound to this activity, so they
     * are dropped when it stops.
     */
    public void verificarRecaptcha() {
        try {
            Recaptcha.fetchTaskClient(this.getApplication(), "YOUR_RECAPTCHA_SITE_KEY")
                    .addOnSuccessListener(this, recaptchaTasksClient -> {
                        // Success
                        recaptchaTasksClient.executeTask(RecaptchaAction.SIGNUP)
                                .addOnSuccessListener(this, token -> {
                                    // Stored before the check so later retries through
                                    // realizarOperacion can reuse it.
                                    setTokenReCaptcha(token);
                                    // An empty token submits nothing and tells the user that the
                                    // security check failed.
                                    if (!this.getTokenReCaptcha().isEmpty()) {
                                        // Continuar con la lógica de tu aplicación
                                        switch (this.getMunicipio().getTipoNombreUsuario()) {
                                            case "MAIL":
                                            case "TEXTO":
                                                ((OlvideClaveActivity.TipoMailFragment) this.mFormFragment).attemptOlvideClave();
                                                break;
                                            case "TELM":
                                                ((OlvideClaveTelmFragment) this.mFormFragment).attemptOlvideClave();
                                                break;
                                            case "TELG":
                                                ((OlvideClaveActivity.TipoTelGFragment) this.mFormFragment).attemptOlvideClave();
                                                break;
                                        }
                                    } else {
                                        // No se pudo obtener el token, mostrar mensaje de error
                                        Toast.makeText(getApplicationContext(),
                                                "Ocurrió un error en la validación de seguridad. Intente más tarde.",
                                                Toast.LENGTH_LONG).show();
                                    }
                                })
                                .addOnFailureListener(this, error -> {
                                    // Error al ejecutar la tarea
                                    Log.e("ReCAPTCHA", "Error al ejecutar tarea: " + error.getMessage());
                                    Toast.makeText(getApplicationContext(),
                                            "Ocurrió un error en la validación de seguridad.",
                                            Toast.LENGTH_LONG).show();
                                });
                    })
                    .addOnFailureListener(this, exception -> {
                        // Manejar errores
                        if (exception instanceof ApiException) {
                            // For Play services errors the numeric status code is logged under its
                            // readable name.
                            ApiException apiException = (ApiException) exception;
                            Log.d("Seguridad", "Error: " + CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
                            Toast.makeText(getApplicationContext(),
                                    "Ocurrió un error en la validación de seguridad.",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Log.d("Seguridad", "Error: " + exception.getMessage());
                            Toast.makeText(getApplicationContext(),
                                    "Ocurrió un error en la validación de seguridad.",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
        } catch (IllegalStateException e) {
            // Firebase no está correctamente inicializado
            Log.e("ReCAPTCHA", "Firebase no está inicializado: " + e.getMessage());
            // Only exceptions thrown synchronously by fetchTaskClient reach this catch;
            // asynchronous failures go to the failure listeners above.
            Toast.makeText(this,
                    "Error de configuración. Por favor, intente más tarde.",
                    Toast.LENGTH_LONG).show();
        }

    }

    public String getTokenReCaptcha() {
        return tokenReCaptcha;
    }

    /**
     * Written by the token callback and by onRestoreInstanceState.
     */
    public void setTokenReCaptcha(String tokenReCaptcha) {
        this.tokenReCaptcha = tokenReCaptcha;
    }
}
