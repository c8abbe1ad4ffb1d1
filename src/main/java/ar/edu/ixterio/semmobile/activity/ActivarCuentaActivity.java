/*
 * Account activation screen: the user types a code, which is sent as an ACTIVAR_USUARIO task
 * together with the stored user, the municipio's URL, and the phone and carrier taken from the
 * launching intent. The task runs in a SEMFragmentTask found by tag, so a recreated activity
 * reuses it. Its callbacks feed back into showLayout and recibirRespuesta. The layout number picks
 * which of three views is shown. Response, phone, carrier and layout are saved in the bundle and
 * restored on recreation.
 */
package ar.edu.ixterio.semmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R;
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

public class ActivarCuentaActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {
    /**
     * The same tag must be used to add and to look up the task fragment, or recreation would add a
     * second one.
     */
    private static final String TAG_TASK_FRAGMENT = "task_fragment";
    private String celular;
    private Integer idCarrier;
    private View mErrorConexionView;
    private View mFormView;
    private TextInputEditText mNumeroEditText;
    private TextInputLayout mNumeroLayout;
    private View mProgressView;
    private SEMFragmentTask mTaskFragment;
    private Municipio municipio;
    private ResponseHttp response;
    private Usuario usuario;
    /**
     * 0 shows progress, 1 the form, 3 the connection error; any other value leaves all three
     * hidden. Starting at 1 shows the form first.
     */
    private int layout = 1;

    /**
     * Every view is first set GONE (8), so at most one ends up VISIBLE (0).
     */
    private void showLayout() {
        this.mProgressView.setVisibility(8);
        this.mFormView.setVisibility(8);
        this.mErrorConexionView.setVisibility(8);
        int layout = getLayout();
        if (layout == 0) {
            this.mProgressView.setVisibility(0);
        } else if (layout == 1) {
            this.mFormView.setVisibility(0);
        } else if (layout != 3) {
        } else {
            this.mErrorConexionView.setVisibility(0);
        }
    }

    public void attemptActivarCuenta() {
        // This guard keeps repeated taps from starting a second request while one is in flight.
        if (this.mTaskFragment.isRunning()) {
            return;
        }
        this.mNumeroLayout.setError(null);
        this.mNumeroLayout.setErrorEnabled(false);
        String codigo = this.mNumeroEditText.getText().toString();
        View focusView = null;
        boolean cancel;
        // An empty code sets the field error and moves focus there; nothing is sent.
        if (TextUtils.isEmpty(codigo)) {
            this.mNumeroLayout.setError(getString(R.string.error_field_required));
            focusView = this.mNumeroEditText;
            cancel = true;
        } else {
            cancel = false;
        }
        if (cancel) {
            focusView.requestFocus();
            return;
        }
        // This only stores the state; the progress view appears when showLayout next runs, as
        // onPreExecute does.
        setLayout(0);
        HashMap params = new HashMap();
        // municipio must already be stored in preferences, since getUrlSem is called on it here.
        params.put("usuario", getUsuario());
        params.put("urlSem", this.municipio.getUrlSem());
        params.put("codigo", codigo);
        params.put("celular", this.celular);
        // celular and idCarrier stay null if neither the intent nor the saved state supplied them.
        params.put("idCarrier", this.idCarrier);
        Task task = Task.ACTIVAR_USUARIO;
        this.mTaskFragment.start(task, params);
        Log.d(CambiarCuentaActivity.class.getCanonicalName(), "start -> " + task);
    }

    public int getLayout() {
        return this.layout;
    }

    public Municipio getMunicipio() {
        return this.municipio;
    }

    public ResponseHttp getResponse() {
        return this.response;
    }

