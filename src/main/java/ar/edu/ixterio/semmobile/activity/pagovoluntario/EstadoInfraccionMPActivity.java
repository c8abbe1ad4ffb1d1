/*
 * Asks the server for the state of the user's last fine payment transaction made with MercadoPago,
 * then moves the user on to the next screen. onCreate loads the user and municipality from
 * SharedPreference and finds or adds the task fragment. onResume starts the query or replays a
 * stored response. Results arrive in onPostExecute and go to recibirRespuesta, which uses the
 * layout code and showLayout to choose the visible view and, on success, calls cargarEstado to
 * pick the next activity. The response field is saved as JSON across recreation so that a result
 * is not lost.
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
import ar.edu.ixterio.semmobile.model.EstadoMP;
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
 * el estado de la transaccion de una infraccion a pagar
 */
public class EstadoInfraccionMPActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag for finding the task fragment again after recreation, so the pending task is reused
     * rather than a new fragment being added.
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
     * Holds the latest response for replay in onResume and for saving in onSaveInstanceState; it
     * is cleared on connection errors.
     */
    private ResponseHttp response;
    /**
     * Selects the view in showLayout: 0 is progress, 1 is the form, 3 is the connection error; any
     * other value shows none.
     */
    private int layout = 1;

    /**
     * Continues to the MercadoPago payment screen only when the state equals the PENDIENTE name of
     * EstadoMP; otherwise it returns to the fine search. This activity always finishes afterwards.
     */
    private void cargarEstado(ResponseWS response) {
        if (response.getExtra().getEstado().equals(EstadoMP.PENDIENTE.getNombre())) {
            //si la infraccion tiene estado pendiente, lanzar la actividad para continuar con el pago
            Intent intent =  new Intent().setClass(getApplicationContext(), PagoInfraccionMercadoPagoActivity.class);
            //datos necesarios para la actividad de pago (pago voluntario)
            intent.putExtra("acta",  response.getExtra().getTipoMulta() + " - " +  response.getExtra().getNroActa());
            // Here the amount is formatted without a "$" argument and no raw amount is sent;
            // fineId reuses the acta number.
            intent.putExtra("monto",  SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto())));
            intent.putExtra("fineId",  response.getExtra().getNroActa());
            startActivity(intent);
            finish();
        } else {
            //si no hay infraccion con estado pendiente, no hacer nada y
            //volver a la actividad de buscar infracciones
            startActivity(new Intent(getApplicationContext(), BuscarInfraccionesActivity.class));
            finish();
        }
    }

    private void consultarEstado() {
        // A running task makes this return, so repeated resumes or retries never start a parallel
        // request.
        if (mTaskFragment.isRunning()) {
            return;
        }
        // The progress view only becomes visible when showLayout runs next, for example from
        // onPreExecute.
        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.CONSULTAR_ULTIMO_PAGO_TRANSACCION_MP, parametros);
        Log.d(EstadoInfraccionMPActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMO_PAGO_TRANSACCION_MP);
    }

    /**
     * Processes each result, live or replayed. The response is stored before the switch, and codes
     * not listed leave the views unchanged.
     */
    private void recibirRespuesta(ResponseHttp response) {
        this.setResponse(response);
        switch (response.getErrorCode()) {
            case -2:
            case -1:
            case 7: //La conexion a internet no esta disponible
                // Clearing the response keeps a failed result from being saved or replayed on the
                // next resume.
                this.setResponse(null);
                //mostrar el layout de error de conexion
                setLayout(3);
                showLayout();
                break;
            case 1:  //mensaje de informacion del SEM
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            // Code 129 shows the form, then casts to ResponseWS to read the transaction state.
            case 129: //chequeo exitoso del Estado de la transaccion en el SEM
                setLayout(1);
                showLayout();
                cargarEstado((ResponseWS)response);
                break;
            // Code 11 ends the session through SEMUtil, passing the server's message.
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            // Code 128 leaves for the fine search without changing the views.
            case 128:
                //si no se encontro infraccion pendiente, volver a la actividad de buscar infracciones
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

        setContentView(R_2.layout.activity_estado_infraccion_mp);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The assignment inside the parentheses sets preference before getUsuario is called, and
        // the next line depends on that field already being set.
        usuario = (preference = new SharedPreference(this)).getUsuario();
        municipio = preference.getMunicipio();
        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        FragmentManager fm = getSupportFragmentManager();

        // Verificar si el fragment existe
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // Si es null, lo creo
        if (mTaskFragment == null) {
            this.mTaskFragment = new SEMFragmentTask();
            // Added without a container, the fragment carries the task and has no UI.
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
        // This runs before onResume, which then replays what is restored here; it is parsed as
        // ResponseWS so the cast for code 129 holds.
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
        // Replays only when idle; a running task reports its own result through onPostExecute.
        if (getResponse() != null && !mTaskFragment.isRunning()) {
            recibirRespuesta(getResponse());
        }
        // Starts the query only when the fragment has no task yet, which happens on the first
        // resume.
        if (mTaskFragment.getmTask() == null) {
            consultarEstado();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(getResponse() != null) {
            // Saved as JSON under the key "response", the same key onRestoreInstanceState reads.
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes the screen.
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
                // Only the MercadoPago status task is handled; other tasks and null are ignored.
                case CONSULTAR_ULTIMO_PAGO_TRANSACCION_MP:
                    consultarEstado();
                    break;
            }
        }
    }

    public void reintentar(View v) {
        // Repeats the fragment's last task if it has one; otherwise nothing happens.
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }
    public int getLayout() {  return this.layout;   }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }
    public ResponseHttp getResponse() {
        return response;
    }

    /**
     * Muestra el layout segun el estado actual de la aplicacion
     */
    private void showLayout() {
        // Every view is hidden before the switch, so exactly one is shown for codes 0, 1 and 3,
        // and none for any other code.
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
