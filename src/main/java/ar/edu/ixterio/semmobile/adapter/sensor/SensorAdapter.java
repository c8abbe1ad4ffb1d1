/*
 * Feeds a RecyclerView with sensor cards, each showing the sensor's full address and a marker
 * icon, and passes a tap on a card to the OnSelect listener given at construction. The adapter
 * owns its list and replaces it wholesale through addAll, which refreshes the whole view.
 */
package ar.edu.ixterio.semmobile.adapter.sensor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.interfaces.OnSelect;
import ar.edu.ixterio.semmobile.model.Sensor;

import java.util.ArrayList;
import java.util.List;

public class SensorAdapter extends RecyclerView.Adapter<SensorAdapter.SensorViewHolder> {

    /**
     * Starts empty and is not reassigned here; addAll copies elements into it rather than keeping
     * the caller's list.
     */
    List<Sensor> sensores = new ArrayList<>();
    Context mContext;
    OnSelect parent;

    public SensorAdapter(Context context, OnSelect listener) {
        this.mContext = context;
        this.parent = listener;
    }

    /**
     * Clearing before adding replaces the old contents: loading 3 sensors and then 2 leaves 2
     * rows, not 5. notifyDataSetChanged redraws every row because no finer change is reported.
     */
    public void addAll(List<Sensor> sensores) {
        this.sensores.clear();
        this.sensores.addAll(sensores);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (sensores != null) ? sensores.size() : 0;
    }


    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull SensorViewHolder holder, int position) {
        Sensor sensor = sensores.get(position);

        holder.mDireccionView.setText(sensor.getFullAddress());
        // Every row gets the same marker drawable, loaded through the adapter's context.
        holder.mEstadoView.setImageDrawable(getmContext().getDrawable(R_2.drawable.ic_marker));
        // Each bind replaces the listener, so a tap reports the sensor the card shows at that
        // moment, even after the holder is reused for another position.
        holder.mCardView.setOnClickListener(v -> parent.select(sensor));
    }

    @NonNull
    @Override
    public SensorAdapter.SensorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent
        // here is the ViewGroup and hides the listener field of the same name.
        View view = inflater.inflate(R_2.layout.item_sensor_info_adapter, parent, false);
        SensorViewHolder holder = new SensorViewHolder(view);
        return holder;
    }


    public class SensorViewHolder extends RecyclerView.ViewHolder {

        CardView mCardView;
        ImageView mEstadoView;
        TextView mDireccionView;

        public SensorViewHolder(@NonNull View itemView) {
            super(itemView);

            mCardView = (CardView) itemView.findViewById(R_2.id.cardview_item_sensor);
            mEstadoView = (ImageView) itemView.findViewById(R_2.id.iv_estado_sensor_item);
            mDireccionView = (TextView) itemView.findViewById(R_2.id.tv_direccion_sensor_item);
        }
    }
}
