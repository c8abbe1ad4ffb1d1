/*
 * Shows the signed-in user's CVU and alias for the current municipality, or offers a button to
 * create them. Each time the screen resumes it shows the form and starts a query task through a
 * retained headless SEMFragmentTask. The fragment reports back through the TaskCallbacks methods:
 * onPreExecute shows the progress panel, and onPostExecute passes the response to
 * recibirRespuesta. That method picks the visible panel from the error code and fills the cvu and
 * alias fields. Tapping the shown CVU or alias copies its text to the clipboard. The user and
 * municipality must be loaded from SharedPreference before any task starts.
 */
package ar.edu.ixterio.semmobile.activity.cvu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.account.EliminarCuentaActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

public class VerCrearCvuActivity extends AppCompatActivity implements TaskCallbacks {
    /**
     * Tag used to find the task fragment again after the activity is recreated, so a second one is
     * never added.
     */
    private static final String TAG_TASK_FRAGMENT = "fragment";

    private SEMFragmentTask semFragmentTask;

    /**
     * Last response received, cleared back to null on connection-error codes and on unrecognised
     * codes.
     */
    @Getter
    @Setter
    private ResponseHttp response;
    @Getter
    @Setter
    private String cvu;
    private String alias;
    /**
     * Balance text from the stored parking state, or null when it could not be read.
     */
    private String mSaldo;
    private String termsAndConditions;

    private LinearLayout mContainer;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;

    private ClipboardManager clipboardManager;
    private MaterialTextView mCvuTextView;
    private MaterialTextView mAliasTextView;
    private MaterialTextView mTermsAndConditionsTextView;
    private MaterialButton mGenerateCvuButton;
    private TextView mSaldoTextView;
    private LinearLayout mSaldoContainer;
    private LinearLayout mDatosCvuLayout;

