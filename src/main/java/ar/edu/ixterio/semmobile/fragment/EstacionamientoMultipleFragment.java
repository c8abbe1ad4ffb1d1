/*
 * Shows the stored active parkings as a list and passes the tapped one to the host activity.
 * onCreate builds an adapter over an empty list, and onCreateView calls updateUI, which reads the
 * parkings from the SharedPreference wrapper and swaps them into the adapter through addAllLast.
 * The adapter's getView fills each row from the parking's plate, zone, start time and sensor id.
 * The host must implement OnEstacionamientoSelectedListener, because onAttach throws otherwise and
 * onListItemClick calls the listener without a null check.
 */
package ar.edu.ixterio.semmobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.ListFragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.EstacionamientoActivo;
import ar.edu.ixterio.semmobile.model.InformacionSensorParking;
import ar.edu.ixterio.semmobile.model.Zona;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.ArrayList;
import java.util.List;

public class EstacionamientoMultipleFragment extends ListFragment {

    /**
     * Set in onAttach(Context) and null before that, so clicks depend on the fragment having been
     * attached.
     */
    OnEstacionamientoSelectedListener mEstacionamientoListener;

    private SharedPreference preference;

    // Container Activity must implement this interface
    public interface OnEstacionamientoSelectedListener {
        void onEstacionamientoSelected(EstacionamientoActivo estacionamiento);
    }

    /**
     * Despite the name, this replaces the whole list, because the adapter clears its backing list
     * before adding. The cast only works once onCreate has installed the adapter.
     */
    public void addAllLast(List<EstacionamientoActivo> estacionamientos) {
        EstacionamientoAdapter.addAllLast((EstacionamientoAdapter)getListAdapter(), estacionamientos);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here on a host without the interface keeps a later click from reaching a null
        // listener.
        if (context instanceof OnEstacionamientoSelectedListener) {
            mEstacionamientoListener = (OnEstacionamientoSelectedListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnEstacionamientoSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment skips onCreate when the configuration changes, so the preference
        // wrapper and the adapter survive while only the view is rebuilt.
        setRetainInstance(true);
        preference = new SharedPreference(getActivity().getApplicationContext());
        // The new ArrayList is the same instance that the adapter keeps in estacionamientoActivos.
        // Clearing or filling it there changes what ArrayAdapter displays.
        setListAdapter(new EstacionamientoAdapter(getActivity().getApplicationContext(), new ArrayList<>()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R_2.layout.fragment_estacionamiento_multiple, container, false);
        // The list is refilled from preferences each time the view is built, including after a
        // rebuild.
        updateUI();
        return view;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position,
                                long id) {
        // The position is looked up in the adapter, whose list is the one last loaded by
        // addAllLast.
        EstacionamientoActivo estacionamiento = ((EstacionamientoAdapter)getListAdapter()).getItem(position);
        mEstacionamientoListener.onEstacionamientoSelected(estacionamiento);
    }

    public void updateUI() {
        List<EstacionamientoActivo> estacionamientos = preference.getEstacionamientos();
        addAllLast(estacionamientos);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private class EstacionamientoAdapter extends ArrayAdapter<EstacionamientoActivo> {

        /**
         * This is the same list passed to the ArrayAdapter constructor, so changes made here are
         * what the ListView shows.
         */
        private List<EstacionamientoActivo> estacionamientoActivos;

        EstacionamientoAdapter(Context context, List<EstacionamientoActivo> estacionamientoActivos) {
            super(context, R_2.layout.estacionamiento_row, estacionamientoActivos);
            this.estacionamientoActivos = estacionamientoActivos;
        }

        /**
         * This takes a raw List, so element types are not checked here. It only forwards to the
         * private instance method.
         */
        static void addAllLast(EstacionamientoAdapter adapter, List list) {
            adapter.addAllLast(list);
        }

        /**
         * The list is edited directly rather than through ArrayAdapter's own add methods, so
         * notifyDataSetChanged is needed to refresh the ListView. For example, a stored list of 2
         * after an older one of 3 leaves exactly 2 rows.
         */
        private void addAllLast(List<EstacionamientoActivo> estacionamientos) {
            estacionamientoActivos.clear();
            estacionamientoActivos.addAll(estacionamientos);
            EstacionamientoAdapter.this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            ViewHolder holder;
            View row = convertView;
            // A row is inflated only when there is no recycled view. Its four text views are
            // looked up once and kept in the tag, and recycled rows reuse that tag.
            if (row == null) {
                row = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.estacionamiento_row, null);
                holder = new ViewHolder();
                holder.patente = row.findViewById(R_2.id.patente_text);
                holder.zona = row.findViewById(R_2.id.zona_text);
                holder.inicio = row.findViewById(R_2.id.inicio_text);
                holder.sensor = row.findViewById(R_2.id.sensor_text);

                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            // getString belongs to the enclosing fragment, so binding a row needs the fragment to
            // be attached.
            Zona zona = estacionamientoActivos.get(position).getZona();
            InformacionSensorParking infoSensor = estacionamientoActivos.get(position).getInformacionSensorParking();
            holder.patente.setText(SEMUtil.fromHtml(
                getString(R_2.string.em_patente_inicio, estacionamientoActivos.get(position).getMatricula())));

            // A missing zone is still formatted with an empty name, so a recycled row does not
            // keep the previous parking's zone.
            if (zona != null) {
                holder.zona.setText(SEMUtil.fromHtml(getString(R_2.string.em_zona_inicio, zona.getName())));
            } else {
                holder.zona.setText(SEMUtil.fromHtml(getString(R_2.string.em_zona_inicio, "")));
            }

            // The sensor line shows only when sensor info exists and its id is non-empty.
            // Otherwise its text is still reset and the view is hidden.
            if (infoSensor != null && !TextUtils.isEmpty(infoSensor.getExternalDeviceId())) {
                holder.sensor.setText(SEMUtil.fromHtml(getString(R_2.string.em_sensor_inicio, infoSensor.getExternalDeviceId())));
                holder.sensor.setVisibility(View.VISIBLE);
            } else {
                holder.sensor.setText(SEMUtil.fromHtml(getString(R_2.string.em_sensor_inicio, "")));
                holder.sensor.setVisibility(View.GONE);
            }


            holder.inicio.setText(SEMUtil.fromHtml(getString(R_2.string.em_fechahora_inicio,
                estacionamientoActivos.get(position).getHora())));
            return row;
        }
    }

    /**
     * Caches a row's text views so getView skips findViewById on recycled rows.
     */
    private static class ViewHolder {
        TextView patente;
        TextView zona;
        TextView inicio;
        TextView sensor;
    }
}
