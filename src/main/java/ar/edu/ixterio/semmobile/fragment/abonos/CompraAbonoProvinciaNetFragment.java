/*
 * Runs the screen for buying a parking subscription (abono) through the ProvinciaNet payment flow.
 * Each time the fragment resumes it asks the server for the plate's last subscription, and the
 * reply decides which container is shown: the new-payment form (email plus confirm button) or the
 * details of a pending payment (with a cancel button). Every server call goes through startTask,
 * which runs one SEMAsyncTask at a time, guarded by mRunning. recibirRespuesta routes each reply
 * by its error code to a layout change, a dialog, a web view, or a return to the subscription
 * list. The field extra is only filled by a state-check reply, so cancelling depends on that check
 * having completed first.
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
import ar.edu.ixterio.semmobile.model.ParametroProvinciaNet;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;

@SuppressWarnings("deprecation")
public class CompraAbonoProvinciaNetFragment extends Fragment implements FragmentTask {

    /**
     * Last reply received; it is set back to null for connection errors and for codes that fall to
     * the default branch.
     */
    private ResponseHttp response;

    private SEMAsyncTask mAsyncTask;
    /**
     * True while a task is in flight and cleared only through setRunning; while it is true,
     * startTask ignores new requests, so a second tap or an onResume during a call starts nothing.
     */
    private boolean mRunning;

    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;

    //Views Nuevo Pago
    private LinearLayout mContainerNuevoPago;
    private AppCompatButton mButtonComprar;
    private EditText mEmailView;

    //Views Pago Existente
    private LinearLayout mContainerPagoExistente;
    private TextView mEstadoView;
    private TextView mMontoView;
    private TextView mInicioAbonoView;
    private TextView mFinAbonoView;
    private TextView mZonaAbonoView;
    private AppCompatButton mButtonCancelar;

    Dialog dialog;
    private PagoAbono pagoAbono;
    private SharedPreference preference;
    private Municipio municipio;
    private Usuario usuario;
    /**
     * Set only by checkSubscriptionState; cancelarCompra reads its transaction id, so a cancel
     * needs a 6016 reply to have arrived first.
     */
    private Extra extra;

    public CompraAbonoProvinciaNetFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R_2.layout.fragment_compra_abono_provincia_net, container, false);

        mFormView = view.findViewById(R_2.id.form);
        mProgressView = view.findViewById(R_2.id.progress_bar);
        mErrorConexionView = view.findViewById(R_2.id.error_conexion_layout);

        //Views Nuevo Pago
        mContainerNuevoPago = view.findViewById(R_2.id.container_nuevo_pago);
        mEmailView = view.findViewById(R_2.id.email_edit_text);
        mButtonComprar = view.findViewById(R_2.id.boton_confirmar);
        mButtonComprar.setOnClickListener(v -> confirmarCompra());

        //Views Pago Existente
        mContainerPagoExistente = view.findViewById(R_2.id.container_pago_existente);
        mEstadoView = view.findViewById(R_2.id.estado_view);
        mMontoView = view.findViewById(R_2.id.monto_view);
        mInicioAbonoView = view.findViewById(R_2.id.inicio_abono_view);
        mFinAbonoView = view.findViewById(R_2.id.fin_abono_view);
        mZonaAbonoView = view.findViewById(R_2.id.zona_view);
        mButtonCancelar = view.findViewById(R_2.id.boton_cancelar);
        mButtonCancelar.setOnClickListener(v-> cancelarCompra());

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes so the running task, mRunning and the
        // loaded fields survive a rotation; the call is deprecated, hence the suppression on the
        // class.
        setRetainInstance(true);

        preference = new SharedPreference(mainActivity().getApplicationContext());
        // The fragment must be created with arguments holding these three serializable entries.
        // Every request reads municipio and usuario, and pagoAbono supplies the plate, the
        // subscription and the start date.
        municipio = (Municipio)getArguments().getSerializable("municipio");
        usuario = (Usuario)getArguments().getSerializable("usuario");
        pagoAbono = (PagoAbono)getArguments().getSerializable("pagoAbono");

    }

    private void confirmarCompra() {

        String email = mEmailView.getText().toString();

        // Only emptiness is checked here; an address with any text goes on to the confirmation
        // dialog.
        if (TextUtils.isEmpty(email)) {
            showDialog(getString(R_2.string.informacion),getString(R_2.string.ingresar_mail_valido),Boolean.TRUE);
            return;
        } else {
            //Solicita la confirmación de la compra antes de iniciar el pago
            mostrarIniciarPagoDialog(email);
        }

    }

    private void iniciarPago(String matricula, String abono, String inicio, String email) {

        // Sends the subscription as its id string, not the object; the server URL comes from the
        // municipio for every request.
        HashMap<String,Object> params = new HashMap<>();
        params.put("urlSem", municipio.getUrlSem());
        params.put("usuario", usuario);
        params.put("matricula", matricula);
        params.put("abono", abono);
        params.put("inicio", inicio);
        params.put("email", email);

        Task task = Task.SUBSCRIPTION_START_PROVINCIA_NET_TASK;
        startTask(task, params);

        Log.d(this.mainActivity().getClass().getCanonicalName(),"start -> " + task);
    }

    private void cancelarCompra() {

        HashMap<String,Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        // The plate comes from the fragment arguments, while the transaction id comes from the
        // last state check.
        params.put("matricula", pagoAbono.getMatricula());
        params.put("transactionId", extra.getTransactionId());

        Task task = Task.SUBSCRIPTION_CANCEL_PROVINCIA_NET_TASK;
        startTask(task, params);

        Log.d(this.mainActivity().getClass().getCanonicalName(),"start -> " + task);
    }

    private void checkLastSubscription() {

        HashMap<String,Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        params.put("matricula", pagoAbono.getMatricula());

        Task task = Task.SUBSCRIPTION_CHECK_LAST_PROVINCIA_NET_TASK;
        startTask(task, params);

        Log.d(this.mainActivity().getClass().getCanonicalName(),"start -> " + task);
    }

    private void checkSubscriptionState(ResponseWS response) {

        boolean pendiente = false;
        // A reply with a null estado counts as not pending, so the new-payment form is shown.
        extra = response.getExtra();

        // Compared case-insensitively against a string resource, so the expected value follows the
        // app's resources rather than a literal.
        if(extra.getEstado() != null && extra.getEstado().equalsIgnoreCase(getString(R_2.string.provincia_net_estado_pendiente)))
            pendiente = true;

        // Exactly one of the two containers is visible after this: pending shows the existing
        // payment, otherwise the new-payment form.
        mContainerNuevoPago.setVisibility(pendiente ? View.GONE : View.VISIBLE);
        mContainerPagoExistente.setVisibility(pendiente ? View.VISIBLE : View.GONE);

        if(pendiente) {
            mEstadoView.setText(String.format("Estado: %s", extra.getEstado()));
            // The currency symbol is concatenated into the format string, and the amount is
            // converted to Double and formatted by SEMUtil.doubleToString.
            mMontoView.setText(String.format("Monto: "+municipio.getSimboloMoneda()+" %s", SEMUtil.doubleToString(Double.valueOf(extra.getMonto().doubleValue()))));
            mInicioAbonoView.setText(String.format("Inicio Abono: %s hs", extra.getInicioAbono()));
            mFinAbonoView.setText(String.format("Fin Abono: %s hs",extra.getFinAbono()));
            mZonaAbonoView.setText(String.format("Zona: %s", extra.getZonaAbono()));
        }
    }

    private void recibirRespuesta(ResponseHttp response) {

        this.response = response;

        // Codes -2, -1 and 7 show the connection-error layout; 6004 opens the web view; 6016
        // updates the containers; 6005 and 6017 show a toast and return to the subscription list;
        // 11 ends the session; 6019 shows a dialog over the form; any other code clears response
        // and shows the form with a dialog.
        switch (response.getErrorCode()) {
            case -2:
            case -1:
            case 7: {
                this.response = null;
                showLayout(3);
                return;
            }
            case 6004: {
                // The reply's parameters are stored in SharedPreference before the web view opens.
                // No layout change happens here, so the progress view set by onPreExecute stays
                // visible.
                Extra extra = ((ResponseWS) response).getExtra();
                ParametroProvinciaNet parametros = new ParametroProvinciaNet(extra);
                preference.guardarProvinciaNet(parametros);
                mainActivity().openWebViewProvinciaNet(extra.getUrl());
                return;
            }
            case 6016:
                checkSubscriptionState((ResponseWS) response);
                // The form must be shown after the containers are set, because showLayout(0) hid
                // it when the task started.
                showLayout(1);
                return;
            case 6005:
            case 6017: {
                showMessage(response.getMessageError());
                mainActivity().buscarAbonos();
                return;
            }
            case 11: {
                SEMUtil.cerrarSesion(mainActivity(),response.getMessageError());
                return;
            }
            case 6019: {
                // Unlike the default branch, this keeps response set.
                showDialog(getString(R_2.string.informacion), response.getMessageError(),Boolean.TRUE);
                showLayout(1);
                return;
            }
            default: {
                this.response = null;
                showLayout(1);
                showDialog(getString(R_2.string.informacion),response.getMessageError(),Boolean.TRUE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the last subscription every time the fragment resumes, so the shown state is
        // refreshed whenever the screen comes back. If a task is still running, startTask skips
        // it.
        checkLastSubscription();
    }

    @Override
    public void setRunning(Boolean running) {
        mRunning = running;
    }

    private ConfirmarCompraAbonoActivity mainActivity() {
        return (ConfirmarCompraAbonoActivity)getActivity();
    }

    private void showMessage(String message) {
        Toast.makeText(this.mainActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a new SEMAsyncTask for each call; the callbacks below tie its lifecycle to the
     * layout: progress before it runs, the form on cancel, and recibirRespuesta with the result.
     */
    private void startTask(Task task, HashMap<String,Object> params){
        if(!mRunning){
            mRunning = true;
            mAsyncTask = new SEMAsyncTask(this,mainActivity());
            mAsyncTask.setCallbacks(new TaskCallbacks() {
                @Override
                public void onPreExecute() {
                    showLayout(0);
                }
                @Override
                public void onProgressUpdate(int progress) {} //never used
                @Override
                public void onCancelled() {
                    showLayout(1);
                }
                @Override
                public void onPostExecute(ResponseHttp response) {
                    recibirRespuesta(response);
                }
                @Override
                public void setResponse(ResponseHttp response){}  //never used
                @Override
                public void realizarOperacion(Task task) {} //never used
            });
            mAsyncTask.executeTask(task,params);
        }
    }

    /**
     * 0 shows progress, 1 the form and 3 the connection error. All three are hidden first, so any
     * other value, e.g. showLayout(2), leaves none of them visible.
     */
    private void showLayout(int cargando) {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch(cargando) {
            case 0: {
                mProgressView.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                mFormView.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                mErrorConexionView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    private void showDialog(String titulo, String mensaje, Boolean posibleSalir) {
        // The dialog is kept in a field, so only the most recent one is referenced.
        dialog = DialogUtils.crearDialogo(titulo,mensaje,mainActivity(),Boolean.FALSE,posibleSalir);
        dialog.show();
    }

    private void mostrarIniciarPagoDialog(String email) {

        Resources r = getResources();
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(mainActivity());
        alertDialogBuilder.setTitle(r.getString(R_2.string.confirmacion));
        // Shows the subscription through its toString, while the payment request later sends its
        // id.
        alertDialogBuilder.setMessage(String.format("Usted va a iniciar la compra del abono %s para la matrícula %s con fecha de inicio %s",
                pagoAbono.getAbono().toString(), pagoAbono.getMatricula(), pagoAbono.getInicio()));
        // Not cancelable, so the user must press accept or cancel; only accept calls iniciarPago
        // with the email captured by confirmarCompra.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(r.getString(R_2.string.aceptar),(dialog, which) -> iniciarPago(pagoAbono.getMatricula(),pagoAbono.getAbono().getId().toString(),pagoAbono.getInicio(),email));
        alertDialogBuilder.setNegativeButton(r.getString(R_2.string.cancelar),(dialog, which) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

}
