/*
 * Manages the user's list of plates against the municipal service: it lists them, adds one through
 * a dialog, and deletes one after confirmation. Each operation puts the stored user, any plate and
 * the municipio's SEM URL in a map, records the progress layout and starts a task on a
 * SEMFragmentTask. Results come back through TaskCallbacks to onPostExecute, and recibirRespuesta
 * routes them by error code. The last response, the layout code and the plate are saved in the
 * instance state and replayed in onResume, so a rotation brings back the same screen. A layout
 * code set with setLayout shows only after showLayout runs.
 */
package ar.edu.ixterio.semmobile.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.Patente;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.List;

public class PatentesActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag under which onCreate looks for the task fragment, so a recreated activity reuses the
     * existing fragment rather than adding a second one.
     */
    private static final String TAG_TASK_FRAGMENT = "task_fragment";

    /**
     * Fragmento de tareas asicronicas
     */
    private SEMFragmentTask mTaskFragment;

    private View mFormView;

    private View mProgressView;

    private View mErrorConexionView;

    private SharedPreference preference;

    /**
     * Last unfinished server response. It is written to the saved state, replayed by onResume, and
     * set to null once a result needs no replay.
     */
    private ResponseHttp response;

    private Usuario usuario;

    private Municipio municipio;

    /**
     * Lista de patentes
     */
    private ListView patentesList;

    /**
     * Campo de texto para la patente
     */
    private TextInputEditText mPatenteEditText;

    private TextInputLayout mPatenteLayout;

    /**
     * Almacena la patente ingresada/seleccionada
     */
    private String mPatente;

    /**
     * Layout actual que se muestra al usuario
     * (0 progreso, 1 formulario, 3 error de conexion)
     */
    private int layout = 1;

    /**
     * Dialogo de confirmacion
     */
    private Dialog dialog;

    private FloatingActionButton agregarPatenteButton;

    /**
     * Reads the plate from the add dialog, trims it and writes the trimmed text back, so "
     * ab123cd " becomes "ab123cd" in both the field and mPatente.
     */
    private void addPatenteTask() {

        mPatente =  mPatenteEditText.getText().toString().trim();
        mPatenteEditText.setText(mPatente);


        if (TextUtils.isEmpty(mPatente)) {
            mostrarDialogPatente();
            // Set after mostrarDialogPatente because building a new dialog rebinds mPatenteLayout
            // and clears its error, so this marks the dialog that is now visible.
            mPatenteLayout.setError(getString(R_2.string.error_field_required));
            return;
        }

        // Only records the progress code; the view changes when showLayout runs, for example from
        // onPreExecute.
        setLayout(0);

        HashMap<String, Object> params = new HashMap<>();

        params.put("usuario", usuario);
        params.put("patente", mPatente);
        params.put("urlSem", municipio.getUrlSem());

        mTaskFragment.start(Task.ADD_PATENTE, params);
        Log.d(PatentesActivity.class.getCanonicalName(), "start -> " + Task.ADD_PATENTE);
    }

    /**
     * Stores the plate before building the dialog, so deletePatente, run from the accept button,
     * sends this plate. With cancelable off on both builder and dialog, only the two buttons close
     * it.
     */
    private Dialog deleteDialog(String textoPatente) {

        mPatente = textoPatente;
        // Otener los valores
        Resources res = getResources();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        builder.setTitle(res.getString(R_2.string.action_delete_patente));
        builder.setMessage(res.getString(R_2.string.dialog_delete_patente, mPatente));
        builder.setCancelable(false);

        builder.setPositiveButton(res.getString(R_2.string.aceptar),
                (dia, id) -> {
                    dia.cancel();
                    deletePatente();
                });
        builder.setNegativeButton(res.getString(R_2.string.cancelar),
                (dia, id) -> dia.cancel());

        Dialog dialog = builder.create();
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * Relies on mPatente having been set by deleteDialog; the parameters match the add request.
     */
    private void deletePatente() {
        setLayout(0);

        HashMap<String, Object> params = new HashMap<>();

        params.put("usuario", usuario);
        params.put("patente", mPatente);
        params.put("urlSem", municipio.getUrlSem());

        mTaskFragment.start(Task.DELETE_PATENTE, params);
        Log.d("Patentes", "start -> " + Task.DELETE_PATENTE);
    }

    /**
     * Inflates a new view on each call and rebinds mPatenteLayout and mPatenteEditText to it, so
     * those fields always point at the latest add dialog.
     */
    private Dialog getDialogAddPatente() {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R_2.style.MaterialDarkAlertDialog);
        LayoutInflater inflater = LayoutInflater.from(this);

        View view = inflater.inflate(R_2.layout.add_patente_dialog, null);

        mPatenteLayout = view.findViewById(R_2.id.patente_input_layout);
        mPatenteEditText = view.findViewById(R_2.id.patente_edit_text);

        mPatenteLayout.setError(null);
        mPatenteLayout.setErrorEnabled(false);
        // poner el foco en el texto de la patente
        mPatenteEditText.requestFocus();

        builder.setView(view);
        builder.setTitle(R_2.string.em_add_patente)
                .setCancelable(false)
                .setPositiveButton(getString(R_2.string.aceptar),
                        (dialog, id) -> {
                            dialog.cancel();
                            addPatenteTask();
                        })
                .setNegativeButton(getString(R_2.string.cancelar),
                        (dialog, id) -> {
                            dialog.cancel();
                            // Clears a stored invalid-plate response, so onResume does not replay
                            // it and reopen this dialog.
                            setResponse(null);
                        });

        return builder.create();
    }

    /**
     * Requests the full list; unlike add and delete it sends no plate.
     */
    private void getPatentes() {
        setLayout(0);

        HashMap<String, Object> params = new HashMap<>();

        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());

        mTaskFragment.start(Task.GET_PATENTES, params);
        Log.d("Patentes", "start -> " + Task.GET_PATENTES);
    }

    private void mostrarPatenteDialog(String texto) {

        // Kept in the shared field so mostrarDialogPatente and onPause see the open delete dialog.
        dialog = deleteDialog(texto);
        dialog.show();
    }

    private void ocultarDialogo() {
        // Ocultar el dialog, lo recreo cuando se muestra
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The response is stored first so it survives a rotation. The toast and connection-error
     * branches clear it again, while the success and invalid-plate branches keep it, so onResume
     * applies them again. A code not listed here changes no view.
     */
    private void recibirRespuesta(ResponseHttp http) {
        setResponse(http);
        //noinspection EnhancedSwitchMigration
        switch (http.getErrorCode()) {

            // Patente agregada, listada o eliminada
            case 144:
            case 146:
            case 148:
                // These codes are read as a ResponseWS whose extra carries the updated list.
                ResponseWS res = (ResponseWS) http;

                List<Patente> parentes = res.getExtra().getPatentes();

                setLayout(1);
                showLayout();

                // Reemplazo las patentes
                AdaptadorPatentes.replace((AdaptadorPatentes) patentesList.getAdapter(), parentes);

                break;
            // Patente invalida
            case 21:
            case 145:
                setLayout(1);
                showLayout();

                // Reopens the add dialog (nothing happens if one is already showing) and puts the
                // rejected plate back with the server message as the field error.
                mostrarDialogPatente();

                // Seteo la patente resaltada
                mPatenteEditText.setText(mPatente);
                mPatenteLayout.setError(getResponse().getMessageError());
                break;
            case 147:
            case 149:
            case 150:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), http.getMessageError(), Toast.LENGTH_LONG).show();
                // Cleared so this message is not shown again after a rotation.
                setResponse(null);
                break;

            // Cerrar sesion
            case 11:
                SEMUtil.cerrarSesion(this, http.getMessageError());
                break;

            // Errores de conexion
            case -2:
            case -1:
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
        }
    }

    /**
     * Hides all three views, then shows the one for the current code; for example, code 3 leaves
     * only the error view visible. Any other value leaves all three hidden.
     */
    private void showLayout() {

        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        //noinspection EnhancedSwitchMigration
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
        }
    }

    /**
     * Click handler for the add button; the View argument is unused.
     */
    public void addPatente(View v) {
        mostrarDialogPatente();
    }

    public int getLayout() {
        return layout;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public String getmPatente() {
        return mPatente;
    }

    /**
     * Reached from the add button and from the invalid-plate result.
     */
    public void mostrarDialogPatente() {
        // Si el dialog esta mostrado no hago nada
        if (dialog != null && dialog.isShowing())
            return;

        dialog = getDialogAddPatente();
        dialog.show();
    }

    /**
     * The back key is ignored on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Redraws the current layout code without changing it.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_patentes);

        Toolbar myToolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mFormView = findViewById(R_2.id.content_frame);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        // Buscar el fragment creado previamente
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment is found again by its tag, and any running task stays with
        // it.
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }

        preference = new SharedPreference(this);
        municipio = preference.getMunicipio();
        usuario = preference.getUsuario();

        patentesList = findViewById(R_2.id.patentes_list);
        // Agrego el layout para el caso en que la lista se encuentre vacia
        patentesList.setEmptyView(findViewById(R_2.id.empty_patente_layout));

        // The adapter wraps the list read from preferences; later results clear and refill this
        // same list object.
        AdaptadorPatentes adaptadorPatentes = new AdaptadorPatentes(this, preference.getPatentes());
        patentesList.setAdapter(adaptadorPatentes);

        agregarPatenteButton = findViewById(R_2.id.agregarPatenteButton);
        agregarPatenteButton.setScaleType(ImageView.ScaleType.CENTER);

        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

    }

    @Override
    protected void onPause() {
        super.onPause();
        ocultarDialogo();
    }

    @Override
    public void onPostExecute(ResponseHttp http) {
        recibirRespuesta(http);
    }

    /**
     * Drops the previous response so a stale result is not saved or replayed while the new task
     * runs.
     */
    @Override
    public void onPreExecute() {
        setResponse(null);
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    /**
     * Runs before onResume. The response is rebuilt as a ResponseWS so the replay can cast it; a
     * missing "layout" key gives 0, the progress view.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            String stringResponseHttp = savedInstanceState.getString("response");

            if (stringResponseHttp != null) {
                setResponse(JsonUtils.gson().fromJson(stringResponseHttp, ResponseWS.class));
            }

            setLayout(savedInstanceState.getInt("layout"));

            setmPatente(savedInstanceState.getString("patente"));

        }
    }

    /**
     * Redraws the saved layout and replays any kept response. The list is fetched only when the
     * fragment holds no task, so on first launch getPatentes starts, but after a rotation during a
     * request nothing is restarted.
     */
    @Override
    protected void onResume() {
        super.onResume();

        showLayout();

        if (getResponse() != null) {
            recibirRespuesta(getResponse());
        }

        if (mTaskFragment.getmTask() == null)
            getPatentes();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (getResponse() != null) {
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }

        outState.putInt("layout", layout);

        outState.putString("patente", mPatente);
    }

    /**
     * Whatever task name is passed, this reloads the list.
     */
    @Override
    public void realizarOperacion(Task nombreTask) {

        getPatentes();
    }

    /**
     * Retry handler from the connection-error view; it does nothing unless the fragment still
     * holds a task.
     */
    public void reintentar(View v) {

        if (mTaskFragment.getmTask() != null)
            realizarOperacion(mTaskFragment.getmTask());

    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public void setmPatente(String mPatente) {
        this.mPatente = mPatente;
    }

    /**
     * Row adapter for the plate list. Each row's delete icon opens the confirmation dialog for
     * that row's plate.
     */
    private class AdaptadorPatentes extends ArrayAdapter<Patente> {

        private List<Patente> patentes;

        AdaptadorPatentes(Context context, List<Patente> patentes) {
            super(context, R_2.layout.patentes_list_view, patentes);
            this.patentes = patentes;

        }

        /**
         * Static entry used by recibirRespuesta; it delegates to addAllLast on the given adapter.
         */
        static void replace(AdaptadorPatentes that, List<Patente> nuevas) {
            that.addAllLast(nuevas);
        }

        /**
         * Clears the backing list, adds the new plates and tells the ListView to redraw, so the
         * list holds exactly the server's plates.
         */
        private void addAllLast(List<Patente> p) {
            patentes.clear();
            patentes.addAll(p);
            notifyDataSetChanged();
        }

        /**
         * Rows are reused through the ViewHolder stored in the view's tag. The listener is set on
         * every bind and reads the row's text when clicked, so a reused row deletes the plate it
         * shows now.
         */
        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {

            View listItemView = convertView;
            ViewHolder viewHolder;

            if (listItemView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                listItemView = inflater.inflate(R_2.layout.patentes_list_view, null);

                viewHolder = new ViewHolder();

                // Obtener una referencia a cada una de las propiedades
                viewHolder.patente = listItemView.findViewById(R_2.id.patente_text);
                viewHolder.delete = listItemView.findViewById(R_2.id.delete_patente);

                listItemView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) listItemView.getTag();
            }

            viewHolder.patente.setText(patentes.get(position).getPatente());

            ViewHolder holder = viewHolder;
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mostrarPatenteDialog(holder.patente.getText().toString());
                }
            });

            return listItemView;
        }

    }


    /**
     * Caches the row's text and delete views so findViewById runs only when a row is first
     * inflated.
     */
    private static class ViewHolder {

        TextView patente;
        ImageView delete;
    }
}