    public Usuario getUsuario() {
        return this.usuario;
    }

    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_activar_cuenta);
        edgeToEdgeCompat(findViewById(R.id.container), findViewById(R.id.appbarLayout));
        setSupportActionBar((Toolbar) findViewById(R.id.appbar));
        if (getIntent().getExtras() != null) {
            this.celular = getIntent().getStringExtra("celular");
            // When extras exist but lack idcarrier, the carrier defaults to 0.
            this.idCarrier = getIntent().getIntExtra("idcarrier", 0);
        }
        this.mNumeroLayout = (TextInputLayout) findViewById(R.id.cod_input_layout);
        this.mNumeroEditText = (TextInputEditText) findViewById(R.id.cod_edit_text);
        this.mFormView = findViewById(R.id.form);
        this.mProgressView = findViewById(R.id.progress_bar);
        this.mErrorConexionView = findViewById(R.id.error_conexion_layout);
        ((Button) findViewById(R.id.activar_cuenta_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivarCuentaActivity.this.attemptActivarCuenta();
            }
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the existing task fragment,
        // so a new one is created only on first launch.
        this.mTaskFragment = (SEMFragmentTask) supportFragmentManager.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (this.mTaskFragment == null) {
            this.mTaskFragment = new SEMFragmentTask();
            supportFragmentManager.beginTransaction().add(this.mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
        SharedPreference sharedPreference = new SharedPreference(this);
        this.usuario = sharedPreference.getUsuario();
        this.municipio = sharedPreference.getMunicipio();
        // With the default layout of 1, this shows the form. After recreation,
        // onRestoreInstanceState later replaces the layout value.
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp responseHttp) {
        recibirRespuesta(responseHttp);
    }

    @Override
    public void onPreExecute() {
        // This shows whatever layout attemptActivarCuenta set, normally progress.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (bundle != null) {
            String strResponse = bundle.getString("response");
            if (strResponse != null) {
                // The response round-trips as JSON text, written by onSaveInstanceState and read
                // back as ResponseWS.
                setResponse(JsonUtils.gson().fromJson(strResponse, ResponseWS.class));
            }
            this.celular = bundle.getString("celular");
            // A missing key yields 0, both for the carrier and for the layout below.
            this.idCarrier = bundle.getInt("idcarrier");
            setLayout(bundle.getInt("layout"));
            // Only a retained task fragment can still deliver or retry; otherwise the form stays.
            if (mTaskFragment.getmTask() != null)
                showLayout();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The response is written only when present, which is why the restore side checks for
        // null.
        if (getResponse() != null) {
            bundle.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        bundle.putString("celular", this.celular);
        bundle.putInt("layout", this.layout);
        bundle.putInt("idcarrier", this.idCarrier.intValue());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // The activity closes itself here instead of relying on default up navigation.
        return false;
    }

    @Override
    public void realizarOperacion(Task task) {
        // Only ACTIVAR_USUARIO is retried, by re-running the full validation and send; other tasks
        // are ignored.
        switch (task) {
            case ACTIVAR_USUARIO:
                attemptActivarCuenta();
                return;
            default:
                return;
        }
    }

    public void reintentar(View view) {
        // This retries whatever task the fragment last recorded; with none recorded, it does
        // nothing.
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
    public void setResponse(ResponseHttp responseHttp) {
        this.response = responseHttp;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * The response code is mapped to an outcome. The codes -2, -1 and 7 drop the response and show
     * the connection error (layout 3). Code 11 ends the session with the server message. Code 50
     * shows the message and returns to MainActivity. Code 179 marks the code field with the
     * message and shows the form again. Any other code returns without touching the layout. For
     * example, errorCode 7 sets layout 3, and showLayout then shows only the error view.
     */
    private void recibirRespuesta(ResponseHttp responseHttp) {
        setResponse(responseHttp);
        int errorCode = responseHttp.getErrorCode();
        if (errorCode != -2) {
            if (errorCode != -1) {
                if (errorCode != 7) {
                    if (errorCode != 11) {
                        if (errorCode != 50) {
                            if (errorCode != 179) {
                                return;
                            }
                            // The server message appears as the field's error so the user can
                            // correct the code and resubmit.
                            this.mNumeroLayout.setError(responseHttp.getMessageError());
                            this.mNumeroEditText.requestFocus();
                            setLayout(1);
                            showLayout();
                            return;
                        }
                        // The duration 1 is Toast.LENGTH_LONG. The application context is used
                        // because this activity finishes right after.
                        Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), 1).show();
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                        overridePendingTransition(17432576, 17432577);
                        return;
                    }
                    SEMUtil.cerrarSesion(this, responseHttp.getMessageError());
                    return;
                }
                // The response is cleared so that it is not saved into the bundle once the error
                // view is showing.
                setResponse(null);
                setLayout(3);
                showLayout();
                return;
            }
            setResponse(null);
            setLayout(3);
            showLayout();
            return;
        }
        setResponse(null);
        setLayout(3);
        showLayout();
    }
}
