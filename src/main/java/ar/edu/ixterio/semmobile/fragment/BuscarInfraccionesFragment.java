/*
 * Shows a list of traffic fines and starts the payment of a chosen fine. The host activity must
 * implement TaskCallbacks. start() runs one SEMAsyncTask at a time, guarded by mRunning, and
 * passes it both those callbacks and this fragment. addAllLast and clearList change the list that
 * the InfraccionesAdapter shows. Each row shows the fine's first expiration date and amount. A pay
 * button appears depending on the municipio's voluntary-payment flags. Tapping it either opens the
 * payment-method chooser or goes through pagarInfraccion straight to a payment activity, and then
 * the host activity is finished.
 */
package ar.edu.ixterio.semmobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.ListFragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.mediosdepago.MediosDePagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionBancardActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionDecidirActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionEcopagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionEpagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionMacroClickActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionMercadoPagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionPIMActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionPagoUnoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionProvinciaNetActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.PagoInfraccionTodoPagoActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Infraccion;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.VencimientoInfraccion;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A retained list fragment, kept across configuration changes. setRunning comes from FragmentTask,
 * which lets the running task clear the busy flag.
 */
public class BuscarInfraccionesFragment extends ListFragment implements FragmentTask {

    /**
     * Set in onAttach and cleared in onDetach. Its value at the moment start() is called is the
     * one handed to the new SEMAsyncTask.
     */
    private TaskCallbacks mCallbacks;
    private Task mTask;
    /**
     * The task created by the latest start(). cancel() cancels it and drops the reference.
     */
    private SEMAsyncTask mCasquiAsyncTask;
    /**
     * Busy flag. start() ignores calls while it is true. It is reset by cancel() or by
     * setRunning().
     */
    private boolean mRunning;
    /**
     * Read once in onCreate. getView reads it for the currency symbol and the payment flags, so it
     * must be non-null before any row is drawn.
     */
    private Municipio municipio;

    /**
     * After a configuration change, the retained fragment attaches to a new activity. The old
     * adapter still holds the previous context, which getView casts to Activity for inflating. So
     * the adapter is rebuilt around the same list with the new context. On the first attach
     * getListAdapter() is null, because onCreate has not run yet.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Make sure that we are supported to run this fragment using the current
        // activity.
        if (!(activity instanceof TaskCallbacks)) {
            throw new IllegalStateException("Activity must implement the TaskCallbacks interface.");
        }

        // Hold a reference to the parent Activity so we can report back the task's
        // current progress and results.
        mCallbacks = (TaskCallbacks) activity;

        // The cast holds because onCreate only ever installs an InfraccionesAdapter.
        InfraccionesAdapter adapter = (InfraccionesAdapter) getListAdapter();
        if (adapter != null) {
            setListAdapter(new InfraccionesAdapter(activity, adapter.getInfracciones()));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retain this fragment across configuration changes.
        setRetainInstance(true);
        // The instance is retained, so this runs only once and is not read again on rotation.
        municipio = new SharedPreference(getActivity()).getMunicipio();

        // Create and set the list adapter.
        setListAdapter(new InfraccionesAdapter(getActivity(), new ArrayList<>()));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the retained fragment does not keep a destroyed activity. A start() made
        // while detached would pass null callbacks to the task.
        mCallbacks = null;
    }

    /**
     * Does nothing while a task is running. Otherwise it records the task, launches a new
     * SEMAsyncTask with the given parameters, and marks the fragment busy.
     */
    public void start(Task task, HashMap <String, Object> parameters) {
        if (!mRunning) {
            mTask = task;
            mCasquiAsyncTask = new SEMAsyncTask(mCallbacks, this);
            mCasquiAsyncTask.executeTask(task, parameters);
            mRunning = true;
        }
    }

    /**
     * cancel(true) asks the running task to stop, interrupting it if needed. Clearing the
     * reference and the flag lets start() run again.
     */
    public void cancel() {
        if (mRunning) {
            mCasquiAsyncTask.cancel(true);
            mCasquiAsyncTask = null;
            mRunning = false;
        }
    }

