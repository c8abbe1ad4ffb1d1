/*
 * Shows the user's account movements. On creation it reads the municipality and user from shared
 * preferences and sets up a headless SEMFragmentTask, which runs Task.GET_TRANSACCIONES against
 * the municipality's urlSem. The task reports back through the TaskCallbacks methods, and
 * onPostExecute passes the result to recibirRespuesta. That method picks one of four views through
 * the layout code and showLayout, and hands a non-empty list to the nested TransaccionFragment.
 * The last response and the layout code are saved to the Bundle as JSON and an int, so after
 * recreation onResume can replay the stored response into the rebuilt list.
 */
package ar.edu.ixterio.semmobile.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Transaccion;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements TaskCallbacks so the task fragment can report start, cancel and finish back here;
 * realizarOperacion and setResponse are also part of that interface.
 */
public class MovimientosActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    private Municipio municipio;
    /**
     * Last response received; it is cleared only for codes -2, -1 and 7, so for any other code it
     * is still here to be serialized by onSaveInstanceState and replayed by onResume.
     */
    private ResponseHttp response;
    /* 0: Mostrando progress bar. 1: Ok. 3: Error 4: Datos vacíos */
    private int layout = 1;
    /**
     * Headless fragment found or created under TAG_TASK_FRAGMENT; whether its getmTask() is null
     * decides if onResume starts a fetch and if reintentar retries.
     */
    private SEMFragmentTask mTaskFragment;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private View mDatosVaciosView;
    private Usuario usuario;
    /**
     * The list fragment inside content_frame; it is looked up first so the instance the
     * FragmentManager restores is reused rather than a second one added.
     */
    private Fragment transaccionFragment;
    private static final String TAG_TASK_FRAGMENT = "task_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R_2.layout.activity_movimientos);
        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // This is the same content_frame container that holds transaccionFragment, so hiding it in
        // showLayout hides the list.
        mFormView = findViewById(R_2.id.content_frame);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mDatosVaciosView = findViewById(R_2.id.empty_layout);

        // Guardar datos de municipio y usuario
        SharedPreference sharedPreference = new SharedPreference(this);
        this.setMunicipio(sharedPreference.getMunicipio());
        this.setUsuario(sharedPreference.getUsuario());

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Buscar el fragment
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);


        // Si no hay fragment, crearlo
        if (mTaskFragment == null) {
            // Created only when the lookup finds nothing; after recreation the FragmentManager
            // restores the tagged instance, so the lookup above finds it.
            mTaskFragment = new SEMFragmentTask();
            ft.add(mTaskFragment, TAG_TASK_FRAGMENT);
        }

        // Crear fragmento de operaciones
        transaccionFragment = fm.findFragmentById(R_2.id.content_frame);
        if (transaccionFragment == null) {
            transaccionFragment = new TransaccionFragment();
            // Committing here also commits the task fragment add queued above, since both adds
            // share one transaction.
            ft.add(R_2.id.content_frame, transaccionFragment).commit();
        }
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
    }

    /**
     * Runs after onCreate and before onResume, so the restored layout code and response are in
     * place when onResume calls showLayout and replays the response.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {

            String respuesta = savedInstanceState.getString("response");
            if(respuesta != null) {
                // Reconstruimos el Response
                ResponseHttp response = JsonUtils.gson().fromJson(respuesta, ResponseWS.class);
                this.setResponse(response);
            }
            // getInt gives 0 when the key is missing, which would select the progress view;
            // onSaveInstanceState always writes the key.
            this.setLayout(savedInstanceState.getInt("layout"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Only a kept response is saved; after codes -2, -1 or 7 it is null, so the error view
        // comes back from the layout code alone.
        if(this.getResponse() != null) {
            // Convertimos al Response en un json
            String json = JsonUtils.gson().toJson(this.getResponse());
            savedInstanceState.putString("response", json);
        }
        savedInstanceState.putInt("layout", this.layout);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the view for the current layout code first; for example, a 3 restored from the
        // Bundle brings back the error view before any new result arrives.
        showLayout();

        // Replaying a stored code-14 response refills a recreated, empty list fragment; an adapter
        // that already has rows ignores it, so no duplicates appear.
        if(this.getResponse() != null) {
            recibirRespuesta(this.getResponse());
        }

        // A fetch starts only when the task fragment holds no task, so resuming while a task
        // exists does not launch a second one.
        if(mTaskFragment.getmTask() == null) {
            getTransacciones();
        }
    }

    /**
     * Sets layout 0 without calling showLayout, so the progress view appears on the next
     * showLayout, such as the one in onPreExecute. The task gets the user and the municipality's
     * urlSem in a map under the keys usuario and urlSem.
     */
    private void getTransacciones() {
        this.setLayout(0);

        HashMap<String, Object> datos = new HashMap<>();
        datos.put("usuario", this.getUsuario());
        datos.put("urlSem", this.getMunicipio().getUrlSem());
        this.mTaskFragment.start(Task.GET_TRANSACCIONES, datos);
        Log.d("TRANSACCIONES", "start -> " + Task.GET_TRANSACCIONES);
    }

    /**
     * Stores the response first so it can be saved and replayed, then branches on its error code;
     * a code with no case leaves the response stored and the layout unchanged.
     */
    private void recibirRespuesta(ResponseHttp response) {
        this.setResponse(response);

        switch (response.getErrorCode()) {

            // Code 11 ends the session through SEMUtil with the server's message and returns
            // without changing the layout or clearing the response.
            case  11:
                //Cerrar la sesión
                SEMUtil.cerrarSesion(this, response.getMessageError());
                return;
            // Codes -2, -1 and 7 are handled alike: the response is dropped so it is neither saved
            // nor replayed, and the error view is shown, from which reintentar can start again.
            case -2:
                this.setResponse(null);
                this.setLayout(3);
                showLayout();
                return;
            case -1:
                this.setResponse(null);
                this.setLayout(3);
                showLayout();
                return;
            case 7:
                this.setResponse(null);
                this.setLayout(3);
                showLayout();

                return;

            // GET_TRANSACCIONES
            case 14:
                // Only code 14 is cast to ResponseWS to read the transaction list from its extra.
                ResponseWS responseWS = (ResponseWS) response;

                List<Transaccion> transacciones = responseWS.getExtra().getTransacciones();

                // An empty list shows the empty-data view (4) and leaves the fragment untouched.
                if (transacciones.isEmpty()) {
                    this.setLayout(4);
                    showLayout();
                    return;
                }
                // The list view is made visible before the rows are added; addAllLast fills the
                // adapter only if it is still empty.
                this.setLayout(1);
                showLayout();
                ((TransaccionFragment)transaccionFragment).addAllLast(transacciones);

                break;
        }
    }

    /**
     * Hides all four views, then shows the one for the layout code: 0 progress, 1 list, 3
     * connection error, 4 empty data. Any other value leaves all four hidden.
     */
    private void showLayout() {

        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        mDatosVaciosView.setVisibility(View.GONE);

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
            case 4:
                mDatosVaciosView.setVisibility(View.VISIBLE);
                break;
        }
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

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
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


    /**
     * Redraws from the current layout code, which getTransacciones set to 0 before starting the
     * task, so the progress bar shows.
     */
    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    /**
     * Redraws the view for the current layout code; the code itself is not changed here.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }

    /**
     * Every finished task result goes through recibirRespuesta.
     */
    @Override
    public void onPostExecute(ResponseHttp result) {
        this.recibirRespuesta(result);
    }

