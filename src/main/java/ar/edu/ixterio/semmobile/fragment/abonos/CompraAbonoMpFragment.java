/*
 * Runs the subscription purchase screen for the preference-based payment path. Each resume asks
 * the server for the last subscription of the matricula and shows either a pending one with its
 * state and amount or the form for a new payment. Requests run one at a time through startTask,
 * which shows progress and feeds the result to recibirRespuesta; that method picks the pane or
 * action from the error code. A pending response stores its extra: the cancel request sends its
 * preference id, and the finish button reopens its preference URL. Unlike the Macroclick fragment,
 * the user is read from shared preferences, and starting a payment asks for no confirmation.
 */
package ar.edu.ixterio.semmobile.fragment.abonos;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.HashMap;

public class CompraAbonoMpFragment extends Fragment implements FragmentTask {

    private PagoAbono pagoAbono;
    private Usuario usuario;
    private Municipio municipio;
    /**
     * Set only by checkSubscriptionState on a 1008 response. Both cancelarCompra and
     * finalizarCompra read it.
     */
    private Extra extra;
    /**
     * Last handled response, exposed through getResponse. It is cleared on connection errors and
     * unrecognized codes.
     */
    private ResponseHttp response;
    private SharedPreference preference;
    private AppCompatButton mButtonComprar;
    private AppCompatButton mButtonCancelar;
    private AppCompatButton mFinalizarPago;
    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private TextView mEstadoView;
    private TextView mMontoView;
    private EditText mEmailView;
    private LinearLayout mContainerNuevoPago;
    private LinearLayout mContainerPagoExistente;
    private SEMAsyncTask mAsyncTask;
    /**
     * Busy flag checked by startTask; only setRunning clears it.
     */
    private boolean mRunning;
    private Dialog dialog;

    /**
     * Cancels the pending payment by its preference id, taken from the extra stored by a 1008
     * response. No user or matricula is sent with it.
     */
    private void cancelarCompra() {

        HashMap<String, Object> params = new HashMap<>();

        params.put("urlSem", municipio.getUrlSem());
        params.put("preferenceId", extra.getPreferenceId());

        Task task = Task.SUBSCRIPTION_CANCEL_MP_TASK;
        startTask(task, params);
        Log.d(mainActivity().getClass().getCanonicalName(), "start -> " + task);
    }

    /**
     * Asks for the last subscription of the matricula. Code 1007 means there is none, and 1008
     * means a pending one.
     */
    private void checkLastSubscriptionMp() {

        HashMap<String, Object> params = new HashMap<>();

        params.put("urlSem", municipio.getUrlSem());
        params.put("matricula", pagoAbono.getMatricula());

        Task task = Task.SUBSCRIPTION_CHECK_LAST_MP_TASK;
        startTask(task, params);
        Log.d(mainActivity().getClass().getCanonicalName(), "start -> " + task);
    }

    /**
     * Keeps the extra for the cancel and finish actions and toggles the two containers. estado is
     * compared case-insensitively with the literal pendiente, so "Pendiente" also counts as
     * pending. Only state and amount are filled in.
     */
    private void checkSubscriptionState(ResponseWS respuestaWs) {

        extra = respuestaWs.getExtra();
        boolean subscriptionFound =  extra.getEstado().equalsIgnoreCase("pendiente");

        mContainerNuevoPago.setVisibility(subscriptionFound ? View.GONE : View.VISIBLE);
        mContainerPagoExistente.setVisibility(subscriptionFound ? View.VISIBLE : View.GONE);

        if (subscriptionFound) {
            mEstadoView.setText(String.format("Estado: %s", extra.getEstado()));
            mMontoView.setText(String.format("Monto: " + municipio.getSimboloMoneda() + " %s", SEMUtil.doubleToString(extra.getMonto().doubleValue())));
        }
    }

    /**
     * Starts the payment as soon as the email field is non-empty. It passes the start task and the
     * stored pagoAbono values to iniciarPago.
     */
    public void confirmarCompra() {
        String email = mEmailView.getText().toString();

        if(TextUtils.isEmpty(email)) {
            showDialog(getString(R_2.string.informacion), getString(R_2.string.ingresar_mail_valido), true);
            return;
        }

        iniciarPago(Task.SUBSCRIPTION_START_MP_TASK, pagoAbono.getMatricula(), pagoAbono.getAbono().getId().toString(), pagoAbono.getInicio(), email);
    }

    /**
     * Reopens the payment page from the stored extra without a new server request, so it needs a
     * 1008 response handled first.
     */
    private void finalizarCompra() {
        String preferenceUrl = extra.getPreferenceUrl();
        mainActivity().openWebViewMercadoPago(preferenceUrl);
    }

