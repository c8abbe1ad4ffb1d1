/*
 * Lists the user's active abonos. On each resume the activity either replays a cached ResponseHttp
 * or starts SUBSCRIPTION_ACTIVE_TASK through a retained SEMFragmentTask, whose callbacks bring the
 * result back here. recibirRespuesta turns the error code into a layout state (progress, list,
 * connection error or empty) that showLayout makes visible, and code 950 feeds the abonos into the
 * private AbonosAdapter. The cache is cleared only for connection errors, so resuming after a
 * successful load redraws it without a new request.
 */
package ar.edu.ixterio.semmobile.activity.comprarabono;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.abono.Abono;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MisAbonosActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag used to find the retained SEMFragmentTask again after recreation, so only one is ever
     * added.
     */
    private static final String TAG_TASK_FRAGMENT = "mis_abonos_task_fragment";

    /**
     * Layout state read by showLayout: 0 progress, 1 list, 3 connection error, 4 empty; it starts
     * at 1.
     */
    private int layout = 1;
    /**
     * Cached result replayed by onResume; null means the next resume fetches again.
     */
    private ResponseHttp response;
    private Usuario usuario;
    private Municipio municipio;
    private AbonosAdapter abonosAdapter;
    private RecyclerView mAbonosView;
    private LinearLayoutManager mLinearLayoutManager;
    private SEMFragmentTask mFormFragment;
    /**
     * Four sibling views, of which showLayout leaves at most one visible.
     */
    private View mProgressView, mFormView, mErrorConexionView, mDatosVaciosView;

    /**
     * Must run before the first getAbonos, which reads municipio.getUrlSem(); onCreate calls it
     * before onResume triggers the fetch.
     */
    private void configModel() {
        SharedPreference preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();
    }

    private void configTaskFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        mFormFragment = (SEMFragmentTask) fragmentManager.findFragmentByTag(TAG_TASK_FRAGMENT);
        if(mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            fragmentManager.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }
    }

    private void configToolbar() {
        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void configViews() {
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mAbonosView = (RecyclerView) findViewById(R_2.id.abonos_view);
        mAbonosView.setLayoutManager(mLinearLayoutManager);
        abonosAdapter = new AbonosAdapter();
        mAbonosView.setAdapter(abonosAdapter);
        mProgressView = findViewById(R_2.id.progress_bar);
        mFormView = findViewById(R_2.id.form);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mDatosVaciosView = findViewById(R_2.id.empty_layout);
    }

    /**
     * Sets state 0 but does not redraw. The progress bar appears when the task calls onPreExecute,
     * which runs showLayout. Both callers pass a null matricula.
     */
    private void getAbonos(String matricula) {
        layout = 0;
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        params.put("matricula", matricula);
        Task task = Task.SUBSCRIPTION_ACTIVE_TASK;
        mFormFragment.start(task, params);
        Log.d(MisAbonosActivity.class.getSimpleName(), "start -> " + task);
    }

    /**
     * A null or empty list gives state 4, the empty view. Otherwise state 1 shows the list and the
     * adapter swaps in the rows; for example, two abonos show the form with two rows.
     */
    private void procesarAbonos(List<Abono> abonos) {
        if (abonos == null || abonos.isEmpty()) {
            layout = 4;
            showLayout();
        } else {
            layout = 1;
            showLayout();
            abonosAdapter.addAll(abonos);
        }
    }

    /**
     * The response is stored first, so the success and generic-error branches stay cached for the
     * next onResume.
     */
    private void recibirRespuesta(ResponseHttp responseHttp) {
        setResponse(responseHttp);
        switch (responseHttp.getErrorCode()) {
            // Connection error codes drop the cache, so the next resume or a retry fetches again,
            // and state 3 shows the error view.
            case -2:
            case -1:
            case 7:
                setResponse(null);
                layout = 3;
                showLayout();
                break;
            // Code 11 ends the session through SEMUtil with the server message.
            case 11:
                SEMUtil.cerrarSesion(this, responseHttp.getMessageError());
                break;
            // Code 950 is the success case: the response is cast to ResponseWS and its abonos are
            // passed to procesarAbonos.
            case 950:
                ResponseWS responseWS = (ResponseWS) responseHttp;
                procesarAbonos(responseWS.getExtra().getAbonos());
                break;
            // Any other code shows the list view, with whatever rows it already had, and the
            // server message in a long Toast.
            default:
                layout = 1;
                showLayout();
                Toast.makeText(this, responseHttp.getMessageError(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * All four views are hidden first, so a state outside 0, 1, 3 and 4 shows nothing.
     */
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        mDatosVaciosView.setVisibility(View.GONE);
        switch (layout) {
            case 0: {
                mProgressView.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                mFormView.setVisibility(View.VISIBLE);
                break;
            }
            case 3: { // Error de Conexion
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                mDatosVaciosView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_mis_abonos);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
        configToolbar();
        configViews();
        configModel();
        configTaskFragment();
    }

    @Override
    public void onPostExecute(ResponseHttp responseHttp) {
        recibirRespuesta(responseHttp);
    }

    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    protected void onResume() {
        // Runs every time the screen comes back into view: a cached response is re-processed
        // without a request; otherwise getAbonos starts the task.
        super.onResume();
        if(response != null) {
            recibirRespuesta(response);
        } else {
            getAbonos(null);
        }
    }

    @Override
    public void realizarOperacion(Task task) {
        getAbonos(null);
    }

    /**
     * Retry button handler; it acts only when the task fragment already holds a task, and
     * realizarOperacion ignores that task and refetches.
     */
    public void reintentar(View view) {
        if(mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
    }

    @Override
    public void setResponse(ResponseHttp responseHttp) {
        response = responseHttp;
    }

    /**
     * Keeps its own list, initialised empty, so getItemCount returns 0 before the first load.
     */
    private class AbonosAdapter extends RecyclerView.Adapter<AbonosAdapter.ViewHolder> {

        private Context context;
        private List<Abono> abonos = new ArrayList<>();

        public AbonosAdapter() {
            super();
        }

        /**
         * Clearing first means that replaying the same cached response on each resume replaces the
         * rows instead of duplicating them; notifyDataSetChanged then redraws every row.
         */
        private void addAll(List<Abono> abonos) {
            this.abonos.clear();
            this.abonos.addAll(abonos);
            notifyDataSetChanged();
        }

        public Context getContext() {
            return context;
        }

        @Override
        public int getItemCount() {
            if (this.abonos != null) {
                return this.abonos.size();
            }
            return 0;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        /**
         * The frentista row is hidden unless esAbonoFrentista is true, but its text is set either
         * way. The amount is formatted as, for example, "Monto:$ 150" for a monto of 150, and the
         * zone line reads the name of abono.getZona().
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Abono abono = abonos.get(position);
            holder.matriculaView.setText(abono.getMatricula());
            holder.nombreView.setText(abono.getNombre());
            holder.tipoAbonoView.setText(abono.getTipoAbono());
            holder.rowTipoFrentista.setVisibility(abono.esAbonoFrentista() ? View.VISIBLE : View.GONE);
            holder.tipoFrentistaView.setText(abono.getTipoFrentista());
            holder.fechaInicioView.setText(String.format("Inicio: %s", abono.getFechaInicio()));
            holder.fechaFinView.setText(String.format("Fin: %s", abono.getFechaFin()));
            holder.zonaView.setText(String.format("Zona: %s", abono.getZona().getNombre()));
            holder.montoView.setText(String.format("Monto:$ %s", abono.getMonto()));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R_2.layout.adapter_abono_row, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Looks up the row's views once when the holder is created, so binding only sets text and
         * visibility; matriculaView is bound to the patente_abono view.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {

            private TextView fechaFinView, fechaInicioView, matriculaView, montoView, nombreView, tipoAbonoView, tipoFrentistaView, zonaView;
            private View rowTipoFrentista;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                matriculaView = (TextView) itemView.findViewById(R_2.id.patente_abono);
                nombreView = (TextView) itemView.findViewById(R_2.id.nombre_abono);
                tipoAbonoView = (TextView) itemView.findViewById(R_2.id.tipo_abono);
                rowTipoFrentista = itemView.findViewById(R_2.id.row_tipo_frentista);
                fechaInicioView = (TextView) itemView.findViewById(R_2.id.inicio_abono);
                fechaFinView = (TextView) itemView.findViewById(R_2.id.fin_abono);
                montoView = (TextView) itemView.findViewById(R_2.id.monto_abono);
                zonaView = (TextView) itemView.findViewById(R_2.id.zona_abono);
                tipoFrentistaView = (TextView) itemView.findViewById(R_2.id.tipo_frentista_abono);
            }
        }
    }
}
