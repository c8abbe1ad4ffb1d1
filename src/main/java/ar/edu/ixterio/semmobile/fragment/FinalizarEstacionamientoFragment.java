/*
 * Shows the current active parking: account number, balance, plate, zone, sensor, start time,
 * control number, infraction count, and a chronometer of elapsed time. onCreate calls
 * updateEstado, which copies values from the SharedPreference wrapper into the m* fields.
 * onCreateView binds the views and then calls updateUI, which renders those fields. Callers may
 * also change values through the setters and call updateUI again. The chronometer base is computed
 * once from progresoEnSegundos and cached in mBaseCronometro, and each new progress value clears
 * that cache so the next updateUI recomputes it.
 */
package ar.edu.ixterio.semmobile.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.EstacionamientoActivo;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.card.MaterialCardView;

public class FinalizarEstacionamientoFragment extends Fragment {

    private String mNroCuenta;
    private String mSaldo;
    private String mPatente;
    private String mZona;
    private String mExternalDeviceId;
    private String mHoraInicio;
    private String mNroCtrl;
    private String mInfracciones;
    private MaterialCardView cardView;

    private TextView mNroCuentaTextView;
    private TextView mSaldoTextView;
    private TextView mPatenteTextView;
    private TextView mZonaTextView;
    private TextView mSensorTextView;
    private TextView mHoraInicioTextView;
    private TextView mNroCtrlTextView;
    private TextView mInfraccionesTextView;

    private TextView mTituloAvisoInfracciones;
    private TextView mMensajeAvisoInfracciones;

    private LinearLayoutCompat mLayoutSensor;
    /**
     * These are seconds already elapsed when the state was loaded or set. When null, updateUI
     * leaves the chronometer base as it is.
     */
    private Long progresoEnSegundos;
    /**
     * This is an elapsedRealtime base in milliseconds. It is cached so that repeated updateUI
     * calls continue the same count instead of restarting it from the stored progress.
     */
    private Long mBaseCronometro;

    private static final String ARG_PARAM = "inicioNuevo";
    /**
     * Loaded by updateEstado from the stored parking and read by updateUI to show the
     * multiple-start button.
     */
    private Boolean mInicioNuevo;

    private SharedPreference preference;

    private Button mInicioMultipleButton;
    private Chronometer chronometer;

    private ConstraintLayout layoutAvisoInfracciones;


    public Long getProgresoEnSegundos() {
        return progresoEnSegundos;
    }

    public String getmExternalDeviceId() {
        return mExternalDeviceId;
    }

    public String getmHoraInicio() {
        return mHoraInicio;
    }

    public String getmInfracciones() {
        return mInfracciones;
    }

    public String getmNroCtrl() {
        return mNroCtrl;
    }

    public String getmNroCuenta() {
        return mNroCuenta;
    }

    public String getmPatente() {
        return mPatente;
    }

    public String getmSaldo() {
        return mSaldo;
    }

    public String getmZona() {
        return mZona;
    }

