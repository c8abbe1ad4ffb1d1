/*
 * Lets the user register or change the email stored on their account. It loads the user and
 * municipality from SharedPreference, prefills the field with the current email, and sends the
 * typed address as a REGISTRAR_MAIL task through a retained SEMFragmentTask. The field
 * estadoLayout records which panel should be visible, and every showLayout call redraws from it,
 * so code sets estadoLayout before calling showLayout. The result comes back through the
 * TaskCallbacks methods and is shown as a dialog, except on connection errors and session closure.
 */
package ar.edu.ixterio.semmobile.activity.mail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Map;

public class ConfigurarMailActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {
    private static final String TAG_TASK_FRAGMENT = "task_fragment";

    private SEMFragmentTask mTaskFragment;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private TextInputEditText mMailText;
    private Dialog dialog;
    private Municipio municipio;
    private Button mBotonSetearMail;
    private Usuario usuario;

    private ResponseHttp response;

    /**
     * Panel state: 0 progress, 1 form, 3 connection error. It starts at 1, so the first showLayout
     * shows the form.
     */
    private int estadoLayout = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configurar_mail);

        configToolbar();
        configModel();
        configViews();
        configFragmentTask();
        edgeToEdgeCompat(findViewById(R.id.container), findViewById(R.id.appbarLayout));
        // Runs after configViews, because showLayout needs the panel views already found.
        showLayout();
    }

    private void configToolbar() {
        Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void configModel() {
        // activity data
        SharedPreference sharedPreference = new SharedPreference(this);
        usuario = sharedPreference.getUsuario();
        municipio = sharedPreference.getMunicipio();
    }

    private void configViews() {
        mFormView = findViewById(R.id.form);
        mProgressView = findViewById(R.id.progress_bar);
        mErrorConexionView = findViewById(R.id.error_conexion_layout);
        mMailText = findViewById(R.id.mail_text);

        // usuario must be non-null; the field is prefilled only when an email is already stored.
        if (!TextUtils.isEmpty(usuario.getEmail())) {
            mMailText.setText(usuario.getEmail());
        }

        mBotonSetearMail = findViewById(R.id.boton_setear_mail);
        /* Seteo de listener para el boton de registrar el mail */
        mBotonSetearMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registrarMail();
            }
        });
    }

    private void configFragmentTask() {
        FragmentManager fm = getSupportFragmentManager();
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onCancelled() {
        // A cancelled task returns to the form.
        estadoLayout = 1;
        showLayout();
    }

    @Override
    public void onPreExecute() {
        // Shows progress because registrarMail set estadoLayout to 0 before starting the task.
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    /**
     * Left empty; reintentar calls registrarMail directly instead.
     */
    @Override
    public void realizarOperacion(Task task) {

    }

    /**
     * realizarOperacion does nothing here; the screen's only request is sent again.
     */
    public void reintentar(View view) {
        registrarMail();
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    /**
     * Codes -2, -1 and 7 show the connection-error panel and clear the response. Code 11 closes
     * the session. Code 973 is shown as an informational dialog, 974 as an error dialog for
     * incorrect data, and any other code as an error dialog with the server message.
     */
    private void recibirRespuesta(ResponseHttp result) {
        setResponse(result);

        Integer iderror = result.getErrorCode();
        switch (iderror) {
            case -2:
            case -1:
            case 7:
                setResponse(null);
                estadoLayout = 3;
                showLayout();
                return;

            case 11:
                SEMUtil.cerrarSesion(ConfigurarMailActivity.this, result.getMessageError());
                return;

            case 973:
                mostrarDialogoRespuesta(getString(R.string.informacion), result.getMessageError(), Boolean.FALSE);
                return;

            case 974:
                mostrarDialogoRespuesta(getString(R.string.datos_incorrectos), result.getMessageError(), Boolean.TRUE);
                return;

            default:
                mostrarDialogoRespuesta(getString(R.string.informacion), result.getMessageError(), Boolean.TRUE);
                return;
        }
    }


    /**
     * Método encargado de efectuar la tarea de registrar el mail.
     */
    private void registrarMail() {
        // Ignores taps while a request is still running, so a double tap sends only one request.
        if (mTaskFragment.isRunning()) return;

        // The text is sent as typed, including an empty string; no format check happens here.
        String mail = mMailText.getText().toString();

        Map<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("email", mail);
        parametros.put("urlSem", municipio.getUrlSem());

        // Must be set before start, because onPreExecute redraws from estadoLayout.
        estadoLayout = 0;
        mTaskFragment.start(Task.REGISTRAR_MAIL, parametros);
    }

    private void mostrarDialogoRespuesta(String titulo, String mensaje, Boolean esError) {
        // Returns to the form before showing the dialog, so the progress panel does not remain
        // behind it.
        estadoLayout = 1;
        showLayout();
        // The dialog is kept in a field; esError is passed on to DialogUtils unchanged.
        dialog = DialogUtils.crearDialogo(titulo, mensaje, this, false, esError);
        dialog.show();
    }

    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        // Any value other than 0, 1 or 3 leaves all three panels hidden.
        switch (estadoLayout) {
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
     * Permite abrir la actividad de ayuda.
     *
     * @param v Vista que recibió el click.
     */
    public void masInformacion(View v) {
        // Opens AyudaActivity on top of this screen.
        Intent i = new Intent(ConfigurarMailActivity.this, AyudaActivity.class);
        startActivity(i);
    }
}
