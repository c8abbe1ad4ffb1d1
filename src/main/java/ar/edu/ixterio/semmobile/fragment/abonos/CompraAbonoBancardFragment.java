/*
 * Shows a screen for buying a subscription paid through Bancard. On every resume it asks the
 * server for the plate's last Bancard subscription, then shows either the pending one, which can
 * be cancelled, or the form for a new payment. The form reads an email and, when the municipio
 * requires RUC in operations, a document type with RUC or cedula fields. confirmarCompra validates
 * these, mostrarIniciarPagoDialog asks for confirmation, and iniciarPago either starts the start
 * task (credit) or hands the parameters to the host activity's card list (debit). Every server
 * call goes through startTask, which allows one SEMAsyncTask at a time and routes the result to
 * recibirRespuesta, whose status-code switch picks the next screen.
 */
package ar.edu.ixterio.semmobile.fragment.abonos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.comprarabono.ConfirmarCompraAbonoActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.FragmentTask;
import ar.edu.ixterio.semmobile.fragment.SEMAsyncTask;
import ar.edu.ixterio.semmobile.model.E_TipoCargaBancard;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.PagoAbono;
import ar.edu.ixterio.semmobile.model.ParametroBancard;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.abono.EstadoAbonoBancard;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

public class CompraAbonoBancardFragment extends Fragment implements FragmentTask {

    private LinearLayout mContainerNuevoPago;
    private LinearLayout mContainerPagoExistente;
    private EditText mEmailView;
    private TextView mEstadoView;
    private TextView mMontoView;
    private TextView mInicioAbonoView;
    private TextView mFinAbonoView;
    private TextView mZonaAbonoView;
    private Spinner mMetodoPagoSpinner;
    private AppCompatButton mButtonVpos;
    private AppCompatButton mButtonToken;
    private AppCompatButton mButtonCancelar;
    private Dialog dialog;
    private View mErrorConexionView;
    private View mFormView;
    private View mProgressView;
    /**
     * The task in flight, kept together with mRunning so that a second request is ignored until
     * setRunning(false) is received.
     */
    private SEMAsyncTask mAsyncTask;
    /**
     * Cleared only through setRunning; while it is true, startTask silently drops new requests,
     * including button presses.
     */
    private boolean mRunning;

    private SharedPreference preference;
    private Municipio municipio;
    private Usuario usuario;
    /**
     * Last server reply; kept for codes 11, 1045, 1033 and 1034, and set back to null on
     * connection errors, 1048 and unknown codes.
     */
    private ResponseHttp response;
    private PagoAbono pagoAbono;
    /**
     * Set only by checkSubscriptionState; cancelarCompra reads the transaction id from it, so a
     * 1045 reply must have arrived before a cancel is sent.
     */
    private Extra extra;
    private ScrollView mFacturacionLayout;
    private Spinner mComboTiposDocumento;
    private TextInputLayout mRucNumeroLayout;
    private LinearLayout mCedulaContainer;
    private LinearLayout mRucContainer;
    private TextInputEditText mRucNumeroText;
    private TextInputEditText mCedulaNombreApellidoText;
    private TextInputLayout mCedulaNombreApellidoInputLayout;
    private TextInputEditText mCedulaNumeroText;
    private TextInputLayout mCedulaNumeroInputLayout;
    private TextInputEditText mRucDvText;
    private TextInputLayout mRucDvLayout;
    private TextInputLayout mRucDenominacionLayout;
    private TextInputEditText mRucDenominacionText;


    public CompraAbonoBancardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fields, the running task and mRunning across
        // configuration changes instead of rebuilding the fragment.
        setRetainInstance(true);

