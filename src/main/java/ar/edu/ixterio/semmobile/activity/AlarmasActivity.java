/*
 * Lists the user's scheduled parkings (Alarma objects) and lets the user open, edit, add or delete
 * them. Requests go through a SEMFragmentTask, which onCreate finds by tag or adds. Each request
 * first sets the layout field to 0, and results come back via onPostExecute into recibirRespuesta.
 * That method picks the visible view (form, progress or connection error) from the error code and
 * fills AlarmaAdapter. onResume always fetches the list again, and a successful delete (code 308)
 * triggers another fetch. The last response and the layout number are saved to the Bundle, so a
 * recreated activity can redraw them before refetching.
 */
package ar.edu.ixterio.semmobile.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Alarma;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlarmasActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Runs the web requests; onCreate looks it up by TAG_TASK_FRAGMENT so a recreated activity
     * reuses the instance the FragmentManager already holds instead of adding a second one.
     */
    private SEMFragmentTask mTaskFragment;
    private static final String TAG_TASK_FRAGMENT = "task_fragment";
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;

    // 0: progreso, 1: formulario, 3: error de conexion
    private int layout = 1;
    /**
     * Last response handled by recibirRespuesta, serialized by onSaveInstanceState and replayed by
     * onResume; connection errors and unknown codes clear it, while codes 310, 308 and 11 stay
     * stored and are replayed.
     */
    private ResponseHttp response;

    private ListView list;
    private AlarmaAdapter adaptador;
    private FloatingActionButton agregarAlarmaButton;
    private Usuario usuario;
    private Municipio municipio;
    private SharedPreference preference;
    /**
     * Set by confirmDeleteAlarma and read by realizarOperacion when the pending task is
     * DELETE_PROGRAMMING_PARKING, so a retry resends the same deletion.
     */
    private Alarma alarmaEliminar;

    /**
     * Sends the delete request using the alarm's group id, not an alarm id, together with the
     * current user and the municipality's urlSem. Layout 0 is stored before starting so that the
     * next showLayout, such as the one in onPreExecute, shows the progress view.
     */
    private void confirmDeleteAlarma(Alarma alarma) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", this.getUsuario());
        params.put("urlSem", this.municipio.getUrlSem());
        params.put("id", alarma.getGrupoId());
        this.alarmaEliminar = alarma;
        setLayout(0);
        mTaskFragment.start(Task.DELETE_PROGRAMMING_PARKING, params);
    }

    /**
     * Asks for confirmation first, and only the accept button reaches confirmDeleteAlarma; because
     * the dialog is not cancelable, back or an outside tap cannot dismiss it, so one of the two
     * buttons must be chosen.
     */
    private void deleteAlarma(final Alarma alarma) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R_2.string.action_delete_estacionamiento_programado));
        builder.setMessage(getString(R_2.string.dialog_delete_estacionamiento_programado, alarma.getMatricula(), alarma.toString()));
        builder.setPositiveButton(getString(R_2.string.aceptar), new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                confirmDeleteAlarma(alarma);
            }
        });
        builder.setNegativeButton(getString(R_2.string.cancelar), new AlertDialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Binds each Alarma to an alarma_row view. The list passed in is also the ArrayAdapter's
     * backing list, so clearing or filling it and then calling notifyDataSetChanged redraws the
     * ListView.
     */
    private class AlarmaAdapter extends ArrayAdapter<Alarma> {

        private List<Alarma> alarmas;
        private Context context;

        /**
         * Caches the row's child views lazily: each getter looks its view up once and then reuses
         * it, and the holder is stored as the row's tag so recycled rows skip the lookups.
         */
        private class ViewHolder {
            private View mRow;
            private TextView horas = null;
            private TextView estado = null;
            private TextView dias = null;
            private TextView matricula = null;
            private AppCompatImageButton buttonDeleteAlarma = null;

            private ViewHolder(View row) {
                mRow = row;
            }

            private TextView getHoras() {
                if (horas == null) {
                    horas = (TextView) mRow.findViewById(R_2.id.horas);
                }
                return horas;
            }

            /**
             * Unlike the other getters, this lookup is not cached, so findViewById runs on every
             * bind.
             */
            private LinearLayout getLinearLayout() {
                LinearLayout l = (LinearLayout) mRow.findViewById(R_2.id.alarma);
                return l;
            }

            public AppCompatImageButton getButtonDeleteAlarma() {
                if (buttonDeleteAlarma == null) {
                    buttonDeleteAlarma = (AppCompatImageButton) mRow.findViewById(R_2.id.button_delete_alarma);
                }
                return buttonDeleteAlarma;
            }

            public TextView getDias() {
                if (dias == null) {
                    dias = (TextView) mRow.findViewById(R_2.id.dias);
                }
                return dias;
            }

            public TextView getEstado() {
                if (estado == null) {
                    estado = (TextView) mRow.findViewById(R_2.id.estado);
                }
                return estado;
            }

            public TextView getMatricula() {
                if (matricula == null) {
                    matricula = (TextView) mRow.findViewById(R_2.id.matricula);
                }
                return matricula;
            }

        }

        /**
         * Keeps the context in its own field because getContext is overridden to return that
         * field.
         */
        private AlarmaAdapter(Context context, List<Alarma> alarmas) {
            super(context, R_2.layout.alarma_row, alarmas);
            this.setContext(context);
            this.setAlarmas(alarmas);
        }

        /**
         * Appends only when the backing list is empty; a list that already has rows is left
         * untouched.
         */
        private void addAllLast(List<Alarma> alarmas) {
            if (this.alarmas.isEmpty()) {
                this.alarmas.addAll(alarmas);
                notifyDataSetChanged();
            }
        }

        /**
         * Replaces the whole content, so repeated fetches never duplicate rows.
         */
        private void addInit(List<Alarma> alarmas) {
            this.alarmas.clear();
            this.alarmas.addAll(alarmas);
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Alarma rowData = getItem(position);

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) AlarmaAdapter.this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R_2.layout.alarma_row, null);
                convertView.setTag(new ViewHolder(convertView));
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();

            TextView horas = holder.getHoras();
            TextView estado = holder.getEstado();
            TextView dias = holder.getDias();
            TextView matricula = holder.getMatricula();

            horas.setText(rowData.toString());
            estado.setText(rowData.getHabilitado() ? "Activada" : "Desactivada");
            dias.setText(rowData.dias());
            matricula.setText(rowData.getMatricula());

            LinearLayout alarmaLayout = holder.getLinearLayout();

            // Odd positions get colorButtonOption and even ones white, so rows 0 and 2 are white
            // and rows 1 and 3 are shaded; both branches set a color, so a recycled row never
            // keeps its previous stripe.
            if ((position % 2) == 1) {
                alarmaLayout.setBackgroundColor(ContextCompat.getColor(context, R_2.color.colorButtonOption));
            } else {
                alarmaLayout.setBackgroundColor(ContextCompat.getColor(context, R_2.color.white));
            }

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AlarmasActivity.this, AlarmaDetalleActivity.class);
                    // The alarm travels as a Gson JSON string under the "alarma" extra, the same
                    // key the long press uses.
                    intent.putExtra("alarma", JsonUtils.gson().toJson(rowData));
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            });

            // A long press edits the alarm in AlarmaConfigActivity, which reads it from "alarma".
            convertView.setOnLongClickListener(v -> {
                startActivity(new Intent(AlarmasActivity.this, AlarmaConfigActivity.class).putExtra("alarma", JsonUtils.gson().toJson(rowData)));
                return true;
            });
            holder.getButtonDeleteAlarma().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    deleteAlarma(rowData);
                }
            });

            return convertView;
        }

        public List<Alarma> getAlarmas() {
            return alarmas;
        }

        @Override
        public Context getContext() {
            return context;
        }

        public void setAlarmas(List<Alarma> alarmas) {
            this.alarmas = alarmas;
        }

        public void setContext(Context context) {
            this.context = context;
        }

    }

    @SuppressWarnings("unchecked")
    private void recibirRespuesta(ResponseHttp response) {
        this.setResponse(response);
        switch (response.getErrorCode()) {
            // errores de conexion
            case -2:
            case -1:
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                return;
            // listado de estacionamientos programados
            case 310: {
                setLayout(1);
                showLayout();

                this.adaptador.addInit(((ResponseWS) response).getExtra().getEstacionamientoProgramado());
                return;
            }
            // estacionamiento programado eliminado
            case 308: {
                setLayout(1);
                showLayout();

                Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
                getEstacionamientosProgramados();
                return;
            }
            // sesion expirada
            case 11:
                SEMUtil.cerrarSesion(AlarmasActivity.this, response.getMessageError());
                return;
            default: {
                setLayout(1);
                showLayout();

                Toast.makeText(this, response.getMessageError(), Toast.LENGTH_LONG).show();
                setResponse(null);
                return;
            }
        }
    }

    /**
     * Hides all three views and then shows only the one matching the layout field: 1 form, 0
     * progress, 3 connection error; any other value leaves all three hidden.
     */
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (getLayout()) {
            case 1:
                mFormView.setVisibility(View.VISIBLE);
                return;
            case 0:
                mProgressView.setVisibility(View.VISIBLE);
                return;
            case 3:
                mErrorConexionView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens AlarmaConfigActivity without an "alarma" extra, unlike the long press, which passes
     * the alarm.
     */
    public void addAlarma(View view) {
        startActivity(new Intent(this, AlarmaConfigActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Requests the list, whose answer arrives in recibirRespuesta as code 310; it relies on
     * municipio being loaded in onCreate, since its urlSem is read here.
     */
    public void getEstacionamientosProgramados() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", this.getUsuario());
        params.put("urlSem", this.municipio.getUrlSem());
        setLayout(0);
        mTaskFragment.start(Task.GET_PROGRAMMING_PARKING, params);
    }

    public int getLayout() {
        return layout;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    @Override
    public void onCancelled() {
        // Redraws whichever layout was last set, without changing it.
        showLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R_2.layout.activity_alarmas);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        Toolbar toolbar = (Toolbar) findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mFormView = findViewById(R_2.id.content_frame);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        FragmentManager fm = getSupportFragmentManager();
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }

        // User and municipality are read from SharedPreference once per creation, and every
        // request built later reads these fields.
        this.preference = new SharedPreference(this);
        this.usuario = this.preference.getUsuario();
        this.municipio = this.preference.getMunicipio();

        this.list = (ListView) findViewById(R_2.id.alarmas_list);
        // While the adapter holds no rows, the ListView shows empty_alarma_layout instead.
        list.setEmptyView(findViewById(R_2.id.empty_alarma_layout));
        adaptador = new AlarmaAdapter(this, new ArrayList<Alarma>());
        list.setAdapter(adaptador);

        this.agregarAlarmaButton = (FloatingActionButton) findViewById(R_2.id.agregarAlarmaButton);
        this.agregarAlarmaButton.setScaleType(ImageView.ScaleType.CENTER);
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
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String info = savedInstanceState.getString("response");
            if (info != null)
                setResponse(JsonUtils.gson().fromJson(info, ResponseWS.class));
            setLayout(savedInstanceState.getInt("layout"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (getResponse() != null)
            recibirRespuesta(getResponse());

        getEstacionamientosProgramados();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (getResponse() != null) {
            savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        savedInstanceState.putInt("layout", this.layout);
    }

    @Override
    public void realizarOperacion(Task task) {
        switch (task) {
            case GET_PROGRAMMING_PARKING:
                getEstacionamientosProgramados();
                return;
            case DELETE_PROGRAMMING_PARKING:
                if (alarmaEliminar != null)
                    confirmDeleteAlarma(alarmaEliminar);
                else
                    getEstacionamientosProgramados();
                return;
            default:
                return;
        }
    }

    /**
     * Repeats the task that the fragment reports through getmTask, and does nothing when there is
     * none.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null)
            realizarOperacion(mTaskFragment.getmTask());
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

}
