/*
 * Lets the user change the phone number and mobile carrier of their account. The carrier spinner
 * is filled from the list in SharedPreference, or, when that list is empty, by first running
 * GET_CARRIERS_TASK. A submit then runs ACTUALIZAR_USUARIO with the typed number and the selected
 * carrier id. Both tasks run in a retained SEMFragmentTask, and their results come back through
 * onPostExecute to recibirRespuesta, which sets the int layout state and calls showLayout to
 * choose the progress, form or connection-error view. The last response, layout, number and
 * carrier id are saved so the screen survives recreation, and code 177 passes the number and
 * carrier on to ActivarCuentaActivity.
 */
package ar.edu.ixterio.semmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Carrier;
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

public class CambiarCuentaActivity extends AppCompatActivity implements TaskCallbacks {
    /**
     * Retained fragment that runs the background task across
     * configuration changes.
     */
    private SEMFragmentTask mTaskFragment;


    // Tag used to find the task fragment.
    private static final String TAG_TASK_FRAGMENT = "task_fragment";

    /**
     * Last result handled. It is kept for form-error codes so onResume applies it again after
     * recreation, and cleared for connection errors and code 103.
     */
    private ResponseHttp response;

    private Usuario usuario;

    private Municipio municipio;

    private SharedPreference preference;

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
     * Values of layout: CLAVE shows the progress view, LOGIN the form and ERROR_CONEXION the
     * connection-error view. Any other value hides all three.
     */
    private static final int CLAVE = 0;
    private static final int LOGIN = 1;
    private static final int ERROR_CONEXION = 3;


    // Keys for storing activity state.
    private static final String KEY_RESPONSE = "response";
    private static final String KEY_LAYOUT = "layout";
    private static final String KEY_CELULAR = "celular";
    private static final String KEY_IDCARRIER = "idcarrier";



    /// En qué layout está.
    private int layout = LOGIN;


    private TextInputLayout mNumeroLayout;
    private TextInputEditText mNumeroEditText;
    private Spinner mComboCarries;


    /**
     * Number captured at the last submit. It is sent to ActivarCuentaActivity on code 177 and
     * saved across recreation.
     */
    private String celular = null;

    /**
     * Id of the carrier chosen at the last submit. It is null until then, and 0 after a restore
     * where none was saved, because Bundle.getInt defaults to 0.
     */
    private Integer idCarrier = null;

    private View mProgressView;
    private View mErrorConexionView;
    private View mFormView;

    // Shows only the view that matches the current layout state.
    private void showLayout() {
        // All three views are hidden first, so at most one remains visible afterwards.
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
     * Validates the phone number and, if it is not empty, starts the task
     * that updates the user's phone number and carrier.
     */
    public void attemptCambiarCuenta() {
        if (mTaskFragment.isRunning()) {
            // A task is already running. Ignore the submit.
            return;
        }

        // Reset errors.
        mNumeroLayout.setError(null);
        mNumeroLayout.setErrorEnabled(false);


        // Store values at the time of the attempt.
        this.celular = mNumeroEditText.getText().toString();

        // Only emptiness is checked before the request is sent.
        boolean cancel = false;
        View focusView = null;

        // Chequear que el número no esté vacío.
        if (TextUtils.isEmpty(this.celular)) {
            mNumeroLayout.setError(getString(R_2.string.error_field_required));
            focusView = mNumeroEditText;
            cancel = true;
        }


        if (cancel) {
            // Error; don't start the task and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // update the account.
            Carrier carrier = (Carrier) mComboCarries.getItemAtPosition(mComboCarries.getSelectedItemPosition());
            // getItemAtPosition returns null when the spinner has no adapter or no selection
            // (position INVALID_POSITION). In that case the submit is dropped and the carrier list
            // is requested, and the user has to submit again afterwards.
            if (carrier == null) {
                // No carriers in the spinner; ask the server for them.
                getCarries();
                return;
            }
            idCarrier = carrier.getId();
            // Layout moves to the progress state before the task starts; the view changes when
            // onPreExecute calls showLayout.
            this.setLayout(CLAVE);
            HashMap<String, Object> params = new HashMap<>();
            params.put("usuario", getUsuario());
            params.put("urlSem", municipio.getUrlSem());
            params.put("celular", celular);
            params.put("idCarrier", idCarrier);
            mTaskFragment.start(Task.ACTUALIZAR_USUARIO, params);
            Log.d(CambiarCuentaActivity.class.getCanonicalName(), "start -> " + Task.ACTUALIZAR_USUARIO);

        }
    }

    /**
     * Dispatches a task result by error code; codes not listed only store the response.
     */
    private void recibirRespuesta(ResponseHttp response) {
        this.setResponse(response);
        switch (response.getErrorCode()) {
            // Code 81 returns to the form with the spinner rebuilt from the carriers in
            // preferences.
            case 81:
                setLayout(LOGIN);
                showLayout();
                cargarCarriers();
                break;
            // Codes 101, 104 and 178 put the server message on the number field and focus it. The
            // response stays stored, so the error reappears after recreation.
            case 101:
                setResponse(response);
                setLayout(LOGIN);
                showLayout();
                mNumeroLayout.setError(response.getMessageError());
                mNumeroEditText.requestFocus();
                break;
            case 104:
                setResponse(response);
                setLayout(LOGIN);
                showLayout();
                mNumeroLayout.setError(response.getMessageError());
                mNumeroEditText.requestFocus();
                break;
            case 178:
                setLayout(LOGIN);
                showLayout();
                mNumeroLayout.setError(response.getMessageError());
                mNumeroEditText.requestFocus();
                break;
            // Code 103 shows the message as a toast and clears the response, so onResume does not
            // show the toast again.
            case 103:
                setLayout(LOGIN);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                this.setResponse(null);
                break;
            // Code 11 hands the server message to SEMUtil.cerrarSesion.
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            // Code 177 opens ActivarCuentaActivity with the submitted number and carrier id, then
            // closes this screen; the fade transition is set after finish.
            case 177:
                Intent i = new Intent(getApplicationContext(), ActivarCuentaActivity.class);
                i.putExtra("celular", this.celular);
                i.putExtra("idcarrier", idCarrier);
                startActivity(i);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                break;
            // Codes 139, -2, -1 and 7 show the connection-error view, from which reintentar can
            // run the last task again. The response is cleared so it is not replayed.
            case 139:
                setResponse(null);
                setLayout(ERROR_CONEXION);
                showLayout();
                break;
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
        setContentView(R_2.layout.activity_cambiar_cuenta);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);


        // Set up the form.

        mNumeroLayout = findViewById(R_2.id.cel_input_layout);
        mNumeroEditText = findViewById(R_2.id.cel_edit_text);

        mComboCarries = findViewById(R_2.id.listCarriers);

        mFormView = findViewById(R_2.id.form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        Button mCambiarClaveButton = findViewById(R_2.id.olvide_clave_button);
        mCambiarClaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptCambiarCuenta();
            }
        });

