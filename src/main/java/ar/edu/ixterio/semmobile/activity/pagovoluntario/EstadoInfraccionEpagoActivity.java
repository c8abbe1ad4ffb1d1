/*
 * Asks the server for the state of the user's last voluntary fine payment made with ePago, then
 * moves the user on to the next screen. onCreate reads the user and municipality from
 * SharedPreference and finds or adds the task fragment. onResume either starts the query or
 * replays a stored response. Each task result goes through onPostExecute to recibirRespuesta,
 * which uses the layout code and showLayout to pick one of three views and, on success, hands off
 * to cargarEstado. The last response is kept in a field and saved as JSON when the activity is
 * recreated, so it can be processed again.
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
import ar.edu.ixterio.semmobile.model.EstadoEPago;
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
public class EstadoInfraccionEpagoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag used to find the task fragment again after the activity is recreated, so the existing
     * fragment and its task are reused instead of adding a second one.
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
     * Last response received, kept so onResume can replay it and onSaveInstanceState can store it;
     * it is set back to null on connection errors so those are never replayed.
     */
    private ResponseHttp response;
    /**
     * View selector read by showLayout: 0 is progress, 1 is the form, 3 is the connection error;
     * any other value hides all three.
     */
    private int layout = 1;

    /**
     * Only a state equal to the PENDING name of EstadoEPago continues to the payment screen; any
     * other state returns to the fine search. In both branches this activity finishes, so going
     * back does not land on the status check again.
     */
    private void cargarEstado(ResponseWS response) {
        if (response.getExtra().getEstado().equals(EstadoEPago.PENDING.getNombre())) {
            //si la transaccion es pendiente, lanzar la actividad para continuar con el pago
            Intent intent =  new Intent().setClass(getApplicationContext(), PagoInfraccionEpagoActivity.class);
            //datos necesarios para la actividad de pago (pago voluntario)
            intent.putExtra("acta",  response.getExtra().getTipoMulta() + " - " +  response.getExtra().getCodigoMulta());
            // monto carries the amount formatted by SEMUtil with "$" for display, while montoPagar
            // carries the raw amount from the response.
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
        // Returning while a task runs keeps repeated resumes or retries from sending a second
        // request.
        if (mTaskFragment.isRunning()) {
            return;
        }
        // This only records the progress view; it becomes visible when showLayout next runs, for
        // example from onPreExecute.
        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_EPAGO, parametros);
        Log.d(EstadoInfraccionEpagoActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_EPAGO);
    }

    /**
     * Handles every result, whether live or replayed from a saved state. The response is stored
     * first, then the error code picks the outcome; codes not listed here change no view.
     */
    private void recibirRespuesta(ResponseHttp response) {
        this.setResponse(response);
        switch (response.getErrorCode()) {
            // Codes -2, -1 and 7 drop the response so it is neither saved nor replayed, then show
            // the connection error view.
            case -2:
            case -1:
            case 7:
                this.setResponse(null);
                setLayout(3);
                showLayout();
                break;
            // Code 1 shows the form together with the server's message as a long toast.
            case 1:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            // The cast relies on the response being a ResponseWS, which onRestoreInstanceState
            // also guarantees for restored responses.
            case 923: //chequeo exitoso del estatus de la transaccion en el servidor
                setLayout(1);
                showLayout();
                cargarEstado((ResponseWS)response);
                break;
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            // Code 928 returns to the fine search without showing any view here.
            case 928:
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
        setContentView(R_2.layout.activity_estado_infraccion_epago);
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
            // The fragment is added without a container view, so it holds the task and has no UI.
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
        // This runs before onResume, so a response restored here is replayed there; it is parsed
        // as ResponseWS to match the cast used for the success code.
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
        // A stored response is replayed only when no task is running, because a running task will
        // deliver its own result through onPostExecute.
        if (getResponse() != null && !mTaskFragment.isRunning()) {
            recibirRespuesta(getResponse());
        }
        // The query starts only when the fragment has never been given a task, so later resumes do
        // not start it again.
        if (mTaskFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(getResponse() != null) {
            // The response is saved as JSON under "response"; after a connection error nothing is
            // saved, because that path clears the field.
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow simply closes this screen.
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
                // Only this activity's query task is handled; a null or different task does
                // nothing.
                case CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_EPAGO:
                    consultarEstado();
                    break;
            }
        }

    }

    public void reintentar(View v) {
        // Repeats the fragment's current task and does nothing when it has none.
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }
    public int getLayout() { return this.layout; }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    private void showLayout() {
        // All three views are hidden first, so at most one ends up visible and an unknown code
        // leaves none showing.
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
