/*
 * Lists the user's saved Bancard cards and lets them start a payment with one, delete one, or add
 * a new one through the Bancard web screen. Network work runs in a retained SEMFragmentTask: each
 * request method sets the progress layout, hands a parameter map to the fragment, and the result
 * comes back through onPostExecute into recibirRespuesta, which switches on the error code to
 * refresh the list, show a toast, change layout or leave the screen. The layout code, the pending
 * response, the post-data map and the card list are saved in the instance state and restored, so a
 * rotation during a request keeps the same screen state.
 */
package ar.edu.ixterio.semmobile.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.mediosdepago.BancardWebActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.BuscarInfraccionesActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroBancard;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.TarjetaBancard;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Implements TaskCallbacks so the retained task fragment can report start, progress, cancellation
 * and results back to this activity.
 */
public class TarjetasBancardActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {
    /**
     * Tag under which the task fragment is registered, so the same fragment instance is found
     * again after the activity is recreated.
     */
    private static final String TAG_TASK_FRAGMENT = "task_fragment";
    /**
     * Retained fragment that runs the network tasks; onResume and reintentar check whether it
     * already holds a task.
     */
    private SEMFragmentTask mTaskFragment;
    private Usuario usuario;
    private Municipio municipio;
    private ParametroBancard bancard;
    private ListView tarjetasList;
    private SharedPreference preference;
    private Dialog dialog;
    /**
     * Post data received from the intent extra PARAMS_POST_DATA. The purchase methods add card and
     * user keys to this same map before sending it, and altaTarjetaBancard reads its "email"
     * entry.
     */
    private HashMap<String, Object> params;
    /**
     * Read by showLayout: 0 shows the progress bar, 1 the card list form, 3 the connection error
     * view; any other value hides all three.
     */
    private int layout = 1; //0: barra de progreso, 1: formulario, 3: error en la conexion
    private FloatingActionButton agregarTarjetaButton;
    /**
     * Same list object given to the adapter, so the adapter's clear and addAllLast change this
     * field too, and onSaveInstanceState serializes whatever the adapter currently shows.
     */
    private List<TarjetaBancard> tarjetas;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    /**
     * Last result kept so onResume can hand it to recibirRespuesta again after recreation; most
     * handled branches set it back to null.
     */
    private ResponseHttp response;
    /**
     * Bundle key under which the card list is saved as JSON.
     */
    private static String KEY_TARJETAS = "TARJETAS_BANCARD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarjetas);

