/*
 * Shows the tariffs of a municipality zone chosen from a spinner, using two background requests
 * run by a retained SEMFragmentTask: first the zone list, then the tariffs of the picked zone.
 * Each reply reaches recibirRespuesta through onPostExecute. That method chooses by error code
 * between showing the connection error view, filling the spinner, drawing tariff rows, or showing
 * a toast. The chosen view code, the last reply and the zone id survive recreation through the
 * saved-state bundle. onResume replays the saved reply and asks for zones only when no task has
 * ever been started.
 */
package ar.edu.ixterio.semmobile.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Tarifa;
import ar.edu.ixterio.semmobile.model.Zona;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Tariffs of a zone. The zones come from GET_ZONAS (stored by its task); picking one asks for its
 * tariffs and shows a tarifa_row per day with its schedule and price steps. No login is needed.
 */
public class TarifasActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag used to find the retained task fragment again after recreation, so its last task and
     * running flag carry over instead of a fresh fragment being added.
     */
    private static final String TAG_TASK_FRAGMENT = "task_fragment";

    private SEMFragmentTask mTaskFragment;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private SharedPreference preference;
    private Municipio municipio;
    /**
     * Last reply, kept so onResume can replay it after recreation; cleared on error codes so an
     * error reply is never replayed.
     */
    private ResponseHttp response;
    private Spinner zonaSpinner;
    /**
     * Holds the rows of the tariffs shown.
     */
    private LinearLayout tarifasLayout;
    /**
     * Id of the zone whose tariffs were last requested; null until the first pick, and compared in
     * the spinner listener so reselecting the zone already shown sends nothing.
     */
    private Long idZona;
    /**
     * 0 progress, 1 tariffs, 3 connection error.
     */
    private int layout = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_tarifas);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R_2.string.tarifas_titulo);
        }

        preference = new SharedPreference(this);
        municipio = preference.getMunicipio();

        mFormView = findViewById(R_2.id.content_frame);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        // The row container is built in code as a vertical LinearLayout inside a ScrollView and
        // added to content_frame, which the cast below requires to be a FrameLayout.
        ScrollView scrollView = new ScrollView(this);
        tarifasLayout = new LinearLayout(this);
        tarifasLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(tarifasLayout);
        ((FrameLayout) mFormView).addView(scrollView);

        zonaSpinner = findViewById(R_2.id.zonaSpinner);
        zonaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Example: with idZona 5, picking zone 5 does nothing and picking 7 starts a
                // tariff request. A pick made while a task runs is dropped without updating
                // idZona, because start does not queue. The listener reads mTaskFragment, which is
                // set below, but it can only fire once cargarZonas has given the spinner an
                // adapter.
                Zona zona = (Zona) zonaSpinner.getItemAtPosition(position);
                // The first selection after rotation is the zone already shown.
                if (!zona.getId().equals(idZona) && !mTaskFragment.isRunning()) {
                    idZona = zona.getId();
                    getTarifas();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Reuses the fragment kept across rotation; only the first creation of the screen adds a
        // new one.
        FragmentManager fm = getSupportFragmentManager();
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }

        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
    }

    /**
     * setLayout only records the progress code; the view switches when the task's onPreExecute
     * calls showLayout.
     */
    private void getZonas() {
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", preference.getUsuario());
        params.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.GET_ZONAS, params);
        Log.d(TarifasActivity.class.getCanonicalName(), "start -> " + Task.GET_ZONAS);
    }

    /**
     * Needs idZona to be set, since it is sent as text; this is reached only after a pick, or on a
     * retry of a tariff request.
     */
    private void getTarifas() {
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", municipio.getUrlSem());
        params.put("idZona", idZona.toString());
        mTaskFragment.start(Task.GET_TARIFAS, params);
        Log.d(TarifasActivity.class.getCanonicalName(), "start -> " + Task.GET_TARIFAS);
    }

    /**
     * Reads the zones that were stored before the zones reply with code 40. Giving the spinner an
     * adapter selects a zone, which fires the listener. On first load idZona is null, so the first
     * zone's tariffs are requested right away. After recreation the saved zone is looked up with a
     * Zona built from the id alone; when it is found, the listener sees the same id and sends
     * nothing.
     */
    private void cargarZonas() {
        ArrayAdapter<Zona> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, preference.getZonas());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        zonaSpinner.setAdapter(adapter);
        if (idZona != null) {
            zonaSpinner.setSelection(adapter.getPosition(new Zona(idZona, null, null)));
        }
    }

    /**
     * One tarifa_row per day: name, schedule and one line per price step.
     */
    private void mostrarTarifas(List<Tarifa> tarifas) {
        // Clears the previous zone's rows so a new reply replaces them instead of appending to
        // them.
        tarifasLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Tarifa tarifa : tarifas) {
            // Inflated against tarifasLayout to get its layout params but not attached, since the
            // row is added only after its lines are filled.
            LinearLayout row = (LinearLayout) inflater.inflate(R_2.layout.tarifa_row, tarifasLayout, false);
            agregarLinea(row, getString(R_2.string.tarifas_dia_nombre, tarifa.getDia()));
            agregarLinea(row, getString(R_2.string.tarifas_dia_horario, tarifa.getHorario()));
            for (Tarifa.Escalon escalon : tarifa.getEscalones()) {
                // One line per step: from, to, and the price formatted with the municipality's
                // currency symbol.
                agregarLinea(row, getString(R_2.string.tarifas_escalon, escalon.getDesde(), escalon.getHasta(),
                        SEMUtil.doubleToString(escalon.getPrecio(), municipio.getSimboloMoneda())));
            }
            tarifasLayout.addView(row);
        }
    }

    private void agregarLinea(LinearLayout row, String texto) {
        TextView linea = new TextView(this);
        linea.setText(SEMUtil.fromHtml(texto));
        row.addView(linea);
    }

    /**
     * The reply is stored first, and the error branches then clear it. Codes -2, -1 and 7 show the
     * connection error view; 7 is what SEMAsyncTask returns when a task class cannot be created.
     * Code 40 means the zones are stored and 401 carries the tariffs. Any other code keeps the
     * tariff view and shows the server's message in a toast.
     */
    private void recibirRespuesta(ResponseHttp http) {
        setResponse(http);
        switch (http.getErrorCode()) {
            case -2:
            case -1:
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;

            // Zonas guardadas por GetZonasTask
            case 40:
                setLayout(1);
                showLayout();
                cargarZonas();
                break;

            case 401:
                setLayout(1);
                showLayout();
                // The cast also holds after recreation, since onRestoreInstanceState rebuilds the
                // reply as ResponseWS.
                mostrarTarifas(((ResponseWS) http).getExtra().getTarifas());
                break;

            default:
                setResponse(null);
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), http.getMessageError(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides all three views, then shows the one for the current code; a code other than 0, 1 or 3
     * leaves all of them hidden.
     */
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (layout) {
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

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    /**
     * The zones are requested once per screen; after a rotation the spinner is refilled from the
     * stored zones with the zone shown selected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLayout();
        // A started task means the zones request was made before, so the spinner is refilled
        // before the saved reply is replayed.
        if (mTaskFragment.getmTask() != null) {
            cargarZonas();
        }
        // Example: a saved 401 reply redraws the tariff rows without a new request.
        if (getResponse() != null) {
            recibirRespuesta(getResponse());
        }
        // Only the first resume of a new screen fetches zones; later resumes rely on the stored
        // zones and the replayed reply.
        if (mTaskFragment.getmTask() == null) {
            getZonas();
        }
    }

    /**
     * The bundle cannot hold the reply object, so it is written as Gson JSON. idZona is written
     * only when set, so restore can tell an unpicked screen by the missing key.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getResponse() != null) {
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        outState.putInt("layout", layout);
        if (idZona != null) {
            outState.putLong("idZona", idZona);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Runs before onResume, so the reply and view code restored here are what onResume
        // replays.
        super.onRestoreInstanceState(savedInstanceState);
        String jResponse = savedInstanceState.getString("response");
        if (jResponse != null) {
            setResponse(JsonUtils.gson().fromJson(jResponse, ResponseWS.class));
        }
        setLayout(savedInstanceState.getInt("layout"));
        if (savedInstanceState.containsKey("idZona")) {
            idZona = savedInstanceState.getLong("idZona");
        }
    }

    /**
     * Shows progress, because both start paths set the view code to 0 before starting.
     */
    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onCancelled() {
        // Redraws from the stored view code, which this path does not change.
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }

    @Override
    public void realizarOperacion(Task task) {
        // Retry target: a tariff task reruns for the current idZona; any other task reruns the
        // zones request.
        if (task == Task.GET_TARIFAS) {
            getTarifas();
        } else {
            getZonas();
        }
    }

    /**
     * Repeats the last started task, even if it succeeded; before any task has started it does
     * nothing.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    public ResponseHttp getResponse() {
        return response;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    /**
     * Only records the code; showLayout applies it.
     */
    public void setLayout(int layout) {
        this.layout = layout;
    }
}
