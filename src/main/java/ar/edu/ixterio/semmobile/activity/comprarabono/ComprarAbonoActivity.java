/*
 * Shows the detail of one abono for a plate before payment. It reads the plate, the abono as Gson
 * JSON and the start-date text from the launching Intent, then asks for the detail through a
 * SEMFragmentTask under SUBSCRIPTION_DETAIL_TASK and fills the text views from the reply. onCreate
 * looks up the task fragment by tag and adds it with no container if it is absent; onResume then
 * starts the request, so every return to the screen fetches the detail again. The fragment answers
 * through the TaskCallbacks methods, and recibirRespuesta maps error codes to layout codes for
 * showLayout. continuar turns the stored reply into a PagoAbono and moves on to
 * ConfirmarCompraAbonoActivity.
 */
package ar.edu.ixterio.semmobile.activity.comprarabono;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.PagoAbono;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.abono.Abono;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DateUtils;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.HashMap;

public class ComprarAbonoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag used to find an existing task fragment in onCreate, so it is reused instead of a second
     * one being added.
     */
    private static final String TAG_TASK_FRAGMENT = "fragment";
    private SEMFragmentTask mFormFragment;

    Dialog dialog;

    /**
     * Reply to the detail request; continuar reads the start date from it, so it must hold a 950
     * reply by then.
     */
    private ResponseHttp response;
    private SharedPreference preference;
    private Municipio municipio;
    /**
     * Layout code for showLayout: 0 is progress, 1 is the form, 3 is connection error and 2 shows
     * nothing. It starts at 1.
     */
    private int layout;

    //Datos del detalle del abono
    private TextView patenteTextView;
    /**
     * Parsed from the Intent in getDetalleAbono and reused both to fill the form and to build the
     * PagoAbono.
     */
    private String matricula;
    private Abono abono;
    private TextView abonoTextView;
    private TextView fechasAbonoView;
    private TextView montoView;


    //Layouts
    private View mProgressView;
    private View mFormView;
    private View mErrorConexionView;

    //Booleano que indica si se requiere mostrar el combo de paises
    private final boolean requiereComboPaises = SEMUtil.requiereComboPaises();

    public ComprarAbonoActivity() {
        super();
        this.layout = 1;
    }

    private void getDetalleAbono() {

        // Extras are read again on every call. The keys match those that
        // BuscarAbonoActivity.comprarAbono puts.
        matricula = getIntent().getStringExtra("matricula");
        final String abonoJson = getIntent().getStringExtra("abono");
        abono = JsonUtils.gson().fromJson(abonoJson, Abono.class);
        final String fechaInicio = getIntent().getStringExtra("fechaInicio");

        // Set before start so the onPreExecute call to showLayout shows the progress view.
        setLayout(0);

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("urlSem", municipio.getUrlSem());
        parameters.put("matricula", matricula);
        // The abono goes by its id as a string, and the start date goes as the text received,
        // unchanged.
        parameters.put("abono", abono.getId().toString());
        parameters.put("inicio", fechaInicio);
        mFormFragment.start(Task.SUBSCRIPTION_DETAIL_TASK, parameters);
        Log.d(MainActivity.class.getCanonicalName(), "start -> " + Task.SUBSCRIPTION_DETAIL_TASK);
    }

    private void recibirRespuesta(ResponseHttp response) {

        setResponse(response);

        // Codes -2, -1 and 7 drop the reply and show the connection error view, 11 ends the
        // session, 149 and 951 keep the form and show the server message, 950 fills the form, and
        // any other code drops the reply and shows its message.
        switch (response.getErrorCode()) {
            case -2:
            case -1:
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            case 149:
            case 951:
                setLayout(1);
                showLayout();
                showDialog(getString(R_2.string.informacion), response.getMessageError(), Boolean.TRUE);
                break;
            case 950:
                setLayout(1);
                showLayout();
                // Both values go through string resources and SEMUtil.fromHtml, so the resource
                // text may wrap them in markup.
                patenteTextView.setText(SEMUtil.fromHtml(getString(R_2.string.patente_abono, matricula)));
                abonoTextView.setText(SEMUtil.fromHtml(getString(R_2.string.nombre_abono, abono.toString())));
                ResponseWS responseWS = (ResponseWS) response;

                // Uses the same pattern pair as continuar, so the start date shown is the one
                // passed on to payment.
                String inicioAbono = DateUtils.format(responseWS.getExtra().getInicioAbono(), "dd/MM/yyyy HH:mm", "dd/MM/yyyy");
                String finAbono = DateUtils.format(responseWS.getExtra().getFinAbono(), "dd/MM/yyyy HH:mm", "dd/MM/yyyy");
                fechasAbonoView.setText(String.format("Inicio: %s - Fin: %s", inicioAbono, finAbono));

                // With requiereComboPaises false and an amount of 1500, the view reads "$ 1500";
                // with it true, it reads "Gs. 1500".
                final String divisa = requiereComboPaises ? "Gs." : "$";
                montoView.setText(String.format("%s %s", divisa, responseWS.getExtra().getMontoACobrarConDescuento()));
                break;
            default:
                setResponse(null);
                setLayout(1);
                showLayout();
                showDialog(getString(R_2.string.informacion), response.getMessageError(), Boolean.TRUE);
        }
    }

    private void showDialog(String titulo, String mensaje, Boolean finish) {
        dialog = DialogUtils.crearDialogo(titulo, mensaje, this, Boolean.FALSE, finish);
        dialog.show();
    }

    private void showLayout() {

        // Hides the three views first; layout 2 or an unlisted code leaves all of them hidden.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);

        switch (getLayout()) {
            case 0:
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case 1:
                mFormView.setVisibility(View.VISIBLE);
                break;
            case 2:
                break;
            case 3:
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void continuar(View view) {

        // Casts the stored reply to ResponseWS, so call this only after a 950 reply has been
        // stored.
        String fechaInicio  = DateUtils.format(((ResponseWS) this.response).getExtra().getInicioAbono(), "dd/MM/yyyy HH:mm", "dd/MM/yyyy");
        PagoAbono pago = new PagoAbono(abono, matricula, fechaInicio);
        Intent outIntent = new Intent(this, ConfirmarCompraAbonoActivity.class);
        outIntent.putExtra("pago", JsonUtils.gson().toJson(pago));
        startActivity(outIntent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing removes this screen, so going back from the confirmation skips the detail.
        finish();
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

    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_comprar_abono);

        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        Toolbar toolbar = (Toolbar) findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //Inicializo las preference para obtener datos
        preference = new SharedPreference(this);
        municipio = preference.getMunicipio();

        //Inicializacion de vistas
        mFormView = findViewById(R_2.id.form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        patenteTextView = (TextView) findViewById(R_2.id.patenteText);
        abonoTextView = (TextView) findViewById(R_2.id.abonoText);
        fechasAbonoView = (TextView) findViewById(R_2.id.fechasAbono);
        montoView = (TextView) findViewById(R_2.id.montoText);

        //Se obtiene el identificador del fragment
        final FragmentManager fm = getSupportFragmentManager();
        // Finds a fragment the FragmentManager already holds under the tag, for example after
        // recreation, so no duplicate is added.
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        //En el caso de no existir, crear
        if (mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }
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
    public void onProgressUpdate(int percent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate and on every later one.
        getDetalleAbono();
    }

    @Override
    public void realizarOperacion(Task task) {
        // A null task, or any task other than SUBSCRIPTION_DETAIL_TASK, is ignored.
        if (task == null) {
            return;
        }
        switch (task) {
            case SUBSCRIPTION_DETAIL_TASK:
                getDetalleAbono();
                break;
            default:
                break;
        }
    }

    public void reintentar(View view) {
        // Before the fragment has recorded any task, the retry does nothing.
        if (mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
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

    public void setResponse(ResponseHttp response) {
        this.response = response;
    }
}