        edgeToEdgeCompat(findViewById(R.id.container), findViewById(R.id.appbarLayout));

        Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);

        // Show the Up button in the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //preguntar por el layout que se dibuja
        mFormView = findViewById(R.id.content_frame);
        mProgressView = findViewById(R.id.progress_bar);
        mErrorConexionView = findViewById(R.id.error_conexion_layout);

        // find the retained fragment on activity restarts
        FragmentManager fm = getSupportFragmentManager();
        // On a restart the fragment added earlier is found here, so a request that was running
        // keeps going and reports to the new activity.
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (mTaskFragment == null) {
            // add the fragment
            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }

        // Recuperando preferencias
        preference = new SharedPreference(this);
        municipio = preference.getMunicipio();
        usuario = preference.getUsuario();
        // Cards stored in preferences are shown right away; the list is replaced when the server's
        // list arrives with code 1052.
        tarjetas = preference.getTarjetasBancard();
        bancard = preference.getBancard();

        // Lista de tarjetas
        tarjetasList = findViewById(R.id.tarjetas_list);
        // When the adapter has no items the ListView shows this empty layout instead.
        tarjetasList.setEmptyView(findViewById(R.id.empty_tarjetas_layout));
        AdaptadorTarjetas listTarjetasAdapter = new AdaptadorTarjetas(TarjetasBancardActivity.this, tarjetas);
        tarjetasList.setAdapter(listTarjetasAdapter);


        // Tapping a row opens the purchase confirmation for the card at that position.
        tarjetasList.setOnItemClickListener(
                (adapter, view, position, id) -> mostrarInicarCompraConTarjetaDialog(tarjetas.get(position))
        );

        agregarTarjetaButton = findViewById(R.id.agregarTarjetaButton);
        agregarTarjetaButton.setScaleType(ImageView.ScaleType.CENTER);

        // Reads the post-data map from the intent; must run after preference is set, since the
        // purchase flow later uses both.
        configData();
    }


    /**
     * Called after onCreate and before onResume, so the restored response, layout, cards and
     * params replace what onCreate loaded, and onResume then replays the response.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            String json;
            if ((json = savedInstanceState.getString("response")) != null) {
                setResponse(JsonUtils.gson().fromJson(json, ResponseWS.class));
            }

            setLayout(savedInstanceState.getInt("layout"));
            ((AdaptadorTarjetas) tarjetasList.getAdapter()).addAllLast(JsonUtils.gson().fromJson(
                    savedInstanceState.getString(KEY_TARJETAS),
                    new TypeToken<List<TarjetaBancard>>() {
                    }.getType()));

            // Overwrites the map read from the intent in configData with the saved one, which may
            // already carry aliasToken and usuario from an earlier purchase attempt.
            setParams(JsonUtils.gson().fromJson(
                    savedInstanceState.getString("PARAMS_POST_DATA"),
                    new TypeToken<HashMap<String, Object>>() {
                    }.getType()));

        }
    }

    /**
     * Parses the JSON string in the PARAMS_POST_DATA extra into a map using Gson with a
     * HashMap<String, Object> type token.
     */
    private void configData() {
        preference = new SharedPreference(this);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        HashMap<String, Object> data = JsonUtils.gson().fromJson(extras.getString("PARAMS_POST_DATA"), type);
        setParams(data);
    }

    /**
     * Keeps its own reference to the list it was built with, which is also the ArrayAdapter's
     * backing list and the activity's tarjetas field.
     */
    private class AdaptadorTarjetas extends ArrayAdapter<TarjetaBancard> {
        private List<TarjetaBancard> tarjetas;

        AdaptadorTarjetas(Context context, List<TarjetaBancard> result) {
            super(context, R.layout.tarjetas_list_view, result);
            tarjetas = result;
        }

        /**
         * Replaces rather than appends: a list of 3 cards given 2 new ones ends with exactly those
         * 2, then the view is refreshed.
         */
        void addAllLast(List<TarjetaBancard> tarjetas) {
            this.tarjetas.clear();
            this.tarjetas.addAll(tarjetas);
            notifyDataSetChanged();
        }

        @Override
        @NonNull
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            View view;
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; the holder caches the
            // text and delete views in the row's tag.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(R.layout.tarjetas_list_view, null);
                holder = new ViewHolder();

                holder.numero = view.findViewById(R.id.tarjeta_text);
                holder.delete = view.findViewById(R.id.delete_tarjeta);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            holder.numero.setText(tarjetas.get(position).getCardMaskedNumber());

            // The listener is set on every call because a recycled row may now stand for a
            // different position.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mostrarEliminarTarjetaDialog(tarjetas.get(position));
                }
            });

            return view;
        }
    }

    private static class ViewHolder {
        TextView numero;
        ImageView delete;
    }

    /**
     * Takes a View so it can be wired as a click handler; the view is ignored.
     */
    public void addTarjeta(View view) {
        altaTarjetaBancard();
    }

    /**
     * Requires a non-empty "email" entry in params, otherwise only a toast is shown. With an
     * email, the Bancard parameters are updated for adding a card and saved to preferences before
     * the web screen starts, and this activity closes.
     */
    public void altaTarjetaBancard() {
        if (!params.containsKey("email") || TextUtils.isEmpty(params.get("email").toString())) {
            Toast.makeText(getApplicationContext(), getString(R.string.agregar_tarjeta_falta_email), Toast.LENGTH_LONG).show();
        } else {
            Intent i = new Intent().setClass(TarjetasBancardActivity.this, BancardWebActivity.class);
            bancard.setEmail(params.get("email").toString());
            bancard.setAddCard(true);

            preference.guardarBancard(bancard);
            startActivity(i);
            finish();
        }
    }

    /**
     * Confirming runs the request that matches the stored operation type: CREDITO starts a credit
     * load, PAGO_VOLUNTARIO a voluntary payment, ABONO a subscription; any other type does
     * nothing. Only the card's alias token is passed on.
     */
    private Dialog confirmarCompraDialog(final TarjetaBancard tarjeta) {
        Resources resources = getResources();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(TarjetasBancardActivity.this);
        builder.setTitle(resources.getString(R.string.confirmar_compra));
        builder.setMessage(resources.getString(
                R.string.confirmar_compra_tarjeta,
                tarjeta.getCardBrand(),
                tarjeta.getCardMaskedNumber()));
        builder.setCancelable(false);
        builder.setPositiveButton(resources.getString(R.string.aceptar), (dialog, id) -> {
            dialog.cancel();
            Log.d("BANCARD - TARJETA", JsonUtils.gson().toJson(tarjeta));
            Log.d("BANCARD - OPERACION", bancard.getTipoOperacion().name());
            switch (bancard.getTipoOperacion()) {
                case CREDITO:
                    iniciarCarga(tarjeta.getAliasToken());
                    break;
                case PAGO_VOLUNTARIO:
                    iniciarPagoVoluntario(tarjeta.getAliasToken());
                    break;
                case ABONO:
                    iniciarAbono(tarjeta.getAliasToken());
                    break;
            }
        });
        builder.setNegativeButton(resources.getString(R.string.cancelar), (dialog, id) -> dialog.cancel());
        Dialog dialog = builder.create();
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Confirmation dialog for removing a card; accepting calls deleteTarjeta with that card.
     */
    private Dialog deleteDialog(final TarjetaBancard tarjeta) {
        Resources resources = getResources();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(TarjetasBancardActivity.this);
        builder.setTitle(resources.getString(R.string.action_delete_tarjeta));
        builder.setMessage(resources.getString(
                R.string.dialog_delete_tarjeta,
                tarjeta.getCardBrand(),
                tarjeta.getCardMaskedNumber()));
        builder.setCancelable(false);
        builder.setPositiveButton(resources.getString(R.string.aceptar), (dialog, id) -> {
            dialog.cancel();
            // eliminar la tarjeta
            deleteTarjeta(tarjeta);
        });
        builder.setNegativeButton(resources.getString(R.string.cancelar), (dialog, id) -> dialog.cancel());
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Builds a fresh map instead of using params, so the purchase post data stays unchanged; the
     * progress layout is set before the task starts.
     */
    private void deleteTarjeta(TarjetaBancard tarjeta) {
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("aliasToken", tarjeta.getAliasToken());
        params.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.DELETE_TARJETA_BANCARD, params);
        Log.d("Tarjetas", "start -> " + Task.DELETE_TARJETA_BANCARD);
    }

    /**
     * Adds urlSem, user and alias token to the shared post-data map and sends the whole map, so
     * the original intent data travels with the request.
     */
    private void iniciarAbono(String aliasToken) {
        setLayout(0);
        params.put("urlSem", municipio.getUrlSem());
        params.put("usuario", usuario);
        params.put("aliasToken", aliasToken);
        mTaskFragment.start(Task.SUBSCRIPTION_START_BANCARD_TASK, params);
        Log.d("Tarjetas", "start -> " + Task.SUBSCRIPTION_START_BANCARD_TASK);
    }

    /**
     * Same shared map as iniciarAbono, adding only the alias token and user before starting the
     * credit load.
     */
    private void iniciarCarga(String aliasToken) {
        setLayout(0);
        params.put("aliasToken", aliasToken);
        params.put("usuario", usuario);
        mTaskFragment.start(Task.INICIAR_CARGA_BANCARD_CREDITO, params);
        Log.d("Tarjetas", "start -> " + Task.INICIAR_CARGA_BANCARD_CREDITO);
    }

    private void iniciarPagoVoluntario(String aliasToken) {
        setLayout(0);
        params.put("aliasToken", aliasToken);
        params.put("usuario", usuario);
        mTaskFragment.start(Task.INICIAR_PAGO_VOLUNTARIO_BANCARD, params);
        Log.d("Tarjetas", "start -> " + Task.INICIAR_PAGO_VOLUNTARIO_BANCARD);
    }

    /**
     * Requests the card list with a fresh map holding only the user and the municipality URL, and
     * sets the progress layout.
     */
    private void getTarjetas() {
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        mTaskFragment.start(Task.LISTAR_TARJETAS_BANCARD, params);
        Log.d("Tarjetas", "start -> " + Task.LISTAR_TARJETAS_BANCARD);
    }

    /**
     * Draws the current layout, replays any stored response, and asks for the card list only when
     * the fragment holds no task, so a rotation during a request does not start a second one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Muestro el Layout inicial
        showLayout();

        if (getResponse() != null)
            recibirRespuesta(getResponse());

        if (mTaskFragment.getmTask() == null) {
            getTarjetas();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the open dialog so it is not left attached to a window that is going away.
        ocultarDialogo();
    }

    /**
     * Vuelve a solicitar el listado de tarjetas.
     *
     * @param task tarea ejecutada.
     */
    public void realizarOperacion(Task task) {
        // Ignores the given task and always requests the card list again.
        getTarjetas();
    }

    /**
     * Se ejecuta antes de realizar una petición asíncrona.
     */
    public void onPreExecute() {
        // Redraws the layout the caller already set, which is 0 (progress) for every request
        // started here.
        showLayout();
    }

    /**
     * Se ejecuta luego de recibir una respuesta de una petición asíncrona.
     */
    @Override
    public void onPostExecute(ResponseHttp result) {
        recibirRespuesta(result);
    }

    /**
     * Se ejecuta luego de realiza el progreso de la tarea.
     *
     * @param progress -1 en caso de no poder determinarse. En caso contrario un valor entre 0 y 100 inclusive.
     */
    @Override
    public void onProgressUpdate(int progress) {
        // Nada por hacer.
    }

    /**
     * Se ejecuta luego de cancelar la ejecución de la tarea.
     */
    public void onCancelled() {
        showLayout();
    }

    /**
     * Vuelve a la actividad principal. (Dashboard)
     */
    private void mainActivity() {
        Intent home = new Intent();
        startActivity(home.setClass(this, MainActivity.class));
        finish();
    }

    /**
     * Muestra el Layout correspondiente según el tipo de carga.
     */
    private void showLayout() {
        // Hides all three views first so exactly one is visible for 0, 1 or 3.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (getLayout()) {
            case 0:       //Progress Bar
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case 1:       //Formulario
                mFormView.setVisibility(View.VISIBLE);
                break;
            case 3:       //Error de conexion
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reintenta la tarea actual cuando ha fallado por error en la conexion.
     */
    @SuppressWarnings("UnusedParameters")
    public void reintentar(View view) {
        // A retry is possible only while the fragment holds a task; in that case the card list is
        // requested again.
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The response is saved only when one is still pending; layout, cards and params are
        // always saved.
        if (getResponse() != null)
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        outState.putInt("layout", layout);
        outState.putString(KEY_TARJETAS, JsonUtils.gson().toJson(tarjetas));
        outState.putString("PARAMS_POST_DATA", JsonUtils.gson().toJson(params));
    }

    /**
     * The result is stored first and each branch decides whether to clear it. Codes 11, 1047, 1053
     * and unmatched codes leave it stored, so onResume passes it here again.
     */
    private void recibirRespuesta(@NonNull ResponseHttp result) {
        // Almaceno el resultado
        setResponse(result);

        switch (result.getErrorCode()) {
            // Connection errors drop the response and switch to the error view, from which
            // reintentar can be called.
            case -2:            //Error de conexion
            case -1:
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;

            // Code 11 ends the session, passing the server message along.
            case 11:            //Se cierra la sesion
                SEMUtil.cerrarSesion(this, result.getMessageError());
                break;

            case 1:
            case 1049:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), result.getMessageError(), Toast.LENGTH_LONG).show();
                setResponse(null);
                break;

            case 149:
            case 951:
            case 1030:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), result.getMessageError(), Toast.LENGTH_LONG).show();
                setResponse(null);
                break;

            // Code 1047 sends the user to the infraction search and closes this screen.
            case 1047:
                startActivity(new Intent(getApplicationContext(), BuscarInfraccionesActivity.class));
                finish();
                break;

            // Shows the message and returns to the dashboard, which also finishes this activity.
            case 1053:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), result.getMessageError(), Toast.LENGTH_LONG).show();
                mainActivity();
                break;

            case 1052:
                // Only this branch casts to ResponseWS, since the card list travels in the
                // response's extra data.
                ResponseWS ws = (ResponseWS) result;
                List<TarjetaBancard> tarjetas = ws.getExtra().getTarjetasBancard();
                ((AdaptadorTarjetas) tarjetasList.getAdapter()).addAllLast(tarjetas);
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), result.getMessageError(), Toast.LENGTH_LONG).show();
                setResponse(null);
                break;

            case 1051:
                ((AdaptadorTarjetas) tarjetasList.getAdapter()).clear();
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), result.getMessageError(), Toast.LENGTH_LONG).show();
                setResponse(null);
                break;

            case 1035:
            case 1036:
            case 1057:
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), result.getMessageError(), Toast.LENGTH_LONG).show();
                setResponse(null);
                break;

            case 1056:
                // getTarjetas sets layout 0, but the next line sets 1, so the card list stays
                // visible while the new list request runs.
                getTarjetas();
                setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), result.getMessageError(), Toast.LENGTH_LONG).show();
                setResponse(null);
                break;

            // Unknown codes change nothing: layout and stored response stay as they are.
            default:
                break;
        }
    }

    /**
     * Muestra un diálogo de confirmación para eliminar la tarjeta.
     */
    private void mostrarEliminarTarjetaDialog(TarjetaBancard tarjeta) {
        // Kept in a field so ocultarDialogo can dismiss the last dialog shown.
        dialog = deleteDialog(tarjeta);
        dialog.show();
    }

    private void mostrarInicarCompraConTarjetaDialog(TarjetaBancard tarjeta) {
        dialog = confirmarCompraDialog(tarjeta);
        dialog.show();
    }

    /**
     * Oculta el diálogo abierto, si lo hay.
     */
    private void ocultarDialogo() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen rather than navigating to a parent activity.
        finish();
        return false;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setTarjetas(List<TarjetaBancard> tarjetas) {
        // Replaces only the field; the adapter keeps the list it was built with.
        this.tarjetas = tarjetas;
    }
}