        preference = new SharedPreference(this.mainActivity().getApplicationContext());
        // The three arguments must be supplied by the creator under these keys; each request later
        // reads urlSem or the plate from them.
        municipio = (Municipio) this.getArguments().getSerializable("municipio");
        usuario = (Usuario) this.getArguments().getSerializable("usuario");
        pagoAbono = (PagoAbono) this.getArguments().getSerializable("pagoAbono");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R_2.layout.fragment_compra_abono_bancard, container, false);

        this.mFormView = view.findViewById(R_2.id.form);
        this.mProgressView = view.findViewById(R_2.id.progress_bar);
        this.mErrorConexionView = view.findViewById(R_2.id.error_conexion_layout);

        this.mContainerNuevoPago = (LinearLayout) view.findViewById(R_2.id.container_nuevo_pago);
        this.mContainerPagoExistente = (LinearLayout) view.findViewById(R_2.id.container_pago_existente);
        this.mEstadoView = (TextView) view.findViewById(R_2.id.estado_view);
        this.mMontoView = (TextView) view.findViewById(R_2.id.monto_view);
        this.mInicioAbonoView = (TextView) view.findViewById(R_2.id.inicio_abono_view);
        this.mFinAbonoView = (TextView) view.findViewById(R_2.id.fin_abono_view);
        this.mZonaAbonoView = (TextView) view.findViewById(R_2.id.zona_view);
        this.mEmailView = (EditText) view.findViewById(R_2.id.email_edit_text);
        this.mMetodoPagoSpinner = (Spinner) view.findViewById(R_2.id.cmb_metodo_pago);
        this.mButtonVpos = (AppCompatButton) view.findViewById(R_2.id.boton_confirmar_vpos);
        // The vPOS button maps to CREDITO, which starts the server task directly, while the token
        // button maps to DEBITO, which goes to the card list.
        this.mButtonVpos.setOnClickListener(v -> confirmarCompra(E_TipoCargaBancard.CREDITO));
        this.mButtonToken = (AppCompatButton) view.findViewById(R_2.id.boton_confirmar_token);
        this.mButtonToken.setOnClickListener(v -> confirmarCompra(E_TipoCargaBancard.DEBITO));
        this.mButtonCancelar = (AppCompatButton) view.findViewById(R_2.id.boton_cancelar);
        this.mButtonCancelar.setOnClickListener(v -> cancelarCompra());
        this.mFacturacionLayout = (ScrollView) view.findViewById(R_2.id.facturacion_layout);
        // The billing section and its fields exist for use only when the municipio requires RUC;
        // otherwise the document fields below stay null and are never read by confirmarCompra.
        this.mFacturacionLayout.setVisibility((this.municipio.getRequerirRucEnOperaciones()) ? View.VISIBLE : View.GONE);

        if (this.municipio.getRequerirRucEnOperaciones()) {
            this.mComboTiposDocumento = (Spinner) view.findViewById(R_2.id.listTiposDocumento);
            this.mCedulaContainer = (LinearLayout) view.findViewById(R_2.id.layout_cedula);
            this.mRucContainer = (LinearLayout) view.findViewById(R_2.id.layout_ruc);

            this.mCedulaNombreApellidoText = (TextInputEditText) view.findViewById(R_2.id.cedula_nombre_apellido_edit_text);
            this.mCedulaNombreApellidoInputLayout = (TextInputLayout) view.findViewById(R_2.id.cedula_nombre_apellido_input_layout);
            this.mCedulaNumeroText = (TextInputEditText) view.findViewById(R_2.id.cedula_numero_edit_text);
            this.mCedulaNumeroInputLayout = (TextInputLayout) view.findViewById(R_2.id.cedula_numero_input_layout);

            this.mRucDvText = (TextInputEditText) view.findViewById(R_2.id.ruc_dv_edit_text);
            this.mRucDvLayout = (TextInputLayout) view.findViewById(R_2.id.ruc_dv_input_layout);
            this.mRucDenominacionLayout = (TextInputLayout) view.findViewById(R_2.id.ruc_denominacion_input_layout);
            this.mRucDenominacionText = (TextInputEditText) view.findViewById(R_2.id.ruc_denominacion_edit_text);
            this.mRucNumeroText = (TextInputEditText) view.findViewById(R_2.id.ruc_numero_edit_text);
            this.mRucNumeroLayout = (TextInputLayout) view.findViewById(R_2.id.ruc_numero_input_layout);

            this.setUpComboTiposDocumento();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the web view or the card list queries the
        // subscription state again.
        this.checkLastSubscriptionBancard();
    }

    private void checkLastSubscriptionBancard() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", this.municipio.getUrlSem());
        params.put("matricula", this.pagoAbono.getMatricula());

        Task task = Task.SUBSCRIPTION_CHECK_LAST_BANCARD_TASK;
        this.startTask(task, params);

        // The result is handled asynchronously in recibirRespuesta; code 1045 there fills the
        // pending-subscription view.
        Log.d(this.getClass().getCanonicalName(), "start -> " + task);
    }

    private void checkSubscriptionState(ResponseWS responseWS) {

        this.extra = responseWS.getExtra();

        // A subscription counts as existing only when its state equals PENDIENTE, ignoring case;
        // any other state shows the new-payment form.
        boolean existeSuscripcion = this.extra.getEstado().equalsIgnoreCase(EstadoAbonoBancard.PENDIENTE.toString());

        this.mContainerNuevoPago.setVisibility(existeSuscripcion ? View.GONE : View.VISIBLE);
        this.mContainerPagoExistente.setVisibility(existeSuscripcion ? View.VISIBLE : View.GONE);

        if (existeSuscripcion) {
            this.mEstadoView.setText(String.format("Estado: %s", this.extra.getEstado()));
            // The currency symbol is concatenated into the format string, so with a symbol S and
            // amount 1500 the text reads "Monto: S " followed by doubleToString's rendering of
            // 1500.
            this.mMontoView.setText(String.format("Monto: " + this.municipio.getSimboloMoneda() + " %s",  SEMUtil.doubleToString(Double.valueOf(this.extra.getMonto().doubleValue()))));
            this.mInicioAbonoView.setText(String.format("Inicio Abono: %s hs", this.extra.getInicioAbono()));
            this.mFinAbonoView.setText(String.format("Fin Abono: %s hs", this.extra.getFinAbono()));
            this.mZonaAbonoView.setText(String.format("Zona: %s", this.extra.getZonaAbono()));
        }
    }

    private void cancelarCompra() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", this.municipio.getUrlSem());
        params.put("matricula", this.pagoAbono.getMatricula());
        // transactionId comes from the extra stored by the last 1045 reply.
        params.put("transactionId", this.extra.getTransactionId());

        Task task = Task.SUBSCRIPTION_CANCEL_BANCARD_TASK;
        this.startTask(task, params);

        Log.d(this.mainActivity().getClass().getCanonicalName(), "start -> " + task);
    }

    private void recibirRespuesta(ResponseHttp responseHttp) {
        this.response = responseHttp;

        int statusCode = response.getErrorCode();
        // -2, -1 y 7 indican un problema de conexión o del servicio
        if (statusCode != -2 && statusCode != -1 && statusCode != 7) {

            switch (statusCode) {
                case 11:
                    // Code 11 ends the session through SEMUtil with the server's message and
                    // leaves the layout unchanged.
                    SEMUtil.cerrarSesion(this.mainActivity(), this.response.getMessageError());
                    break;
                case 1045:
                    // The pending-subscription check must run before the form is shown so that the
                    // right container is visible when it appears.
                    this.checkSubscriptionState((ResponseWS) this.response);
                    this.showLayout(1);
                    break;
                case 1033:
                    // This local shadows the field, so a 1033 reply does not replace the extra
                    // that cancelarCompra relies on.
                    Extra extra = ((ResponseWS)this.response).getExtra();
                    ParametroBancard parametroBancard = new ParametroBancard(extra);

                    // The Bancard parameters are stored in shared preferences rather than passed
                    // on, because openWebViewBancard takes no arguments.
                    this.preference.guardarBancard(parametroBancard);
                    this.mainActivity().openWebViewBancard();
                    break;
                case 1034:
                    this.showLayout(1);
                    // Code 1034 keeps the response and shows a cancelable dialog without the error
                    // flag, unlike the default branch below.
                    this.showDialog(this.getString(R_2.string.informacion), this.response.getMessageError(), Boolean.TRUE, Boolean.FALSE);
                    break;
                case 1048:
                    this.response = null;
                    this.showLayout(1);
                    break;
                default:
                    this.response = null;
                    this.showLayout(1);
                    // Unknown codes show a non-cancelable dialog with the error flag set, using
                    // the server's message.
                    this.showDialog(this.getString(R_2.string.informacion), responseHttp.getMessageError(), Boolean.FALSE, Boolean.TRUE);
                    break;
            }
        }
        else {
            this.response = null;
            this.showLayout(3);
        }
    }


    public void confirmarCompra(E_TipoCargaBancard tipoCarga) {

        // Only emptiness is checked; any non-empty text is accepted as the email.
        String email = !TextUtils.isEmpty(this.mEmailView.getText()) ? this.mEmailView.getText().toString() : "";
        String denominacion = null;
        String cedulaNombreApellido = null;
        String cedulaNumero = null;
        String rucNumero = null;
        String rucDigitoVerificador = null;
        String documento = null;

        // Stays 0 when RUC is not required, which sends the flow to the final else with no
        // document at all.
        int tipoDocumento = 0;
        if (this.municipio.getRequerirRucEnOperaciones()) {
            // Errors left from an earlier attempt are cleared before the fields are read again.
            this.mRucNumeroLayout.setError(null);
            this.mRucDvLayout.setError(null);
            this.mRucDenominacionLayout.setError(null);
            this.mCedulaNumeroInputLayout.setErrorEnabled(false);
            this.mCedulaNombreApellidoInputLayout.setErrorEnabled(false);

            cedulaNombreApellido = this.mCedulaNombreApellidoText.getText().toString();
            cedulaNumero = this.mCedulaNumeroText.getText().toString();
            rucDigitoVerificador = this.mRucDvText.getText().toString();
            denominacion = this.mRucDenominacionText.getText().toString();
            rucNumero = this.mRucNumeroText.getText().toString();
            // Spinner positions 1 and 2 are RUC types, 3 is cedula and 0 needs no document,
            // matching mostrarOcultarCamposDocumentos.
            tipoDocumento = this.mComboTiposDocumento.getSelectedItemPosition();
        }

        if (TextUtils.isEmpty(email)) {
            this.showDialog(this.getString(R_2.string.informacion), this.getString(R_2.string.ingresar_mail_valido), Boolean.FALSE, Boolean.TRUE);
        }
        else if (tipoDocumento == 1 || tipoDocumento == 2) {
            // Null, empty and whitespace-only values are all rejected, for both the number and the
            // check digit.
            if (TextUtils.isEmpty(rucNumero) || TextUtils.isEmpty(rucNumero.trim()) || TextUtils.isEmpty(rucDigitoVerificador) || TextUtils.isEmpty(rucDigitoVerificador.trim())) {
                this.showDialog(this.getString(R_2.string.informacion), this.getString(R_2.string.ingresar_ruc_valido), Boolean.FALSE, Boolean.TRUE);
            } else if (TextUtils.isEmpty(denominacion) || TextUtils.isEmpty(denominacion.trim())) {
                this.showDialog(this.getString(R_2.string.informacion), this.getString(R_2.string.error_field_ruc_denominacion), Boolean.FALSE, Boolean.TRUE);
            } else {
                // Number and check digit are joined with a hyphen, e.g. "1234567" and "8" give
                // "1234567-8".
                documento = String.format("%s-%s", rucNumero, rucDigitoVerificador);
                this.mostrarIniciarPagoDialog(email, documento, denominacion, cedulaNombreApellido, SEMUtil.getTipoContribuyente(this.mComboTiposDocumento).getNombre(), tipoCarga);
            }
        }
        else if (tipoDocumento == 3) {
            if (TextUtils.isEmpty(cedulaNumero) || TextUtils.isEmpty(cedulaNumero.trim()) || TextUtils.isEmpty(cedulaNombreApellido) || TextUtils.isEmpty(cedulaNombreApellido.trim())) {
                this.showDialog(this.getString(R_2.string.informacion), this.getString(R_2.string.ingresar_cedula_valido), Boolean.FALSE, Boolean.TRUE);
            }
            else {
                // For cedula the document is the number alone, and the name travels separately as
                // cedulaNombreApellido.
                documento = cedulaNumero;
                this.mostrarIniciarPagoDialog(email, documento, denominacion, cedulaNombreApellido, SEMUtil.getTipoContribuyente(this.mComboTiposDocumento).getNombre(), tipoCarga);
            }
        }
        else {
            this.mostrarIniciarPagoDialog(email, documento, denominacion, cedulaNombreApellido, SEMUtil.getTipoContribuyente(this.mComboTiposDocumento).getNombre(), tipoCarga);
        }
    }

    private void mostrarIniciarPagoDialog(String email, String documento, String denominacion, String cedulaNombreApellido,
                                          String taxPayerType, E_TipoCargaBancard tipoCarga) {

        Resources res = this.getResources();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mainActivity());
        builder.setTitle(res.getString(R_2.string.confirmacion));

        // The base text names the plan, the plate and the start date taken from pagoAbono.
        String message = String.format("Usted va a iniciar la compra del plan %s para la chapa %s con fecha de inicio %s",
                this.pagoAbono.getAbono().toString(), this.pagoAbono.getMatricula(), this.pagoAbono.getInicio());
        // With a cedula name the document goes in parentheses after it, e.g. ". Name (4567890)";
        // on the RUC types the cedula text was cleared when the type was chosen, so the shorter ".
        // (1234567-8)" form applies.
        if (!TextUtils.isEmpty(cedulaNombreApellido)) {
            message = String.format("%s. %s (%s)", message, cedulaNombreApellido, documento);
        }
        else if (!TextUtils.isEmpty(documento)) {
            message = String.format("%s. (%s)", message, documento);
        }

        builder.setMessage(message);
        builder.setCancelable(false);
        // The payment starts only after Aceptar; the lambda captures the validated values, so
        // later edits to the form do not affect this request.
        builder.setPositiveButton(res.getString(R_2.string.aceptar), (dialog, which) -> iniciarPago(Task.SUBSCRIPTION_START_BANCARD_TASK, pagoAbono.getMatricula(),
                pagoAbono.getAbono().getId().toString(), pagoAbono.getInicio(), email, documento, denominacion, cedulaNombreApellido, taxPayerType, tipoCarga));

        builder.setNegativeButton(res.getString(R_2.string.cancelar), (dialog, which) -> dialog.dismiss());

        AlertDialog alert = builder.create();
        // Both the builder and the dialog are made non-cancelable, so only the two buttons can
        // close it.
        alert.setCancelable(false);
        alert.show();
    }

    private void iniciarPago(Task task, String matricula, String abonoId, String startDate, String emailAddress,
                             String documento, String denominacion, String cedulaNombreApellido, String tipoContribuyente,
                             E_TipoCargaBancard tipoCarga) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("urlSem", this.municipio.getUrlSem());
        params.put("usuario", this.usuario);
        params.put("matricula", matricula);
        params.put("abono", abonoId);
        params.put("inicio", startDate);
        params.put("email", emailAddress);

        if (this.municipio.getRequerirRucEnOperaciones()) {
            // Null document, denominacion or name become empty strings so these keys never hold
            // null; the taxpayer type is passed unchanged.
            String ruc = (TextUtils.isEmpty(documento)) ? "" : documento;
            String rucDenominacion = (TextUtils.isEmpty(denominacion)) ? "" : denominacion;
            String corporateName = (TextUtils.isEmpty(cedulaNombreApellido)) ? "" : cedulaNombreApellido;
            params.put("ruc", ruc);
            params.put("denominacion", rucDenominacion);
            params.put("taxPayerType", tipoContribuyente);
            params.put("corporateName", corporateName);
        }

        // CREDITO sends the start task from here, while DEBITO starts no task in this fragment and
        // lets the activity list the stored cards with the same parameters.
        switch (tipoCarga) {
            case CREDITO:
                this.startTask(task, params);
                Log.d(CompraAbonoBancardFragment.class.getCanonicalName(), "start -> " + task);
                break;
            case DEBITO:
                this.listarTarjetas(params);
                break;
        }
    }

    public void listarTarjetas(HashMap<String, Object> params) {
        // The full parameter map, including RUC data when required, is handed to the host activity
        // unchanged.
        this.mainActivity().listarTarjetas(params);
    }

    private void setUpComboTiposDocumento() {
        this.mComboTiposDocumento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Every selection change, including picking the same type area again, clears all
                // document fields and errors.
                mostrarOcultarCamposDocumentos(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void mostrarOcultarCamposDocumentos(int posicion) {

        switch (posicion) {
            // Position 0 hides both groups; no case handles other positions, so they leave
            // visibility as it was but still clear the fields.
            case 0:
                this.mCedulaContainer.setVisibility(View.GONE);
                this.mRucContainer.setVisibility(View.GONE);
                break;
            case 1: case 2:
                this.mCedulaContainer.setVisibility(View.GONE);
                this.mRucContainer.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.mCedulaContainer.setVisibility(View.VISIBLE);
                this.mRucContainer.setVisibility(View.GONE);
                break;
        }

        // Typed values are discarded on each type change so a hidden group never carries stale
        // data into confirmarCompra.
        this.mRucNumeroText.setText(null);
        this.mRucDvText.setText(null);
        this.mRucDenominacionText.setText(null);

        this.mCedulaNumeroText.setText(null);
        this.mCedulaNombreApellidoText.setText(null);

        this.mRucNumeroLayout.setError(null);
        this.mRucDvLayout.setError(null);
        this.mRucDenominacionLayout.setError(null);
        this.mCedulaNumeroInputLayout.setError(null);
        this.mCedulaNombreApellidoInputLayout.setError(null);

        // Besides clearing the message, error display is turned off so the layouts no longer
        // reserve space for it.
        this.mRucNumeroLayout.setErrorEnabled(false);
        this.mRucDvLayout.setErrorEnabled(false);
        this.mRucDenominacionLayout.setErrorEnabled(false);
        this.mCedulaNumeroInputLayout.setErrorEnabled(false);
        this.mCedulaNombreApellidoInputLayout.setErrorEnabled(false);
    }

    // TASK CALLBACK
    private void startTask(Task task, HashMap<String, Object> params) {
        // A request made while another is running is dropped without notice, which keeps double
        // taps from sending two payments.
        if (!mRunning) {
            mRunning = true;
            mAsyncTask = new SEMAsyncTask(this, CompraAbonoBancardFragment.this.mainActivity());
            mAsyncTask.setCallbacks(new TaskCallbacks() {
                @Override
                public void onPreExecute() {
                    // The progress layout replaces the form while the task runs; cancellation
                    // brings the form back.
                    showLayout(0);
                }

                @Override
                public void onProgressUpdate(int percent) {
                    // No implementado
                }

                @Override
                public void onCancelled() {
                    showLayout(1);
                }

                @Override
                public void onPostExecute(ResponseHttp response) {
                    // Every completed task, whatever its type, is handled by the same status-code
                    // switch.
                    recibirRespuesta(response);
                }

                @Override
                public void realizarOperacion(Task task) {
                    // No implementado
                }

                @Override
                public void setResponse(ResponseHttp response) {
                    // No implementado
                }
            });
            mAsyncTask.executeTask(task, params);
        }
    }

    /**
     * Part of FragmentTask; this is the only place in this class where mRunning can return to
     * false and allow the next task.
     */
    @Override
    public void setRunning(Boolean isRunning) {
        this.mRunning = isRunning;
    }

    private void showDialog(String textTitle, String textMessage, Boolean cancelable, Boolean errorRed) {
        // The field keeps only the latest dialog; each call replaces the reference with a new one.
        this.dialog = DialogUtils.crearDialogo(textTitle, textMessage, this.mainActivity(), cancelable, errorRed);
        this.dialog.show();
    }

    // 0: progreso, 1: formulario, 3: error de conexión
    private void showLayout(int page) {

        // All three views are hidden first so that exactly one at most is visible; values other
        // than 0, 1 and 3, such as 2, leave everything hidden.
        this.mProgressView.setVisibility(View.GONE);
        this.mFormView.setVisibility(View.GONE);
        this.mErrorConexionView.setVisibility(View.GONE);

        switch(page) {
            case 0:
                this.mProgressView.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.mFormView.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.mErrorConexionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The host must be a ConfirmarCompraAbonoActivity, since the payment web view, card list and
     * session handling are called on it.
     */
    private ConfirmarCompraAbonoActivity mainActivity() { return (ConfirmarCompraAbonoActivity) this.getActivity(); }
}
