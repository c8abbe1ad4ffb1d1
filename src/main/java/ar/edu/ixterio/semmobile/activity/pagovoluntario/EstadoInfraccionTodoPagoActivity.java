/*
 * Checks whether the user has a voluntary fine payment pending, then forwards either to the
 * payment screen or to the fine search screen. onResume starts the status query through a task
 * fragment that is looked up by tag, so it is reused when the activity is recreated. Replies
 * arrive through the TaskCallbacks methods, and onPostExecute hands them to recibirRespuesta. An
 * int layout code chooses which of three views showLayout makes visible. The last reply is kept in
 * response and saved as JSON, so it can be replayed in onResume after a rotation.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoTodoPago;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.HashMap;

public class EstadoInfraccionTodoPagoActivity extends AppCompatActivity implements TaskCallbacks {

    // Etiquetas para los fragmentos creados
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";

    // Shared preferences
    private SharedPreference preference;
    private Usuario usuario;
    private Municipio municipio;

    // Subtareas
    private SEMFragmentTask mTaskFragment;

    // Layouts
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;

    private ResponseHttp response;
    /**
     * View code read by showLayout: 0 shows the progress bar, 1 the form, 3 the connection error;
     * any other value hides all three.
     */
    private int layout = 1;

    public int getLayout() {
        return layout;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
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

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    /**
     * Both branches call finish, so pressing back from the next screen does not return here. The
     * payment screen gets "acta", which is the fine type and fine id joined by " - ". It also gets
     * the amount, passed through SEMUtil.convertirMonto and then formatted as text, plus the raw
     * fine id.
     */
    private void cargarEstado(ResponseWS respuesta) {
        // Si es null o no es PENDING, es que no tiene una infracción pendiente
        if ((respuesta.getExtra() != null) && (respuesta.getExtra().getStatus().equals(EstadoTodoPago.PENDING.getNombre()))) {
            // Si tiene una multa pendiente de pago redirigir a la pantalla de pago
            Intent i = new Intent().setClass(getApplicationContext(), PagoInfraccionTodoPagoActivity.class);
            i.putExtra("acta", respuesta.getExtra().getFineType()+" - "+respuesta.getExtra().getFineId());
            i.putExtra("monto", SEMUtil.doubleToString(SEMUtil.convertirMonto(respuesta.getExtra().getMonto())));
            i.putExtra("fineId", respuesta.getExtra().getFineId());
            startActivity(i);
            finish();
        } else {
            startActivity(new Intent(this.getApplicationContext(), BuscarInfraccionesActivity.class));
            finish();
        }
    }

    private void consultarEstado() {
        // Returning early keeps a second request from starting while one is still running.
        // setLayout(0) only records the progress code; the view changes when onPreExecute calls
        // showLayout.
        if (mTaskFragment.isRunning()) return;
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        // The type tells the task which kind of transaction status to look up, here a voluntary
        // fine payment.
        params.put("type", "TODOPAGO_FINE_VOLUNTARY_PAYMENT");
        Task task = Task.CONSULTAR_ESTADO_TRANSACCION_TODOPAGO;
        mTaskFragment.start(task, params);
        Log.d(PagoInfraccionTodoPagoActivity.class.getCanonicalName(), "start -> "+task);
    }

    private void recibirRespuesta(ResponseHttp respuesta) {
        setResponse(respuesta);
        // 155 is success: it shows the form and decides where to navigate. 11 closes the session
        // with the server's message. -2, -1 and 7 show the connection error view. Any other code
        // leaves the screen as it is.
        switch(respuesta.getErrorCode()) {
            case 155:
                // Respuesta correcta
                setLayout(1);
                showLayout();
                // The cast requires that success replies are ResponseWS instances;
                // onRestoreInstanceState rebuilds saved replies as that type.
                this.cargarEstado((ResponseWS) respuesta);
                break;
            case 11:
                SEMUtil.cerrarSesion(this, respuesta.getMessageError());
                break;
            case -2:
                // Clearing the reply stops onResume from replaying this error and stops
                // onSaveInstanceState from storing it.
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case -1:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancelled() {
        // Re-applies whatever layout code is current, which after consultarEstado is the progress
        // code.
        showLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_estado_infraccion_todo_pago);
        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        // Recuperar layouts
        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        // Recuperar fragmento con pedido
        FragmentManager fm = getSupportFragmentManager();
        // Looking up the fragment by tag reuses it after recreation, so a request in flight is not
        // lost; a new one is added only when none exists.
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    @Override
    public void onPostExecute(ResponseHttp respuesta) {
        recibirRespuesta(respuesta);
    }

    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int porcentaje) {
        // No hecho en principio.
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restaura el valor del mResponse guardado al rotar el dispositivo
        if (savedInstanceState != null) {
            String responseSavedState = savedInstanceState.getString("response");
            if (responseSavedState != null) {
                // Deserialized as ResponseWS so the success branch of recibirRespuesta can cast
                // it.
                setResponse(JsonUtils.gson().fromJson(responseSavedState, ResponseWS.class));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays a reply restored after rotation, but only when no request is running. A restored
        // success reply therefore navigates again at once.
        if ((getResponse() != null) && (!mTaskFragment.isRunning())) {
            recibirRespuesta(getResponse());
        }

        // Si cancelo el fragment a la mitad con finish al cambiar de Activity -> ordenar que lo vuelva a hacer
        if (mTaskFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarda la respuesta del servidor en caso de rotar el dispositivo
        if (getResponse() != null) {
            // Only non-null replies are stored; error cases cleared the reply beforehand, so they
            // are not restored.
            outState.putString("response",JsonUtils.gson().toJson(getResponse()));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Finishing the activity is what closes the screen; no parent navigation is used.
        return false;
    }

    @Override
    public void realizarOperacion(Task task) {
        // Only the status query is handled; any other task value does nothing.
        if (task != null) {
            switch (task) {
                case CONSULTAR_ESTADO_TRANSACCION_TODOPAGO:
                    consultarEstado();
                    break;
            }
        }
    }

    public void reintentar(View v) {
        // Retries the task the fragment last held. If the fragment holds none, the retry button
        // has no effect.
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    public void masInformacion(View v) {
        startActivity(new Intent(this, AyudaActivity.class));
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    private void showLayout() {
        // All three views are hidden first, so at most one is visible once the switch runs.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (getLayout()) {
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
}
