package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.pagouno.EstadoPagoUno;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.HashMap;

/**
 * Activity que se encarga de verificar en el caso que el usuario tenga una infraccion
 * pendiente o pagada dependiendo el resultado de la consulta
 * se muestra una pantalla con el total a pagar lanzando la activity {@link PagoInfraccionPagoUnoActivity}
 * o una pantalla para encontrar una infraccion particular.
 * Se decide qué activity se lanza, si se lanza
 */
public class EstadoInfraccionPagoUnoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Same tag used to find the retained fragment in init, so a recreated activity reattaches
     * instead of adding a second fragment.
     */
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";

    /**
     * Last response from the task. It survives recreation through onSaveInstanceState and is
     * replayed in onResume. Codes -2, -1 and 7 clear it; every other code keeps it.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_estado_infraccion_pago_uno);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        configToolbar();
        configViews();
        // init runs after configViews, so the views and the preferences data exist before any task
        // callback can use them.
        init();
    }

    /**
     * Configura el toolbar
     */
    private void configToolbar() {

         /* Toolbar */
        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

    }

    /**
     * Inicializo los datos necesarios para emprolijar el onCreate
     */
    private void configViews() {
        /* Inicializo las varaibles */
        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
    }

    /**
     * Establezco el Task y lo creo en caso de nullpointer.
     */
    private void init() {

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

    /**
     * Procesa la respuesta pendiente, si la hay, y lanza la tarea de recuperar estado de la multa.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // task respondio mientras se roto la pantalla
        if (response != null && !mTaskFragment.isRunning()) {
            // Replays a response received during recreation. It is skipped while a task runs,
            // because that task will report its own result through onPostExecute.
            recibirRespuesta(response);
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
        // showLayout.
        layout = 0; // setea el layout loading

        HashMap<String, Object> map = new HashMap<>();
        map.put("usuario", usuario);
        // Precondition: a municipio is stored in preferences, since getUrlSem is called without a
        // null check.
        map.put("urlSem", municipio.getUrlSem());

        mTaskFragment.start(Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PAGOUNO, map);
        Log.d(EstadoInfraccionPagoUnoActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PAGOUNO);
    }

    @Override
    public void realizarOperacion(Task task) {
        // A null task, or any other task, is ignored.
        if (task != null) {

            switch (task) {

                case CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PAGOUNO:
                    consultarEstado();
                    break;
            }
        }
    }

    public void reintentar(View view) {
        realizarOperacion(mTaskFragment.getmTask());
    }

    /**
     * Se ejecuta cuando se termino la tarea de consulta del estado de la multa
     * Dependiendo el estado se muestra el total a pagar (lanzando {@link PagoInfraccionPagoUnoActivity}),
     * lanzando {@link #startActivity(Intent)} y {@link #finish()} al estar pagado y lanzar la activity {@link BuscarInfraccionesActivity}
     * o lanzando {@link #startActivity(Intent)} y {@link #finish()} si no tiene una multa vinculada y abrir la activity {@link BuscarInfraccionesActivity}
     *
     * @param response {@link ResponseHttp} la respuesta de la tarea asincrona.
     */
    private void recibirRespuesta(ResponseHttp response) {

        // Stored first so it can be saved on recreation. Codes not listed below change neither the
        // layout nor the views.
        this.response = response;

        // cancelado
        // execute con error de conexion, paso a tener error de conexion
        switch (response.getErrorCode()) {

            // Cancellation falls through to the connection-error handling. Both clear the response
            // so it is not replayed, and both show the error view.
            case -2: // cancelado
            case -1:
                setResponse(null);
                layout = 3;
                showLayout();
                break;

            case 1:
                layout = 1;
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;

            case 7:
                setResponse(null); //Si llego hasta aca,la respuesta ya fue usada.
                layout = 3;
                showLayout();
                break;

            // Ends the session and leaves the stored response set.
            case 11:
                // usuario y/o clave incorrecto
                SEMUtil.cerrarSesion(EstadoInfraccionPagoUnoActivity.this, response.getMessageError());
                break;

            // finish() keeps this screen off the back stack, so Back from the search screen does
            // not return here.
            case 996: // no hay multas
                Intent intent = new Intent(getApplicationContext(), BuscarInfraccionesActivity.class);
                startActivity(intent);
                finish();
                break;

            // Precondition: responses with this code are ResponseWS, otherwise the cast throws.
            // cargarEstado finishes the activity either way.
            case 998:
                layout = 1;
                showLayout();
                //Cargo el estado
                cargarEstado((ResponseWS) response);
                break;

        }
    }

    /**
     * Carga el estado de la multa, si esta pendiente lanza la activity {@link PagoInfraccionPagoUnoActivity}
     * si está pagada abre la activity {@link BuscarInfraccionesActivity}
     *
     * @param response {@link ResponseWS} respuesta
     */
    private void cargarEstado(ResponseWS response) {
        // getEstado() must be non-null. Every status except the pending one goes to the search
        // screen.
        if (response.getExtra().getEstado().equals(EstadoPagoUno.PENDING.getNombre())){
            Intent startIntent = new Intent().setClass(getApplicationContext(), PagoInfraccionPagoUnoActivity.class);
            // "acta" joins type and code with " - ". For example, type "A" and code "123" give "A
            // - 123".
            startIntent.putExtra("acta", response.getExtra().getTipoMulta() + " - " + response.getExtra().getCodigoMulta());
            startIntent.putExtra("monto", SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto())));
            // The raw amount is sent alongside the formatted "monto" text.
            startIntent.putExtra("montoPagar", response.getExtra().getMonto());
            // fineId here is the fine id, not the code used in "acta".
            startIntent.putExtra("fineId", response.getExtra().getIdMulta());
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
        // All views are hidden first, so at most one is visible afterwards. Values other than 0, 1
        // or 3 leave all of them hidden.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (layout) {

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

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {

            String infraccionStr = savedInstanceState.getString("response");
            if (infraccionStr != null) {
                // Always restored as ResponseWS, the type recibirRespuesta casts to. This runs
                // before onResume, which replays the response.
                response = JsonUtils.gson().fromJson(infraccionStr, ResponseWS.class);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Only a response that is still set is saved, so cleared error responses are not replayed
        // after recreation.
        if (response != null) {

            String json = JsonUtils.gson().toJson(response);
            savedInstanceState.putString("response", json);
        }
    }
}
