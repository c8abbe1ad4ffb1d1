/*
 * Lists mobile notifications for the signed-in user in the same way the movements screen lists
 * movements. The municipality and user come from shared preferences, a headless SEMFragmentTask
 * runs Task.NOTIFICACIONES_MOBILE, and the result comes back through onPostExecute to
 * recibirRespuesta. That method chooses among progress, list, error and empty views by the layout
 * code and passes a non-empty list to the nested NotificacionFragment. The response and the layout
 * code survive recreation in the Bundle, and onResume replays the stored response. Rows reuse
 * recycled views through a ViewHolder and alternate background colors.
 */
package ar.edu.ixterio.semmobile.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.NotificacionMobile;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificacionesActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    private Municipio municipio;
    /**
     * Last response received; it is cleared only for codes -2, -1 and 7, so for other codes
     * onSaveInstanceState can save it and onResume can replay it.
     */
    private ResponseHttp response;
    /* 0: Mostrando progress bar. 1: Ok. 3: Error 4: Datos vacíos */
    private int layout = 1;
    /**
     * Headless fragment kept under TAG_TASK_FRAGMENT; a null getmTask() makes onResume start a
     * fetch, and a non-null one lets reintentar retry.
     */
    private SEMFragmentTask mTaskFragment;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private View mDatosVaciosView;
    private Usuario usuario;
    private Fragment notificacionFragment;
    private static final String TAG_TASK_FRAGMENT = "task_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R_2.layout.activity_notificaciones);
        // Edge To Edge & Actionbar
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // This is the container that holds notificacionFragment, so showLayout hides the list by
        // hiding it.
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
            mTaskFragment = new SEMFragmentTask();
            ft.add(mTaskFragment, TAG_TASK_FRAGMENT);
        }

        // Crear fragmento de notificaciones
        notificacionFragment = fm.findFragmentById(R_2.id.content_frame);
        if (notificacionFragment == null) {
            notificacionFragment = new NotificacionFragment();
            // Committing here also commits the task fragment add queued above, since both adds
            // share one transaction.
            ft.add(R_2.id.content_frame, notificacionFragment).commit();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs before onResume, so the restored response and layout code are ready for its
        // showLayout and replay.
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {

            String respuesta = savedInstanceState.getString("response");
            if(respuesta != null) {
                // Reconstruimos el Response
                ResponseHttp response = JsonUtils.gson().fromJson(respuesta, ResponseWS.class);
                this.setResponse(response);
            }
            this.setLayout(savedInstanceState.getInt("layout"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // A response cleared after an error code is not saved, so only the layout code brings the
        // error view back.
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

        // Shows the restored view first; for example, layout 4 shows the empty-data view again
        // without waiting for a new result.
        showLayout();

        // Replaying refills a recreated, empty list; an adapter that already has rows ignores it.
        if(this.getResponse() != null) {
            recibirRespuesta(this.getResponse());
        }

        // Starts a fetch only when the task fragment holds no task.
        if(mTaskFragment.getmTask() == null) {
            getNotificaciones();
        }
    }

    /**
     * Sets layout 0 but leaves the redraw to the next showLayout, such as the one in onPreExecute;
     * the task gets the user and urlSem under the keys usuario and urlSem.
     */
    private void getNotificaciones() {
        this.setLayout(0);

        HashMap<String, Object> datos = new HashMap<>();
        datos.put("usuario", this.getUsuario());
        datos.put("urlSem", this.getMunicipio().getUrlSem());
        this.mTaskFragment.start(Task.NOTIFICACIONES_MOBILE, datos);
        Log.d(NotificacionesActivity.class.getCanonicalName(), "start -> " + Task.NOTIFICACIONES_MOBILE);
    }

    /**
     * Stores the response, then branches on its error code; a code with no case keeps the response
     * and leaves the layout unchanged.
     */
    private void recibirRespuesta(ResponseHttp response) {
        this.setResponse(response);

        switch (response.getErrorCode()) {

            // Code 11 ends the session through SEMUtil with the server's message, without touching
            // the layout.
            case  11:
                //Cerrar la sesión
                SEMUtil.cerrarSesion(this, response.getMessageError());
                return;
            // Codes -2, -1 and 7 all drop the response and show the error view (3).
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

            // GET_NOTIFICATIONS
            case 197:
                // Only code 197 is cast to ResponseWS to read the notification list from its
                // extra.
                ResponseWS responseWS = (ResponseWS) response;

                List<NotificacionMobile> notificaciones = responseWS.getExtra().getNotificationList();
                // An empty list shows the empty-data view (4) and leaves the fragment untouched.
                if (notificaciones.isEmpty()) {
                    this.setLayout(4);
                    showLayout();
                    return;
                }
                // The list becomes visible before the items are added, and addAllLast only fills
                // an empty adapter.
                this.setLayout(1);
                showLayout();
                ((NotificacionFragment)notificacionFragment).addAllLast(notificaciones);

                break;
        }
    }

    /**
     * Hides all four views and shows the one for the code: 0 progress, 1 list, 3 error, 4 empty;
     * any other value shows none.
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


    @Override
    public void onPreExecute() {
        // Redraws from the current layout code, which is 0 after getNotificaciones, so the
        // progress bar shows.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onCancelled() {
        // Redraws for the current layout code without changing it.
        showLayout();
    }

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
        // Retries only while the task fragment still holds a task; realizarOperacion then fetches
        // again.
        if(mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        }
    }

    @Override
    public void realizarOperacion(Task task) {
        // Ignores the task argument and always starts a new notification fetch.
        getNotificaciones();
    }

    //              _     _        _____             _                                    _
    //  _ __ ___  __| | ___(_)_ __  |  ___| __ __ _  __ _ _ __ ___   ___ _ __  ___    __| | ___
    // | '__/ _ \/ _` |/ __| | '_ \ | |_ | '__/ _` |/ _` | '_ ` _ \ / _ \ '_ \/ __|  / _` |/ _ \
    // | | |  __/ (_| | (__| | | | ||  _|| | | (_| | (_| | | | | | |  __/ | | \__ \ | (_| |  __/
    // |_|  \___|\__,_|\___|_|_| |_||_|  |_|  \__,_|\__, |_| |_| |_|\___|_| |_|___/  \__,_|\___|
    //                                              |___/
    // Fragment con lista y un adapter asignado


    public static class NotificacionFragment extends ListFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Creates the adapter over a new empty list each time the fragment is created; items
            // arrive later through addAllLast.
            setListAdapter(new NotificacionAdapter(getActivity(), new ArrayList<>()));

        }

        /**
         * Requires onCreate to have set the adapter, since it casts getListAdapter() to
         * NotificacionAdapter.
         */
        public void addAllLast(List<NotificacionMobile> notificaciones) {
            ((NotificacionAdapter)getListAdapter()).addAllLast(notificaciones);
        }

        /**
         * The list it keeps is the same one ArrayAdapter reads, so getItem in getView sees what
         * addAllLast adds.
         */
        private class NotificacionAdapter extends ArrayAdapter<NotificacionMobile> {

            private Context context;
            private List<NotificacionMobile> notificaciones;

            private NotificacionAdapter(Context context, List<NotificacionMobile> notificaciones) {
                super(context, R_2.layout.msj_notificacion_row, notificaciones);
                setContext(context);
                setNotificaciones(notificaciones);
            }

            /**
             * Items are added only while the list is empty, so replaying a stored response adds
             * nothing to a list that is already filled.
             */
            private void addAllLast(List<NotificacionMobile> ultimasTransacciones) {

                List<NotificacionMobile> notificaciones = this.getNotificaciones();
                if(notificaciones.isEmpty()){
                    notificaciones.addAll(ultimasTransacciones);
                    this.notifyDataSetChanged();
                }
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Fila actual
                NotificacionMobile notificacionMobile = getItem(position);

                // Compruebo si se está reciclando una vista
                if (convertView == null) {
                    // No existe view reciclada, se crea nueva
                    LayoutInflater inflater = (LayoutInflater) this.getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    // Inflated only when no recycled view is given; the tagged ViewHolder lets
                    // later calls for recycled rows skip the child lookups.
                    convertView = inflater.inflate(R_2.layout.msj_notificacion_row, null);
                    // Se guarda un ViewHolder en la view
                    convertView.setTag(new ViewHolder(convertView));
                }

                // Asigno fila usando ViewHolder
                ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                // Taken from the row's tag, which is set whenever a row is inflated here, so every
                // row passed back for reuse carries one.
                TextView tvDetail = viewHolder.getdetail();

                TextView tvDate = viewHolder.getDate();

                tvDetail.setText(notificacionMobile.getMessage());
                // The timestamp is shown as day/month/year with hours and minutes in 24-hour form.
                tvDate.setText(SEMUtil.dateToString(notificacionMobile.getTimestamp(),"dd/MM/yyyy HH:mm"));

                // Color de celda: impar, distinto color
                View rowView = viewHolder.getLinearLayout();

                // Odd positions get colorButtonOption and even ones white; for example, position 3
                // leaves remainder 1. Both branches set a color, so a recycled row never keeps the
                // previous position's background.
                if (position % 2 == 1) {
                    rowView.setBackgroundColor(ContextCompat.getColor(context, R_2.color.colorButtonOption));
                } else {
                    rowView.setBackgroundColor(ContextCompat.getColor(context, R_2.color.white));
                }

                return convertView;
            }

            @Override
            public Context getContext() {
                return context;
            }

            public void setContext(Context context) {
                this.context = context;
            }

            public List<NotificacionMobile> getNotificaciones() {
                return notificaciones;
            }

            public void setNotificaciones(List<NotificacionMobile> notificaciones) {
                this.notificaciones = notificaciones;
            }

            /**
             * Caches the detail and date TextViews after their first lookup in the row; the evento
             * layout is looked up again on every call.
             */
            private class ViewHolder {

                private View mRow;

                private TextView detail = null;
                private TextView date = null;

                private ViewHolder(View row) {
                    this.mRow = row;
                }

                private LinearLayout getLinearLayout() {
                    return mRow.findViewById(R_2.id.evento);
                }

                private TextView getdetail() {
                    if (detail == null) {
                        detail = mRow.findViewById(R_2.id.detalle_value);
                    }
                    return detail;
                }

                public TextView getDate() {
                    if (date == null) {
                        date = mRow.findViewById(R_2.id.fecha);
                    }
                    return date;
                }
            }
        }


    }
}
