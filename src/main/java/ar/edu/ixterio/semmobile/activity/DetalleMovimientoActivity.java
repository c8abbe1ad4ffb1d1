/*
 * Shows the detail of one account movement, received as JSON in the "transaccion" intent extra,
 * and formats its amounts with the currency symbol of the stored municipality. onCreate calls
 * setUpControls, setUpTransaccion and fillUpView in that order, because fillUpView writes into the
 * views and adapter built by the first call and reads the transaction parsed by the second.
 * fillUpView sets each field only when its value is present, so missing values keep what the
 * layout defines. The nested adapter lists the transaction's operations, each row showing
 * date-time and operation type.
 */
package ar.edu.ixterio.semmobile.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.Operacion;
import ar.edu.ixterio.semmobile.model.Transaccion;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.ArrayList;
import java.util.List;

public class DetalleMovimientoActivity extends BaseEdgeToEdgeActivity {
    /**
     * Parsed from the intent extra in setUpTransaccion; every field shown on screen is read from
     * it.
     */
    private Transaccion transaccion;
    /**
     * Only used for the currency symbol added to the amount and the previous balance.
     */
    private Municipio municipio;

    private TextView mNumeroControl;
    private TextView mMonto;
    private TextView mOpereta;
    private TextView mPatente;
    private TextView mSaldoPrevio;
    private TextView mZona;
    private TextView mSensor;
    /**
     * Row containers that fillUpView makes visible only when the zone or the sensor id is
     * non-empty.
     */
    private RelativeLayout layoutZona;
    private RelativeLayout layoutSensor;
    private RecyclerView mOperaciones;
    /**
     * Created with an empty list in setUpControls and filled later by fillUpView.
     */
    private OperacionesAdapter operacionesAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_movimiento);
        edgeToEdgeCompat(findViewById(R.id.container), findViewById(R.id.appbarLayout));
        SharedPreference pref = new SharedPreference(DetalleMovimientoActivity.this);
        municipio = pref.getMunicipio();
        setSupportActionBar((Toolbar) findViewById(R.id.appbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Order matters: the views must exist and the transaction must be parsed before fillUpView
        // runs.
        setUpControls();
        setUpTransaccion();
        fillUpView();
    }
    private void fillUpView() {
        if (transaccion.getCodigo() != null) {
            // The string resource takes the code as a format argument and is rendered as HTML, so
            // markup in the resource shows as styled text.
            mNumeroControl.setText(SEMUtil.fromHtml(getString(R.string.em_nro_control_inicio_tx, transaccion.getCodigo())));
        }
        if (transaccion.getMonto() != null) {
            String simbolo = municipio.getSimboloMoneda();
            // A null currency symbol becomes an empty string, so the amount is formatted with no
            // prefix instead of failing.
            mMonto.setText(SEMUtil.doubleToString(transaccion.getMonto(),
                    simbolo == null ? "" : simbolo));

            // Negative amounts turn red; for example -150.0 is shown in colorButtonRed, while 0
            // and positive values keep the layout's color.
            if ((transaccion.getMonto()) < 0) {
                mMonto.setTextColor(ContextCompat.getColor(this, R.color.colorButtonRed));
            }
        }
        if (transaccion.getDescripcion() != null) {
            mOpereta.setText(transaccion.getDescripcion());
        }

        // The previous balance follows the same rules as the amount: optional symbol, and red when
        // below zero.
        if (transaccion.getSaldoPrevio() != null) {
            String simboloSaldo = municipio.getSimboloMoneda();
            mSaldoPrevio.setText(SEMUtil.doubleToString(transaccion.getSaldoPrevio(),
                    simboloSaldo == null ? "" : simboloSaldo));

            if(transaccion.getSaldoPrevio() < 0 ){
                mSaldoPrevio.setTextColor(ContextCompat.getColor(this, R.color.colorButtonRed));
            }
        }

        // Zone and sensor rows appear only for non-empty strings; null or "" leaves them as the
        // layout defines them.
        if (transaccion.getZona() != null && !transaccion.getZona().isEmpty()) {
            layoutZona.setVisibility(View.VISIBLE);
            mZona.setText(transaccion.getZona());
        }

        if (transaccion.getExternalDeviceId() != null && !transaccion.getExternalDeviceId().isEmpty()) {
            layoutSensor.setVisibility(View.VISIBLE);
            mSensor.setText(transaccion.getExternalDeviceId());
        }

        if (transaccion.getMatricula() != null) {
            mPatente.setText(transaccion.getMatricula());
        }

        // A null or empty operations list leaves the adapter empty, so the list shows no rows.
        if (transaccion.getOperaciones() != null && !transaccion.getOperaciones().isEmpty()) {
            operacionesAdapter.addAll(transaccion.getOperaciones());
        }
    }

    private void setUpControls() {
        mNumeroControl = findViewById(R.id.tv_numero_control);
        mMonto = findViewById(R.id.tv_monto);
        mOpereta = findViewById(R.id.tv_operacion);
        mPatente = findViewById(R.id.tv_patente);
        mSaldoPrevio = findViewById(R.id.tv_saldo_previo);
        mOperaciones = findViewById(R.id.rv_operaciones);
        layoutZona = findViewById(R.id.layout_zona);
        layoutSensor = findViewById(R.id.layout_sensor);
        mZona = findViewById(R.id.tv_zona);
        mSensor = findViewById(R.id.tv_sensor);

        // Vertical and not reversed, so operations appear in the order they come in the JSON.
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        operacionesAdapter = new OperacionesAdapter();
        mOperaciones.setAdapter(operacionesAdapter);
        mOperaciones.setLayoutManager(mLinearLayoutManager);
    }

    private void setUpTransaccion() {
        // Reads the raw JSON from the "transaccion" extra, parses it into a Transaccion and logs
        // it under the tag "TX".
        String json=getIntent().getStringExtra("transaccion");
        transaccion=JsonUtils.gson().fromJson(json, Transaccion.class);
        Log.d("TX",json);
    }

    /**
     * Static nested adapter, so it holds no reference to the activity and only works with its own
     * list.
     */
    private static class OperacionesAdapter extends RecyclerView.Adapter<OperacionesAdapter.ViewHolder> {

        private final List<Operacion> operaciones = new ArrayList<>();

        public OperacionesAdapter() {
        }

        /**
         * Clears the list before adding, so a second call replaces the rows instead of appending,
         * then redraws every row.
         */
        private void addAll(List<Operacion> operaciones) {
            this.operaciones.clear();
            this.operaciones.addAll(operaciones);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return operaciones.size();
        }

        @Override
        public void onBindViewHolder(@NonNull OperacionesAdapter.ViewHolder holder, int position) {

            // Rows map one-to-one to list positions; getItemCount keeps position within range.
            Operacion operacion = operaciones.get(position);

            holder.tvFechaHora.setText(operacion.getFechaHora());
            holder.tvOperacion.setText(operacion.getTipoOperacion());
        }

        @NonNull
        @Override
        public OperacionesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params and leaves attaching to the RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.operacion_transaccion_row, parent, false);
            return new OperacionesAdapter.ViewHolder(itemView);
        }

        /**
         * Looks up both text views once per row view, so rebinding only sets text.
         */
        private static class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvFechaHora;
            private final TextView tvOperacion;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvFechaHora = itemView.findViewById(R.id.tv_fecha_hora);
                tvOperacion = itemView.findViewById(R.id.tv_tipo_operacion);
            }
        }
    }
}
