/*
 * Shows a list of Abono offers as cards and, when a card is tapped, asks the user to confirm
 * before handing the purchase to the host BuscarAbonoActivity. The fragment is retained across
 * configuration changes, so it also holds the background SEMAsyncTask: start launches one only
 * while mRunning is false, and cancel stops it and clears the flag. Each SEMAsyncTask is built
 * with the host's TaskCallbacks and this fragment. addAllLast appends rows to the AbonoAdapter and
 * records the matricula shown in the confirmation dialog. The adapter keeps its own Activity
 * context, which onAttach replaces and onDetach clears, because the retained fragment outlives the
 * activity that created it.
 */
package ar.edu.ixterio.semmobile.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.ListFragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.comprarabono.BuscarAbonoActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.abono.Abono;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuscarAbonoFragment extends ListFragment implements FragmentTask {

    private Task mTask;
    /**
     * This flag is true from start until cancel or setRunning(false), and it keeps start from
     * launching a second task.
     */
    private boolean mRunning;
    private SEMAsyncTask semAsyncTask;
    private TaskCallbacks mCallbacks;
    private Municipio municipio;
    /**
     * The matricula is set by addAllLast and read when a card is clicked; it is null until the
     * first addAllLast.
     */
    private String matricula;

    /**
     * Binds Abono items to rows of fragment_buscar_abono. The same list is handed to ArrayAdapter
     * and kept here, so changes to it change the adapter's data.
     */
    private class AbonoAdapter extends ArrayAdapter<Abono>{

        private Context context;

        private List<Abono> abonos;

        /**
         * Appends to the list that backs ArrayAdapter itself, so getCount and getItem see the new
         * items once notifyDataSetChanged runs.
         */
        private void addAllLast(List<Abono> abonos) {
            this.abonos.addAll(abonos);
            this.notifyDataSetChanged();
        }

        private void clearList() {
            abonos.clear();
            this.notifyDataSetChanged();
        }

        public List<Abono> getAbonos() {
            return abonos;
        }

        /**
         * Returns the Activity context instead of the application context given to super; it is
         * null between onDetach and the next onAttach.
         */
        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final Abono abono = getItem(position);

            View row = convertView;

            // Rows are recycled: a row is inflated only when convertView is null, and its
            // ViewHolder travels with it as the tag.
            if (row == null) {
                // The cast requires context to be an Activity.
                row = ((Activity) context).getLayoutInflater().inflate(R_2.layout.fragment_buscar_abono, null);
                row.setTag(new ViewHolder(row));
            }

            ViewHolder holder = (ViewHolder) row.getTag();

            holder.getNombre().setText(abono.getNombre());
            holder.getZona().setText(abono.getZona().getNombre());
            holder.getTipo().setText(abono.getTipoAbono());
            holder.getPeriodoAbono().setText(abono.formatPeriodo());
            holder.getMonto().setText(String.format("%s %s", getString(R_2.string.cash_symbol) , abono.getMontoTotal()));
            // The listener captures this position's abono and is replaced on every bind, so a
            // recycled row confirms its current item; getMatricula runs at click time, not at bind
            // time.
            holder.getCard().setOnClickListener(v -> mostrarDialogoConfirmarIniciarCompraAbono(getMatricula(), abono));

            TextView tipoFrentistaView = holder.getTipoFrentista();
            // GONE instead of INVISIBLE, so rows that are not frentista collapse the label's
            // space.
            tipoFrentistaView.setVisibility(abono.esAbonoFrentista() ? View.VISIBLE : View.GONE);
            tipoFrentistaView.setText(abono.getTipoFrentista());

            return row;
        }

        public void setAbonos(List<Abono> abonos){
            this.abonos = abonos;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        private AbonoAdapter(Context context, List<Abono> abonos) {
            // ArrayAdapter receives the application context while the Activity context is stored
            // separately for getContext and inflation.
            super(context.getApplicationContext(), R_2.layout.fragment_buscar_abono, abonos);
            setContext(context);
            setAbonos(abonos);
        }

        /**
         * Looks up each child view on first access and caches it, so findViewById runs at most
         * once per view per row.
         */
        private class ViewHolder {

            private TextView nombre = null;
            private TextView zona = null;
            private TextView tipo = null;
            private TextView monto = null;
            private MaterialCardView pagar = null;
            private TextView tipoFrentista = null;
            private TextView periodoAbono = null;

            private View mRow;

            public CardView getCard() {
                if (pagar == null) {
                    pagar = mRow.findViewById(R_2.id.card_pagar);
                }
                return pagar;
            }

            public TextView getMonto() {
                if(monto == null){
                    monto =  mRow.findViewById(R_2.id.valueMonto);
                }
                return monto;
            }

            public TextView getNombre() {
                if(nombre == null){
                    nombre =  mRow.findViewById(R_2.id.valueNombre);
                }
                return nombre;
            }

            public TextView getPeriodoAbono() {
                if(periodoAbono == null){
                    periodoAbono =  mRow.findViewById(R_2.id.valuePeriodoAbonoView);
                }
                return periodoAbono;
            }

            public TextView getTipo() {
                if(tipo == null){
                    tipo =  mRow.findViewById(R_2.id.valueTipo);
                }
                return tipo;
            }

            public TextView getTipoFrentista() {
                if (tipoFrentista == null) {
                    tipoFrentista = mRow.findViewById(R_2.id.value_tipo_frentista);
                }
                return tipoFrentista;
            }

            public TextView getZona() {
                if(zona == null){
                    zona =  mRow.findViewById(R_2.id.valueZona);
                }
                return zona;
            }

            private ViewHolder(View row) {
                mRow = row;
            }
        }
    }

    private BuscarAbonoActivity mainActivity() {
        return (BuscarAbonoActivity) getActivity();
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must press a button;
     * only the positive button goes on to buy, with the matricula and abono of the tapped card.
     */
    private void mostrarDialogoConfirmarIniciarCompraAbono(String matricula, Abono abono){
        Resources resources = getResources();

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        dialogBuilder.setTitle(resources.getString(R_2.string.confirmacion_compra_abono));

        dialogBuilder.setMessage(resources.getString(R_2.string.dialog_inicio_compra_abono, matricula));
        dialogBuilder.setPositiveButton(resources.getString(R_2.string.continuar), (dialog, which) -> {
            comprarAbono(matricula, abono);
        });
        dialogBuilder.setNegativeButton(resources.getString(R_2.string.cancelar), (dialog, which) -> dialog.cancel());

        dialogBuilder.setNegativeButton(resources.getString(R_2.string.cancelar), (dialog, which) -> {
            dialog.cancel();
        });

        Dialog dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void comprarAbono(String matricula, Abono abono){
        mainActivity().comprarAbono(matricula, abono);
    }

    /**
     * Requires the AbonoAdapter installed in onCreate. The new matricula replaces any earlier one,
     * and every listed card then uses it when clicked.
     */
    public void addAllLast(List<Abono> abonos, String matricula) {
        ((AbonoAdapter) getListAdapter()).addAllLast(abonos);
        setMatricula(matricula);
    }

    /**
     * Does nothing when no task is running; otherwise it cancels the task with true and drops the
     * reference, so a later start builds a fresh SEMAsyncTask.
     */
    public void cancel() {
        if (mRunning) {
            semAsyncTask.cancel(true);
            semAsyncTask = null;
            mRunning = false;
        }
    }

    public void clearList() {
        ((AbonoAdapter) getListAdapter()).clearList();
    }

    public String getMatricula() {
        return matricula;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public Task getmTask() {
        return mTask;
    }

    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the callback interface
        if (!(context instanceof TaskCallbacks)) {
            throw new IllegalStateException("Activity must implement the TaskCallbacks interface.");
        }
        // mCallbacks is refreshed on every attach, so tasks started afterwards are given the
        // current activity.
        mCallbacks = (TaskCallbacks) context;
        // After a configuration change the retained adapter already exists, so it is pointed at
        // the new activity for row inflation.
        if (getListAdapter() != null) {
            ((AbonoAdapter) getListAdapter()).setContext(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retain this fragment across configuration changes.
        setRetainInstance(true);
        SharedPreference sharedPreference = new SharedPreference(getActivity());
        // The municipio is read from shared preferences once per fragment instance; a retained
        // fragment keeps it across rotation unless setMunicipio replaces it.
        municipio = sharedPreference.getMunicipio();
        // The adapter is created once per instance and starts empty.
        setListAdapter(new BuscarAbonoFragment.AbonoAdapter(getActivity(), new ArrayList<Abono>()));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the context stops the retained adapter from referencing the departing activity.
        if (getListAdapter() != null) {
            ((AbonoAdapter) getListAdapter()).setContext(null);
        }
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public void setMunicipio(Municipio locacion) {
        this.municipio = locacion;
    }

    @Override
    public void setRunning(Boolean running) {
        this.mRunning = running;
    }

    public void setmTask(Task mTask) {
        this.mTask = mTask;
    }

    public void start(Task task, HashMap<String, Object> parameters) {
        // While a task runs, another call is ignored, along with its task and parameters; mRunning
        // becomes true only after executeTask returns.
        if (!mRunning) {
            this.mTask = task;
            semAsyncTask = new SEMAsyncTask(mCallbacks, this);
            semAsyncTask.executeTask(task, parameters);
            mRunning = true;
        }
    }
}