    private Usuario usuario;
    private Municipio municipio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_crear_cvu);

        // setupModel must run before setupViews, because setupViews decides from mSaldo whether to
        // show the balance.
        setupClipboard();
        setupToolbar();
        setupModel();
        setupViews();
    }

    private void setupClipboard() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.appbar);
        toolbar.setTitle(getString(R.string.cvu_titulo_pantalla));

        // Any exception while installing the toolbar is printed and the screen continues without
        // up navigation.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupModel() {
        SharedPreference sharedPreference = new SharedPreference(this);
        sharedPreference.getEstadoEstacionamiento();
        usuario = sharedPreference.getUsuario();
        municipio = sharedPreference.getMunicipio();
        // Any failure reading the parking state, for example a null state object, leaves mSaldo
        // null, so the balance panel is not made visible.
        try {
            mSaldo = sharedPreference.getEstadoEstacionamiento().getSaldo();
        } catch (Exception e) {
            mSaldo = null;
        }

        FragmentManager fm = getSupportFragmentManager();
        // Reuses the fragment that survived recreation, so a running task keeps reporting to this
        // activity.
        semFragmentTask = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (semFragmentTask == null) {
            semFragmentTask = new SEMFragmentTask();
            fm.beginTransaction().add(semFragmentTask, TAG_TASK_FRAGMENT).commit();
        }
    }

    private void setupViews() {
        mCvuTextView = findViewById(R.id.tv_cvu);
        mAliasTextView = findViewById(R.id.tv_alias);
        mGenerateCvuButton = findViewById(R.id.btn_generate_cvu);
        mSaldoTextView = findViewById(R.id.saldoTextView);
        mSaldoContainer = findViewById(R.id.layout_saldo);
        mDatosCvuLayout = findViewById(R.id.layout_datos_cvu);
        mTermsAndConditionsTextView = findViewById(R.id.tv_cvu_terms_and_conditions_cvu);

        // TextUtils.isEmpty is true for both null and "", so neither value shows the balance.
        if (!TextUtils.isEmpty(mSaldo)) {
            mSaldoContainer.setVisibility(View.VISIBLE);
            mSaldoTextView.setText(mSaldo);
        }

        mContainer = findViewById(R.id.container);
        mFormView = findViewById(R.id.form);
        mProgressView = findViewById(R.id.progress_bar);
        mErrorConexionView = findViewById(R.id.error_conexion_layout);
    }

    private void copiarDato(MaterialTextView textView, int idString) {
        // Creates a new text clip to put on the clipboard
        String datoACopiar = textView.getText().toString();
        // The clip label is "CVU SEM " plus the municipality name, so municipio must be non-null
        // here.
        ClipData clip = ClipData.newPlainText("CVU SEM" + " " + municipio.getNombre(), datoACopiar);

        // Set the clipboard's primary clip.
        clipboardManager.setPrimaryClip(clip);

        showToastMessage(getString(idString));
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onCancelled() {
        // A cancelled task returns to the form panel.
        showLayout(1);
    }

    @Override
    public void onPreExecute() {
        showLayout(0);
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The form is shown first, then the query starts; onPreExecute switches to the progress
        // panel, so data is refreshed on every return to this screen.
        showLayout(1);
        getCvuAlias();
    }

    private void getCvuAlias() {
        // The task reads its endpoint from "urlSem" and the credentials from "usuario".
        Map<String, Object> parametros = new HashMap<>();
        parametros.put("urlSem", municipio.getUrlSem());
        parametros.put("usuario", usuario);

        this.semFragmentTask.start(Task.CONSULTAR_CVU_ALIAS_TASK, parametros);
        Log.d(EliminarCuentaActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_CVU_ALIAS_TASK);
    }

    private void createCvuAlias() {
        Map<String, Object> parametros = new HashMap<>();
        parametros.put("urlSem", municipio.getUrlSem());
        parametros.put("usuario", usuario);

        this.semFragmentTask.start(Task.CREAR_CVU_ALIAS_TASK, parametros);
        Log.d(EliminarCuentaActivity.class.getCanonicalName(), "start -> " + Task.CREAR_CVU_ALIAS_TASK);
    }

    /**
     * getErrorCode is unboxed by the switch, so it must not be null. Codes 1051, 1052 and 1053 are
     * cast to ResponseWS to read the Extra payload.
     */
    private void recibirRespuesta(ResponseHttp response) {
        setResponse(response);
        Integer iderror = response.getErrorCode();

        switch (iderror) {
            // Connection errors show the error panel and clear the response, leaving retry to
            // reintentar.
            case -2:
            case -1:
            case 7:
                setResponse(null);
                showLayout(3);
                return;

            // Code 11 ends the session and passes the server message to SEMUtil.
            case 11:
                SEMUtil.cerrarSesion(VerCrearCvuActivity.this, response.getMessageError());
                return;

            // For example, cvu "" and alias "" enable the create button, while cvu "123" with
            // alias "" shows the data view.
            case 1051:
                showLayout(1);
                Extra extra = ((ResponseWS) response).getExtra();
                setTermsAndConditions(extra);

                if (TextUtils.isEmpty(extra.getCvu()) && TextUtils.isEmpty(extra.getAlias())) {
                    habilitarBotonCrearCvu();
                } else {
                    setVistaCvu(extra);
                }
                showMessage(response.getMessageError());
                return;

            // Handled the same way as 1051.
            case 1053:
                showLayout(1);
                Extra extra2 = ((ResponseWS) response).getExtra();
                setTermsAndConditions(extra2);
                if (TextUtils.isEmpty(extra2.getCvu()) && TextUtils.isEmpty(extra2.getAlias())) {
                    habilitarBotonCrearCvu();
                } else {
                    setVistaCvu(extra2);
                }
                showMessage(response.getMessageError());
                return;

            // Always offers creation without looking at the CVU or alias in the payload.
            case 1052:
                setTermsAndConditions(((ResponseWS) response).getExtra());
                showLayout(1);
                habilitarBotonCrearCvu();
                showMessage(response.getMessageError());
                return;

            // Any other code clears the response, returns to the form and shows the server
            // message.
            default:
                setResponse(null);
                showLayout(1);
                showMessage(response.getMessageError());
        }
    }

    private void habilitarBotonCrearCvu() {
        mGenerateCvuButton.setVisibility(View.VISIBLE);
        // setOnClickListener replaces the previous listener, so repeated calls never stack create
        // requests.
        mGenerateCvuButton.setOnClickListener(view -> {
            createCvuAlias();
        });
        mDatosCvuLayout.setVisibility(View.GONE);
    }

    private void setTermsAndConditions(Extra extra) {
        // A null or empty value becomes "", so the text view is cleared instead of keeping older
        // text.
        termsAndConditions = TextUtils.isEmpty(extra.getTermsAndConditions()) ? "" : extra.getTermsAndConditions();
        mTermsAndConditionsTextView.setText(termsAndConditions);
    }

    private void setVistaCvu(Extra extra) {
        cvu = extra.getCvu();
        alias = extra.getAlias();

        mCvuTextView.setText(cvu);
        mAliasTextView.setText(alias);

        // Each view copies its own displayed text, with a different confirmation toast for the CVU
        // and the alias.
        mCvuTextView.setOnClickListener(v ->VerCrearCvuActivity.this.copiarDato((MaterialTextView) v, R.string.cvu_copiado_exito));
        mAliasTextView.setOnClickListener(v -> VerCrearCvuActivity.this.copiarDato((MaterialTextView) v, R.string.alias_copiado_exito));

        // Hides the create button once data exists, so creation cannot be requested again from
        // this state.
        mGenerateCvuButton.setVisibility(View.GONE);
        mDatosCvuLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void realizarOperacion(Task task) {
        // Restarts the task the fragment last ran; any other task value is ignored.
        switch (task) {
            case CONSULTAR_CVU_ALIAS_TASK:
                getCvuAlias();
                break;
            case CREAR_CVU_ALIAS_TASK:
                createCvuAlias();
                break;
        }
    }

    public void reintentar(View v) {
        // Does nothing if no task has started yet.
        if (semFragmentTask.getmTask() != null) {
            realizarOperacion(semFragmentTask.getmTask());
        }
    }

    /**
     * 0 shows progress, 1 the form, 3 the connection error; any other value leaves all three
     * hidden.
     */
    private void showLayout(int i) {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch (i) {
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

    private void showMessage(String message) {
        // The snackbar is anchored to the root container.
        Snackbar.make(mContainer, message, Snackbar.LENGTH_LONG).show();
    }

    private void showToastMessage(String message) {
        Toast.makeText(VerCrearCvuActivity.this, message, Toast.LENGTH_LONG).show();
    }
}
