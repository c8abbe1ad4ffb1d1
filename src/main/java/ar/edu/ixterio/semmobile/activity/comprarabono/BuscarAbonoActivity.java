/*
 * Lets the user pick one of their saved plates and a start date, fetches the abonos available for
 * that plate and date through the task run by BuscarAbonoFragment, and hands a chosen abono on to
 * ComprarAbonoActivity. A search starts from onResume, from a spinner selection or from a picked
 * date. Each search sets the layout code to 0 before the task starts, so that showLayout, when
 * onPreExecute calls it, shows the progress view. The fragment reports back through the
 * TaskCallbacks methods, and recibirRespuesta maps the response's error code to a layout code that
 * showLayout turns into the one visible view. The last response is kept so it can be saved to and
 * restored from the instance state as JSON.
 */
package ar.edu.ixterio.semmobile.activity.comprarabono;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.PatentesActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.BuscarAbonoFragment;
import ar.edu.ixterio.semmobile.fragment.datePicker.DatePickerFragment;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.Patente;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.abono.Abono;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DateUtils;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BuscarAbonoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks, DatePickerDialog.OnDateSetListener {

    /**
     * Lists the abonos through clearList and addAllLast and also runs the search task; isRunning
     * gates new searches and getmTask gates retries.
     */
    private BuscarAbonoFragment mFormFragment;
    /**
     * Plate text sent as "matricula". When it is null or empty, getAbonos opens PatentesActivity
     * instead of searching. It starts from the first saved plate and is replaced on each spinner
     * selection.
     */
    private String mPatente;
    private Spinner patenteSpinner;


    Dialog dialog;

    //Layouts dialogo
    private View mProgressView;
    private View mFormView;
    private View mDatosVaciosView;
    private View mErrorConexionView;

    /**
     * Layout code read by showLayout: 0 is progress, 1 is the list, 3 is connection error, 4 is an
     * empty result and 2 shows nothing. The constructor starts it at 1.
     */
    private int layout;
    private TextView mFechaInicioView;

    /**
     * Last search response; saved as JSON in onSaveInstanceState and set to null on connection
     * errors, so nothing is saved then.
     */
    private ResponseHttp response;
    private Usuario usuario;
    private Municipio municipio;


    public BuscarAbonoActivity() {
        super();
        this.layout = 1;
    }

    /**
     * Configura el componente spinner de las patentes
     *
     * @param patentes
     */
    private void configUIPatente(final List<Patente> patentes) {

        patenteSpinner = (Spinner) findViewById(R_2.id.patenteSpinner);

        final ArrayAdapter<Patente> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, patentes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        patenteSpinner.setAdapter(adapter);

        // Each selection stores the item's toString as the plate and searches for today, even when
        // mFechaInicioView shows another date.
        patenteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ArrayAdapter<Patente> adapter = (ArrayAdapter<Patente>) patenteSpinner.getAdapter();
                Patente patente = adapter.getItem(position);
                mPatente = patente.toString();

                //Buscar abonos
                getAbonos(SEMUtil.hoy());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Ejecuta la tarea de buscar abonos en otro hilo
     *
     */
    private void getAbonos(Date fecha) {

        // While the fragment reports a running task the call is dropped, and the plate or date
        // passed now is not searched.
        if (mFormFragment.isRunning()) {
            return;
        }

        // With no plate the user is sent to PatentesActivity; onResume calls getAbonos again on
        // return, so the search runs once a plate exists.
        if (mPatente == null || mPatente.isEmpty()) {
            Toast.makeText(this, getString(R_2.string.configurar_patente), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, PatentesActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return;
        }
        // Must come before start so the onPreExecute call to showLayout shows the progress view.
        setLayout(0);
        // The task receives the user, the municipality's service URL, the plate and the date as a
        // Date object.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("usuario", usuario);
        parameters.put("urlSem", municipio.getUrlSem());
        parameters.put("matricula", mPatente);
        parameters.put("fechaAbono", fecha);
        mFormFragment.start(Task.SUBSCRIPTION_LIST_TASK, parameters);

        Log.d("SUBSCRIPTION_LIST_TASK", "start -> " + Task.SUBSCRIPTION_LIST_TASK);

    }

    /**
     * Maneja las posibles respuestas
     *
     * @param response
     */
    private void recibirRespuesta(ResponseHttp response) {
        // Runs before any branch, so a failed or empty search never leaves the previous abonos
        // listed.
        mFormFragment.clearList();
        setResponse(response);

        // Codes -2, -1 and 7 show the connection error view, 11 ends the session, 950 carries the
        // list, and every other code keeps the list view and shows the server message in a dialog.
        switch (response.getErrorCode()) {
            case -2:
            case -1:
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            case 21:
            case 149:
            case 951:
                setLayout(1);
                showLayout();
                showDialog(getString(R_2.string.informacion), response.getMessageError(), Boolean.TRUE);
                break;
            case 950:
                ResponseWS responseWS = (ResponseWS) response;
                List<Abono> abonos = responseWS.getExtra().getAbonos();
                // A 950 reply with no abonos shows the empty view (layout 4) instead of an empty
                // list.
                if (abonos.isEmpty()) {
                    setLayout(4);
                    showLayout();
                    break;
                }
                setLayout(1);
                showLayout();
                mFormFragment.addAllLast(abonos, responseWS.getExtra().getMatricula());
                break;
            default:
                setLayout(1);
                showLayout();
                showDialog(getString(R_2.string.informacion), response.getMessageError(), Boolean.TRUE);
        }
    }

    private void showDialog(String titulo, String mensaje, Boolean cancelable) {
        dialog = DialogUtils.crearDialogo(titulo, mensaje, this, Boolean.FALSE, cancelable);
        dialog.show();
    }

    /**
     * Muestra u oculta las diferentes layout para la tarea asincrona
     */
    private void showLayout() {

        // Hides all four views first, so at most one is visible afterwards; layout 2 or any
        // unlisted code leaves all of them hidden.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        mDatosVaciosView.setVisibility(View.GONE);

        switch (getLayout()) {
            case 0:
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case 1:
                mFormView.setVisibility(View.VISIBLE);
                break;
            case 2:
                break;
            case 4:
                mDatosVaciosView.setVisibility(View.VISIBLE);
                break;
            case 3:
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void comprarAbono(String patente, Abono abono) {

        // The start date is forwarded as the dd/MM/yyyy text shown on screen, not as a Date; an
        // empty field stops with a dialog.
        String fechaInicio = mFechaInicioView.getText().toString();
        if (TextUtils.isEmpty(fechaInicio)) {
            showDialog(this.getString(R_2.string.informacion), this.getString(R_2.string.ingresar_fecha_inicio), Boolean.TRUE);
            return;
        }

        Intent intent = new Intent().setClass(this, ComprarAbonoActivity.class);
        intent.putExtra("matricula", patente);
        // ComprarAbonoActivity parses this JSON back with the same JsonUtils.gson().
        intent.putExtra("abono", JsonUtils.gson().toJson(abono));
        intent.putExtra("fechaInicio", fechaInicio);
        startActivity(intent);
    }

    public void elegirFechaInicio(View view) {

        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setCancelable(false);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    public int getLayout() {
        return layout;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public void masInformacion(View view) {
        Intent intent = new Intent().setClass(this, AyudaActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCancelled() {
        // Shows the current layout code again; if it is still 0, the progress view stays up.
        showLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_buscar_abono);

        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        Toolbar toolbar = (Toolbar) findViewById(R_2.id.appbar);
        toolbar.setTitle(getString(R_2.string.item_comprar_abono));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //Inicializo las preference para obtener datos
        SharedPreference preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();
        // Takes the first saved plate, or null when none are saved.
        mPatente = preference.getPatentes() != null && !preference.getPatentes().isEmpty() ?
                ((Patente) preference.getPatentes().get(0)).getPatente() : null;

        //Inicializacion de vistas
        mFormFragment = (BuscarAbonoFragment) getSupportFragmentManager().findFragmentById(R_2.id.FrgListado);
        mFormView = findViewById(R_2.id.FrgListado);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mDatosVaciosView = findViewById(R_2.id.empty_layout);

        mFechaInicioView = (TextView) findViewById(R_2.id.text_fecha_inicio);
        // Sets the start date to today in the same dd/MM/yyyy format that onDateSet writes.
        mFechaInicioView.setText(DateUtils.format(SEMUtil.hoy(), "dd/MM/yyyy"));

        //Config spinner de patentes
        configUIPatente(preference.getPatentes());
    }

    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        // Calendar.getInstance starts at the current moment, so only the date changes and the time
        // of day stays current. m is zero-based, as DatePicker gives it and as Calendar.MONTH
        // expects (m = 0 is January).
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, y);
        calendar.set(Calendar.MONTH, m);
        calendar.set(Calendar.DAY_OF_MONTH, d);
        mFechaInicioView.setText(DateUtils.format(calendar.getTime(), "dd/MM/yyyy"));
        getAbonos(calendar.getTime());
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
    public void onProgressUpdate(int progress) {

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            // Decoded as ResponseWS; nothing is restored when no response was saved, for example
            // after a connection error cleared it.
            String responseJson = savedInstanceState.getString("response");
            if (responseJson != null) {
                setResponse(JsonUtils.gson().fromJson(responseJson, ResponseWS.class));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLayout();
        // Searches for today on every return to the screen, and getAbonos switches to the progress
        // view only if a search actually starts.
        getAbonos(SEMUtil.hoy());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (getResponse() != null) {
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen by finishing it instead of opening a parent activity.
        finish();
        return false;
    }

    @Override
    public void realizarOperacion(Task task) {
        // Ignores which task is passed and repeats the search for today.
        getAbonos(SEMUtil.hoy());
    }

    public void reintentar(View view) {
        // Before the fragment has recorded any task, the retry does nothing.
        if (mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setResponse(ResponseHttp response) {
        this.response = response;
    }
}
