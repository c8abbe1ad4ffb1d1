/*
 * Runs the second step of account deletion. The user types the code they received and confirms in
 * a dialog, and the code is then sent with the stored user and the municipality's SEM URL as an
 * ELIMINAR_CUENTA_TASK through a task fragment that is found or added by tag. The fragment reports
 * back through the TaskCallbacks methods: onPreExecute shows the progress view, and onPostExecute
 * hands the ResponseHttp to recibirRespuesta, which chooses the next view, toast or screen from
 * its error code. showLayout keeps at most one of the progress, form and connection-error views
 * visible, and onResume restores that choice from whether the task is still running.
 */
package ar.edu.ixterio.semmobile.activity.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.LoginActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;

public class ConfirmarEliminarCuentaActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    private static final String TAG_TASK_FRAGMENT = "fragment";

    private EditText etCodeView;
    private View mProgressView;
    private View mFormView;
    private View mErrorConexionView;

    private Usuario usuario;
    private Municipio municipio;
    /**
     * Holds the last response received. It is cleared back to null on connection errors and on the
     * default path, so it stays set only after a session end or a successful deletion.
     */
    private ResponseHttp response;
    /**
     * Assigned in setupModel during onCreate; onResume and eliminarCuenta dereference it, so
     * setupModel must run before either of them.
     */
    private SEMFragmentTask semFragmentTask;

    @Override
    public void onCancelled() {
        // A cancelled request returns the user to the form so the code can be entered again.
        showLayout(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_confirmar_eliminar_cuenta);
        edgeToEdgeCompat(findViewById(R_2.id.container),findViewById(R_2.id.appbarLayout));
        setupToolbar();
        // setupModel must run before setupViews, because setupViews reads usuario's email for the
        // prompt text.
        setupModel();
        setupViews();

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
        // The progress view stays while the retained task still runs; otherwise the form is shown.
        showLayout(semFragmentTask.isRunning() ? 0 : 1);
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    @Override
    public void realizarOperacion(Task task) {
    }

    /**
     * realizarOperacion does nothing here; the screen's only request is sent again.
     */
    public void reintentar(View view) {
        eliminarCuenta();
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    /**
     * Asks for a final confirmation. Only the positive button sends the request; the negative one
     * just closes the dialog.
     */
    private void mostrarDialogoEliminarCuenta() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(R_2.string.eliminar_cuenta);

        builder.setMessage(R_2.string.disclaimer_eliminar_cuenta);

        builder.setNegativeButton(getString(R_2.string.cancelar), (dialog, which) -> dialog.dismiss());

        builder.setPositiveButton(getString(R_2.string.ok), (dialog, which) -> {
            eliminarCuenta();
            dialog.dismiss();
        });

        // The dialog is not cancelable, so back or an outside touch cannot dismiss it and the user
        // must pick one of the two buttons.
        builder.setCancelable(false).show();
    }

    private void eliminarCuenta() {
        String code = etCodeView.getText().toString();
        // Only an empty field is rejected. The text is not trimmed, so a field holding just " " is
        // sent as the code.
        if (code.isEmpty()) {
            showToastMessage(getString(R_2.string.ingresar_codigo));
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("urlSem", municipio.getUrlSem());
            params.put("usuario", usuario);
            params.put("code", code);

            // The result does not come back as a return value; it arrives later through
            // onPreExecute and onPostExecute.
            semFragmentTask.start(Task.ELIMINAR_CUENTA_TASK, params);
            Log.d(ConfirmarEliminarCuentaActivity.class.getCanonicalName(), "start -> " + Task.ELIMINAR_CUENTA_TASK);

        }

    }

    private void recibirRespuesta(ResponseHttp response) {
        this.response = response;
        switch (response.getErrorCode()) {
            // connection errors
            case -2:
            case -1:
            case 7:
                // The connection-error view replaces the form, and the typed code stays in the
                // field for a later resend through reintentar.
                setResponse(null);
                showLayout(3);
                break;
            // session ended
            case 11:
                SEMUtil.cerrarSesion(ConfirmarEliminarCuentaActivity.this, response.getMessageError());
                break;
            // account deleted
            case 225:
                showToastMessage(getString(R_2.string.cuenta_eliminada_correctamente));
                Intent intent = new Intent(ConfirmarEliminarCuentaActivity.this, LoginActivity.class);
                startActivity(intent);
                // finish removes this screen, so going back from the login screen does not return
                // to the confirmation form.
                finish();
                break;
            default:
                setResponse(null);
                // Any other error code returns to the form and shows the server's message as a
                // toast.
                showLayout(1);
                showToastMessage(response.getMessageError());
                break;
        }
    }

    private void setupModel() {
        SharedPreference sp = new SharedPreference(this);
        usuario = sp.getUsuario();
        municipio = sp.getMunicipio();

        FragmentManager fm = this.getSupportFragmentManager();
        // A fragment already added under the tag is reused, so a recreated activity keeps the same
        // task object instead of adding a second one. commit is asynchronous, so a new fragment is
        // attached only after this method returns.
        semFragmentTask = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (semFragmentTask == null) {
            semFragmentTask = new SEMFragmentTask();
            fm.beginTransaction().add(semFragmentTask, TAG_TASK_FRAGMENT).commit();
        }

    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R_2.id.appbar);
        toolbar.setTitle(getString(R_2.string.confirmacion_eliminar_cuenta));
        // Any exception from installing the toolbar as the action bar, including a null action
        // bar, is printed, and the screen then continues without the up arrow.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        etCodeView = findViewById(R_2.id.etCode);
        mFormView = findViewById(R_2.id.form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);


        MaterialButton btnEliminarCuenta = findViewById(R_2.id.btnEliminarCuenta);

        btnEliminarCuenta.setOnClickListener(v -> {
            mostrarDialogoEliminarCuenta();
        });

        TextView tvIntroducirCodigo = findViewById(R_2.id.tv_introducir_codigo);

        // The user's email, after passing through SEMUtil.blurMail, fills the prompt's
        // placeholder.
        String tvIntroducirCodigoMsg = getString(R_2.string.tv_introducir_codigo_enviado, SEMUtil.blurMail(usuario.getEmail()));
        tvIntroducirCodigo.setText(tvIntroducirCodigoMsg);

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

    private void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
