package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoPIMActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoPIM;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.HashMap;

/**
 * Activity que se encarga de verificar en el caso que el usuario tenga una infraccion
 * pendiente o pagada dependiendo el resultado de la consulta
 * se muestra una pantalla con el total a pagar lanzando la activity {@link PagoInfraccionPIMActivity}
 * o una pantalla para encontrar una infraccion particular.
 * Se decide qué activity se lanza, si se lanza
 */

public class EstadoInfraccionPIMActivity extends AppCompatActivity implements TaskCallbacks {

    /**
     * Tag under which the task fragment is registered. onCreate looks it up with the same string,
     * so a recreated activity reattaches to the existing fragment instead of adding a second one.
     */
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";

    /**
     * Last response from the task. It survives recreation through onSaveInstanceState and is
     * replayed in onResume. Codes -2, -1 and 7 clear it; every other code leaves it set.
     */
    private ResponseHttp response;
    private Usuario usuario;
    private Municipio municipio;

    private SharedPreference preference;

    private SEMFragmentTask mTaskFragment;

    /**
     * Esta variable indica que layout se mostrara
     * 0-loading
     * 1-form
     * 3-error
     */
    private int layout = 1;

    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;

    public EstadoInfraccionPIMActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_estado_infraccion_pim);

        /* Toolbar */
        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        /* Inicializo las varaibles */
        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        /* FRAGMENT */
        // find the retained fragment on activity restarts
        FragmentManager fm = getSupportFragmentManager();
        // The cast assumes only a SEMFragmentTask is ever registered under this tag.
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // If the Fragment is non-null, then it is currently being
        // retained across a configuration change.
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // task respondio mientras se roto la pantalla
        if (getResponse() != null && !mTaskFragment.isRunning()) {
            // Replays a response that arrived while the activity was being recreated. It is
            // skipped while a task runs, because that task will deliver its own result through
            // onPostExecute.
            recibirRespuesta(getResponse());
        }

        // Starts the query only when the fragment reports no task, so resuming while one exists
        // does not launch another request.
        if (mTaskFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    /**
     * Consulta al servicio web el estado de la multa.
     */
    private void consultarEstado() {
        // aborto para no hacer dos tareas a la vez.
        if (mTaskFragment.isRunning()) {
            return;
        }

        // This must be set before start. The loading view appears only when onPreExecute calls
        // showLayout, which reads this value.
        setLayout(0); // setea el layout loading

        HashMap<String, Object> map = new HashMap<>();
        map.put("usuario", usuario);
        // Precondition: a municipio is stored in preferences, since getUrlSem is called without a
        // null check.
        map.put("urlSem", municipio.getUrlSem());

        mTaskFragment.start(Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PIM, map);
        Log.d(ComprarCreditoPIMActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PIM);
    }

    @Override
    public void realizarOperacion(Task task) {
        // A null task, or any task other than this query, is ignored.
        if (task != null) {

            switch (task) {

                case CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PIM:
                    consultarEstado();
                    break;
            }
        }
    }

    /**
     * Se ejecuta cuando se termino la tarea de consulta del estado de la multa
     * Dependiendo el estado se muestra el total a pagar (lanzando {@link PagoInfraccionPIMActivity}),
     * lanzando {@link #startActivity(Intent)} y {@link #finish()} al estar pagado y lanzar la activity {@link BuscarInfraccionesActivity}
     * o lanzando {@link #startActivity(Intent)} y {@link #finish()} si no tiene una multa vinculada y abrir la activity {@link BuscarInfraccionesActivity}
     *
     * @param response {@link ResponseHttp} la respuesta de la tarea asincrona.
     */
    private void recibirRespuesta(ResponseHttp response) {

        // Stored first so it can be saved on recreation. Any code not listed below leaves the
        // layout and the views as they were.
        setResponse(response);

        // cancelado
        // execute con error de conexion, paso a tener error de conexion
        switch (response.getErrorCode()) {

            // Cancelled and connection-error responses are cleared so onResume does not replay
            // them. The error view is shown, and reintentar can start the query again from there.
            case -2:
                // cancelado
                setResponse(null);
                setLayout(3); // layout error
                showLayout();
                break;

            case -1:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;

            case 1:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;

            case 7:
                setResponse(null); //Si llego hasta aca,la respuesta ya fue usada.
                setLayout(3);
                showLayout();
                break;

            // Ends the session and leaves the stored response as it is.
            case 11:
                // usuario y/o clave incorrecto
                SEMUtil.cerrarSesion(EstadoInfraccionPIMActivity.this, response.getMessageError());
                break;

            // Precondition: responses with this code are ResponseWS, otherwise the cast throws.
            // cargarEstado finishes the activity in both of its branches.
            case 193:
                setLayout(1);
                showLayout();
                //Cargo el estado
                cargarEstado((ResponseWS) response);
                break;

            // finish() keeps this screen off the back stack, so Back from the search screen does
            // not come back to the query.
            case 195: // no hay multas
                startActivity(new Intent(getApplicationContext(), BuscarInfraccionesActivity.class));
                finish();
                break;
        }
    }

    /**
     * Carga el estado de la multa, si esta pendiente lanza la activity {@link PagoInfraccionPIMActivity}
     * si está pagada abre la activity {@link BuscarInfraccionesActivity}
     *
     * @param response {@link ResponseWS} respuesta
     */
    private void cargarEstado(ResponseWS response) {
        // getEstado() must be non-null. Any status other than the pending one goes to the search
        // screen.
        if (response.getExtra().getEstado().equals(EstadoPIM.PENDIENTE.getNombre())){
            Intent startIntent = new Intent().setClass(getApplicationContext(), PagoInfraccionPIMActivity.class);
            // "acta" joins type and code with " - ". For example, type "A" and code "123" give "A
            // - 123".
            startIntent.putExtra("acta", response.getExtra().getTipoMulta() + " - " + response.getExtra().getCodigoMulta());
            startIntent.putExtra("monto", SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto())));
            // fineId is the fine code, the same value that forms the second half of "acta".
            startIntent.putExtra("fineId", response.getExtra().getCodigoMulta());
            startActivity(startIntent);
            finish();
        } else {
            startActivity(new Intent(getApplicationContext(), BuscarInfraccionesActivity.class));
            finish();
        }
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    /**
     * Muestro el layout segun la variable layout
     */
    private void showLayout() {
        // All three views are hidden first, so at most one is visible afterwards. A value other
        // than 0, 1 or 3 leaves all of them hidden.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (getLayout()) {

            /* loading */
            case 0:
                mProgressView.setVisibility(View.VISIBLE);
                break;

            /* form */
            case 1:
                mFormView.setVisibility(View.VISIBLE);
                break;

            /* error */
            case 3:
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    /**
     * Reintenta rellamar a la ultima tarea que se ejecuto.
     *
     * @param view {@link View} referencia de la vista que dispara el metodo.
     */
    public void reintentar(View view) {
        // With no task recorded there is nothing to retry, and the call does nothing. The View
        // parameter matches the signature of an android:onClick handler.
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {

            String infraccionStr = savedInstanceState.getString("response");
            if (infraccionStr != null) {
                // Always restored as ResponseWS, the type recibirRespuesta casts to on success.
                // onRestoreInstanceState runs before onResume, which then replays this response.
                setResponse(JsonUtils.gson().fromJson(infraccionStr, ResponseWS.class));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        if (getResponse() != null) {

            // Saved only when set, so responses cleared by an error branch are not carried into
            // the recreated activity.
            String json = JsonUtils.gson().toJson(getResponse());
            savedInstanceState.putString("response", json);
        }
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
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

    public void masInformacion(View view) {
        // The activity is not finished, so Back from the help screen returns here.
        Intent activity = new Intent(this, AyudaActivity.class);
        startActivity(activity);
    }
}
