/*
 * Lets the user create or edit a scheduled parking alarm by picking a plate, zone, start and end
 * time, weekdays and enabled state, then sends it to the server through a retained
 * SEMFragmentTask. onCreate loads the user, municipality, plates and zones from SharedPreference.
 * When the intent carries an "alarma" JSON, onCreate also fills the form from it. guardarAlarma
 * copies the form back into the shared alarma object and starts ADD_PROGRAMMING_PARKING, or
 * MODIFY_PROGRAMMING_PARKING for a grouped alarm, and the task callbacks route the result through
 * recibirRespuesta. The layout field chooses which of the form, progress or connection-error views
 * is shown, and it survives recreation together with the last response through the saved instance
 * state.
 */
package ar.edu.ixterio.semmobile.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Alarma;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.Patente;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.Zona;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class AlarmaConfigActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    private SharedPreference preference;

    private Municipio municipio;
    private Usuario usuario;

    /**
     * Starts empty for a new alarm, and onCreate replaces it when an alarm is passed in. The time
     * pickers and guardarAlarma write into whichever object is current.
     */
    private Alarma alarma = new Alarma();
    /**
     * Last task result not yet fully handled; kept so onResume can process it again, and saved as
     * JSON across recreation.
     */
    private ResponseHttp response;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    /**
     * Selects the view showLayout makes visible: 0 progress, 1 form, 3 connection error. It starts
     * at 1, so the form shows before any task runs.
     */
    private int layout = 1;

    private TextView hiTextView;
    private TextView hfTextView;
    private ToggleButton estadoButton;
    private Spinner patenteSpinner;
    private ToggleButton diaL;
    private ToggleButton diaM;
    private ToggleButton diaMi;
    private ToggleButton diaJ;
    private ToggleButton diaV;
    private ToggleButton diaS;
    private ToggleButton diaD;
    private Spinner zonaSpinner;

    private static final String TAG_TASK_FRAGMENT = "task_fragment";
    private SEMFragmentTask mTaskFragment;
    /**
     * Day list of a grouped alarm as first loaded, captured on the first save so later saves and
     * retries compare against it rather than against the already trimmed list.
     */
    private ArrayList<Integer> diasGrupo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R_2.layout.activity_alarma_config);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        mFormView = findViewById(R_2.id.form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        Toolbar toolbar = (Toolbar) findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        FragmentManager fm = getSupportFragmentManager();
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // If the Fragment is non-null, then it is currently being
        // retained across a configuration change.
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            // Added with a tag and no view, so a recreated activity finds the same instance by
            // that tag in the lookup above.
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }

        hiTextView = findViewById(R_2.id.hiTextView);
        hfTextView = findViewById(R_2.id.hfTextView);
        estadoButton = findViewById(R_2.id.estadoButton);
        diaD = findViewById(R_2.id.diaD);
        diaL = findViewById(R_2.id.diaL);
        diaM = findViewById(R_2.id.diaM);
        diaMi = findViewById(R_2.id.diaMi);
        diaJ = findViewById(R_2.id.diaJ);
        diaV = findViewById(R_2.id.diaV);
        diaS = findViewById(R_2.id.diaS);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R_2.drawable.ic_close);
        }

        preference = new SharedPreference(this);
        // The user and municipality are read once here and sent with every request built in
        // guardarAlarma.
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();
        patenteSpinner = findViewById(R_2.id.patenteSpinner);
        ArrayAdapter<Patente> adapter = new ArrayAdapter<Patente>(getApplicationContext(), R_2.layout.dark_spinner_item, preference.getPatentes());
        adapter.setDropDownViewResource(R_2.layout.dark_spinner_item);
        patenteSpinner.setAdapter(adapter);

        // With no plates the save action is hidden in onCreateOptionsMenu, and this indefinite
        // snackbar offers a way to PatentesActivity instead.
        if (preference.getPatentes() == null || preference.getPatentes().isEmpty()) {
            mostrarAvisoAdministrarMatriculas();
        }

        TextView horarioTextView = findViewById(R_2.id.horarioTextView);
        horarioTextView.setText(preference.getMunicipio().getDiasHorariosOperables());

        zonaSpinner = findViewById(R_2.id.zonaSpinner);
        ArrayAdapter<Zona> adapterZonas = new ArrayAdapter<Zona>(getApplicationContext(), R_2.layout.dark_spinner_item, preference.getZonas());
        adapterZonas.setDropDownViewResource(R_2.layout.dark_spinner_item);
        zonaSpinner.setAdapter(adapterZonas);


        String alarmaJson = getIntent().getStringExtra("alarma");

        if (alarmaJson != null) {
            // Editing mode: start, end, enabled state, plate and checked days are shown from the
            // decoded alarm.
            setAlarma(JsonUtils.gson().fromJson(alarmaJson, Alarma.class));
            hiTextView.setText(getAlarma().getInicio());
            hfTextView.setText(getAlarma().getFin());
            estadoButton.setChecked(alarma.getHabilitado());
            selectPatente(getAlarma().getMatricula());
            // Day numbers follow the same mapping as guardarAlarma, 1 for diaL through 7 for diaD;
            // any other value checks no button.
            for (Integer dia : getAlarma().getDias()) {
                switch (dia.intValue()) {
                    case 1:
                        diaL.setChecked(true);
                        break;
                    case 2:
                        diaM.setChecked(true);
                        break;
                    case 3:
                        diaMi.setChecked(true);
                        break;
                    case 4:
                        diaJ.setChecked(true);
                        break;
                    case 5:
                        diaV.setChecked(true);
                        break;
                    case 6:
                        diaS.setChecked(true);
                        break;
                    case 7:
                        diaD.setChecked(true);
                        break;
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R_2.menu.alarma_config, menu);
        // The save item is visible only when at least one plate is stored, matching the warning
        // shown in onCreate.
        if (preference.getPatentes() != null && !preference.getPatentes().isEmpty()) {
            menu.findItem(R_2.id.action_guardar).setVisible(true);
        } else {
            menu.findItem(R_2.id.action_guardar).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R_2.id.action_guardar) {
            guardarAlarma();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads every control into the alarm and starts the matching server task. realizarOperacion
     * also reruns it on a retry, so it rebuilds the request from the current form each time.
     */
    private void guardarAlarma() {

        getAlarma().setHabilitado(estadoButton.isChecked());
        Zona zona = (Zona) zonaSpinner.getItemAtPosition(zonaSpinner.getSelectedItemPosition());
        getAlarma().setZona(zona);
        Patente patente = (Patente) patenteSpinner.getItemAtPosition(patenteSpinner.getSelectedItemPosition());
        // The plate is stored by its text, the same value selectPatente matches on when an alarm
        // is loaded into the form.
        getAlarma().setMatricula(patente.getPatente());
        ArrayList<Integer> diasViejos = new ArrayList<>();
        // For a grouped alarm, the day list as first loaded is kept before setDias replaces it. The new
        // list is built on a fresh ArrayList, so this old list is not changed.
        if (getAlarma().getGrupoId() != null) {
            // Taken only once. After the first save the alarm's own list holds just the added
            // days, so reading it again on a retry would lose the days being removed.
            if (diasGrupo == null) {
                diasGrupo = new ArrayList<>(getAlarma().getDias());
            }
            diasViejos = diasGrupo;
        }

        // Days are rebuilt in order 1 to 7 from the toggles, whatever order they had before.
        getAlarma().setDias(new ArrayList<>());
        if (diaL.isChecked()) {
            getAlarma().getDias().add(1);
        }

        if (diaM.isChecked()) {
            getAlarma().getDias().add(2);
        }

        if (diaMi.isChecked()) {
            getAlarma().getDias().add(3);
        }

        if (diaJ.isChecked()) {
            getAlarma().getDias().add(4);
        }

        if (diaV.isChecked()) {
            getAlarma().getDias().add(5);
        }

        if (diaS.isChecked()) {
            getAlarma().getDias().add(6);
        }

        if (diaD.isChecked()) {
            getAlarma().getDias().add(7);
        }


        // When no day is checked, nothing is sent and the form stays visible.
        if (getAlarma().getDias().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Debe seleccionar al menos un día de la semana", Toast.LENGTH_LONG).show();
            return;
        }
        if (getAlarma().getGrupoId() != null) {
            //solo enviar los dias a quitar del grupo
            ArrayList<Integer> quitar = new ArrayList<>();
            // Example: loaded days [1,2,3] and checked days [2,3,4] give quitar [1], and dias
            // becomes [4], so the request carries only the added and the removed days.
            quitar.addAll(diasViejos);
            quitar.removeAll(getAlarma().getDias());

            getAlarma().getDias().removeAll(diasViejos);
            getAlarma().setDiasQuitar(quitar);

            HashMap<String, Object> params = new HashMap<>();
            params.put("usuario", getUsuario());
            params.put("urlSem", municipio.getUrlSem());
            params.put("alarma", getAlarma());
            // Layout 0 is set before start so that onPreExecute, which calls showLayout, shows the
            // progress view.
            setLayout(0);
            // The whole alarm object goes into params, so the trimmed dias and the diasQuitar set
            // above are what the modify task receives.
            mTaskFragment.start(Task.MODIFY_PROGRAMMING_PARKING, params);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", getUsuario());
        params.put("urlSem", municipio.getUrlSem());
        params.put("alarma", getAlarma());
        setLayout(0);
        mTaskFragment.start(Task.ADD_PROGRAMMING_PARKING, params);
    }

    /**
     * Uses today's date with the given hour and minute only for formatting; for example 9 and 5
     * give "09:05".
     */
    private String horaString(int hora, int minutos) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hora);
        calendar.set(Calendar.MINUTE, minutos);

        return SEMUtil.dateToString(calendar.getTime(), "HH:mm");
    }

    /**
     * Opens a 24-hour picker at the alarm's start time, or at the current clock time when none is
     * set. On confirmation it writes the formatted time both to the given TextView and to the
     * alarm.
     */
    public void horaInicio(final View view) {
        final Calendar mcurrentTime;
        int hour;
        int minute;
        mcurrentTime = Calendar.getInstance();
        if (getAlarma().getInicio() != null && !getAlarma().getInicio().isEmpty()) {
            mcurrentTime.setTime(SEMUtil.stringToDate(getAlarma().getInicio(), "HH:mm"));
        }

        hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(AlarmaConfigActivity.this, R_2.style.CalendarBrightButtons, (timePicker, selectedHour, selectedMinute) -> {
            String horaFormateada = horaString(selectedHour, selectedMinute);
            ((TextView) view).setText(horaFormateada);
            alarma.setInicio(horaFormateada);
        }, hour, minute, true);
        mTimePicker.show();
    }

    /**
     * Same as horaInicio, but reads and writes the end time.
     */
    public void horaFin(final View view) {
        final Calendar mcurrentTime;
        int hour;
        int minute;
        mcurrentTime = Calendar.getInstance();
        if (getAlarma().getFin() != null && !getAlarma().getFin().isEmpty()) {
            mcurrentTime.setTime(SEMUtil.stringToDate(getAlarma().getFin(), "HH:mm"));
        }

        hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(AlarmaConfigActivity.this, R_2.style.CalendarBrightButtons, (timePicker, selectedHour, selectedMinute) -> {
            String horaFormateada = horaString(selectedHour, selectedMinute);
            ((TextView) view).setText(horaFormateada);
            alarma.setFin(horaFormateada);
        }, hour, minute, true);
        mTimePicker.show();
    }

    private void mostrarAvisoAdministrarMatriculas() {
        Snackbar.make(mFormView, getString(R_2.string.configurar_patente), Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(ContextCompat.getColor(this, R_2.color.snackbarAction))
                .setAction(
                        getString(R_2.string.configurar),
                        v -> redirectAdministrarMatriculas()).show();
    }

    private void redirectAdministrarMatriculas() {
        Intent intent = new Intent(this, PatentesActivity.class);
        startActivity(intent);
    }

    /**
     * Selects the first plate whose text equals matricula; with no match the spinner keeps its
     * current selection.
     */
    private void selectPatente(String matricula) {
        ArrayAdapter<Patente> arrayAdapter = (ArrayAdapter) patenteSpinner.getAdapter();
        int cant = arrayAdapter.getCount();
        for (int i = 0; i < cant; i++) {
            Patente patente = arrayAdapter.getItem(i);
            if (patente.getPatente().equals(matricula)) {
                patenteSpinner.setSelection(i);
                break;
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String responseJson = savedInstanceState.getString("response");
            if (responseJson != null) {
                setResponse(JsonUtils.gson().fromJson(responseJson, ResponseWS.class));
            }
            setLayout(savedInstanceState.getInt("layout"));
            // Only a retained task fragment can still deliver or retry; otherwise the form stays.
            if (mTaskFragment.getmTask() != null)
                showLayout();
        }
    }

    @Override
    protected void onResume() {
        // A response still held here, such as one restored after recreation, is handled again so
        // its message and layout change are not lost.
        super.onResume();
        if (getResponse() != null) {
            recibirRespuesta(getResponse());
        }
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
    public void onPostExecute(ResponseHttp responseHttp) {
        recibirRespuesta(responseHttp);
    }

    private void recibirRespuesta(ResponseHttp responseHttp) {
        // Stored first, so branches that do not clear it leave it for onSaveInstanceState and
        // onResume.
        setResponse(responseHttp);
        // Codes -1, -2 and 7 show the retry view and clear the response so onResume does not
        // replay it. Code 11 ends the session. Codes 300 and 312 show the message and close the
        // screen. Any other code returns to the form with the message and clears the response.
        switch (responseHttp.getErrorCode()) {
            case -1:
            case -2:
            case 7: {
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            }
            case 11:
                SEMUtil.cerrarSesion(this, responseHttp.getMessageError());
                break;
            case 300:
            case 312: {
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                finish();
                break;
            }
            default:
                setResponse(null);
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (getResponse() != null) {
            savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        savedInstanceState.putInt("layout", layout);
    }

    /**
     * Hides all three views, then shows the one for the current layout; any other value leaves all
     * of them hidden.
     */
    private void showLayout() {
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

    @Override
    public void realizarOperacion(Task task) {
        switch (task) {
            case ADD_PROGRAMMING_PARKING:
            case MODIFY_PROGRAMMING_PARKING:
                guardarAlarma();
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing unless the task fragment still records a task.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    public Alarma getAlarma() {
        return alarma;
    }

    public void setAlarma(Alarma alarma) {
        this.alarma = alarma;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