    private ConfirmarCompraAbonoActivity mainActivity() {
        return (ConfirmarCompraAbonoActivity) getActivity();
    }

    /**
     * Stores the response first, then routes on its error code. Branches 11, 965 and 966 do not
     * change the pane, so progress stays visible while the page opens or the host reloads.
     */
    private void recibirRespuesta(ResponseHttp response) {

        setResponse(response);

        switch (response.getErrorCode()){
            // Sesión inválida
            case 11:
                SEMUtil.cerrarSesion(mainActivity(), response.getMessageError());
                break;
            // Error de conexión
            case -2:
            case -1:
            case 7:
                setResponse(null);
                showLayout(3);
                break;
            // No earlier subscription: shows the form, makes the new-payment container visible and
            // hides the pending one. This is done here because checkSubscriptionState does not run
            // for this code.
            case 1007:
                showLayout(1);
                mContainerNuevoPago.setVisibility(View.VISIBLE);
                mContainerPagoExistente.setVisibility(View.GONE);
                break;
            // Hay una Suscripcion Pendiente
            case 1008:
                checkSubscriptionState((ResponseWS)response);
                showLayout(1);
                break;
            // Se redirige hacia el enlace de pago recibido en la respuesta
            case 966:
                // The URL is read from this response, not from the extra field, which stays as it
                // was.
                ResponseWS responseWS = ((ResponseWS)response);
                String preferenceUrl = responseWS.getExtra().getPreferenceUrl();
                mainActivity().openWebViewMercadoPago(preferenceUrl);
                break;
            case 965:
                // Shows the server message in a dialog, then asks the host to search the
                // subscriptions again.
                showDialog(getString(R_2.string.informacion), response.getMessageError(), true);
                mainActivity().buscarAbonos();
                break;
            // Any unlisted code falls back to the form and shows the server message in an
            // information dialog.
            default:
                setResponse(null);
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
        // Hides all three panes before showing one. Any type other than 0, 1 or 3 leaves
        // everything hidden.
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

    /**
     * Same single-task guard as the other fragment. The callbacks show progress before execution,
     * return to the form on cancel and send the result to recibirRespuesta; a call made while
     * mRunning is true is ignored.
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
        // Only municipio and pagoAbono come from the arguments. The instance is not retained, so a
        // configuration change recreates the fragment with fresh fields.
        municipio = (Municipio) getArguments().getSerializable("municipio");
        pagoAbono = (PagoAbono) getArguments().getSerializable("pagoAbono");
        preference = new SharedPreference(getActivity());
        // The user for the start request is read from shared preferences instead of the arguments.
        usuario = preference.getUsuario();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R_2.layout.fragment_compra_abono_mp, container, false);
        mFormView = view.findViewById(R_2.id.form);
        mProgressView = view.findViewById(R_2.id.progress_bar);
        mErrorConexionView = view.findViewById(R_2.id.error_conexion_layout);
        mEmailView = view.findViewById(R_2.id.email_edit_text);
        mContainerNuevoPago = view.findViewById(R_2.id.container_nuevo_pago);
        mContainerPagoExistente = view.findViewById(R_2.id.container_pago_existente);
        mEstadoView = view.findViewById(R_2.id.estado_view);
        mMontoView = view.findViewById(R_2.id.monto_view);

        mButtonComprar = view.findViewById(R_2.id.boton_confirmar);
        mButtonComprar.setOnClickListener(view1 -> confirmarCompra());

        mButtonCancelar = view.findViewById(R_2.id.boton_cancelar);
        mButtonCancelar.setOnClickListener(view1 -> cancelarCompra());

        mFinalizarPago = view.findViewById(R_2.id.boton_finalizar_pago);
        mFinalizarPago.setOnClickListener(view1 -> finalizarCompra());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries the last subscription on every resume, so the screen shows the current server
        // state after the user comes back.
        checkLastSubscriptionMp();
    }

    public void reintentar(View view) {
        // Repeats the same last-subscription check; the View parameter is not used.
        checkLastSubscriptionMp();
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    /**
     * The caller chooses the task, and confirmarCompra passes the start task. The log tag is the
     * activity class name, read from the class literal rather than the live host.
     */
    public void iniciarPago(Task task, String matricula, String idAbono, String inicio, String email) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("urlSem", municipio.getUrlSem());
        params.put("usuario", usuario);
        params.put("matricula", matricula);
        params.put("abono", idAbono);
        params.put("inicio", inicio);
        params.put("email", email);

        startTask(task, params);
        Log.d(ConfirmarCompraAbonoActivity.class.getCanonicalName(), "start -> " + task);
    }

    @Override
    public void setRunning(Boolean running) {
        // Sets or clears the busy flag that startTask checks before starting a task.
        mRunning = running;
    }
}