    public boolean isRunning() {
        return mRunning;
    }

    public Task getmTask() {
        return mTask;
    }

    public void setmTask(Task mTask) {
        this.mTask = mTask;
    }

    @Override
    public void setRunning(Boolean mRunning) {
        this.mRunning = mRunning;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    /**
     * Wraps the same list instance that it passes to ArrayAdapter. So addAllLast and clearList
     * change exactly what is displayed, and getInfracciones hands that same list to onAttach when
     * it rebuilds the adapter.
     */
    private class InfraccionesAdapter extends ArrayAdapter <Infraccion> {
        private Context context;
        private List <Infraccion> infracciones;

        private InfraccionesAdapter(Context context, List <Infraccion> infracciones) {
            // getView is overridden, so ArrayAdapter's own view creation from this layout id is
            // never used.
            super(context, R_2.layout.fragment_buscar_infracciones, infracciones);
            this.setContext(context);
            this.setInfracciones(infracciones);
        }

        /**
         * Appends to the shared list, then notifies the list so it redraws.
         */
        private void addAllLast(List <Infraccion> infracciones) {
            this.infracciones.addAll(infracciones);
            notifyDataSetChanged();
        }

        private void clearList() {
            this.infracciones.clear();
            notifyDataSetChanged();
        }

        /**
         * Returns the stored context. Inside the click lambda, getContext() resolves to this
         * method, not the fragment's.
         */
        @Override
        public Context getContext() {
            return context;
        }

        public List <Infraccion> getInfracciones() {
            return infracciones;
        }

        /**
         * Reuses a recycled row and its holder when one is given. It fills the text fields, then
         * the expiration and amount taken from the first expiration entry, then sets up the pay
         * button for this fine.
         */
        @Override
        public View getView(int position, View v, ViewGroup parent) {
            View row = v;
            ViewHolder holder;
            final Infraccion infraccion = getItem(position);

            if (row == null) {
                // The context must be an Activity. onCreate and onAttach both build the adapter
                // from one.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(R_2.layout.fragment_buscar_infracciones, null);
                holder = new ViewHolder(row);
                row.setTag(holder);
            }
            // Reading the holder back from the tag covers both a newly inflated row and a recycled
            // one.
            holder = (ViewHolder) row.getTag();
           

            holder.getPatente().setText(infraccion.getLicensePlateNumber());
            // Appends " hs" to the check date, for example "10:15" becomes "10:15 hs".
            holder.getFecha().setText(String.format("%s hs", infraccion.getCheckDate()));
            holder.getDomicilio().setText(infraccion.getAddress());
            holder.getActa().setText(infraccion.getActa());

            TextView fechaVencimientoLabel = holder.getFechaVencimientoLabel();
            TextView fechaVencimiento = holder.getFechaVencimiento();
            View montoLabel = holder.getMontoLabel();
            TextView monto = holder.getMonto();


            
            // Only index 0 is shown. An empty list, or a null or blank expiration date, shows the
            // expired tag in place of a date.
            List <VencimientoInfraccion> vencimientosList = infraccion.getExpirations();
            
            if (!vencimientosList.isEmpty()) {
                String vencimientoString = vencimientosList.get(0).getExpirationDate();
                if (vencimientoString != null && !vencimientoString.isBlank()) {
                    fechaVencimiento.setText(vencimientoString);
                } else {
                    fechaVencimiento.setText(getString(R_2.string.infraccion_vencida_tag));
                }

                String montoInfraccion = vencimientosList.get(0).getComputedValue();
                if (montoInfraccion != null && !montoInfraccion.isBlank()) {
                    // The currency symbol is joined with no space, for example "$" and "1500" give
                    // "$1500".
                    monto.setText(getMunicipio().getSimboloMoneda() + montoInfraccion);
                    montoLabel.setVisibility(View.VISIBLE);
                } else {
                    // Recycled rows must have the amount cleared and its label hidden here, or the
                    // previous fine's amount would show.
                    monto.setText("");
                    montoLabel.setVisibility(View.GONE);
                }
            } else {
                fechaVencimiento.setText(getString(R_2.string.infraccion_vencida_tag));
                monto.setText("");
                montoLabel.setVisibility(View.GONE);

            }          

            // Voluntary payment enabled with consulta set hides the button. Voluntary payment
            // enabled without consulta shows it only when getPagar() is true. In any other case
            // the button's visibility is not set here.
            MaterialButton boton = holder.getBoton();

            if (getMunicipio().getPagoVoluntarioHabilitado() && getMunicipio().getPagoVoluntarioConsulta()) {
                boton.setVisibility(View.GONE);
            } else if (getMunicipio().getPagoVoluntarioHabilitado() && !getMunicipio().getPagoVoluntarioConsulta()) {
                if (!infraccion.getPagar()) {
                    boton.setVisibility(View.GONE);
                }else{
                    boton.setVisibility(View.VISIBLE);
                    // The listener is reset on each bind, replacing the one from the row's
                    // previous item, so a click always pays the fine currently shown.
                    boton.setOnClickListener(v1 -> {   
                        try {
                            if( getMunicipio().getMetodoPago().split(",").length > 1  ) {
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                                String pref = sharedPreferences.getString("tipo_pago", "todos");
                                if (pref.equals("todos")) {
                                    // The chooser is opened in payment mode (iniciarPago true,
                                    // cargaCredito false) with the fine's acta, amount string and
                                    // fineId. The host is finished behind a fade transition.
                                    Intent intent = new Intent(getActivity(), MediosDePagoActivity.class);
                                    intent.putExtra("cargaCredito", Boolean.FALSE);
                                    intent.putExtra("iniciarPago", Boolean.TRUE);
                                    intent.putExtra("acta", infraccion.getActa());
                                    intent.putExtra("monto", infraccion.getExpirations().get(0).getComputedValue());
                                    intent.putExtra("fineId", infraccion.getFineId());
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                    getActivity().finish();       
                                }else{
                                    pagarInfraccion(pref, infraccion.getActa(), infraccion.getExpirations().get(0).getComputedValue(), infraccion.getExpirations().get(0).getComputedValueToCharge(), infraccion.getFineId() );
                                }
                            }else{
                               pagarInfraccion(getMunicipio().getMetodoPago(), infraccion.getActa(), infraccion.getExpirations().get(0).getComputedValue(), infraccion.getExpirations().get(0).getComputedValueToCharge(), infraccion.getFineId());
                            } 
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), getString(R_2.string.infraccion_invalida), Toast.LENGTH_LONG).show();
                        }
                    });     
                }
            }
            return row;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setInfracciones(List <Infraccion> infracciones) {
            this.infracciones = infracciones;
        }

        /**
         * Each getter looks up its child view on first use and caches it. So findViewById runs at
         * most once per view for the life of the row.
         */
        private class ViewHolder {

            private View mRow;
            private TextView patente = null;
            private TextView fecha = null;
            private TextView acta = null;
            private TextView domicilio = null;
            private TextView fechaVencimientoLabel = null;
            private TextView fechaVencimiento = null;
            private TextView montoLabel = null;
            private TextView monto = null;
            private MaterialButton pagar = null;

            private ViewHolder(View row) {
                this.mRow = row;
            }

            public TextView getActa() {
                if (null == acta) {
                    acta = mRow.findViewById(R_2.id.valueActa);
                }
                return acta;
            }

            public MaterialButton getBoton() {
                if (null == pagar) {
                    pagar = (MaterialButton) mRow.findViewById(R_2.id.buttonPagar);
                }
                return pagar;
            }

            public TextView getDomicilio() {
                if (null == domicilio) {
                    domicilio = (TextView) mRow.findViewById(R_2.id.valueDomicilio);
                }
                return domicilio;
            }

            public TextView getFecha() {
                if (null == fecha) {
                    fecha = (TextView) mRow.findViewById(R_2.id.valueFechaInfraccion);
                }
                return fecha;
            }

            public TextView getFechaVencimiento() {
                if (null == fechaVencimiento) {
                    fechaVencimiento = (TextView) mRow.findViewById(R_2.id.valueFechaVencimiento);
                }
                return fechaVencimiento;
            }

            public TextView getFechaVencimientoLabel() {
                if (null == fechaVencimientoLabel) {
                    fechaVencimientoLabel = (TextView) mRow.findViewById(R_2.id.titleFechaVencimiento);
                }
                return fechaVencimientoLabel;
            }

            public TextView getMonto() {
                if (null == monto) {
                    monto = (TextView) mRow.findViewById(R_2.id.valueMonto);
                }
                return monto;
            }

            public TextView getMontoLabel() {
                if (null == montoLabel) {
                    montoLabel = (TextView) mRow.findViewById(R_2.id.titleMonto);
                }
                return montoLabel;
            }

            public TextView getPatente() {
                if (null == patente) {
                    patente = (TextView) mRow.findViewById(R_2.id.valuePatente);
                }
                return patente;
            }
        }
    }

