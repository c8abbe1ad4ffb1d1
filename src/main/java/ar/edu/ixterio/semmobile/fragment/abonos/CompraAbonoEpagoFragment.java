/*
 * Runs an Android screen that buys a parking subscription through an electronic payment flow,
 * driven by server response codes. Each resume starts a request for payment parameters, and every
 * request goes through startTask, which allows one at a time and sends its result to
 * recibirRespuesta. That method picks the next step from the error code: show the form with
 * payment methods, show an existing pending payment, chain a check of the last subscription, open
 * a web view, or show an error. Confirming saves the chosen method's code into SharedPreference
 * and, after a dialog, starts the payment request.
 */
package ar.edu.ixterio.semmobile.fragment.abonos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.comprarabono.ConfirmarCompraAbonoActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.FragmentTask;
import ar.edu.ixterio.semmobile.fragment.SEMAsyncTask;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.MetodoPago;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.PagoAbono;
import ar.edu.ixterio.semmobile.model.ParametroEPago;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Host activity must be ConfirmarCompraAbonoActivity, because mainActivity() casts getActivity()
 * to it for dialogs, web view and navigation.
 */
public class CompraAbonoEpagoFragment extends Fragment implements FragmentTask {

    private SEMAsyncTask mAsyncTask;
    private View mProgressView;
    private View mErrorConexionView;
    private View mFormView;
    /**
     * Guards startTask so only one request runs at a time. It is set true there and cleared only
     * through setRunning.
     */
    private boolean mRunning;
    /**
     * Last response kept by setResponse. Connection-error and generic-error branches reset it to
     * null.
     */
    private ResponseHttp response;

    private LinearLayout mContainerNuevoPago;
    private LinearLayout mContainerPagoExistente;
    private Spinner mMetodoPagoSpinner;
    private EditText mEmailView;
    private TextView mEstadoView;
    private TextView mMontoView;
    private TextView mInicioAbonoView;
    private TextView mFinAbonoView;
    private TextView mZonaAbonoView;
    private AppCompatButton mButton;
    private AppCompatButton mButtonCancelar;

    //Parametros
    private Usuario usuario;
    private PagoAbono pagoAbono;
    private Municipio municipio;
    private MetodoPago metodoPago;
    /**
     * Subscription data from the last-subscription check, assigned only in checkSubscriptionState.
     * cancelarCompra reads it, so cancelling depends on that check having run.
     */
    private Extra extra;
    private SharedPreference preference;