        // Preferences are read before the task fragment is set up; municipio supplies urlSem to
        // both tasks.
        preference = new SharedPreference(CambiarCuentaActivity.this);
        this.usuario = preference.getUsuario();
        this.municipio = preference.getMunicipio();

        // A retained fragment found by tag is reused, so a running task survives rotation;
        // otherwise a new fragment is added.
        FragmentManager fm = getSupportFragmentManager();
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // If the Fragment is non-null, then it is currently being retained across a configuration change.
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }

        // The initial layout is LOGIN, so the form shows until a task changes the state.
        showLayout();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // se usa por si la aplicación se recrea (cambio orientación)
        if (this.getResponse() != null && !this.mTaskFragment.isRunning()) {
            // A restored response is applied again only when no task is running.
            this.recibirRespuesta(this.getResponse());
        }
        // Carriers are requested only when no task has been started and the stored list is empty.
        // In every other case the spinner is rebuilt from preferences, which also refills it after
        // rotation.
        if (mTaskFragment.getmTask() == null && preference.getCarriers().isEmpty()) {
            getCarries(); // si no los tengo, los pido al servidor
        } else {
            cargarCarriers(); // si los tengo, los cargo en el spinner.
        }
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public Integer getIdCarrier() {
        return idCarrier;
    }

    public void setIdCarrier(Integer idCarrier) {
        this.idCarrier = idCarrier;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (this.getResponse() != null) {
            savedInstanceState.putString(KEY_RESPONSE, JsonUtils.gson().toJson(this.getResponse()));
        }
        savedInstanceState.putInt(KEY_LAYOUT, this.layout);
        // putString accepts null, so a number not yet submitted restores as null.
        savedInstanceState.putString(KEY_CELULAR, this.celular);
        // The carrier id is written only when it is set.
        if (this.idCarrier != null) {
            savedInstanceState.putInt(KEY_IDCARRIER, this.idCarrier);
        }


    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String strResponse = savedInstanceState.getString(KEY_RESPONSE);
            if (strResponse != null) {
                this.setResponse(JsonUtils.gson().fromJson(strResponse, ResponseWS.class));
            }
            this.setLayout(savedInstanceState.getInt(KEY_LAYOUT));
            this.setCelular(savedInstanceState.getString(KEY_CELULAR));
            // When the carrier id was not saved, getInt yields 0 here, not null.
            this.setIdCarrier(savedInstanceState.getInt(KEY_IDCARRIER));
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

    @Override
    public void onCancelled() {
        showLayout();
    }


    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onPostExecute(ResponseHttp result) {
        this.recibirRespuesta(result);
    }

    /**
     * ACTUALIZAR_USUARIO repeats the whole submit and reads the number field again;
     * GET_CARRIERS_TASK requests the carrier list again.
     */
    @Override
    public void realizarOperacion(Task task) {
        switch (task) {
            case ACTUALIZAR_USUARIO:
                attemptCambiarCuenta();
                break;
            case GET_CARRIERS_TASK:
                getCarries();
                break;
        }
    }

    /**
     * Repeats the task kind the fragment holds, and does nothing when there is none. The View
     * parameter fits a layout onClick handler.
     */
    public void reintentar(View view) {
        if (this.mTaskFragment.getmTask() != null)
            this.realizarOperacion(this.mTaskFragment.getmTask());
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    /**
     * Pide la lista de carriers al servidor.
     */
    private void getCarries() {
        // Only the state is set to progress; the view changes when showLayout next runs. urlSem is
        // read from municipio, so preferences must be loaded first.
        setLayout(CLAVE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.GET_CARRIERS_TASK, params);
        Log.d(CambiarCuentaActivity.class.getCanonicalName(), "start -> " + Task.GET_CARRIERS_TASK);
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    /**
     * Each call builds a new adapter from the carriers now in preferences, which replaces the
     * previous adapter and moves the selection back to the first item. Each Carrier is labelled
     * with its toString().
     */
    public void cargarCarriers() {
        ArrayAdapter<Carrier> adapter = new ArrayAdapter<>(CambiarCuentaActivity.this, android.R.layout.simple_spinner_item, preference.getCarriers());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mComboCarries.setAdapter(adapter);

    }
}
