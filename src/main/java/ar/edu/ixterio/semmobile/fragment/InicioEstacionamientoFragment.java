/*
 * Shows the screen for starting a parking session: account number and balance, a Patente spinner,
 * a Zona spinner and an optional sensor lookup, all seeded from SharedPreference values read in
 * onCreate. updateEstado copies the stored EstadoEstacionamiento into the m-prefixed fields, and
 * updateUI pushes those fields into the views and reselects the matching spinner items. For that
 * reason updateEstado must run before updateUI when fresh data should appear. A typed sensor code
 * travels through startTask as a BUSCAR_SENSOR_POR_CODIGO task, and recibirRespuesta either shows
 * the found sensor or switches to an error layout or a dialog. The municipio flags decide which
 * sections are visible.
 */
package ar.edu.ixterio.semmobile.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.EstadoEstacionamiento;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.Patente;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Sensor;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.Zona;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * setRetainInstance in onCreate keeps this instance across configuration changes, so fields such
 * as mSensor, mRunning and the m-state survive while the views are rebuilt in each onCreateView.
 */
public class InicioEstacionamientoFragment extends Fragment implements FragmentTask {

    /**
     * Cached parking state. mSaldo is a display string, and updateUI treats any '-' in it as a
     * negative balance.
     */
    private Zona mZona;
    private String mPatente;
    private Sensor mSensor;
    private String mNroCuenta;
    private String mSaldo;

    private TextView mNroCuentaTextView;
    private TextView mSaldoTextView;

    private TextView mSensorAddress;
    private TextView mSensorStatus;
    private TextView mSensorCode;

    private MaterialCardView mSensorCardView;
    private MaterialCardView mSensorAlertCardView;

    private MaterialTextView mSensorDisclaimer;

    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    /**
     * Set to true by startTask and cleared only through setRunning, so while it is true every new
     * lookup request is dropped.
     */
    private boolean mRunning;

    private Spinner zonaSpinner;
    private LinearLayoutCompat zonaContainerView;
    private LinearLayoutCompat separatorZonaContainerView;
    private Spinner patenteSpinner;
    private TextInputEditText sensorIdInput;
    private FloatingActionButton buscarSensorButton;
    private MaterialButton buscarLugaresLibresButton;
    private LinearLayoutCompat sensorSeleccionadoContainerView;
    private LinearLayoutCompat sensorContainerView;
    private MaterialTextView mSeleccionarLugarLabel;
    private LinearLayout ingresarDineroContainerView;
    private SharedPreference preference;
    private Municipio municipio;
    private Usuario usuario;
    /**
     * Last response handled by recibirRespuesta. It is reset to null on connection errors and in
     * the default branch, and kept for codes 11 and 1017.
     */
    private ResponseHttp response;
    private SEMAsyncTask mAsyncTask;

    private MaterialCardView cardView;
    /**
     * Package-visible field that holds the most recent dialog built by
     * mostrarDialogoConfirmarEliminarSensor or showDialog; each new dialog replaces the previous
     * reference.
     */
    Dialog dialog;