    /**
     * Most recent dialog from showDialog, replaced on each call.
     */
    Dialog dialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps fields such as mRunning, extra and metodoPago across
        // configuration changes, while onCreateView rebuilds the views.
        setRetainInstance(true);
        this.preference = new SharedPreference(mainActivity().getApplicationContext());
        // Arguments must hold "municipio", "usuario" and "pagoAbono" as Serializable values. Later
        // request builders read them without null checks.
        this.municipio = (Municipio) getArguments().getSerializable("municipio");
        this.usuario = (Usuario) getArguments().getSerializable("usuario");
        this.pagoAbono = (PagoAbono) getArguments().getSerializable("pagoAbono");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R_2.layout.fragment_compra_abono_epago, container, false);

        mFormView = view.findViewById(R_2.id.form);
        mProgressView = view.findViewById(R_2.id.progress_bar);
        mErrorConexionView = view.findViewById(R_2.id.error_conexion_layout);

        mContainerNuevoPago = (LinearLayout) view.findViewById(R_2.id.container_nuevo_pago);
        mContainerPagoExistente = (LinearLayout) view.findViewById(R_2.id.container_pago_existente);
        mEstadoView = (TextView) view.findViewById(R_2.id.estado_view);
        mMontoView = (TextView) view.findViewById(R_2.id.monto_view);
        mInicioAbonoView = (TextView) view.findViewById(R_2.id.inicio_abono_view);
        mFinAbonoView = (TextView) view.findViewById(R_2.id.fin_abono_view);
        mZonaAbonoView = (TextView) view.findViewById(R_2.id.zona_view);
        mEmailView = (EditText) view.findViewById(R_2.id.email_edit_text);
        mMetodoPagoSpinner = (Spinner) view.findViewById(R_2.id.cmb_metodo_pago);

        mButton = (AppCompatButton) view.findViewById(R_2.id.boton_confirmar);
        // Both buttons are wired on every view creation, so listeners always point at the current
        // views.
        mButton.setOnClickListener(view1 -> confirmarCompra());
        mButtonCancelar = (AppCompatButton) view.findViewById(R_2.id.boton_cancelar);
        mButtonCancelar.setOnClickListener(view1 -> cancelarCompra());

        return view;
    }

    public void confirmarCompra() {

        String emailStr = mEmailView.getText().toString();

        // Only emptiness is checked, so any non-empty text passes as the email.
        if (TextUtils.isEmpty(emailStr)) {
            showDialog(getString(R_2.string.informacion), getString(R_2.string.ingresar_mail_valido), Boolean.TRUE);
            return;
        }

        // Reads the selected item through the adapter filled by cargarMetodosPagos. Confirming
        // before that adapter is set leaves nothing to read.
        metodoPago = (MetodoPago) mMetodoPagoSpinner.getItemAtPosition(mMetodoPagoSpinner.getSelectedItemPosition());

        // Writes the selected method's code into the stored payment parameters as the agreement
        // number before the payment dialog, so the later payment request can read it from
        // preferences.
        ParametroEPago ePagos = preference.getEPagos();
        ePagos.setNroConvenio(metodoPago.getCode());
        preference.guardarEPagos(ePagos);

        mostrarIniciarPagoDialog(emailStr);
    }

    /**
     * Requests cancellation of the pending payment shown in the existing-payment container, using
     * matrícula and transaction id from extra.
     */
    private void cancelarCompra() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", municipio.getUrlSem());
        params.put("matricula", extra.getMatricula());
        params.put("transactionId", extra.getTransactionId());
        Task task = Task.SUBSCRIPTION_CANCEL_EPAGOS_TASK;
        startTask(task, params);
        Log.d(this.mainActivity().getClass().getCanonicalName(), "start -> " + task);
    }

    /**
     * Rebuilds the spinner from the payment methods stored in preferences, then reselects the
     * method chosen earlier in this instance. ArrayAdapter.getPosition matches it with equals.
     */
    private void cargarMetodosPagos() {

        List<MetodoPago> metodoPagos =  preference.getMetodoPagos();

        ArrayAdapter dataAdapter = new ArrayAdapter<MetodoPago>(mainActivity(),
                android.R.layout.simple_spinner_item, metodoPagos);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mMetodoPagoSpinner.setAdapter(dataAdapter);

        if (metodoPago != null) {
            mMetodoPagoSpinner.setSelection(dataAdapter.getPosition(metodoPago));
        }
    }

    /**
     * Switches between the two containers by the subscription state in the response's Extra. For
     * example, estado "PENDING" matches "pending" ignoring case, so the existing-payment details
     * are shown. Any other state shows the new-payment form with methods loaded.
     */
    private void checkSubscriptionState(ResponseWS responseWS) {

        this.extra = responseWS.getExtra();

        boolean pagoProgreso = extra.getEstado().equalsIgnoreCase("pending");

        mContainerNuevoPago.setVisibility(pagoProgreso ? View.GONE : View.VISIBLE);
        mContainerPagoExistente.setVisibility(pagoProgreso ? View.VISIBLE : View.GONE);

        if (!pagoProgreso) {
            cargarMetodosPagos();
        } else {
            mEstadoView.setText(String.format("Estado: %s", extra.getEstado()));
            // The currency symbol is joined into the format string itself, and only the amount
            // fills the %s placeholder.
            mMontoView.setText(String.format("Monto: " + municipio.getSimboloMoneda() + " %s", SEMUtil.doubleToString(extra.getMonto().doubleValue())));
            mInicioAbonoView.setText(String.format("Inicio Abono: %s hs", extra.getInicioAbono()));
            mFinAbonoView.setText(String.format("Fin Abono: %s hs", extra.getFinAbono()));
            mZonaAbonoView.setText(String.format("Zona: %s", extra.getZonaAbono()));
        }
    }

    /**
     * Shows a non-cancelable confirmation that names the subscription, plate and start date. Only
     * the positive button starts the payment.
     */
    private void mostrarIniciarPagoDialog(String email) {

        Resources res = this.getResources();
        AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity());
        dialog.setTitle(res.getString(R_2.string.confirmacion));

        String mensaje = String.format("Usted va a iniciar la compra del abono %s para la matrícula %s con fecha de inicio %s",
                pagoAbono.getAbono().toString(),
                pagoAbono.getMatricula(), pagoAbono.getInicio());
        dialog.setMessage(mensaje);
        dialog.setCancelable(false);

        dialog.setPositiveButton(res.getString(R_2.string.aceptar),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // The subscription id is sent as a String built from getId().toString(),
                        // together with the email typed by the user.
                        iniciarPago(Task.SUBSCRIPTION_START_EPAGOS_TASK, pagoAbono.getMatricula(),
                                pagoAbono.getAbono().getId().toString(), pagoAbono.getInicio(), email);
                    }
                });

        dialog.setNegativeButton(res.getString(R_2.string.cancelar),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        final Dialog alertDialog = dialog.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Builds the payment-start request from the city's service URL, the user and the chosen
     * subscription data. The task to run is passed in by the caller.
     */
    private void iniciarPago(Task task, String matricula, String idAbono, String inicio, String email) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", municipio.getUrlSem());
        params.put("usuario", usuario);
        params.put("matricula", matricula);
        params.put("abono", idAbono);
        params.put("inicio", inicio);
        params.put("email", email);
        startTask(task, params);
        // Logs under the activity class name, unlike the other request builders, which use the
        // runtime class of mainActivity().
        Log.d(ConfirmarCompraAbonoActivity.class.getCanonicalName(), "start -> " + task);
    }

    /**
     * First request of the flow, started from onResume. Its response code picks the next step in
     * recibirRespuesta.
     */
    private void obtenerParametrosEpago() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        Task task = Task.OBTENER_PARAMETROS_EPAGO;
        startTask(task, params);
        Log.d(this.mainActivity().getClass().getCanonicalName(), "start -> " + task);
    }

    /**
     * Asks the server for the plate's most recent e-payment subscription. recibirRespuesta starts
     * it when a response carries code 915.
     */
    private void checkLastSubscriptionEpagos() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", municipio.getUrlSem());
        params.put("matricula", pagoAbono.getMatricula());
        Task task = Task.SUBSCRIPTION_CHECK_LAST_EPAGOS_TASK;
        startTask(task, params);
        Log.d(this.mainActivity().getClass().getCanonicalName(), "start -> " + task);
    }

    /**
     * Silently drops the request while mRunning is true. A chained call such as the one for code
     * 915 therefore starts only if mRunning has been cleared by then.
     */
    private void startTask(Task task, HashMap<String, Object> params) {
        if(!mRunning){
            mRunning = true;
            mAsyncTask = new SEMAsyncTask(this, mainActivity());
            mAsyncTask.setCallbacks(new TaskCallbacks() {

                @Override
                public void realizarOperacion(Task resultType) {
                }

                @Override
                public void onPreExecute() {
                    // Before the request runs, the progress view replaces the form. Cancellation
                    // brings the form back.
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
                public void onPostExecute(ResponseHttp responseHttp) {
                    // Only the post-execute callback handles the result. realizarOperacion,
                    // onProgressUpdate and setResponse in these callbacks do nothing.
                    recibirRespuesta(responseHttp);
                }

                @Override
                public void setResponse(ResponseHttp responseHttp) {
                }
            });
            mAsyncTask.executeTask(task, params);
        }
    }

    private void recibirRespuesta(ResponseHttp responseHttp) {

        // Stores the response first. Branches that treat it as a failure reset it to null.
        setResponse(responseHttp);

        int errorCid = responseHttp.getErrorCode();

        // Code 11 ends the session using the server's message. Codes -2, -1 and 7 show the
        // connection-error layout.
        if ( errorCid == 11 ) {
            SEMUtil.cerrarSesion(this.mainActivity(), responseHttp.getMessageError() );
        } else if (errorCid == -2 || errorCid == -1 || errorCid == 7) {
            setResponse(null);
            showLayout(3);
        } else if (errorCid == 916) {
            // Codes 916 and 1009 are cast to ResponseWS to read Extra. For 916 that Extra is
            // passed to the activity to open the payment web view.
            ResponseWS responseWS = (ResponseWS)responseHttp;
            Extra extra = responseWS.getExtra();
            mainActivity().openWebViewEcopago(extra);
        } else if (errorCid == 1010) {
            showDialog(getString(R_2.string.informacion), responseHttp.getMessageError(), Boolean.TRUE);
            cargarMetodosPagos();
            showLayout(1);
        } else if ( errorCid == 1009 ) {
            ResponseWS responseWS = (ResponseWS)responseHttp;
            checkSubscriptionState(responseWS);
            showLayout(1);
        } else if (errorCid == 924) {
            showDialog(getString(R_2.string.informacion), responseHttp.getMessageError(), Boolean.TRUE);
            this.mainActivity().buscarAbonos();
        } else if ( errorCid == 915) {
            checkLastSubscriptionEpagos();
        } else {
            setResponse(null);
            showLayout(1);
            showDialog(getString(R_2.string.informacion), responseHttp.getMessageError(), Boolean.TRUE);
        }
    }

    /**
     * Hides all three views, then shows one: 0 progress, 1 form, 3 connection error. Any other
     * value leaves all of them hidden.
     */
    private void showLayout(int type) {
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
            default:
                break;
        }
    }

    public void setResponse(ResponseHttp responseHttp) {
        this.response = responseHttp;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    @Override
    public void setRunning(Boolean running) {
        mRunning = running;
    }

    /**
     * Runs on every resume, so returning from the payment web view or another screen fetches the
     * parameters again and rebuilds the state.
     */
    @Override
    public void onResume() {
        super.onResume();
        obtenerParametrosEpago();
    }

    /**
     * Always passes Boolean.FALSE as the fourth argument, and the caller's showNegative as the
     * fifth.
     */
    private void showDialog(String title, String message, Boolean showNegative) {
        dialog = DialogUtils.crearDialogo(title, message, mainActivity(), Boolean.FALSE, showNegative);
        dialog.show();
    }

    private ConfirmarCompraAbonoActivity mainActivity() {
        return ((ConfirmarCompraAbonoActivity)getActivity());
    }

}
