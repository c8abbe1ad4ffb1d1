/*
 * Collects a parking-time purchase (plate, zone, start time, hours, email), checks that every
 * field is filled, and asks a retained SEMFragmentTask to price it with CALCULATE_PRICE_TASK. The
 * fragment reports back through the TaskCallbacks methods, and onPostExecute hands the
 * ResponseHttp to recibirRespuesta. On a priced result, that method stores the amount in the
 * PagoPuntual and opens ConfirmarCompraPuntualActivity with the payment serialized as JSON. The
 * int field layout chooses which of the form, progress or connection-error panel showLayout
 * displays, so setLayout has to run before showLayout. reintentar replays the fragment's last task
 * through realizarOperacion, which goes through validation again.
 */
package ar.edu.ixterio.semmobile.activity.comprapuntual;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.ServicioNoDisponibleActivity;
import ar.edu.ixterio.semmobile.activity.ZonaEMActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.PagoPuntual;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Zona;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

public class ComprarPuntualActivity extends AppCompatActivity implements TaskCallbacks {
    // Tareas
    private static final String TAG_TASK_FRAGMENT = "fragment";
    private FloatingActionButton zonaFabButton;
    private FloatingActionButton aumentarHoraButton;
    private FloatingActionButton disminuirHoraButton;
    /**
     * Last response received; cleared on the connection-error codes.
     */
    private ResponseHttp response;
    private SEMFragmentTask mFormFragment;
    private TextInputEditText mPatenteEditText;
    private TextInputLayout mPatenteInputLayout;
    private TextInputEditText mHoraInicioEditText;
    private TextInputLayout mHoraInicioInputLayout;
    private TextInputEditText mHorasEditText;
    private TextInputLayout mHorasInputLayout;
    private TextInputEditText mEmailEditText;
    private TextInputLayout mEmailInputLayout;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private Spinner zonaSpinner;
    /**
     * Zone last reported by the spinner listener; stays null until the spinner reports a
     * selection.
     */
    private Zona mZona;
    /**
     * Payment built on each submit; recibirRespuesta fills in its amount.
     */
    private PagoPuntual pagoPuntual;
    private Municipio municipio;
    private SharedPreference preference;
    /**
     * Panel selector read by showLayout: 0 is progress, 1 is the form, 3 is the connection error,
     * and any other value hides all three. Starts on the form.
     */
    private int layout = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_comprar_puntual);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        preference = new SharedPreference(this);
        // Read once per creation; supplies the server URL for requests and the flag checked by
        // verZonasEMActivity.
        municipio = preference.getMunicipio();

        mFormView = findViewById(R_2.id.form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        zonaSpinner = findViewById(R_2.id.zonaSpinner);
        // The spinner position maps directly to the position in this zone list, which the
        // selection listener relies on.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, preference.getZonas());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        zonaSpinner.setAdapter(arrayAdapter);
        zonaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Casts the adapter item to Zona, so the list from preference.getZonas() has to
                // hold Zona objects.
                mZona = (Zona) ((ArrayAdapter) zonaSpinner.getAdapter()).getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mPatenteEditText = findViewById(R_2.id.patente_edit_text);
        mPatenteInputLayout = findViewById(R_2.id.patente_input_layout);

        mHoraInicioEditText = findViewById(R_2.id.hi_edit_text);
        mHoraInicioInputLayout = findViewById(R_2.id.hi_input_layout);
        // Prefilled with the current time text; iniciarPago later puts today's date in front of
        // it.
        mHoraInicioEditText.setText(SEMUtil.getTime());

        mHorasEditText = findViewById(R_2.id.horas_edit_text);
        mHorasInputLayout = findViewById(R_2.id.horas_input_layout);
        // Defaults to one hour, which is also the floor enforced by restar.
        mHorasEditText.setText("1");

        mEmailEditText = findViewById(R_2.id.email_edit_text);
        mEmailInputLayout = findViewById(R_2.id.email_input_layout);

        FragmentManager fm = getSupportFragmentManager();
        // A non-null result is the fragment kept across a configuration change, along with any
        // task it is running.
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // If the Fragment is non-null, then it is currently being
        // retained across a configuration change.
        if (mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            // The fragment is added only when the lookup found none, so recreation never adds a
            // second one.
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }

        zonaFabButton = findViewById(R_2.id.zonaFabButton);
        aumentarHoraButton = findViewById(R_2.id.aumentarHoraButton);
        disminuirHoraButton = findViewById(R_2.id.disminuirHoraButton);

        zonaFabButton.setScaleType(ImageView.ScaleType.CENTER);
        aumentarHoraButton.setScaleType(ImageView.ScaleType.CENTER);
        disminuirHoraButton.setScaleType(ImageView.ScaleType.CENTER);

    }

    public void verZonas(View view) {
        verZonasEMActivity();
    }

    /**
     * Click handler that lowers the hour count but never below 1. Empty text counts as 0, so "3"
     * becomes "2" while "1" and "" stay unchanged.
     */
    public void restar(View view) {
        String texto = mHorasEditText.getText().toString();
        int cantHoras = TextUtils.isEmpty(texto) ? 0 : Integer.parseInt(texto);

        if (cantHoras > 1) {
            cantHoras--;
            mHorasEditText.setText(String.valueOf(cantHoras));
        }
    }

    /**
     * Click handler with no upper bound; empty text counts as 0, so the first tap gives "1".
     */
    public void sumar(View view) {
        String texto = mHorasEditText.getText().toString();
        int cantHoras = TextUtils.isEmpty(texto) ? 0 : Integer.parseInt(texto);

        cantHoras++;
        mHorasEditText.setText(String.valueOf(cantHoras));
    }

    /**
     * View-taking overload for the click binding; realizarOperacion calls the private version
     * directly.
     */
    public void iniciarPago(View view) {
        iniciarPago();
    }

    private void iniciarPago() {
        // Ignores submits while a task is running, so repeated taps do not start overlapping price
        // requests.
        if (mFormFragment.isRunning()) {
            return;
        }

        // Reset errors.
        mPatenteEditText.setError(null);
        mPatenteInputLayout.setErrorEnabled(false);

        String patente = mPatenteEditText.getText().toString();

        mHoraInicioEditText.setError(null);
        mHoraInicioInputLayout.setErrorEnabled(false);

        String horaInicio = mHoraInicioEditText.getText().toString();

        mHorasEditText.setError(null);
        mHorasInputLayout.setErrorEnabled(false);

        String horas = mHorasEditText.getText().toString();

        mEmailEditText.setError(null);
        mEmailInputLayout.setErrorEnabled(false);

        String email = mEmailEditText.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Each failing check overwrites focusView in field order, so with an empty plate and an
        // empty email the email field ends up focused.
        if (TextUtils.isEmpty(patente)) {
            mPatenteInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = mPatenteEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(horaInicio)) {
            mHoraInicioInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = mHoraInicioEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(horas)) {
            mHorasInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = mHorasEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(email)) {
            mEmailInputLayout.setError(getString(R_2.string.error_field_required));
            focusView = mEmailEditText;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the last form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // calculate the price.
            horaInicio = SEMUtil.dateToString(SEMUtil.hoy(), "dd/MM/yyyy") + " " + horaInicio;
            // horaInicio now holds today's date as dd/MM/yyyy, a space, then the typed start text.
            // The hour count goes through SEMUtil.hourToMinute and is stored and sent as minutes.
            Integer cantHoras = SEMUtil.hourToMinute(Integer.valueOf(horas));

            pagoPuntual = new PagoPuntual(patente, mZona, horaInicio, cantHoras, email);
            // Only records the progress state; the panel actually switches when the fragment calls
            // onPreExecute.
            setLayout(0);

            HashMap<String, Object> parametros = new HashMap<>();
            parametros.put("urlSem", municipio.getUrlSem());
            // Reads the id of mZona, the zone the spinner last reported.
            parametros.put("zoneId", pagoPuntual.getZone().getId().toString());
            parametros.put("startTimestamp", pagoPuntual.getStartTimestamp());
            parametros.put("minutes", pagoPuntual.getMinutes().toString());

            // The fragment keeps the task id, which getmTask returns to reintentar.
            mFormFragment.start(Task.CALCULATE_PRICE_TASK, parametros);

            Log.d(MainActivity.class.getCanonicalName(), "start -> " + Task.CALCULATE_PRICE_TASK);
        }
    }

    private void verZonasEMActivity() {
        // The municipality flag decides between the zone screen and the service-unavailable
        // screen.
        if (getMunicipio().getMostrarZonaEM()) {
            Intent intent = new Intent(this, ZonaEMActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            servicioNoDisponible();
        }
    }

    public void servicioNoDisponible() {
        Intent intent = new Intent(this, ServicioNoDisponibleActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Dispatches on the response's error code. Every branch except 11 sets a layout and calls
     * showLayout.
     */
    private void recibirRespuesta(ResponseHttp response) {
        this.setResponse(response);

        // Any code not listed below returns to the form and shows the server message.
        switch (response.getErrorCode()) {
            case 981: // Precio calculado
                setLayout(1);
                showLayout();

                // Only the priced response is cast to ResponseWS, to read the price from its
                // extra.
                ResponseWS responseWS = (ResponseWS) response;
                Long price = responseWS.getExtra().getPrice();
                // Sets the form layout before leaving, so returning to this screen shows the form
                // rather than the progress panel.
                pagoPuntual.setMonto(price);

                Intent intent = new Intent(this, ConfirmarCompraPuntualActivity.class);
                // Serialized with the shared Gson instance; the confirmation screen parses the
                // "pago" extra back with the same instance.
                intent.putExtra("pago", JsonUtils.gson().toJson(pagoPuntual));
                startActivity(intent);

                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            // Behaves the same as the default branch: back to the form with the server message as
            // a toast.
            case 980:
                setLayout(1);
                showLayout();

                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
            // Codes -2, -1 and 7 all drop the stored response and show the connection-error panel.
            case -2: // mostrar layout error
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
            case 11:
                // Session closing is delegated with the server message; the layout is left as it
                // was.
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            default:
                setLayout(1);
                showLayout();

                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onPreExecute() {
        // Shows whatever layout is set, which is 0 (progress) because iniciarPago sets it before
        // starting the task.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onCancelled() {
        // A cancelled task returns the user to the form.
        setLayout(1);
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp response) {
        recibirRespuesta(response);
    }


    @Override
    public void realizarOperacion(Task task) {
        // Does nothing when no task has run yet. Replaying CALCULATE_PRICE_TASK re-reads and
        // re-validates the current field values.
        if (task != null) {
            switch (task) {
                case CALCULATE_PRICE_TASK:
                    iniciarPago();
                    break;
            }
        }
    }

    public void reintentar(View view) {
        // Retries whichever task the fragment last started.
        realizarOperacion(mFormFragment.getmTask());
    }

    /**
     * Muestra el layout correspondiente al valor del atributo layout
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
            default:
                break;
        }
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }
}
