/*
 * Runs the Macroclick subscription purchase screen. Each time the fragment resumes it asks the
 * server for the last subscription of the matricula, then shows either a pending subscription
 * (state, amount, dates and zone) or the form for a new one. Every server call goes through
 * startTask, which runs one SEMAsyncTask at a time, shows the progress pane first and hands the
 * result to recibirRespuesta. That method switches on the error code to swap panes, show messages,
 * end the session, or save the payment parameters and open the returned URL through the host
 * activity. The extra field is filled by a pending-subscription response, and the cancel request
 * later reads its transaction id from it.
 */
package ar.edu.ixterio.semmobile.fragment.abonos;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.comprarabono.ConfirmarCompraAbonoActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.FragmentTask;
import ar.edu.ixterio.semmobile.fragment.SEMAsyncTask;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.PagoAbono;
import ar.edu.ixterio.semmobile.model.ParametroMacroClick;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;

public class CompraAbonoMacroclickFragment extends Fragment implements FragmentTask {

    /**
     * Holds the last dialog built by showDialog; each call overwrites this reference.
     */
    Dialog dialog;
    private PagoAbono pagoAbono;
    private Usuario usuario;
    private Municipio municipio;
    private Extra extra;
    /**
     * Last response handled by recibirRespuesta. It is reset to null for connection errors and
     * unrecognized codes, and kept for the other codes.
     */
    private ResponseHttp response;
    private SharedPreference preference;
    private AppCompatButton mButtonComprar;
    private AppCompatButton mButtonCancelar;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private TextView mEstadoView;
    private TextView mMontoView;
    private TextView mInicioAbonoView;
    private TextView mFinAbonoView;
    private TextView mZonaAbonoView;
    private EditText mEmailView;
    private LinearLayout mContainerNuevoPago;
    private LinearLayout mContainerPagoExistente;
    private SEMAsyncTask mAsyncTask;
    /**
     * Set to true by startTask and cleared only through setRunning. While it is true, every new
     * startTask call is dropped, not queued.
     */
    private boolean mRunning;

    /**
     * Asks the server to cancel the pending subscription. The transaction id comes from extra,
     * which only checkSubscriptionState assigns, so a 1011 response must have been handled before
     * this runs.
     */
    private void cancelarCompra() {

        HashMap<String, Object> params = new HashMap<>();

        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        params.put("matricula", pagoAbono.getMatricula());
        params.put("transactionId", extra.getTransactionId());

        Task task = Task.SUBSCRIPTION_CANCEL_MACROCLICK_TASK;
        startTask(task, params);
        Log.d(mainActivity().getClass().getCanonicalName(), "start -> " + task);
    }

    /**
     * Queries the last subscription of this matricula. The reply reaches recibirRespuesta, where
     * code 1011 means a pending one exists.
     */
    private void checkLastSubscription() {

        HashMap<String, Object> params = new HashMap<>();

        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        params.put("matricula", pagoAbono.getMatricula());

        Task task = Task.SUBSCRIPTION_CHECK_LAST_MACROCLICK_TASK;
        startTask(task, params);
        Log.d(mainActivity().getClass().getCanonicalName(), "start -> " + task);
    }

    /**
     * Stores the response extra for later cancel requests and toggles the two containers. A
     * pending subscription shows its details and hides the new-payment form; any other state does
     * the reverse. A null estado counts as not pending, and an estado that differs from the
     * resource string only in letter case still matches.
     */
    private void checkSubscriptionState(ResponseWS respuestaWs) {

        extra = respuestaWs.getExtra();
        boolean subscriptionFound =  extra.getEstado() != null && extra.getEstado().equalsIgnoreCase(getString(R_2.string.macroclick_estado_pendiente));

        mContainerNuevoPago.setVisibility(subscriptionFound ? View.GONE : View.VISIBLE);
        mContainerPagoExistente.setVisibility(subscriptionFound ? View.VISIBLE : View.GONE);

        if (subscriptionFound) {
            mEstadoView.setText(String.format("Estado: %s", extra.getEstado()));
            // The currency symbol is concatenated into the format pattern itself, so only the
            // amount text from SEMUtil.doubleToString fills the %s.
            mMontoView.setText(String.format("Monto: " + municipio.getSimboloMoneda() + " %s", SEMUtil.doubleToString(extra.getMonto().doubleValue())));
            mInicioAbonoView.setText(String.format("Inicio Abono: %s hs", extra.getInicioAbono()));
            mFinAbonoView.setText(String.format("Fin Abono: %s hs", extra.getFinAbono()));
            mZonaAbonoView.setText(String.format("Zona: %s", extra.getZonaAbono()));
        }
    }