/*
                ____                                              ____       _     _      _    ____
   ___  _ __   / ___|___  _ __  ___  ___ _   _  ___ _ __   ___ |  _ \  ___| |__ (_) ___/ \  / ___|
  / _ \| '_ \ | |   / _ \| '_ \/ __|/ _ \ | | |/ _ \ '_ \ / __|| | | |/ _ \ '_ \| |/ __/ _ \| |
 | (_) | |_) || |__| (_) | | | \__ \ __/ |_| |  __/ | | | (__ | |_| |  __/ |_) | | (_| (_) | |___
  \___/| .__/  \____\___/|_| |_|___/\___|\__,_|\___|_| |_|\___||____/ \___|_.__/|_|\___\___/ \____|
       |_|
*/
    public void reintentar(View view) {
        // Takes a View, the shape of a click handler; it retries only while the task fragment
        // still holds a task, and realizarOperacion then fetches again.
        if(mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    @Override
    public void realizarOperacion(Task task) {
        // Ignores the task passed in and always starts a new transaction fetch.
        getTransacciones();
    }

    //              _     _        _____             _                                    _
    //  _ __ ___  __| | ___(_)_ __  |  ___| __ __ _  __ _ _ __ ___   ___ _ __  ___    __| | ___
    // | '__/ _ \/ _` |/ __| | '_ \ | |_ | '__/ _` |/ _` | '_ ` _ \ / _ \ '_ \/ __|  / _` |/ _ \
    // | | |  __/ (_| | (__| | | | ||  _|| | | (_| | (_| | | | | | |  __/ | | \__ \ | (_| |  __/
    // |_|  \___|\__,_|\___|_|_| |_||_|  |_|  \__,_|\__, |_| |_| |_|\___|_| |_|___/  \__,_|\___|
    //                                              |___/
    // Fragment con lista y un adapter asignado


    public static class TransaccionFragment extends ListFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Builds the adapter over a new empty list on each creation, with the municipality
            // read again from shared preferences for the currency symbol; the activity fills it
            // later through addAllLast.
            super.onCreate(savedInstanceState);

            SharedPreference sharedPreference = new SharedPreference(getActivity());
            Municipio municipio = sharedPreference.getMunicipio();
            setListAdapter(new TransaccionAdapter(getActivity(), new ArrayList<Transaccion>(), municipio));

        }

        /**
         * Casts the list adapter back to TransaccionAdapter, so onCreate must have set it before
         * this is called.
         */
        public void addAllLast(List<Transaccion> transacciones) {
            ((TransaccionAdapter)getListAdapter()).addAllLast(transacciones);
        }

        /**
         * Keeps its own reference to the list given to ArrayAdapter, which uses that same list as
         * its backing store, so adding to it and calling notifyDataSetChanged updates the rows.
         */
        private class TransaccionAdapter extends ArrayAdapter<Transaccion> {

            private Context context;
            private List<Transaccion> transacciones;
            private Municipio municipio;


            private TransaccionAdapter(Context context, List<Transaccion> transacciones, Municipio municipio) {
                super(context, R_2.layout.transaccion_row,transacciones);
                setContext(context);
                setTransacciones(transacciones);
                setMunicipio(municipio);
            }

            /**
             * Adds the new movements only while the list is empty, so a second call, such as
             * replaying a stored response in onResume, does not duplicate rows.
             */
            private void addAllLast(List<Transaccion> ultimasTransacciones) {

                List<Transaccion> transacciones = this.getTransacciones();
                if(transacciones.isEmpty()){
                    transacciones.addAll(ultimasTransacciones);
                    this.notifyDataSetChanged();
                }
            }

            /**
             * Inflates a new row for each position and fills in amount, description, date and icon
             * from the movement at that position; the date is the fechaHora of the last operation,
             * for example index 2 of three.
             */
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayoutCompat rowView;
                LayoutInflater inflater = (LayoutInflater) this.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                rowView = (LinearLayoutCompat) inflater.inflate(R_2.layout.transaccion_row, null);

                Resources resources = context.getResources();
                Transaccion transaccion = this.getTransacciones().get(position);

                //Monto
                if (transaccion.getMonto() != null) {
                    ((TextView)rowView.findViewById(R_2.id.tv_monto))
                            .setText(SEMUtil.doubleToString(transaccion.getMonto(),
                                    getMunicipio().getSimboloMoneda()));
                    // Negative amounts are drawn in red; for example, -150.0 turns red while 0.0
                    // keeps the layout's color.
                    if (transaccion.getMonto() < 0.0) {
                        ((TextView)rowView.findViewById(R_2.id.tv_monto))
                                .setTextColor(resources.getColor(R_2.color.colorButtonRed));
                    }

                }

                //Monto Cortesía
                if (transaccion.getMontoCortesia() != null) {
                    ((TextView)rowView.findViewById(R_2.id.tv_monto))
                            .setText(SEMUtil.doubleToString(transaccion.getMontoCortesia(),
                                    getMunicipio().getSimboloMoneda()));
                    // This block runs after the amount block, so when both are set the courtesy
                    // value replaces the amount text in the same TextView; a red color set above
                    // stays.
                    if (transaccion.getMontoCortesia() < 0.0) {
                        ((TextView)rowView.findViewById(R_2.id.tv_monto))
                                .setTextColor(resources.getColor(R_2.color.colorButtonRed));
                    }
                }

                //Nombre Operación
                if (!transaccion.getDescripcion().equals(""))
                    ((TextView)rowView.findViewById(R_2.id.tv_nombre_operacion)).setText(transaccion.getDescripcion());

                //Fecha Hora
                if (transaccion.getOperaciones() != null && !transaccion.getOperaciones().isEmpty())
                    ((TextView)rowView.findViewById(R_2.id.tv_fecha_hora))
                            .setText(transaccion.getOperaciones().get(transaccion.getOperaciones().size()-1).getFechaHora());


                //Imagen Tipo
                Drawable tipoOperacion = ResourcesCompat.getDrawable(resources,
                        R_2.drawable.ic_movimientos_default, null);
                // The icon starts as the default and is replaced by the case matching the movement
                // type, while a type with no case keeps the default. A null type makes the switch
                // throw, and the catch sets the default icon again.
                try {
                    switch (transaccion.getMovementType()) {
                        case COMPENSATION ->
                                tipoOperacion = ResourcesCompat.getDrawable(resources,
                                        R_2.drawable.ic_movimientos_compensacion, null);
                        case CREDIT_CHARGE ->
                                tipoOperacion = ResourcesCompat.getDrawable(resources,
                                        R_2.drawable.ic_movimientos_compra, null);
                        case CREDIT_TRANSFER ->
                                tipoOperacion = ResourcesCompat.getDrawable(resources,
                                        R_2.drawable.ic_movimientos_transferencia, null);
                        case VOLUNTARY_PAYMENT ->
                                tipoOperacion = ResourcesCompat.getDrawable(resources,
                                        R_2.drawable.ic_movimientos_pago_voluntario, null);
                        case REGISTRATION_BONUS ->
                                tipoOperacion = ResourcesCompat.getDrawable(resources,
                                        R_2.drawable.ic_movimientos_bonus, null);
                        case PARKING ->
                                tipoOperacion = ResourcesCompat.getDrawable(resources,
                                        R_2.drawable.ic_movimientos_estacionamiento, null);
                        case CANCELLATION ->
                                tipoOperacion = ResourcesCompat.getDrawable(resources,
                                        R_2.drawable.ic_movimientos_cancelacion, null);
                        default -> { }
                    }
                } catch (Exception e) {
                    tipoOperacion = ResourcesCompat.getDrawable(resources,
                            R_2.drawable.ic_movimientos_default, null);
                }
                ((ImageView)rowView.findViewById(R_2.id.iv_tipo_operacion)).setImageDrawable(tipoOperacion);

                // A tap opens DetalleMovimientoActivity with the movement serialized as JSON under
                // the extra key transaccion, started from the enclosing fragment.
                rowView.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), DetalleMovimientoActivity.class);
                    intent.putExtra("transaccion", JsonUtils.gson().toJson(transaccion));
                    startActivity(intent);
                });

                return rowView;
            }

            /**
             * Returns the context passed to the constructor; getView uses it to get the inflater
             * and the resources.
             */
            @Override
            public Context getContext() {
                return context;
            }

            public void setContext(Context context) {
                this.context = context;
            }

            private List<Transaccion> getTransacciones() {
                return transacciones;
            }

            private void setTransacciones(List<Transaccion> transacciones) {
                this.transacciones = transacciones;
            }

            public Municipio getMunicipio() {
                return municipio;
            }

            public void setMunicipio(Municipio municipio) {
                this.municipio = municipio;
            }
        }


    }
}