    /**
     * Rejects a whole inserted chunk if any of its characters is not a letter or digit. Returning
     * "" drops the insertion and returning null keeps it as typed, so pasting "AB-12" inserts
     * nothing while "AB12" passes.
     */
    private InputFilter alphanumericBoxFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    public InicioEstacionamientoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because the instance is retained, onCreate runs once per instance while onCreateView
        // runs again for every new view hierarchy.
        setRetainInstance(true);
        // getActivity must be non-null here. municipio and usuario are assigned only in this
        // method and are not refreshed anywhere else in the class.
        preference = new SharedPreference(getActivity().getApplicationContext());
        municipio = preference.getMunicipio();
        usuario = preference.getUsuario();
        // Fills the m-fields before onCreateView, whose updateUI call reads them.
        updateEstado();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R_2.layout.fragment_inicio_estacionamiento, container, false);

        mFormView  = view.findViewById(R_2.id.form);
        mProgressView = view.findViewById(R_2.id.progress_bar);
        mErrorConexionView = view.findViewById(R_2.id.error_conexion_layout);

        cardView = view.findViewById(R_2.id.cardSaldo);
        mNroCuentaTextView  = (TextView) view.findViewById(R_2.id.nroCuentaTextView);
        mSaldoTextView  = (TextView) view.findViewById(R_2.id.saldoTextView);

        sensorIdInput  = (TextInputEditText) view.findViewById(R_2.id.sensorIdInput);
        buscarLugaresLibresButton = (MaterialButton) view.findViewById(R_2.id.buscar_lugares_libres_button);
        mSensorAddress = (TextView) view.findViewById(R_2.id.sensor_address);
        mSensorStatus = (TextView) view.findViewById(R_2.id.sensor_status);
        mSensorCode = (TextView) view.findViewById(R_2.id.sensor_code);

        mSensorCardView  = (MaterialCardView) view.findViewById(R_2.id.sensor_card_view);
        mSensorAlertCardView  = (MaterialCardView) view.findViewById(R_2.id.sensor_alert_card_view);
        mSensorDisclaimer  = (MaterialTextView) view.findViewById(R_2.id.tvSensorDisclaimer);

        buscarSensorButton = (FloatingActionButton) view.findViewById(R_2.id.buscarsensorButton);
        sensorSeleccionadoContainerView = (LinearLayoutCompat) view.findViewById(R_2.id.lo_sensorSeleccionado);
        sensorContainerView = (LinearLayoutCompat) view.findViewById(R_2.id.sensor_container);
        mSeleccionarLugarLabel = (MaterialTextView) view.findViewById(R_2.id.tv_seleccionar_lugar_label);

        ingresarDineroContainerView = (LinearLayout) view.findViewById(R_2.id.layout_ingresar_dinero);
        // municipio comes from onCreate and must be non-null here. The money-entry block is shown
        // only when getTieneCvuHabilitado is true.
        ingresarDineroContainerView.setVisibility(municipio.getTieneCvuHabilitado() ? View.VISIBLE : View.GONE);

        FloatingActionButton zonaButton = (FloatingActionButton) view.findViewById(R_2.id.zonaButton);
        FloatingActionButton addPatenteButton = (FloatingActionButton) view.findViewById(R_2.id.agregarPatenteButton);
        zonaButton.setScaleType(ImageView.ScaleType.CENTER);
        addPatenteButton.setScaleType(ImageView.ScaleType.CENTER);
        buscarSensorButton.setScaleType(ImageView.ScaleType.CENTER);


        ((ImageButton) view.findViewById(R_2.id.bttnAvailableMoney)).setOnClickListener(v -> {
            Dialog dialog = DialogUtils.crearDialogo(getString(R_2.string.dialog_available_money_tittle), getString(R_2.string.dialog_available_money), getActivity());
            dialog.show();
        });

        // Order matters. configUIPatente and configUIZonas create the spinner adapters that
        // updateUI later refills and reselects, and configUISensores redraws the sensor card from
        // a possibly retained mSensor.
        configUIPatente(view);
        configUIZonas(view);
        configUISensores();
        updateUI();

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the selected sensor as JSON under "jsonSensorSelected". Any serialization failure
        // is swallowed, which leaves the key unset.
        super.onSaveInstanceState(outState);

        try {
            if (mSensor != null) {
                outState.putString("jsonSensorSelected", JsonUtils.gson().toJson(mSensor));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // On first creation the bundle is null. The resulting exception lands in the empty catch,
        // so nothing is restored.
        try {
            String jsonSensorSelected = savedInstanceState.getString("jsonSensorSelected");
            if (jsonSensorSelected != null) {
                // Replaces any retained mSensor with the saved copy and redraws the sensor card.
                mSensor = Sensor.class.cast(JsonUtils.gson().fromJson(jsonSensorSelected, Sensor.class));
                updateUISensorSelected(mSensor);
            }
        } catch (Exception e) {
        }
    }

    private void configUIPatente(View view) {

        patenteSpinner = (Spinner) view.findViewById(R_2.id.patenteSpinner);

        // The adapter keeps the list returned by preference.getPatentes. updatePatentes later
        // clears and refills that same adapter instead of replacing it.
        ArrayAdapter<Patente> patenteArrayAdapter = new ArrayAdapter<Patente>(getContext(), R_2.layout.dark_spinner_item, preference.getPatentes());
        patenteArrayAdapter.setDropDownViewResource(R_2.layout.dark_spinner_item);
        patenteSpinner.setAdapter(patenteArrayAdapter);


        // Returning false lets the spinner handle the touch as usual. Only on finger-up with an
        // empty adapter does it open the add dialog, and that requires the host to be MainActivity
        // or the cast throws.
        patenteSpinner.setOnTouchListener((view1, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP &&
                    patenteSpinner.getAdapter().isEmpty()) {
                //Launch my custom dialog
                ((MainActivity) getActivity()).mostrarDialogPatente();
            }
            return false;
        });

        patenteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Patente patente = (Patente) (((ArrayAdapter)patenteSpinner.getAdapter()).getItem(position));
                // Stores the toString form. selectPatente later wraps it back into a Patente to
                // find its position.
                mPatente =  patente.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void configUIZonas(View view) {

        try {
            zonaContainerView = view.findViewById(R_2.id.zona_container);
            separatorZonaContainerView = view.findViewById(R_2.id.separator_zona_container);

            // Zone selection is hidden when Ciudadanos360 or sensors are enabled. The spinner is
            // still filled and still updates mZona even when hidden.
            boolean hide = (municipio.getCiudadanos360Enabled() || municipio.sensorEnabled());

            zonaContainerView.setVisibility(hide ? View.GONE : View.VISIBLE);
            separatorZonaContainerView.setVisibility(hide ? View.GONE : View.VISIBLE);

            zonaSpinner = (Spinner) view.findViewById(R_2.id.zonaSpinner);

            ArrayAdapter<Zona> zonaArrayAdapter = new ArrayAdapter<Zona>(getContext(), R_2.layout.dark_spinner_item, resolverListadoZonasInicioEm());
            zonaArrayAdapter.setDropDownViewResource(R_2.layout.dark_spinner_item);
            zonaSpinner.setAdapter(zonaArrayAdapter);

            zonaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    Zona zona = (Zona) (((ArrayAdapter)zonaSpinner.getAdapter()).getItem(position));
                    mZona =  zona;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            // Any failure here, such as a null municipio, is only printed, which can leave
            // zonaSpinner unset or without an adapter. updateZonas checks for that before use.
            e.printStackTrace();
        }
    }

    /**
     * When opcionPorDefectoEnZonas is true, a placeholder Zona with id -999 goes first. With two
     * stored zones the spinner then holds three items, and position 0 is the placeholder.
     * Otherwise the stored list is returned directly.
     */
    private List<Zona> resolverListadoZonasInicioEm() {
        List<Zona> listado = new ArrayList<>();
        if (municipio.opcionPorDefectoEnZonas()) {
            listado.add(new Zona(Long.valueOf(-999), "Seleccionar Zona", "Seleccionar Zona"));
            listado.addAll(preference.getZonas());
            return listado;
        }
        return preference.getZonas();
    }

    private void configUISensores() {

        sensorContainerView.setVisibility(municipio.sensorEnabled() ? View.VISIBLE : View.GONE);
        // The free-places button needs sensors enabled and not simulated.
        buscarLugaresLibresButton.setVisibility(municipio.sensorEnabled() && !municipio.isSimulatedSensors() ? View.VISIBLE : View.GONE);
        // Starts disabled. The TextWatcher below enables the button once the input is non-empty.
        buscarSensorButton.setEnabled(false);
        TooltipCompat.setTooltipText(buscarSensorButton, getString(R_2.string.em_buscar_sensor_codigo));

        // With simulated sensors the search button shows the ok drawable instead of its default
        // image.
        if (municipio.sensorEnabled() && municipio.isSimulatedSensors()) {
            buscarSensorButton.setImageResource(R_2.drawable.ok);
        }

        sensorIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables the button, but whitespace-only text still enables it. In
                // that case the click handler trims the input to "", which buscarSensor ignores.
                buscarSensorButton.setEnabled(!s.toString().equals(""));
            }
        });

        buscarSensorButton.setOnClickListener((View v) -> {
            String externalDeviceId =  sensorIdInput.getText() != null ? sensorIdInput.getText().toString().trim() : "";
            // Removes every run of non-ASCII-alphanumeric characters: " ab-12 3" trims to "ab-12
            // 3" and then becomes "ab123". Writing it back fires the watcher again.
            externalDeviceId = externalDeviceId.replaceAll("[^a-zA-Z0-9]+","");
            sensorIdInput.setText(externalDeviceId);
            buscarSensor(externalDeviceId);
        });

        mSensorCardView.setOnClickListener((View v) -> {
            // Tapping the selected sensor card asks before clearing the selection.
            mostrarDialogoConfirmarEliminarSensor();
        });

        // Redraws from mSensor, which may carry over from an earlier view when the instance is
        // retained.
        updateUISensorSelected(mSensor);
    }

    /**
     * Accept passes null to updateUISensorSelected, which hides the card and shows the selection
     * label; cancel only closes the dialog. setCancelable(false) keeps back presses and outside
     * taps from dismissing it.
     */
    private void mostrarDialogoConfirmarEliminarSensor() {

        Resources res = getResources();
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        dialogBuilder.setTitle(res.getString(R_2.string.confirmacion));
        dialogBuilder.setMessage(res.getString(R_2.string.confirmar_eliminar_sensor_seleccionado));

        dialogBuilder.setPositiveButton(res.getString(R_2.string.aceptar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateUISensorSelected(null);
                dialog.cancel();
            }
        });

        dialogBuilder.setNegativeButton(res.getString(R_2.string.cancelar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Updates the fields only; the views change once updateUI runs. The account number is read
     * again from preference rather than from the usuario field.
     */
    public void updateEstado() {
        EstadoEstacionamiento estado = preference.getEstadoEstacionamiento();
        mNroCuenta = preference.getUsuario().getNroCuenta();
        mSaldo = estado.getSaldo();
        mPatente = estado.getPatente();
        mZona = estado.getZona();
    }

    /**
     * Each try block only logs. A failure inside the balance block skips the rest of that block,
     * yet the spinners are still refilled and reselected.
     */
    public void updateUI() {

        try {
            if(municipio.getTieneCvuHabilitado()) {
                cardView.setClickable(true);
                cardView.setFocusable(true);
            } else {
                cardView.setClickable(false);
                cardView.setFocusable(false);
            }
        } catch (Exception e) {
            Log.d("updateUI CVU", e.getMessage());
        }

        try {
            mNroCuentaTextView.setText(getString(R_2.string.em_nro_cuenta, getmNroCuenta()  == null ? "" : getmNroCuenta()  ));
            mSaldoTextView.setText(getString(R_2.string.em_saldo, getmSaldo() != null ? getmSaldo() : ""));

            // Detection is purely textual: "-150,00" gets the colorButtonRed stroke and
            // saldoColorNegativo text, while "150,00" uses saldo_color for both.
            if(getmSaldo() != null && getmSaldo().contains("-")){
                if (getActivity() != null && getActivity().getResources() != null) {
                    cardView.setStrokeColor(getActivity().getResources().getColor(R_2.color.colorButtonRed));
                    mSaldoTextView.setTextColor(getActivity().getResources().getColor(R_2.color.saldoColorNegativo));
                }
            }
            else {
                if (getActivity() != null && getActivity().getResources() != null) {
                    cardView.setStrokeColor(getActivity().getResources().getColor(R_2.color.saldo_color));
                    mSaldoTextView.setTextColor(getActivity().getResources().getColor(R_2.color.saldo_color));
                }
            }
        } catch (Exception e) {
            Log.d("updateUI", e.getMessage());
        }

        // Refilling happens before reselecting so that getPosition searches the current lists.
        // ArrayAdapter.getPosition matches through equals.
        updatePatentes();
        updateZonas();
        selectPatente(getmPatente());
        selectZona(getmZona());
    }

    /**
     * mSensor is set here for display. Null hides the card and the selected container and shows
     * the prompt label. A sensor fills in its details and shows the alert card only when the
     * municipio disclaimer is non-empty.
     */
    public void updateUISensorSelected(Sensor sensor) {
        this.mSensor = sensor;
        mSensorCardView.setVisibility(mSensor != null ? View.VISIBLE : View.GONE);
        sensorSeleccionadoContainerView.setVisibility(mSensor != null ? View.VISIBLE : View.GONE);

        if (this.mSensor != null) {
            this.setInformacionSensorSelecionado(this.mSensor);
            String disclaimer = municipio.getSensorDisclaimerSelect();
            if(!TextUtils.isEmpty(disclaimer)){
                mSensorDisclaimer.setText(disclaimer);
                mSensorAlertCardView.setVisibility(View.VISIBLE);
            }else{
                mSensorAlertCardView.setVisibility(View.GONE);
            }
            mSeleccionarLugarLabel.setVisibility(View.GONE);
        }else {
            mSeleccionarLugarLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refills the existing adapter in place with clear, addAll and notify. It does nothing until
     * onCreateView has created the spinner and its adapter.
     */
    public void updatePatentes() {
        if (patenteSpinner != null && patenteSpinner.getAdapter() != null) {
            ((ArrayAdapter<Patente>) patenteSpinner.getAdapter()).clear();
            ((ArrayAdapter<Patente>) patenteSpinner.getAdapter()).addAll(preference.getPatentes());
            ((ArrayAdapter<Patente>) patenteSpinner.getAdapter()).notifyDataSetChanged();
        }
    }

    public void updateZonas() {
        if (zonaSpinner != null && zonaSpinner.getAdapter() != null) {
            ((ArrayAdapter<Zona>) zonaSpinner.getAdapter()).clear();
            ((ArrayAdapter<Zona>) zonaSpinner.getAdapter()).addAll(this.resolverListadoZonasInicioEm());
            ((ArrayAdapter<Zona>) zonaSpinner.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Wraps the string in a new Patente and looks it up. A null, empty or unknown value leaves the
     * current selection unchanged. The spinner must already have its adapter.
     */
    public void selectPatente(String patente) {
        if (patente != null && !patente.isEmpty()) {
            Patente mMiPatente = new Patente(patente);
            int position = ((ArrayAdapter<Patente>) patenteSpinner.getAdapter()).getPosition(mMiPatente);
            if (position >= 0) {
                patenteSpinner.setSelection(position);
            }
        }
    }

    /**
     * A null or unknown Zona leaves the current selection unchanged. zonaSpinner and its adapter
     * must exist, which holds only after configUIZonas succeeds.
     */
    public void selectZona(Zona zona) {
        if (zona != null) {
            int position = ((ArrayAdapter<Zona>) zonaSpinner.getAdapter()).getPosition(zona);
            if (position >= 0) {
                zonaSpinner.setSelection(position);
            }
        }
    }

    public String getmNroCuenta() {
        return mNroCuenta;
    }

    public void setmNroCuenta(String mNroCuenta) {
        this.mNroCuenta = mNroCuenta;
    }

    public Sensor getmSensor() {
        return mSensor;
    }

    public void setmSensor(Sensor mSensor) {
        this.mSensor = mSensor;
    }

    public String getmSaldo() {
        return mSaldo;
    }

    public void setmSaldo(String mSaldo) {
        this.mSaldo = mSaldo;
    }

    public String getmPatente() {
        return mPatente;
    }

    public void setmPatente(String mPatente) {
        this.mPatente = mPatente;
    }

    public Zona getmZona() {
        return mZona;
    }

    public void setmZona(Zona mZona) {
        this.mZona = mZona;
    }

    /**
     * Also syncs mPatente with the spinner. A negative position, as with an empty adapter, returns
     * null and clears mPatente.
     */
    public Patente getPatenteSeleccionada() {
        //Si no hay ninguna patente seleccionada devuelvo null
        if (patenteSpinner.getSelectedItemPosition() < 0) {
            this.mPatente = null;
            return null;
        } else {
            Patente patente = (Patente) patenteSpinner.getItemAtPosition(patenteSpinner.getSelectedItemPosition());
            this.mPatente = patente.toString();
            return patente;
        }
    }

    public Zona getZonaSeleccionada() {
        // With no selection getItemAtPosition receives a negative position and returns null. This
        // can also return the -999 placeholder Zona when opcionPorDefectoEnZonas is on.
        Zona zona = (Zona) zonaSpinner.getItemAtPosition(zonaSpinner.getSelectedItemPosition());
        this.mZona = zona;
        return zona;
    }

    public String getCodigoSensorSeleccionado() {
        // Returns null when no sensor is selected.
        return (mSensor != null) ? mSensor.getExternalDeviceId() : null;
    }

    /**
     * Hides all three panels and then shows one of them: 0 shows progress, 1 shows the form and 3
     * shows the connection error. Any other value leaves all three hidden.
     */
    private void showLayout(int opcion) {

        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (opcion) {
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

    private void showDialog(String titulo, String mensaje, Boolean showLogOutButton) {
        // The host is cast to MainActivity, and the created dialog is kept in the dialog field
        // before it is shown.
        dialog = DialogUtils.crearDialogo(titulo, mensaje, (MainActivity) getActivity(), false, showLogOutButton);
        dialog.show();
    }

    /**
     * Each accepted call builds a fresh SEMAsyncTask. The callbacks show progress before the work,
     * return to the form on cancel and hand results to recibirRespuesta.
     */
    private void startTask(Task task, HashMap<String, Object> params) {
        if (!mRunning) {
            mRunning = true;
            mAsyncTask = new SEMAsyncTask(this, getActivity());
            mAsyncTask.setCallbacks(new TaskCallbacks() {
                @Override
                public void setResponse(ResponseHttp response) {

                }

                @Override
                public void onPreExecute() {
                    showLayout(0);
                }

                @Override
                public void onProgressUpdate(int percent) {

                }

                @Override
                public void onCancelled() {
                    showLayout(1);
                }

                @Override
                public void onPostExecute(ResponseHttp response) {
                    recibirRespuesta(response);
                }

                @Override
                public void realizarOperacion(Task task) {

                }
            });
            mAsyncTask.executeTask(task, params);
        }
    }

    @Override
    public void setRunning(Boolean isRunning) {
        mRunning = isRunning;
    }

    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    private void recibirRespuesta(ResponseHttp response) {
        setResponse(response);

        // Dispatches on errorCode. -2, -1 and 7 show the connection error panel, 11 closes the
        // session with the response's message, and 1017 carries a found sensor. Any other code
        // returns to the form and shows the message in a dialog.
        switch (response.getErrorCode()) {
            // connection problems
            case -2:
            case -1:
            case 7:
                setResponse(null);
                showLayout(3);
                break;

            // session expired
            case 11:
                SEMUtil.cerrarSesion(getActivity(), response.getMessageError());
                break;

            // sensor found
            case 1017:
                // A 1017 response must be a ResponseWS, or this cast throws ClassCastException.
                Sensor sensor = ((ResponseWS) response).getExtra().getSensor();
                updateUISensorSelected(sensor);
                showLayout(1);
                break;

            default:
                setResponse(null);
                showLayout(1);
                showDialog(getString(R_2.string.informacion), response.getMessageError(), true);
        }
    }

    private void buscarSensor(String codigo) {
        // Null or empty codes send nothing. Otherwise the municipio URL, the user and the cleaned
        // code go into the params map.
        if ((codigo != null) && (!codigo.isEmpty())) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("urlSem", municipio.getUrlSem());
            params.put("usuario", usuario);
            params.put("externalSensorId", codigo);
            Task task = Task.BUSCAR_SENSOR_POR_CODIGO;
            startTask(task, params);
            // getActivity must be non-null at this point for the log tag.
            Log.d(getActivity().getClass().getCanonicalName(), "start -> " + task);
        }
    }

    /**
     * Writing the id back into sensorIdInput fires the watcher and so enables the search button.
     * When sensor is null, an empty status string is passed to statusColor.
     */
    private void setInformacionSensorSelecionado(Sensor sensor) {
        mSensorCode.setText(sensor != null ? sensor.getExternalDeviceId() : null);
        mSensorAddress.setText(sensor != null ? sensor.getFullAddress() : null);
        mSensorStatus.setText(sensor != null ? SEMUtil.translateStatus(sensor.getStatus()) : null);
        this.mSensorStatus.setTextColor(SEMUtil.statusColor(getActivity(), (sensor != null ? sensor.getStatus().toString() : "")));
        sensorIdInput.setText(sensor != null ? sensor.getExternalDeviceId() : null);
    }


}
