/*
 * Lets the stored user send an amount of credit to another user, and switches between a loading
 * view, the form and a connection-error view. On resume it asks a retained task fragment for the
 * parking status, which brings back the balance. Confirming the form checks both fields, asks for
 * confirmation in a dialog and then starts the transfer task. Results come back through
 * onPostExecute into recibirRespuesta, which uses the server's error code to pick the visible
 * view, the balance text, field errors or dialogs. The pending response, the visible view and the
 * balance are saved in the instance bundle so they survive recreation.
 */
package ar.edu.ixterio.semmobile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import java.util.HashMap;

public class TransferirCreditoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    // Constantes Tags
    private static final String TAG_TASK_FRAGMENT = "task_fragment";

    // TextView
    private TextView mSaldo;
    // Vistas
    private View mProgressView;
    private View mFormView;
    private View mErrorConexionView;

    // Campos del formulario
    private TextInputLayout mUsuarioLayout;
    private TextInputEditText mUsuarioEditText;
    private TextInputLayout mMontoLayout;
    private TextInputEditText mMontoEditText;

    // Vista visible: 0 cargando, 1 formulario, 3 error de conexion
    private int layout;
    private String saldo;
    private Municipio municipio;
    private Usuario usuario;
    private Dialog dialog;
    /**
     * Last server response not yet fully handled; it is saved across recreation and replayed in
     * onResume, and set to null by the branches that finish with it.
     */
    private ResponseHttp response;
    /**
     * Kept so the municipio and usuario are read once in onCreate; every request uses those two
     * values.
     */
    private SharedPreference preference;

    // Fragmento para la tarea asíncrona (WS)
    private SEMFragmentTask mTaskFragment;

    /**
     * Starts on the form view until restored state or a request changes it.
     */
    public TransferirCreditoActivity() {
        this.layout = 1;
    }

    /**
     * Sets the keyboard for the recipient field from the municipio's user-name type: TEL and TELG
     * get a numeric keyboard and a phone hint, MAIL an email keyboard, TEXTO plain text; any other
     * type keeps the layout's defaults.
     */
    private void actualizarTipoTeclado() {
        switch (getMunicipio().getTipoNombreUsuario()) {
            case "TEL":
            case "TELG":
                mUsuarioEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                mUsuarioEditText.setHint(R_2.string.text_nro_cel);
                break;
            case "TEXTO":
                mUsuarioEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "MAIL":
                mUsuarioEditText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }

    /**
     * Reads the fields again, removing every space from the recipient, and sends the stored user,
     * the municipio URL, the amount and the recipient with PASAME_SALDO. The loading index is set
     * first, so the next showLayout call, such as in onPreExecute, shows the progress view.
     */
    private void attemptTransferir() {
        String userTo = mUsuarioEditText.getText().toString()
                .trim().replace(" ", "");
        String monto = mMontoEditText.getText().toString().trim();

        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", this.usuario);
        params.put("urlSem", this.municipio.getUrlSem());
        params.put("monto", monto);
        params.put("userTo", userTo);

        this.setLayout(0);
        mTaskFragment.start(Task.PASAME_SALDO, params);
        Log.d("Transferir", "start -> " + Task.PASAME_SALDO);
    }

    private void confirmarTransferencia() {
        // Ignores the action while a request is running, so the keyboard action and the button
        // cannot start two transfers.
        if (mTaskFragment.isRunning()) return;
        // Se resetean errores cada vez que se confirma la transferencia
        mUsuarioLayout.setError(null);
        mUsuarioLayout.setErrorEnabled(false);
        mMontoLayout.setError(null);
        mMontoLayout.setErrorEnabled(false);

        // Store values at the time of the transfer attempt.
        String userTo = mUsuarioEditText.getText().toString().trim().replace(" ", "");
        // Writes the normalized value back, so "11 2233 4455" is shown as "1122334455", the same
        // value attemptTransferir will read.
        mUsuarioEditText.setText(userTo);
        String monto = mMontoEditText.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(monto)) {
            mMontoLayout.setError(getString(R_2.string.error_field_required));
            focusView = mMontoEditText;
            cancel = true;
        }

        // Checked after the amount, so when both fields are empty the focus goes to the recipient
        // field.
        if (TextUtils.isEmpty(userTo)) {
            mUsuarioLayout.setError(getString(R_2.string.error_field_required));
            focusView = mUsuarioLayout;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(TransferirCreditoActivity.this);
            builder.setTitle(getResources().getString(R_2.string.confirmacion))
                    .setMessage(getResources().getString(R_2.string.confirmacion_transferencia))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R_2.string.aceptar),
                            (dialog, id) -> {
                                // Only the positive button goes on to attemptTransferir;
                                // cancelling leaves the form untouched.
                                dialog.cancel();
                                attemptTransferir();
                            })
                    .setNegativeButton(getResources().getString(R_2.string.cancelar),
                            (dialog, id) -> dialog.cancel());

            // Kept in the field so onDestroy can dismiss it if it is still showing.
            dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Loads the account state; codes 2, 8 and 13 in recibirRespuesta carry the balance that this
     * screen shows.
     */
    private void consultarEstado() {
        this.setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", this.usuario);
        params.put("urlSem", this.municipio.getUrlSem());
        mTaskFragment.start(Task.GET_ESTADO_ESTACIONAMIENTO, params);
        Log.d(TransferirCreditoActivity.class.getCanonicalName(),
                "start -> " + Task.GET_ESTADO_ESTACIONAMIENTO);
    }

    private void mostrarSaldo() {
        mSaldo.setText(getString(R_2.string.saldo_disponible, this.saldo));
    }

    /**
     * The response is stored first, so branches that leave it set are replayed by onResume after
     * recreation. Codes not listed only store the response and leave the view as it is.
     */
    private void recibirRespuesta(ResponseHttp responseHttp) {
        this.setResponse(responseHttp);
        // Codigos de error devueltos por el WS
        switch (responseHttp.getErrorCode()) {
            // Connection-type failures drop the response and show the error view, from which
            // reintentar can repeat the last task.
            case -2:
            case -1:
            case 7:
                this.setResponse(null);
                this.setLayout(3);
                showLayout();
                break;
            case 2:
            case 8:
            case 13:
                this.setLayout(1);
                showLayout();
                // The balance is formatted with the municipio's currency symbol before it is
                // shown.
                this.saldo = SEMUtil.doubleToString(
                        ((ResponseWS) responseHttp).getSaldo(), this.getMunicipio().getSimboloMoneda());
                mostrarSaldo();
                this.setResponse(null);
                break;
            case 11:
                // Ends the session with the server's message; the response is not cleared here.
                SEMUtil.cerrarSesion(this, responseHttp.getMessageError());
                break;
            // A recent transfer blocks a new one: the dialog shows its date, its code and the
            // minimum before the next transfer, along with the updated balance.
            case 72:
                this.setLayout(1);
                showLayout();
                ResponseWS responseWS = (ResponseWS) (responseHttp);
                saldo = SEMUtil.doubleToString(
                        responseWS.getExtra().getBalance(), this.getMunicipio().getSimboloMoneda());
                mostrarSaldo();
                String mensaje = String.format(getString(R_2.string.transferencia_reciente),
                        responseWS.getExtra().getTransferDate(),
                        responseWS.getExtra().getCode().toString(),
                        responseWS.getExtra().getMinNextTransfer().toString());
                dialog = DialogUtils.crearDialogo(responseHttp.getMessageError(),
                        mensaje, this, Boolean.FALSE);
                dialog.show();
                this.setResponse(null);
                break;
            // Recipient errors keep the response set, so a recreated activity replays it and the
            // field error comes back.
            case 54:
            case 63:
                this.setLayout(1);
                showLayout();
                mUsuarioLayout.setError(responseHttp.getMessageError());
                break;
            case 55:
                this.setLayout(1);
                showLayout();
                mMontoLayout.setError(responseHttp.getMessageError());
                break;

            // The minimum amount from the response's extra data is put into the monto_minimo
            // message.
            case 56:
                this.setLayout(1);
                showLayout();
                mMontoLayout.setError(String.format(getString(R_2.string.monto_minimo),
                        SEMUtil.doubleToString(
                                ((ResponseWS) responseHttp).getExtra().getMinimum(),
                                this.getMunicipio().getSimboloMoneda())));
                break;
            case 57:
                this.setLayout(1);
                showLayout();
                mMontoLayout.setError(String.format(getString(R_2.string.monto_maximo),
                        SEMUtil.doubleToString(
                                ((ResponseWS) responseHttp).getExtra().getMaximum(),
                                this.getMunicipio().getSimboloMoneda())));
                break;
            // The period limit error shows the period's start, its end and the maximum allowed in
            // that period.
            case 58:
                this.setLayout(1);
                showLayout();
                responseWS = (ResponseWS) responseHttp;
                String from = responseWS.getExtra().getStart();
                String to = responseWS.getExtra().getEnd();
                String maximo = SEMUtil.doubleToString(
                        responseWS.getExtra().getMaximum(), this.getMunicipio().getSimboloMoneda());

                mMontoLayout.setError(String.format(getString(R_2.string.periodo_maximo), from, to, maximo));
                break;
            // Shown only as a toast, so the response is cleared and the form stays as entered.
            case 59:
            case 60:
                this.setLayout(1);
                showLayout();
                Toast.makeText(getApplicationContext(), responseHttp.getMessageError(),
                        Toast.LENGTH_LONG).show();
                this.setResponse(null);
                break;
            // Successful transfer: it refreshes the balance and shows code, sender, recipient and
            // amount. The time shown comes from the device clock, not from the response.
            case 61:
                this.setLayout(1);
                showLayout();
                responseWS = (ResponseWS) responseHttp;
                saldo = SEMUtil.doubleToString(
                        responseWS.getExtra().getBalance(), this.getMunicipio().getSimboloMoneda());
                mostrarSaldo();
                // Kept in the field so onDestroy can dismiss it.
                dialog = DialogUtils.crearDialogo(responseHttp.getMessageError(),
                        String.format(getString(R_2.string.transfer_data),
                                responseWS.getExtra().getCode().toString(),
                                responseWS.getExtra().getUserFrom(),
                                responseWS.getExtra().getUserTo(),
                                SEMUtil.doubleToString(
                                        responseWS.getExtra().getAmount(), this.getMunicipio().getSimboloMoneda()),
                                SEMUtil.dateToString(new Date(), "dd/MM/yyyy HH:mm")),
                        this, Boolean.FALSE);
                dialog.show();
                this.setResponse(null);
                break;
        }
    }

    /**
     * Hides all three views and then shows the one chosen by layout; an unknown value leaves none
     * visible.
     */
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch (this.getLayout()) {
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

    public int getLayout() {
        return this.layout;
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

    public String getSaldo() {
        return saldo;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * Opens AyudaActivity; the View parameter lets the layout bind it as a click handler.
     */
    public void masInformacion(View view) {
        Intent ayudaIntent = new Intent(this,
                AyudaActivity.class);
        startActivity(ayudaIntent);
    }

    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_transferir_credito);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        // Preferencia y datos del SharedPreferences
        preference = new SharedPreference(this);
        municipio = preference.getMunicipio();
        usuario = preference.getUsuario();

        mSaldo = findViewById(R_2.id.saldo_text_view);

        // UI
        // Campos del formulario
        mUsuarioLayout = findViewById(R_2.id.usuario_input_layout);
        mUsuarioEditText = findViewById(R_2.id.usuario_edit_text);
        mMontoLayout = findViewById(R_2.id.monto_input_layout);
        mMontoEditText = findViewById(R_2.id.monto_edit_text);
        // The amount hint includes the municipio's currency symbol.
        mMontoEditText.setHint(getString(R_2.string.amount_hint, municipio.getSimboloMoneda()));
        mMontoEditText.setOnEditorActionListener((textView, id, keyEvent) -> {
            // IME_NULL also covers the hardware Enter key, so both paths run the same validation.
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                confirmarTransferencia();
                return true;
            }
            return false;
        });

        Button mTransferrCreditoButton = findViewById(R_2.id.transferir_credito_button);
        mTransferrCreditoButton.setOnClickListener(view -> confirmarTransferencia());

        actualizarTipoTeclado();

        mFormView = findViewById(R_2.id.form);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        // Fragment
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the earlier fragment is found by tag, so a task that is still running
        // is kept instead of being started again.
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        // Si el fragmento es nulo, lo crea y lo agrega
        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();
            // commit() runs the add asynchronously, but the reference is assigned before it, so
            // onResume can use it.
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ImageButton detalleTransferencia = findViewById(R_2.id.bttnCreditTransfer);
        detalleTransferencia.setOnClickListener(view -> DialogUtils.crearDialogo(getString(R_2.string.dialog_credit_transfer_tittle),
                getString(R_2.string.dialog_credit_transfer), this, Boolean.FALSE).show());

        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops a showing dialog from outliving its window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPostExecute(ResponseHttp responseHttp) {
        // Every task result takes the same path, whether it came from a status check or a
        // transfer.
        recibirRespuesta(responseHttp);
    }

    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int progress) {
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Continuar con la Response guardada del ciclo de vida anterior
            String responseJson = savedInstanceState.getString("response");
            if (responseJson != null) {
                // Rebuilt as ResponseWS so the casts in recibirRespuesta still work on a replayed
                // response.
                this.setResponse(JsonUtils.gson().fromJson(responseJson, ResponseWS.class));
            }
            // Se continua con el estado de los campos y la vista seteados en el ciclo de vida anterior
            this.setLayout(savedInstanceState.getInt("layout"));
            this.setSaldo(savedInstanceState.getString("saldo"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLayout();
        // Se recupera la respuesta luego del cambio de configuracion
        if (this.getResponse() != null && !this.mTaskFragment.isRunning()) {
            recibirRespuesta(this.getResponse());
        }
        // No task recorded in the fragment means this is the first load, so the status is
        // requested. Otherwise only the saved balance text is redrawn.
        if (mTaskFragment.getmTask() == null) {
            consultarEstado();
        } else {
            mostrarSaldo();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Se guarda la respuesta para ser recuperada en el ciclo de vida posterior
        if (this.getResponse() != null) {
            // Serialized with Gson because the response object is not stored in the Bundle
            // directly.
            savedInstanceState.putString("response", JsonUtils.gson().toJson(this.getResponse()));
        }
        // Se mantiene el ultimo estado de los datos mostrados
        savedInstanceState.putString("saldo", saldo);
        savedInstanceState.putInt("layout", layout);
    }

    @Override
    public void realizarOperacion(Task task) {
        switch (task) {
            case GET_ESTADO_ESTACIONAMIENTO:
                consultarEstado();
                break;
            case PASAME_SALDO:
                attemptTransferir();
                break;
        }
    }

    /**
     * Repeats the fragment's last task and does nothing if no task has run yet.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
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

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

}
