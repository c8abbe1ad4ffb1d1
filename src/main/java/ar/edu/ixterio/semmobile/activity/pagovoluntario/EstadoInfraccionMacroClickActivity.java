/*
 * Asks the server for the state of the user's last voluntary fine payment made with MacroClick,
 * then moves the user on to the next screen. onCreate takes the user and municipality from
 * SharedPreference and finds or adds the task fragment. onResume starts the query when the
 * fragment has no task, or replays a stored response. Results from onPostExecute go to
 * recibirRespuesta, which uses the layout code and showLayout to choose the visible view and calls
 * cargarEstado on success. The last response is saved as JSON when the activity is recreated, so
 * it can be handled again.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoMacroClick;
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
 * Muestra un mensaje de progreso mientras realiza la conexion con el servidor para obtener
 * el estado de la infraccion a pagar
 */
public class EstadoInfraccionMacroClickActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag that lets a recreated activity find its task fragment again, so the running task is
     * reused instead of duplicated.
     */
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";
    private SharedPreference preference;
    private SEMFragmentTask mTaskFragment;
    private Usuario usuario;
    private Municipio municipio;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    /**
     * Latest response, replayed in onResume and saved in onSaveInstanceState; it is emptied when a
     * connection error arrives.
     */
    private ResponseHttp response;
    /**
     * Code read by showLayout: 0 is progress, 1 is the form, 3 is the connection error; other
     * values show nothing.
     */
    private int layout = 1;

    /**
     * Only a state matching the PENDING name of EstadoMacroClick goes on to the MacroClick payment
     * screen; every other state returns to the fine search. This activity finishes in both cases.
     */
    private void cargarEstado(ResponseWS response) {
        if (response.getExtra().getEstado().equals(EstadoMacroClick.PENDING.getNombre())) {
            //si la transaccion es pendiente, lanzar la actividad para continuar con el pago
            Intent intent =  new Intent().setClass(getApplicationContext(), PagoInfraccionMacroClickActivity.class);
            //datos necesarios para la actividad de pago (pago voluntario)
            intent.putExtra("acta",  response.getExtra().getTipoMulta() + " - " +  response.getExtra().getCodigoMulta());
            // monto is the amount formatted by SEMUtil with "$" for display; montoPagar carries
            // the unformatted value from the response.
            intent.putExtra("monto",  SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto()), "$"));
            intent.putExtra("montoPagar",  response.getExtra().getMonto());
            intent.putExtra("fineId",  response.getExtra().getIdMulta());
            startActivity(intent);
            finish();
        } else {
            //si no hay transaccion pendiente, volver a la actividad de buscar infracciones
            startActivity(new Intent(getApplicationContext(), BuscarInfraccionesActivity.class));
            finish();
        }
    }

    private void consultarEstado() {
        // Skipping while a task runs stops resumes or retries from sending overlapping requests.
        if (mTaskFragment.isRunning()) {
            return;
        }
        // Only the selector changes here; the progress view appears on the next showLayout call,
        // such as in onPreExecute.
        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.CONSULTAR_PAGO_VOLUNTARIO_MACROCLICK, parametros);
        Log.d(EstadoInfraccionMacroClickActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_PAGO_VOLUNTARIO_MACROCLICK);
    }

    /**
     * Entry point for all results, fresh or replayed. The response is stored first; unlisted codes
     * leave the screen as it is.
     */
    private void recibirRespuesta(ResponseHttp response) {
        this.setResponse(response);
        switch (response.getErrorCode()) {
            // Codes -2, -1 and 7 discard the response so it is not saved or replayed, then show
            // the connection error view.
            case -2:
            case -1:
            case 7:
                this.setResponse(null);
                setLayout(3);
                showLayout();
                break;
            // Code 1 shows the form and displays the server's message as a long toast.
            case 1:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 976: //chequeo exitoso del estatus de la transaccion en el servidor
                setLayout(1);
                showLayout();
                // The cast needs a ResponseWS, which is also the type restored responses are
                // parsed into.
                cargarEstado((ResponseWS)response);
                break;
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            // Code 979 returns to the fine search directly.
            case 979:
                //si la infraccion no tiene estado pagable, volver a la actividad de buscar infracciones
                startActivity(new Intent(getApplicationContext(), BuscarInfraccionesActivity.class));
                finish();
                break;
        }
    }

    public void masInformacion(View view) {
        startActivity(new Intent(this, AyudaActivity.class));
    }

    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_estado_infraccion_macroclick);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        //buscar vistas
        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        FragmentManager fm = getSupportFragmentManager();

        // Verificar si el fragment existe
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // Si es null, lo creo
        if (mTaskFragment == null) {
            this.mTaskFragment = new SEMFragmentTask();
            // Added without a container, the fragment only holds the task.
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs before onResume, where the restored response gets replayed; it is parsed as
        // ResponseWS so the success cast works.
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null) {
            String strResponse = savedInstanceState.getString("response");
            if (strResponse != null) {
                setResponse(JsonUtils.gson().fromJson(strResponse, ResponseWS.class));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays only when no task is running, since a running task reports through
        // onPostExecute.
        if (getResponse() != null && !mTaskFragment.isRunning()) {
            recibirRespuesta(getResponse());
        }
        // Starts the query the first time, when the fragment has no task yet.
        if (mTaskFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(getResponse() != null) {
            // Stored as JSON under "response"; after a connection error nothing is stored, because
            // that path cleared the field.
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow just finishes the activity.
        finish();
        return false;
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    @Override
    public void realizarOperacion(Task task) {
        if (task != null) {
            switch (task) {
                // Only the MacroClick query task is handled; null and other tasks do nothing.
                case CONSULTAR_PAGO_VOLUNTARIO_MACROCLICK:
                    consultarEstado();
                    break;
            }
        }

    }

    public void reintentar(View v) {
        // Repeats the fragment's current task, or does nothing if it has none.
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }
    public int getLayout() {
        return this.layout;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    private void showLayout() {
        // All views are hidden first, so at most one is visible afterwards.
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

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }
}