    /**
     * Puts the flag in the fragment arguments under ARG_PARAM.
     */
    public static FinalizarEstacionamientoFragment newInstance(Boolean param) {
        FinalizarEstacionamientoFragment fragment = new FinalizarEstacionamientoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clearing the cached base makes the next updateUI derive it again from the new progress.
     */
    public void setProgresoEnSegundos(Long progresoEnSegundos) {
        this.progresoEnSegundos = progresoEnSegundos;
        this.mBaseCronometro = null;
    }

    public void setmExternalDeviceId(String mExternalDeviceId) {
        this.mExternalDeviceId = mExternalDeviceId;
    }

    public void setmHoraInicio(String mHoraInicio) {
        this.mHoraInicio = mHoraInicio;
    }

    public void setmInfracciones(String mInfracciones) {
        this.mInfracciones = mInfracciones;
    }

    public void setmNroCtrl(String mNroCtrl) {
        this.mNroCtrl = mNroCtrl;
    }

    public void setmNroCuenta(String mNroCuenta) {
        this.mNroCuenta = mNroCuenta;
    }

    public void setmPatente(String mPatente) {
        this.mPatente = mPatente;
    }

    public void setmSaldo(String mSaldo) {
        this.mSaldo = mSaldo;
    }

    public void setmZona(String mZona) {
        this.mZona = mZona;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the loaded fields and the chronometer base across
        // configuration changes.
        setRetainInstance(true);
        preference = new SharedPreference(getActivity().getApplicationContext());
        // updateEstado runs before any view exists and needs the preference set on the previous
        // line. It only fills fields, and updateUI renders them later.
        updateEstado();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R_2.layout.fragment_finalizar_estacionamiento, container, false);

        cardView = view.findViewById(R_2.id.cardSaldo);
        mNroCuentaTextView = view.findViewById(R_2.id.nroCuentaTextView);
        mSaldoTextView = view.findViewById(R_2.id.saldoTextView);
        mPatenteTextView = view.findViewById(R_2.id.patenteTextView);
        mZonaTextView = view.findViewById(R_2.id.zonaTextView);
        mSensorTextView = view.findViewById(R_2.id.sensorTextView);
        mHoraInicioTextView = view.findViewById(R_2.id.horaInicioTextView);
        mNroCtrlTextView = view.findViewById(R_2.id.nroCtrlTextView);
        mInfraccionesTextView = view.findViewById(R_2.id.infraccionesTextView);

        mTituloAvisoInfracciones = view.findViewById(R_2.id.titulo_aviso_infracciones);
        mMensajeAvisoInfracciones = view.findViewById(R_2.id.mensaje_aviso_infracciones);

        mInicioMultipleButton = view.findViewById(R_2.id.inicio_multiple_button);
        chronometer = view.findViewById(R_2.id.tiempo);
        // Chronometer's default text is MM:SS below an hour, so the prefix shows, for example,
        // 05:12 as 00:05:12.
        chronometer.setFormat("00:%s");
        // Past one hour the chronometer already shows the hours, so only pad one digit
        chronometer.setOnChronometerTickListener((Chronometer c) -> {
            long time = SystemClock.elapsedRealtime() - c.getBase();
            // For example, at 3,700,000 ms elapsed the chronometer text is 1:01:40, and "0%s"
            // turns it into 01:01:40.
            if (time > 3600000) {
                c.setFormat("0%s");
            } else {
                c.setFormat("00:%s");
            }
        });
        mLayoutSensor = view.findViewById(R_2.id.lo_em_sensor);

        layoutAvisoInfracciones = view.findViewById(R_2.id.layout_infracciones_pv);

        // This must run after every findViewById above, because updateUI writes to all of those
        // views.
        updateUI();

        return view;
    }

    public void updateEstado() {
        EstacionamientoActivo estacionamiento = preference.getEstacionamientoActivo();
        // The sensor info's device id takes precedence, and the parking's own external id is used
        // only when there is no sensor info.
        String externalDeviceId = estacionamiento.getInformacionSensorParking() != null ? estacionamiento.getInformacionSensorParking().getExternalDeviceId() : estacionamiento.getExternalDeviceId();
        mNroCuenta = preference.getUsuario().getNroCuenta();
        mSaldo = preference.getEstadoEstacionamiento().getSaldo();
        mPatente = estacionamiento.getMatricula();
        mZona = estacionamiento.getZona() != null ? estacionamiento.getZona().getName() : "";
        mExternalDeviceId = externalDeviceId;
        mHoraInicio = estacionamiento.getHora();
        // A missing control number is shown as "0000". A missing infraction count becomes "0", so
        // updateUI's Integer.valueOf still gets a number.
        mNroCtrl = estacionamiento.getNroCtrl() != null ? estacionamiento.getNroCtrl().toString() : "0000";
        mInfracciones = estacionamiento.getCantidadInfracciones() != null ? estacionamiento.getCantidadInfracciones().toString() : "0";
        // This Boolean may be null, and updateUI treats null as false.
        mInicioNuevo = estacionamiento.getInicioNuevo();
        progresoEnSegundos = estacionamiento.getProgresoEnSegundos();
        // Reset so the chronometer base is derived from the freshly loaded progress and not from a
        // stale cache.
        mBaseCronometro = null;
    }

