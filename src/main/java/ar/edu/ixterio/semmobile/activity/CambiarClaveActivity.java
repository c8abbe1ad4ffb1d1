/*
 * Lets a signed-in user change their password. A form with current, new and confirmation fields is
 * checked locally, then a CAMBIAR_CLAVE task runs in a retained SEMFragmentTask, and its
 * ResponseHttp returns through the TaskCallbacks methods to recibirRespuesta. The int field layout
 * is the single state that showLayout turns into the progress view, the form or the
 * connection-error view. That state is saved with the last response and actividad, so
 * onRestoreInstanceState and onResume can rebuild the screen after recreation. The user and
 * municipality are read from SharedPreference in onCreate, and a submit needs them already loaded.
 */
package ar.edu.ixterio.semmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

public class CambiarClaveActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Retained fragment that runs the background task across
     * configuration changes.
     */
    private SEMFragmentTask mTaskFragment;

    // Tag used to find the task fragment.
    private static final String TAG_TASK_FRAGMENT = "task_fragment";

    /**
     * Read from the "activity" intent extra and left null when the intent has no extras. Only the
     * value 1 makes a code-18 response open MainActivity before this screen finishes.
     */
    private Integer actividad;

    /**
     * Last response handled by recibirRespuesta. It stays set for form-error codes, so onResume
     * and the saved state can apply it again; the connection-error paths reset it to null so they
     * are not replayed.
     */
    private ResponseHttp response;

    private Usuario usuario;

    private Municipio municipio;
    private SharedPreference preference;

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

    public ResponseHttp getResponse() {
        return response;
    }


    /**
     * Values of layout: showLayout maps CLAVE to the progress view, LOGIN to the form and
     * ERROR_CONEXION to the connection-error view, and any other value leaves all three hidden.
     */
    private static final int CLAVE = 0;
    private static final int LOGIN = 1;
    private static final int ERROR_CONEXION = 3;


    // Keys for storing activity state.
    private static final String KEY_RESPONSE = "response";
    private static final String KEY_LAYOUT = "layout";
    private static final String KEY_ACTIVIDAD = "actividad";


    /// En qué layout está.
    private int layout = LOGIN;

    // UI references.
    private TextInputLayout mPassActualLayout;
    private TextInputEditText mPassActualEditText;

    private TextInputLayout mPassNuevaLayout;
    private TextInputEditText mPassNuevaEditText;

    private TextInputLayout mPassConfirmarLayout;
    private TextInputEditText mPassConfirmarEditText;

    private View mProgressView;
    private View mErrorConexionView;
    private View mFormView;

    // Shows only the view that matches the current layout state.
    private void showLayout() {
        // All three views are hidden first, so at most one stays visible whatever was shown
        // before.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch (getLayout()) {
            case CLAVE:
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case LOGIN:
                mFormView.setVisibility(View.VISIBLE);
                break;
            case ERROR_CONEXION:
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Validates the form and, if there are no errors, starts the task that
     * changes the password. Otherwise focuses the field with an error.
     */
    private void attemptCambiarClave() {
        if (mTaskFragment.isRunning()) {
            // A task is already running. Ignore the submit.
            return;
        }

        // Reset errors.
        mPassActualLayout.setError(null);
        mPassActualLayout.setErrorEnabled(false);

        mPassNuevaLayout.setError(null);
        mPassNuevaLayout.setErrorEnabled(false);

        mPassConfirmarLayout.setError(null);
        mPassConfirmarLayout.setErrorEnabled(false);

        // Store values at the time of the attempt.
        String clave = mPassActualEditText.getText().toString();
        String claveNueva = mPassNuevaEditText.getText().toString();
        String claveConfirmar = mPassConfirmarEditText.getText().toString();

        // The checks run from the bottom field up, and each failure overwrites focusView, so focus
        // lands on the topmost invalid field while every failing field keeps its own error. For
        // example, an empty current password plus a mismatched confirmation shows both errors and
        // focuses the current-password field.
        boolean cancel = false;
        View focusView = null;

        // La confirmación no puede estar vacía y debe coincidir con la clave nueva.
        if (TextUtils.isEmpty(claveConfirmar)) {
            mPassConfirmarLayout.setError(getString(R_2.string.error_field_required));
            focusView = mPassConfirmarEditText;
            cancel = true;
        } else if (!claveConfirmar.equals(claveNueva)) {
            mPassConfirmarLayout.setError(getString(R_2.string.error_pass_no_coincide));
            focusView = mPassConfirmarEditText;
            cancel = true;
        }

        // Chequear que la clave nueva no esté vacía.
        if (TextUtils.isEmpty(claveNueva)) {
            mPassNuevaLayout.setError(getString(R_2.string.error_field_required));
            focusView = mPassNuevaEditText;
            cancel = true;
        }


        // Chequear que la clave actual no esté vacía.
        if (TextUtils.isEmpty(clave)) {
            mPassActualLayout.setError(getString(R_2.string.error_field_required));
            focusView = mPassActualEditText;
            cancel = true;
        }

        if (cancel) {
            // Error; don't start the task and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // change the password.
            HashMap<String, Object> params = new HashMap<>();
            // Parameters for the CAMBIAR_CLAVE task; urlSem comes from the municipality loaded
            // from preferences in onCreate, so municipio has to be set before a submit.
            params.put("usuario",getUsuario());
            params.put("clave",clave);
            params.put("claveNueva",claveNueva);
            params.put("urlSem",municipio.getUrlSem());
            // Only the state changes here; the progress view appears when showLayout next runs,
            // which onPreExecute does.
            this.setLayout(CLAVE);
            mTaskFragment.start(Task.CAMBIAR_CLAVE,params);
        }
    }

    /**
     * Routes a task result by its error code. The response is stored first so it can be saved and
     * replayed after recreation, and codes not listed below change nothing else on screen.
     */
    private void recibirRespuesta(ResponseHttp response) {
        this.setResponse(response);
        switch (response.getErrorCode()) {
            // Code 18 shows the server message, removes the stored login password and closes this
            // screen. When actividad is 1 it first opens MainActivity with a fade transition.
            case 18:
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                preference.eliminarPasswordLogin();
                if (actividad == 1) {// vuelve a MainActivity al salir de esta activity
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                finish();
                break;
            // Codes 19, 24, 25 and 26 return to the form and attach the server message to the
            // new-password field.
            case 19:
                setLayout(LOGIN);
                showLayout();
                mPassNuevaLayout.setError(response.getMessageError());
                break;
            case 24:
                setLayout(LOGIN);
                showLayout();
                mPassNuevaLayout.setError(response.getMessageError());
                break;
            case 25:
                setLayout(LOGIN);
                showLayout();
                mPassNuevaLayout.setError(response.getMessageError());
                break;
            case 26:
                setLayout(LOGIN);
                showLayout();
                mPassNuevaLayout.setError(response.getMessageError());
                break;
            // Code 11 hands the server message to SEMUtil.cerrarSesion.
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            // Code 29 returns to the form and puts the message on the current-password field
            // instead.
            case 29:
                setLayout(LOGIN);
                showLayout();
                mPassActualLayout.setError(response.getMessageError());
                break;
            // Codes -2, -1 and 7 show the connection-error view, from which reintentar can run the
            // last task again. The response is cleared so onResume does not replay the error.
            case -2:
                setResponse(null);
                setLayout(ERROR_CONEXION);
                showLayout();
                break;
            case -1:
                setResponse(null);
                setLayout(ERROR_CONEXION);
                showLayout();
                break;
            case 7:
                setResponse(null);
                setLayout(ERROR_CONEXION);
                showLayout();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_cambiar_clave);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        preference = new SharedPreference(CambiarClaveActivity.this);


        // Without extras actividad keeps its null default; with extras but no "activity" key it
        // becomes LOGIN, whose value is 1.
        if (getIntent().getExtras() != null)
            this.setActividad(getIntent().getIntExtra("activity", LOGIN)); // Por defecto es 1 si no viene el extra


        // Set up the form.

        mPassActualLayout = findViewById(R_2.id.pass_actual_input_layout);
        mPassActualEditText = findViewById(R_2.id.pass_actual_edit_text);

        mPassNuevaLayout = findViewById(R_2.id.pass_nueva_input_layout);
        mPassNuevaEditText = findViewById(R_2.id.pass_nueva_edit_text);

        mPassConfirmarLayout = findViewById(R_2.id.pass_repetir_input_layout);
        mPassConfirmarEditText = findViewById(R_2.id.pass_repetir_edit_text);

        mPassConfirmarEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // IME_NULL covers the Enter key of a hardware keyboard; returning true consumes
                // the action so it is not handled a second time.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    submitCambiarClave(CambiarClaveActivity.this);
                    return true;
                }
                return false;
            }
        });

        mFormView = findViewById(R_2.id.form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        Button mCambiarClaveButton = findViewById(R_2.id.cambiar_clave_button);
        mCambiarClaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitCambiarClave(CambiarClaveActivity.this);
            }
        });

        // The lookup by tag lets a retained fragment keep its running task after rotation; a new
        // fragment is added only when none is found.
        FragmentManager fm = getSupportFragmentManager();
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // If the Fragment is non-null, then it is currently being retained across a configuration change.
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }

        this.usuario = preference.getUsuario();
        this.municipio = preference.getMunicipio();
        // A login password kept in preferences pre-fills the current-password field.
        String pass = preference.getPasswordLogin();
        if (!TextUtils.isEmpty(pass))
            mPassActualEditText.setText(pass);

        // showLayout runs last because it needs the three views found above. On first creation
        // layout is LOGIN, so the form is shown.
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
        showLayout();
    }


    /**
     * Shared entry point for the button and the keyboard Done action. Both paths go through
     * attemptCambiarClave, so they get the same running-task guard and the same validation.
     */
    static void submitCambiarClave(CambiarClaveActivity context) {
        context.attemptCambiarClave();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // se usa por si la aplicación se recrea (cambio orientación)
        if (this.getResponse() != null && !this.mTaskFragment.isRunning()) {
            // Skipped while a task is running, so a stored response does not override the result
            // still pending.
            this.recibirRespuesta(this.getResponse());
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        if (this.getResponse() != null) {
            // The response is stored as Gson JSON and read back as ResponseWS, so after a restore
            // it always has that concrete type.
            savedInstanceState.putString(KEY_RESPONSE, JsonUtils.gson().toJson(this.getResponse()));
        }
        savedInstanceState.putInt(KEY_ACTIVIDAD, this.actividad);
        savedInstanceState.putInt(KEY_LAYOUT, this.layout);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String strResponse = savedInstanceState.getString(KEY_RESPONSE);
            if (strResponse != null) {
                this.setResponse(JsonUtils.gson().fromJson(strResponse, ResponseWS.class));
            }
            this.actividad = savedInstanceState.getInt(KEY_ACTIVIDAD);
            // Bundle.getInt returns 0 for a missing key, which equals CLAVE; here the key is
            // always written by onSaveInstanceState.
            this.setLayout(savedInstanceState.getInt(KEY_LAYOUT));
            // Only a retained task fragment can still deliver or retry; otherwise the form stays.
            if (mTaskFragment.getmTask() != null)
                showLayout();
        }
    }


    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    /**
     * The callbacks only redraw from layout, so layout must already hold the wanted state when
     * they fire.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }


    @Override
    public void onPreExecute() {
        showLayout();
    }

    /**
     * Progress percentages are ignored, and the screen shows no progress value.
     */
    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onPostExecute(ResponseHttp result) {
        this.recibirRespuesta(result);
    }

    /**
     * Repeats an operation by task kind. For CAMBIAR_CLAVE it runs the full validation again and
     * reads the fields anew, rather than reusing the earlier parameters.
     */
    @Override
    public void realizarOperacion(Task task) {
        switch (task) {
            case CAMBIAR_CLAVE:
                attemptCambiarClave();
                break;

        }
    }


    public void setActividad(Integer actividad) {
        this.actividad = actividad;
    }

    /**
     * Opens AyudaActivity. The View parameter matches the signature Android requires for a layout
     * onClick handler.
     */
    public void masInformacion(View view) {
        startActivity(new Intent(this, AyudaActivity.class));
    }

    public void reintentar(View view) {
        // Repeats the task kind held by the task fragment, and does nothing when the fragment
        // reports no task.
        if (this.mTaskFragment.getmTask() != null)
            this.realizarOperacion(this.mTaskFragment.getmTask());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