    /**
     * Only an empty field is rejected. Any non-empty text, even spaces, goes on to the
     * confirmation dialog.
     */
    private void confirmarCompra() {
        String email = mEmailView.getText().toString();

        if(TextUtils.isEmpty(email)) {
            showDialog(getString(R_2.string.informacion), getString(R_2.string.ingresar_mail_valido), true);
            return;
        }

        mostrarIniciarPagoDialog(email);
    }

    /**
     * Builds the start request from explicit arguments. Its only caller passes pagoAbono's own
     * matricula, abono id and start, and the abono id travels as a string.
     */
    private void iniciarPago(String matricula, String idAbono, String inicio, String email) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("urlSem", municipio.getUrlSem());
        params.put("usuario", usuario);
        params.put("matricula", matricula);
        params.put("abono", idAbono);
        params.put("inicio", inicio);
        params.put("email", email);

        Task task = Task.SUBSCRIPTION_START_MACROCLICK_TASK;
        startTask(task, params);
        Log.d(mainActivity().getClass().getCanonicalName(), "start -> " + task);
    }

    /**
     * Casts the host activity, so the fragment only works inside ConfirmarCompraAbonoActivity; any
     * other host throws ClassCastException. Before the fragment is attached, getActivity returns
     * null.
     */
    private ConfirmarCompraAbonoActivity mainActivity() {
        return (ConfirmarCompraAbonoActivity) getActivity();
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. The user must press accept,
     * which starts the payment with the entered email, or cancel, which only closes it.
     */
    private void mostrarIniciarPagoDialog(String email) {
        final Resources r = getResources();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity() );
        builder.setTitle( r.getString(R_2.string.confirmacion) );
        builder.setMessage(String.format("Usted va a iniciar la compra del abono %s para la matrícula %s con fecha de inicio %s", pagoAbono.getAbono().toString(), pagoAbono.getMatricula(), pagoAbono.getInicio()));
        builder.setCancelable( false );
        builder.setPositiveButton( r.getString(R_2.string.aceptar), (dialog, which) -> iniciarPago(pagoAbono.getMatricula(), pagoAbono.getAbono().getId().toString(), pagoAbono.getInicio(), email));
        // The lambda parameter dialog shadows the field of the same name, so this dismisses the
        // confirmation dialog, not the one stored by showDialog.
        builder.setNegativeButton( r.getString(R_2.string.cancelar), (dialog, which) -> dialog.dismiss() );
        builder.show();
    }

    /**
     * Routes each task result by error code. Every branch except 11, 954 and 955 puts a pane back.
     * For 954 the progress pane stays visible while the host opens the payment URL. Codes 954 and
     * 1011 cast to ResponseWS because they read its extra.
     */
    private void recibirRespuesta(ResponseHttp response) {

        this.response = response;

        switch (response.getErrorCode()){
            // Sesión inválida
            case 11:
                SEMUtil.cerrarSesion(mainActivity(), response.getMessageError());
                break;
            // Error de conexión
            case -2:
            case -1:
            case 7:
                this.response = null;
                showLayout(3);
                break;
            case 1012:
                showDialog(getString(R_2.string.informacion), response.getMessageError(), true);
                showLayout(1);
                break;
            // Hay una Suscripcion Pendiente
            case 1011:
                checkSubscriptionState((ResponseWS)response);
                showLayout(1);
                break;
            // Se recibe un enlace de pago para redirigir
            case 954:
                // The parameters built from the extra are written to shared preferences before the
                // web view opens, so they are kept outside this fragment's fields.
                Extra extra = ((ResponseWS)response).getExtra();
                ParametroMacroClick pm = new ParametroMacroClick(extra);
                preference.guardarMacroClick(pm);
                mainActivity().openWebViewMacroclick(extra.getUrl());
                break;
            // Shows the server message as a long toast, then asks the host to search the
            // subscriptions again.
            case 955:
                showMessage(response.getMessageError());
                mainActivity().buscarAbonos();
                break;
            // Any unlisted code falls back to the form and shows the server message in an
            // information dialog.
            default:
                this.response = null;
                showLayout(1);
                showDialog(getString(R_2.string.informacion), response.getMessageError(), true);
        }

    }

    private void showDialog(String title, String messageDialog, Boolean cancelable) {
        dialog = DialogUtils.crearDialogo(title, messageDialog, mainActivity(), false, cancelable);
        dialog.show();
    }

    // 0: progreso, 1: formulario, 3: error de conexión
    private void showLayout(int type) {
        // All three panes are hidden first so that exactly one ends up visible. A type outside 0,
        // 1 and 3, such as 2, leaves all three hidden.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch (type) {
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

    private void showMessage(String message) {
        Toast.makeText(mainActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Runs one task at a time, giving the task this fragment as its FragmentTask. The callbacks
     * show progress before execution, return to the form on cancel and pass the result to
     * recibirRespuesta. A call made while mRunning is true does nothing, yet each caller's log
     * line still prints.
     */
    private void startTask(Task task, HashMap<String, Object> params) {
        if (!mRunning) {
            mRunning = true;
            mAsyncTask = new SEMAsyncTask(this, mainActivity());
            mAsyncTask.setCallbacks(new TaskCallbacks() {
                @Override
                public void realizarOperacion(Task task) {

                }

                @Override
                public void onPreExecute() {
                    showLayout(0);
                }

                @Override
                public void onProgressUpdate(int percent) {
                }

                @Override
                public void onCancelled() {
                    showLayout(1);
                }

                @Override
                public void onPostExecute(ResponseHttp response) {
                    recibirRespuesta(response);
                }

                @Override
                public void setResponse(ResponseHttp response) {

                }
            });
            mAsyncTask.executeTask(task, params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as extra, response and mRunning across
        // configuration changes. onCreate is not called again for the retained instance, so the
        // arguments below are read once.
        setRetainInstance(true);

        preference = new SharedPreference(mainActivity().getApplicationContext());
        // The arguments must carry municipio, usuario and pagoAbono as Serializable values, since
        // the request builders dereference municipio and pagoAbono.
        municipio = (Municipio) getArguments().getSerializable("municipio");
        usuario = (Usuario) getArguments().getSerializable("usuario");
        pagoAbono = (PagoAbono) getArguments().getSerializable("pagoAbono");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R_2.layout.fragment_compra_abono_macroclick, container, false);

        mFormView = view.findViewById(R_2.id.form);
        mProgressView = view.findViewById(R_2.id.progress_bar);
        mErrorConexionView = view.findViewById(R_2.id.error_conexion_layout);
        mContainerNuevoPago = view.findViewById(R_2.id.container_nuevo_pago);
        mContainerPagoExistente = view.findViewById(R_2.id.container_pago_existente);
        mEstadoView = view.findViewById(R_2.id.estado_view);
        mMontoView = view.findViewById(R_2.id.monto_view);
        mInicioAbonoView = view.findViewById(R_2.id.inicio_abono_view);
        mFinAbonoView = view.findViewById(R_2.id.fin_abono_view);
        mZonaAbonoView = view.findViewById(R_2.id.zona_view);
        mEmailView = view.findViewById(R_2.id.email_edit_text);

        mButtonComprar = view.findViewById(R_2.id.boton_confirmar);
        mButtonComprar.setOnClickListener(view1 -> confirmarCompra());

        mButtonCancelar = view.findViewById(R_2.id.boton_cancelar);
        mButtonCancelar.setOnClickListener(view1 -> cancelarCompra());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreateView, so the screen shows
        // the current server state each time the fragment comes back to the foreground.
        checkLastSubscription();
    }

    @Override
    public void setRunning(Boolean running) {
        // Sets or clears the busy flag that startTask checks before starting a task.
        mRunning = running;
    }
}