    public void updateUI() {
        // Any exception thrown inside stops the rest of the rendering, including the chronometer
        // start, and is only logged.
        try {
            Municipio municipio = preference.getMunicipio();
            // The button shows only when the municipality allows more than one parking and this is
            // a new start. A null mInicioNuevo counts as not a new start.
            if ((municipio.getEstacionamientoMax() > 1) && Boolean.TRUE.equals(mInicioNuevo)) {
                mInicioMultipleButton.setVisibility(View.VISIBLE);
            } else {
                mInicioMultipleButton.setVisibility(View.GONE);
            }

            mNroCuentaTextView.setText(getString(R_2.string.em_nro_cuenta, getmNroCuenta()));
            // A null balance is shown as an empty value.
            mSaldoTextView.setText(getString(R_2.string.em_saldo, getmSaldo() == null ? "" : getmSaldo()));

            // A negative balance is detected by a "-" in its text. For example, "-150.00" turns
            // the card stroke and the balance red, and any other value uses saldo_color. Colors
            // are applied only while an activity is available.
            if ((getmSaldo() != null) && getmSaldo().contains("-")) {
                if ((getActivity() != null) && (getActivity().getResources() != null)) {
                    cardView.setStrokeColor(getActivity().getResources().getColor(R_2.color.colorButtonRed));
                    mSaldoTextView.setTextColor(getActivity().getResources().getColor(R_2.color.colorButtonRed));
                }
            } else {
                if ((getActivity() != null) && (getActivity().getResources() != null)) {
                    cardView.setStrokeColor(getActivity().getResources().getColor(R_2.color.saldo_color));
                    mSaldoTextView.setTextColor(getActivity().getResources().getColor(R_2.color.saldo_color));
                }
            }

            mPatenteTextView.setText(SEMUtil.fromHtml(getString(R_2.string.em_patente_inicio, getmPatente())));
            mZonaTextView.setText(SEMUtil.fromHtml(getString(R_2.string.em_zona_inicio, getmZona())));

            // Whether the sensor row shows depends on the municipality, not on whether an id is
            // present.
            configSensorUI(municipio);

            mHoraInicioTextView.setText(getmHoraInicio());
            mNroCtrlTextView.setText(getmNroCtrl());
            mInfraccionesTextView.setText(getmInfracciones());

            // A non-numeric count throws NumberFormatException, which the catch below logs.
            Integer infracciones = Integer.valueOf(getmInfracciones());
            if (infracciones > 0) {
                layoutAvisoInfracciones.setVisibility(View.VISIBLE);
                mTituloAvisoInfracciones.setText(getString(R_2.string.titulo_aviso_infracciones, getmInfracciones()));
                // A missing voluntary-payment message leaves the text empty rather than showing a
                // previous value.
                String mensajePVM = municipio.getMensajePagoVoluntarioMultas() != null ? municipio.getMensajePagoVoluntarioMultas() : "";
                mMensajeAvisoInfracciones.setText(mensajePVM);
            } else{
                layoutAvisoInfracciones.setVisibility(View.GONE);
            }

            if (getProgresoEnSegundos() != null) {
                if (mBaseCronometro == null) {
                    // For example, 90 seconds of progress with elapsedRealtime at 1,000,000 gives
                    // a base of 910,000, so the chronometer shows 00:01:30. The value is cached so
                    // later calls keep counting from it.
                    mBaseCronometro = SystemClock.elapsedRealtime() - getProgresoEnSegundos() * 1000;
                }
                chronometer.setBase(mBaseCronometro);
            }
            // Starts even when there is no progress value, in which case it counts from whatever
            // base it already has.
            chronometer.start();

        } catch (Exception e) {
            Log.e("FE Frag - Error", e.getMessage());
        }
    }

    private void configSensorUI(Municipio municipio) {
        mLayoutSensor.setVisibility(municipio.sensorEnabled() ? View.VISIBLE : View.GONE);
        // "S/D" is shown when there is no device id. The row's visibility was already decided
        // above by the municipality.
        String sensor = "S/D";
        if (getmExternalDeviceId() != null) {
            sensor = getmExternalDeviceId();
        }
        mSensorTextView.setText(sensor);
    }

}
