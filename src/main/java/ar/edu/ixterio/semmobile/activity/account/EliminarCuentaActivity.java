/*
 * Runs the first step of account deletion: it asks the server to send a deletion code for the
 * signed-in user and, on success, opens the confirmation screen. enviarCodigo builds the request
 * from the stored user and the municipality's SEM URL, then starts it through a task fragment that
 * is found or added by tag. The fragment's callbacks drive the screen. onPreExecute shows
 * progress, and onPostExecute passes the response to recibirRespuesta, which chooses between the
 * connection-error view, logout, the next screen or a Snackbar over the form.
 */
package ar.edu.ixterio.semmobile.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

public class EliminarCuentaActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    private static final String TAG_TASK_FRAGMENT = "fragment";

    private LinearLayout mContainer;
    private View mProgressView;
    private View mFormView;
    private View mErrorConexionView;

    private Usuario usuario;
    private Municipio municipio;
    private ResponseHttp response;
    private SEMFragmentTask semFragmentTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_eliminar_cuenta);
        setupToolbar();
        setupModel();
        setupViews();
        // Here the edge-to-edge insets are applied after the views are looked up. setupModel must
        // still come before setupViews, which reads usuario.
        edgeToEdgeCompat(findViewById(R_2.id.container),findViewById(R_2.id.appbarLayout));
    }

    @Override
    public void onCancelled() {
        showLayout(1);
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    @Override
    public void onPreExecute() {
        showLayout(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs when the user comes back from the confirmation screen, because case 132
        // leaves this activity open; with no task running, the form is shown again.
        showLayout(semFragmentTask.isRunning() ? 0 : 1);
    }

    @Override
    public void realizarOperacion(Task task) {
        // Only the code request is repeated; any other task passed in does nothing.
        if (task == Task.SOLICITAR_CODIGO_ELIMINAR_CUENTA_TASK) {
            enviarCodigo();
        }
    }

    public void reintentar(View view) {
        // The fragment remembers the last task started, so a retry repeats that same request.
        realizarOperacion(semFragmentTask.getmTask());
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    private void recibirRespuesta(ResponseHttp response) {
        this.response = response;
        switch (response.getErrorCode()) {
            // connection errors
            case -2:
            case -1:
            case 7:
                setResponse(null);
                showLayout(3);
                break;
            // session ended
            case 11:
                SEMUtil.cerrarSesion(EliminarCuentaActivity.this, response.getMessageError());
                break;
            // deletion code requested
            case 132:
                // A toast stays visible over the next screen, while a Snackbar is tied to
                // mContainer. This activity is not finished, so back returns here.
                showToastMessage(response.getMessageError());
                Intent intent = new Intent(EliminarCuentaActivity.this, ConfirmarEliminarCuentaActivity.class);
                startActivity(intent);
                break;
            default:
                setResponse(null);
                showLayout(1);
                // The default case has just made the form visible, so the Snackbar appears over it
                // with the server's message.
                showMessage(response.getMessageError());

                break;
        }
    }

    private void setupModel() {
        SharedPreference sp = new SharedPreference(this);
        usuario = sp.getUsuario();
        municipio = sp.getMunicipio();

        FragmentManager fm = this.getSupportFragmentManager();
        // An existing fragment under the tag is reused, so a recreated activity does not add a
        // second task fragment; a newly created one is attached asynchronously after commit.
        semFragmentTask = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (semFragmentTask == null) {
            semFragmentTask = new SEMFragmentTask();
            fm.beginTransaction().add(semFragmentTask, TAG_TASK_FRAGMENT).commit();
        }

    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R_2.id.appbar);
        toolbar.setTitle(getString(R_2.string.eliminar_cuenta));
        // Any exception while setting the action bar, including a null action bar, is printed, and
        // the screen stays without the up arrow.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        mContainer = findViewById(R_2.id.container);
        mFormView = findViewById(R_2.id.form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        MaterialButton btnEnviarCodigo = findViewById(R_2.id.btnEnviarCodigo);

        btnEnviarCodigo.setOnClickListener(v -> {
            enviarCodigo();
        });

        TextView tvEnvioEliminarCuenta = findViewById(R_2.id.tv_eliminar_cuenta_nro);
        // Both texts fill their placeholder with usuario.getUsuario(), so usuario must already be
        // loaded by setupModel.
        tvEnvioEliminarCuenta.setText(getString(R_2.string.tv_envio_eliminar_cuenta_celular, usuario.getUsuario()));

        TextView tvEnvioCodigoCelular = findViewById(R_2.id.tv_envio_codigo_celular);
        tvEnvioCodigoCelular.setText(getString(R_2.string.tv_envio_codigo_a_celular, usuario.getUsuario()));

    }

    /**
     * Called from the button and from realizarOperacion. It sends only the URL and the user, no
     * code, and its result arrives later through the callbacks.
     */
    public void enviarCodigo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", municipio.getUrlSem());
        params.put("usuario", usuario);

        semFragmentTask.start(Task.SOLICITAR_CODIGO_ELIMINAR_CUENTA_TASK, params);
        Log.d(EliminarCuentaActivity.class.getCanonicalName(), "start -> " + Task.SOLICITAR_CODIGO_ELIMINAR_CUENTA_TASK);

    }

    // 0: progress, 1: form, 3: connection error
    private void showLayout(int state) {
        // All three views are hidden first, so any state other than 0, 1 or 3 leaves none of them
        // visible.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (state) {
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

    private void showMessage(String message) {
        // Anchored to mContainer, which is assigned in setupViews, so this works only after
        // onCreate has finished.
        Snackbar.make(
                mContainer,
                message,
                Snackbar.LENGTH_LONG
        ).show();
    }

    private void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
