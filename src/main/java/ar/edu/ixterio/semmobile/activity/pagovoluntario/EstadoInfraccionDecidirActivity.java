/*
 * Checks the state of the user's last Decidir voluntary fine payment and routes the user from that
 * result. consultarEstado asks a headless SEMFragmentTask for the latest transaction with op
 * "DECIDIR_FINE_VOLUNTARY_PAYMENT". The outcome comes back through the TaskCallbacks methods to
 * recibirRespuesta, which selects the progress, form or error view, shows a toast, logs out, or
 * opens another activity. The handled response is kept, saved as JSON with the instance state and
 * replayed in onResume after recreation.
 */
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
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoDecidir;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.HashMap;

public class EstadoInfraccionDecidirActivity extends AppCompatActivity implements TaskCallbacks {


    /**
     * The task fragment is found again under this tag after recreation, which avoids registering a
     * duplicate.
     */
    private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";

    private SharedPreference preference;

    private Usuario usuario;

    private SEMFragmentTask mTaskFragment;

    /**
     * showLayout reads this value: 0 shows progress, 1 the form and 3 the connection error. Other
     * values leave all three hidden.
     */
    private int layout = 1;

    /**
     * Last response given to recibirRespuesta. It becomes null after a connection-error code, so
     * nothing is saved or replayed for that case.
     */
    private ResponseHttp response;

    private Municipio municipio;

    private View mFormView;

    private View mProgressView;

    private View mErrorConexionView;


    /**
     * Reached for code 87. A PENDING estado opens the Decidir payment screen, and any other state
     * goes back to the fine search. This activity finishes on both paths. Here nroActa supplies
     * both the acta text and fineId; for example, tipoMulta "B" and nroActa "345" give acta "B -
     * 345". The amount is formatted without a "$" argument, and no montoPagar extra is sent.
     */
    private void cargarEstado(ResponseWS response) {
        if (response.getExtra().getEstado().equals(EstadoDecidir.PENDING.getNombre())) {
            Intent intent = new Intent().setClass(getApplicationContext(), PagoInfraccionDecidirActivity.class);
            intent.putExtra("acta", response.getExtra().getTipoMulta() + " - " + response.getExtra().getNroActa());
            intent.putExtra("monto", SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto())));
            intent.putExtra("fineId", response.getExtra().getNroActa());
            startActivity(intent);
            finish();
        } else {
            Intent cerrarActivity = new Intent(getApplicationContext(), BuscarInfraccionesActivity.class);
            startActivity(cerrarActivity);
            finish();
        }
    }

    /**
     * Returns early while a task is running, so only one query is in flight. Layout 0 is set
     * before start so that onPreExecute shows the progress view.
     */
    private void consultarEstado() {
        if (mTaskFragment.isRunning()) return;
        setLayout(0);
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("usuario", usuario);
        parametros.put("urlSem", municipio.getUrlSem());
        // The op value tells the generic last-transaction task which payment type to look up.
        parametros.put("op", "DECIDIR_FINE_VOLUNTARY_PAYMENT");
        mTaskFragment.start(Task.CONSULTAR_ULTIMA_TRANSACCION, parametros);
        Log.d(PagoInfraccionDecidirActivity.class.getCanonicalName(), "start -> " + Task.CONSULTAR_ULTIMA_TRANSACCION);
    }

    private void recibirRespuesta(ResponseHttp response) {
        // Saving the response before the switch lets it be persisted and replayed later.
        setResponse(response);
        switch (response.getErrorCode()) {
            case 1:
                setLayout(1);
                showLayout();
                // For code 1, the form view stays up with the server's message shown as a long
                // toast.
                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            case 7:
            case -2:
            case -1:
                // The response is dropped so a failed connection is not replayed on resume. The
                // error view stays until retry.
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case 87:
                setLayout(1);
                showLayout();
                // The cast assumes a ResponseWS, which is also the type used when the response is
                // restored from saved state.
                cargarEstado((ResponseWS) response);
                break;
            case 86:
                // Code 86 goes back to the fine search without visiting the payment screen.
                Intent cerrarActivity = new Intent(getApplicationContext(), BuscarInfraccionesActivity.class);
                startActivity(cerrarActivity);
                finish();
                break;
            case 11:
                // Code 11 closes the session with the server's message.
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            // Unlisted codes leave the current view unchanged.
            default: break;
        }
    }



    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int progress) {
    }

    @Override
    public void onCancelled() {
        // Shows the current layout again, which is still progress if consultarEstado set it.
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp result) {
        recibirRespuesta(result);
    }

    @Override
    public void realizarOperacion(Task task) {
        if (task != null) {
            // Only the last-transaction task is re-run. Other tasks passed in by reintentar are
            // ignored.
            if (task == Task.CONSULTAR_ULTIMA_TRANSACCION) consultarEstado();
        }
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public void setPreference(SharedPreference preferencia) {
        this.preference = preferencia;
    }

    public int getLayout() {
        return layout;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    /**
     * Every view is hidden before one is chosen, leaving at most one visible.
     */
    private void showLayout() {

        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (getLayout()) {
            case 0: mProgressView.setVisibility(View.VISIBLE); break;
            case 1: mFormView.setVisibility(View.VISIBLE); break;
            case 3: mErrorConexionView.setVisibility(View.VISIBLE); break;
            default: break;
        }

    }

    /**
     * Bound to the retry button of the error view. It has no effect while the fragment holds no
     * task.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null) realizarOperacion(mTaskFragment.getmTask());
    }

    public void masInformacion(View view) {
        Intent intent = new Intent(EstadoInfraccionDecidirActivity.this, AyudaActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R_2.layout.activity_estado_infraccion_decidir);
        setSupportActionBar((Toolbar)findViewById(R_2.id.appbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // consultarEstado sends the user and municipality loaded here, the latter as its urlSem.
        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        mFormView = findViewById(R_2.id.pago_infraccion_form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        FragmentManager mFragmentManager = getSupportFragmentManager();
        mTaskFragment = (SEMFragmentTask) mFragmentManager.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            mFragmentManager.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

        @Override
    public boolean onSupportNavigateUp() {
        // finish() closes the screen directly on Up.
        this.finish();
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays a kept response only when no query is running, so a stale result does not
        // replace the progress view.
        if (getResponse() != null && ! mTaskFragment.isRunning()) {
            recibirRespuesta(getResponse());
        }
        // Starts the query only when the fragment has no task yet, as on first entry.
        if (mTaskFragment.getmTask() == null) consultarEstado();
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        // Runs before onResume, which is why onResume sees the restored response.
        super.onRestoreInstanceState(state);
        if (state != null) {
            String response = state.getString("response");
            if (response != null) setResponse(JsonUtils.gson().fromJson(response, ResponseWS.class));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the response as Gson JSON under "response", or nothing when it is null.
        if (getResponse() != null) savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
    }

}