    /**
     * Delegates to the adapter installed in onCreate, which redraws the list.
     */
    public void addAllLast(final List <Infraccion> infracciones) {
        ((InfraccionesAdapter) getListAdapter()).addAllLast(infracciones);
    }

    /**
     * Empties the shared list and redraws it. The adapter object itself is kept.
     */
    public void clearList() {
        ((InfraccionesAdapter) getListAdapter()).clearList();
    }

    /**
     * Launches the payment activity. The displayed amount gets a "$ " prefix, and the amount to
     * charge goes as montoPagar. The host activity is finished afterwards.
     */
    private void pagarInfraccionEcoPago(String acta, String monto,  Long montoIngresar, Long fineId){
        Intent intent = new Intent().setClass(getActivity(), PagoInfraccionEcopagoActivity.class);
        intent.putExtra("acta", acta);
        intent.putExtra("monto", "$ "  + SEMUtil.stringMonto(monto));
        intent.putExtra("montoPagar", montoIngresar);
        intent.putExtra("fineId", fineId);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Passes only the formatted amount, with no prefix and no montoPagar, then finishes the host.
     */
    private void pagarInfraccionTodoPago(String acta,String monto, Long fineId) {
        Intent intent = new Intent().setClass(getActivity(), PagoInfraccionTodoPagoActivity.class);
        intent.putExtra("acta", acta);
        intent.putExtra("monto", SEMUtil.stringMonto(monto));
        intent.putExtra("fineId", fineId);
        startActivity(intent);
        getActivity().finish();
    }

    private void pagarInfraccionMP(String acta, String monto, Long fineId){
        Intent intent = new Intent().setClass(getActivity(), PagoInfraccionMercadoPagoActivity.class);
        intent.putExtra("acta", acta);
        intent.putExtra("monto", SEMUtil.stringMonto(monto));
        intent.putExtra("fineId", fineId);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Same extras as pagarInfraccionEcoPago: a "$ "-prefixed amount plus montoPagar, then the host
     * is finished.
     */
    private void pagarInfraccionEPagos(String acta, String monto, Long montoIngresar, Long fineId){
        Intent intent = new Intent().setClass(getActivity(), PagoInfraccionEpagoActivity.class);
        intent.putExtra("acta", acta);
        intent.putExtra("monto", "$ "  + SEMUtil.stringMonto(monto));
        intent.putExtra("montoPagar", montoIngresar);
        intent.putExtra("fineId", fineId);
        startActivity(intent);
        getActivity().finish();
    }

    private void pagarInfraccionPIM(String acta, String monto, Long fineId){
        Intent intent = new Intent().setClass(getActivity(), PagoInfraccionPIMActivity.class);
        intent.putExtra("acta", acta);
        intent.putExtra("monto", SEMUtil.stringMonto(monto));
        intent.putExtra("fineId", fineId);
        startActivity(intent);
        getActivity().finish();
    }

    private void pagarInfraccionDecidir( String acta, String monto, Long fineId ){
        Intent intent = new Intent().setClass(getActivity(), PagoInfraccionDecidirActivity.class);
        intent.putExtra("acta", acta);
        intent.putExtra("monto", SEMUtil.stringMonto(monto));
        intent.putExtra("fineId", fineId);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Maps a method key to its helper. Two keys share the first helper, and an unmatched key does
     * nothing. Every branch reads index 0 of the expirations, so at least one expiration entry is
     * needed.
     */
    private void asignarMetodoPago( String opcion, Infraccion infraccion ){
        switch(opcion) {
            case "ecopago":
            case "ecash":
                pagarInfraccionEcoPago(infraccion.getActa(), infraccion.getExpirations().get(0).getComputedValue(), infraccion.getExpirations().get(0).getComputedValueToCharge(), infraccion.getFineId());  
                break;
            case "epagos":
                pagarInfraccionEPagos(infraccion.getActa(), infraccion.getExpirations().get(0).getComputedValue(), infraccion.getExpirations().get(0).getComputedValueToCharge(), infraccion.getFineId());
                break;
            case "todopago":
                pagarInfraccionTodoPago(infraccion.getActa(), infraccion.getExpirations().get(0).getComputedValue(), infraccion.getFineId());  
                break;
            case "mercadopago":
                pagarInfraccionMP(infraccion.getActa(), infraccion.getExpirations().get(0).getComputedValue(), infraccion.getFineId());  
                break;
            case "pim":
                pagarInfraccionPIM(infraccion.getActa(), infraccion.getExpirations().get(0).getComputedValue(), infraccion.getFineId());  
                break;
            case "decidir":
                pagarInfraccionDecidir(infraccion.getActa(), infraccion.getExpirations().get(0).getComputedValue(), infraccion.getFineId());  
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the activity class from the method key, then attaches the same extras for every
     * method: acta, the formatted amount, montoPagar and fineId. Finishing the host keeps Back
     * from returning to this list.
     */
    private void pagarInfraccion(String pref,String acta, String monto, Long montoIngresar, Long fineId)
    {
        Intent intent = null;
        switch(pref) {
        case "ecopago":
        case "ecash":
            intent = new Intent().setClass(getActivity(), PagoInfraccionEcopagoActivity.class);
            break;
        case "todopago":
            intent = new Intent().setClass(getActivity(), PagoInfraccionTodoPagoActivity.class);
            break;
        case "mercadopago":
            intent = new Intent().setClass(getActivity(), PagoInfraccionMercadoPagoActivity.class);
            break;    
        case "epagos":
            intent = new Intent().setClass(getActivity(), PagoInfraccionEpagoActivity.class);
            break;
        case "macroclick":
            intent = new Intent().setClass(getActivity(), PagoInfraccionMacroClickActivity.class);
            break;
        case "pagouno":
            intent = new Intent().setClass(getActivity(), PagoInfraccionPagoUnoActivity.class);
            break;
        case "bancard":
            intent = new Intent().setClass(getActivity(), PagoInfraccionBancardActivity.class);
            break;
        case "provincianet":
            intent = new Intent().setClass(getActivity(), PagoInfraccionProvinciaNetActivity.class);
            break;
        case "pim":
            intent = new Intent().setClass(getActivity(), PagoInfraccionPIMActivity.class);
            break;
        case "decidir":
            intent = new Intent().setClass(getActivity(), PagoInfraccionDecidirActivity.class);
            break;
        }
        intent.putExtra("acta", acta);
        intent.putExtra("monto", SEMUtil.stringMonto(monto));
        // When montoIngresar is null, montoPagar is derived from monto: it is parsed to a double
        // and then passed through SEMUtil.montoSinDecimales.
        intent.putExtra("montoPagar", montoIngresar == null ? SEMUtil.montoSinDecimales(SEMUtil.stringToDouble(monto)) : montoIngresar);
        intent.putExtra("fineId", fineId);
        startActivity(intent);
        getActivity().finish();
    }
}
