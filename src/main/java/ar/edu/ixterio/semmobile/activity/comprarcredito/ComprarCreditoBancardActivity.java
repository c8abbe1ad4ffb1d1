/*
 * Screen for buying parking credit through Bancard, either as a card payment opened in
 * BancardWebActivity or through saved cards in TarjetasBancardActivity. Each request runs on a
 * retained SEMFragmentTask. The result returns through onPostExecute into recibirRespuesta, whose
 * response code picks the next view, a toast, a follow-up status query or navigation. The layout
 * field selects the visible panel: 0 is progress, 1 is the form and 3 is the connection error.
 * That field is only applied when showLayout runs. The entered amount, email and billing data are
 * kept in fields so they survive recreation through the saved-instance bundle.
 */
package ar.edu.ixterio.semmobile.activity.comprarcredito;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.TarjetasBancardActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.BancardWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.E_TipoCargaBancard;
import ar.edu.ixterio.semmobile.model.E_TipoOperacionBancard;
import ar.edu.ixterio.semmobile.model.EstadoBancard;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroBancard;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public class ComprarCreditoBancardActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

	/**
	 * Tag under which the task fragment is added and found again, so a recreated activity reuses
	 * the same fragment instead of adding a second one.
	 */
	private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";
	private TextView mTextoAvisoCarga;
	private AppCompatButton mPagarButton;
	private AppCompatButton mCancelarButton;
	private View mErrorConexionView;
	private View mFormTransaccion;
	private View mFormView;
	private TextInputEditText mEmailText;
	private TextInputLayout mEmailInputLayout;
	private View mProgressView;
	private TextInputLayout mMontoInputLayout;
	private TextInputEditText mMontoText;
	private ScrollView mFacturacionLayout;
	private Spinner mComboTiposDocumento;
	private LinearLayout mCedulaContainer;
	private LinearLayout mRucContainer;
	private TextInputEditText mCedulaNombreApellidoText;
	private TextInputEditText mCedulaNumeroText;
	private TextInputEditText mRucNumeroText;
	private TextInputEditText mRucDvText;
	private TextInputEditText mRucDenominacionText;
	private TextInputLayout mCedulaNombreApellidoInputLayout;
	private TextInputLayout mCedulaNumeroInputLayout;
	private TextInputLayout mRucNumeroLayout;
	private TextInputLayout mRucDvLayout;
	private TextInputLayout mRucDenominacionLayout;

	private MaterialCardView mCardView;

	/**
	 * Set by cargarEstado for PENDING and EXPIRED states, and sent as "preferenceId" when
	 * cancelling.
	 */
	private String transactionId;
	private Usuario usuario;
	private Municipio municipio;

	private SharedPreference preference;
	/**
	 * Es el objeto que va a contener el resultado del WS.
	 */
	private ResponseHttp response;
	/**
	 * Panel selector read by showLayout: 0 shows progress, 1 the form, 3 the connection error, and
	 * any other value hides all three.
	 */
	private int layout = 1;

	private String cedulaNombreApellido;
	private String cedulaNumero;
	private String rucNumero;
	private String rucDv;
	private String rucDenominacion;
	private String email;
	/**
	 * Shared by two writers: the amount TextWatcher stores the formatted display text here, and
	 * iniciarTransaccion later replaces it with the value sent as "monto".
	 */
	private String monto;
	private SEMFragmentTask mFormFragment;

	/**
	 * Intent extra key under which listarTarjetas passes the request parameters as JSON.
	 */
	public static final String KEY_PARAMS = "PARAMS_POST_DATA";

	public void masInformacion(View view) {
		startActivity(new Intent(ComprarCreditoBancardActivity.this, AyudaActivity.class));
	}

	/**
	 * Asks the server to cancel the pending transaction whose id was recorded by cargarEstado. The
	 * guard keeps a second task from starting while the fragment is busy.
	 */
	private void cancelarTransaccion() {

		if (mFormFragment.isRunning()) {
			return;
		}

		// Only records the progress panel; it becomes visible when showLayout runs, as
		// onPreExecute does.
		setLayout(0);

		HashMap<String, Object> params;

		params = new HashMap<>();
		params.put("usuario", usuario);
		params.put("urlSem", municipio.getUrlSem());
		params.put("preferenceId", getTransactionId());

		mFormFragment.start(Task.CANCELAR_TRANSACCION_BANCARD, params);

		Log.d(ComprarCreditoBancardActivity.class.getCanonicalName(), "start -> "
				+ Task.CANCELAR_TRANSACCION_BANCARD);

	}

	/**
	 * Shows the last operation's state in the card. It compares the state string against each
	 * EstadoBancard name. CANCELLED, PAID and DEVUELTA refill the amount field with the previous
	 * amount and re-enable the form. PENDING keeps the transaction id and shows only the cancel
	 * button. EXPIRED keeps the id but re-enables the form. A state matching none of these only
	 * updates the date and amount rows.
	 */
	private void cargarEstado(ResponseWS resp) {

		mCardView.setVisibility(View.VISIBLE);
		TextView textoEstado = findViewById(R_2.id.estadoUltOp);

		if (resp.getExtra().getEstado().equals(EstadoBancard.CANCELLED.getNombre())) {
			textoEstado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_user_cancelled))));
			// Setting the text fires the amount TextWatcher, which reformats it as currency.
			mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(resp.getExtra().getMonto())));
			habilitarIniciarPago(true);
		}
		else if (resp.getExtra().getEstado().equals(EstadoBancard.PAID.getNombre())) {
			textoEstado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_payed))));
			mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(resp.getExtra().getMonto())));
			habilitarIniciarPago(true);
		}
		else if (resp.getExtra().getEstado().equals(EstadoBancard.DEVUELTA.getNombre())) {
			textoEstado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_reintegrada))));
			mMontoText.setText(SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(resp.getExtra().getMonto())));
			habilitarIniciarPago(true);
		}
		else if (resp.getExtra().getEstado().equals(EstadoBancard.PENDING.getNombre())) {
			setTransactionId(resp.getExtra().getTransactionId());
			textoEstado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_pending))));
			habilitarIniciarPago(false);
		}
		else if (resp.getExtra().getEstado().equals(EstadoBancard.EXPIRED.getNombre())) {
			setTransactionId(resp.getExtra().getTransactionId());
			textoEstado.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago, getString(R_2.string.estado_expired))));
			habilitarIniciarPago(true);
		}

		// The date row stays hidden unless the server sent a date.
		if (resp.getExtra().getFecha() != null) {
			TextView textoFecha = findViewById(R_2.id.fechaUltOp);
			textoFecha.setVisibility(View.VISIBLE);
			textoFecha.setText(SEMUtil.fromHtml(getString(R_2.string.fecha_pago, resp.getExtra().getFecha())));
		}

		TextView textoMonto = findViewById(R_2.id.montoUltOp);
		textoMonto.setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago,
				SEMUtil.doubleToString(SEMUtil.convertirMonto(resp.getExtra().getMonto()), "$"))));

	}

	/**
	 * Finishing here removes this screen from the back stack, so leaving the web payment does not
	 * return to this form.
	 */
	private void completarPago() {
		final Intent intent = new Intent()
				.setClass(this, BancardWebActivity.class);

		startActivity(intent);

		finish();
	}

	/**
	 * Queries the user's last Bancard credit load. Its answer, handled in recibirRespuesta, drives
	 * cargarEstado or a retry. Returns at once if a task is already running.
	 */
	private void consultarEstado() {

		if (mFormFragment.isRunning()) {
			return;
		}

		setLayout(0);

		HashMap<String, Object> params;

		params = new HashMap<>();
		params.put("usuario", usuario);
		params.put("urlSem", municipio.getUrlSem());

		mFormFragment.start(Task.CONSULTAR_ULTIMA_CARGA_CREDITO_BANCARD, params);

		Log.d(ComprarCreditoBancardActivity.class.getCanonicalName(), "start -> "
				+ Task.CONSULTAR_ULTIMA_CARGA_CREDITO_BANCARD);

	}

	/**
	 * Switches between starting a new payment (form visible) and handling a pending one (form
	 * hidden, cancel button shown). In both cases the pay button stays hidden.
	 */
	private void habilitarIniciarPago(Boolean habilitar) {
		if (habilitar) {
			mFormTransaccion.setVisibility(View.VISIBLE);

			mPagarButton.setVisibility(View.GONE);
			mCancelarButton.setVisibility(View.GONE);
		} else {
			mFormTransaccion.setVisibility(View.GONE);

			mPagarButton.setVisibility(View.GONE);

			mCancelarButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Validates the form and then starts a credit load or opens the saved-cards list, depending on
	 * tipoCarga. Fields are checked in order: amount, email, then the document fields for the
	 * selected type. Only the first failure is flagged and focused.
	 */
	private void iniciarTransaccion(E_TipoCargaBancard tipoCarga) {

		if (mFormFragment.isRunning()) {
			return;
		}

		mMontoInputLayout.setError(null);
		mMontoInputLayout.setErrorEnabled(false);

		mEmailInputLayout.setError(null);
		mEmailInputLayout.setErrorEnabled(false);

		// Stays 0 when the municipality does not require RUC. The document switch below then
		// matches no case, so no billing field is checked.
		int tipoDocumento = 0;

		String rucNumeroStr = null;
		String rucDvStr = null;
		String rucDenominacionStr = null;
		String cedulaNumeroStr = null;
		String cedulaNombreApellidoStr = null;

		// The billing views are only looked up in onCreate under this same flag. Reading them
		// outside it would touch null references.
		if (municipio.getRequerirRucEnOperaciones()) {

			mRucNumeroLayout.setError(null);
			mRucDvLayout.setError(null);
			mRucDenominacionLayout.setError(null);

			mCedulaNumeroInputLayout.setErrorEnabled(false);
			mCedulaNombreApellidoInputLayout.setErrorEnabled(false);

			rucNumeroStr = mRucNumeroText.getText().toString();
			rucDvStr = mRucDvText.getText().toString();
			rucDenominacionStr = mRucDenominacionText.getText().toString();
			cedulaNumeroStr = mCedulaNumeroText.getText().toString();
			cedulaNombreApellidoStr = mCedulaNombreApellidoText.getText().toString();
			tipoDocumento = mComboTiposDocumento.getSelectedItemPosition();

		}

		String montoStr = "";
		String emailStr = "";

		if (!TextUtils.isEmpty(mMontoText.getText()))
			montoStr = mMontoText.getText().toString();

		if (!TextUtils.isEmpty(mEmailText.getText()))
			emailStr = mEmailText.getText().toString();


		String ruc = null;
		View focusView = null;
		boolean cancel = false;

		if (TextUtils.isEmpty(montoStr)) {
			mMontoInputLayout.setError(getString(R_2.string.error_field_required));
			focusView = mMontoText;
			cancel = true;
		} else if (!Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
			mEmailInputLayout.setError(getString(R_2.string.error_field_email));
			focusView = mEmailText;
			cancel = true;
		} else {
			// Positions 1 and 2 of the document spinner use the RUC fields, position 3 uses the
			// cédula fields, and 0 requires nothing.
			switch (tipoDocumento) {
				case 1:
				case 2:
					if (TextUtils.isEmpty(rucNumeroStr) || TextUtils.isEmpty(rucNumeroStr.trim())) {
						mRucNumeroLayout.setError(getString(R_2.string.error_field_required));
						focusView = mRucNumeroText;
						cancel = true;
					} else if (TextUtils.isEmpty(rucDvStr) || TextUtils.isEmpty(rucDvStr.trim())) {
						mRucDvLayout.setError(getString(R_2.string.error_field_required));
						focusView = mRucDvText;
						cancel = true;
					} else if (TextUtils.isEmpty(rucDenominacionStr) || TextUtils.isEmpty(rucDenominacionStr.trim())) {
						mRucDenominacionLayout.setError(getString(R_2.string.error_field_required));
						focusView = mRucDenominacionText;
						cancel = true;
					} else if (!Pattern.compile("^[a-zA-Z0-9 ]{4,256}$").matcher(rucDenominacionStr.trim()).matches()) {
						mRucDenominacionLayout.setError(getString(R_2.string.error_field_ruc_denominacion));
						focusView = mRucDenominacionText;
						cancel = true;
					} else {
						// Joins number and check digit, for example "80012345" and "6" give
						// "80012345-6".
						ruc = String.format("%s-%s", rucNumeroStr, rucDvStr);
					}
					break;
				case 3:
					if (TextUtils.isEmpty(cedulaNumeroStr) || TextUtils.isEmpty(cedulaNumeroStr.trim())) {
						mCedulaNumeroInputLayout.setError(getString(R_2.string.error_field_required));
						focusView = mCedulaNumeroText;
						cancel = true;
					} else if (TextUtils.isEmpty(cedulaNombreApellidoStr) || TextUtils.isEmpty(cedulaNombreApellidoStr.trim())) {
						mCedulaNombreApellidoInputLayout.setError(getString(R_2.string.error_field_required));
						focusView = mCedulaNombreApellidoText;
						cancel = true;
					} else ruc = cedulaNumeroStr;
					break;
			}
		}


		// The typed billing values are copied into fields even when validation fails, so
		// onSaveInstanceState can keep them across recreation.
		if (municipio.getRequerirRucEnOperaciones()) {
			setRucNumero(rucNumeroStr);
			setRucDv(rucDvStr);
			setRucDv(rucDvStr);
			setCedulaNumero(cedulaNumeroStr);
			setCedulaNombreApellido(cedulaNombreApellidoStr);
			setRucDenominacion(rucDenominacionStr);
		}

		if (cancel) focusView.requestFocus();
		else {
			setLayout(0);

			// Overwrites the display text kept by the TextWatcher with the amount read back from
			// the field through the SEMUtil helpers. getMonto then supplies it to the request.
			setMonto(SEMUtil.montoSinDecimales(SEMUtil.getAmountValueParaguay(mMontoText)).toString());
			// recibirRespuesta reads this field when saving the Bancard parameters after a
			// successful start, so it must be set before the task starts.
			setEmail(emailStr);

			HashMap<String, Object> params;

			params = new HashMap<>();
			params.put("usuario", usuario);
			params.put("urlSem", municipio.getUrlSem());

			params.put("monto", getMonto());
			params.put("email", emailStr);

			if (municipio.getRequerirRucEnOperaciones()) {

				// Missing billing values are sent as empty strings rather than null.
				ruc = TextUtils.isEmpty(ruc) ? "" : ruc;
				rucDenominacionStr = TextUtils.isEmpty(rucDenominacionStr) ? "" : rucDenominacionStr;
				cedulaNombreApellidoStr = TextUtils.isEmpty(cedulaNombreApellidoStr) ? "" : cedulaNombreApellidoStr;

				params.put("ruc", ruc);
				params.put("denominacion", rucDenominacionStr);
				params.put("taxPayerType", SEMUtil.getTipoContribuyente(mComboTiposDocumento).getNombre());
				params.put("corporateName", cedulaNombreApellidoStr);
			}

			switch (tipoCarga) {
				case CREDITO:
					mFormFragment.start(Task.INICIAR_CARGA_BANCARD_CREDITO, params);
					Log.d(ComprarCreditoBancardActivity.class.getCanonicalName(), "start -> "
							+ Task.INICIAR_CARGA_BANCARD_CREDITO);
					break;
				case DEBITO:
					// The debit path does not run a task here. It hands the same parameters to the
					// saved-cards screen.
					listarTarjetas(params);
					break;
			}

		}

	}

	/**
	 * Shows the container that matches the selected document type. It then clears every document
	 * field and error, so changing the type discards anything already typed.
	 */
	private void mostrarOcultarCamposDocumentos(int tipoDocumentoId) {

		switch (tipoDocumentoId) {
			case 0:
				mCedulaContainer.setVisibility(View.GONE);
				mRucContainer.setVisibility(View.GONE);
				break;
			case 1:
			case 2:
				mCedulaContainer.setVisibility(View.GONE);
				mRucContainer.setVisibility(View.VISIBLE);
				break;
			case 3:
				mCedulaContainer.setVisibility(View.VISIBLE);
				mRucContainer.setVisibility(View.GONE);
				break;
		}

		mRucNumeroText.setText(null);
		mRucDvText.setText(null);
		mRucDenominacionText.setText(null);
		mCedulaNumeroText.setText(null);
		mCedulaNombreApellidoText.setText(null);

		mRucNumeroLayout.setError(null);
		mRucDvLayout.setError(null);
		mRucDenominacionLayout.setError(null);

		mCedulaNumeroInputLayout.setError(null);
		mCedulaNombreApellidoInputLayout.setError(null);

		mRucNumeroLayout.setErrorEnabled(false);
		mRucDvLayout.setErrorEnabled(false);
		mRucDenominacionLayout.setErrorEnabled(false);

		mCedulaNumeroInputLayout.setErrorEnabled(false);
		mCedulaNombreApellidoInputLayout.setErrorEnabled(false);

	}

	/**
	 * Decide que hacer segun el codigo del resultado del request HTTP
	 */
	private void recibirRespuesta(ResponseHttp resultado) {

		// Stored first so onSaveInstanceState can persist the latest response, even for branches
		// that later clear it.
		setResponse(resultado);

		// Each branch sets the panel before calling showLayout. A code not listed here changes
		// nothing, so the current panel, possibly the progress one, stays visible.
		switch (resultado.getErrorCode()) {
			case 1033:
				setLayout(1);
				showLayout();
				// Success path for starting a payment. The extra data plus the email given in
				// iniciarTransaccion are saved to preferences, and then the web payment screen
				// opens.
				Extra extra = ((ResponseWS) resultado).getExtra();
				ParametroBancard parametroBancard = new ParametroBancard(extra);
				parametroBancard.setEmail(email);
				preference.guardarBancard(parametroBancard);
				completarPago();
				break;
			case 1034:
				// Triggers a fresh status query instead of showing anything.
				consultarEstado();
				break;
			case 1035:
				setLayout(1);
				showLayout();
				Toast.makeText(getApplicationContext(), resultado.getMessageError(),
						Toast.LENGTH_LONG).show();
				break;
			case 11:
				// Ends the session through SEMUtil and shows the server's message.
				SEMUtil.cerrarSesion(ComprarCreditoBancardActivity.this, resultado.getMessageError());
				break;
			case 1046:
				setLayout(1);
				showLayout();
				break;
			case 1:
			case 1049:
			case 1039:
			case 1040:
				setLayout(1);
				showLayout();
				Toast.makeText(getApplicationContext(), resultado.getMessageError(), Toast.LENGTH_LONG).show();
				// These codes clear the kept response after the toast, unlike codes 1035 and 1042,
				// which keep it.
				setResponse(null);
				break;
			case 1042:
				setLayout(1);
				showLayout();
				Toast.makeText(getApplicationContext(), resultado.getMessageError(),
						Toast.LENGTH_LONG).show();
				break;
			case 1043:
				setLayout(1);
				showLayout();
				// Shows the form, then fills the last-operation card from the response.
				cargarEstado((ResponseWS) resultado);
				break;
			case 7:
				// Codes 7, -1 and -2 drop the response and show the connection error panel, where
				// reintentar can repeat the last task.
				setResponse(null);
				setLayout(3);
				showLayout();
				break;
			case -2:
			case -1:
				setResponse(null);
				setLayout(3);
				showLayout();
		}
	}

	private void setUpComboTiposDocumento() {

		// Every spinner selection rebuilds the document section through
		// mostrarOcultarCamposDocumentos.
		mComboTiposDocumento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				mostrarOcultarCamposDocumentos(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

	}

	/**
	 * Hides all three panels, then shows only the one chosen by layout. setLayout must be called
	 * first for a change to appear.
	 */
	private void showLayout() {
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
			case 3:
				mErrorConexionView.setVisibility(View.VISIBLE);
				break;
		}

	}

	public String getCedulaNombreApellido() {
		return cedulaNombreApellido;
	}

	public String getCedulaNumero() {
		return cedulaNumero;
	}

	public String getEmail() {
		return email;
	}

	public int getLayout() {
		return layout;
	}

	public String getMonto() {
		return monto;
	}

	public Municipio getMunicipio() {
		return municipio;
	}

	public ResponseHttp getResponse() {
		return response;
	}

	public String getRucDenominacion() {
		return rucDenominacion;
	}

	public String getRucDv() {
		return rucDv;
	}

	public String getRucNumero() {
		return rucNumero;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	/**
	 * Sends the request parameters as JSON to TarjetasBancardActivity. It first stores a
	 * ParametroBancard with the email and the CREDITO operation type in preferences. This activity
	 * stays open, and onResume queries the status again when the user comes back.
	 */
	public void listarTarjetas(HashMap<String, Object> params) {
		final Intent intent = new Intent(this, TarjetasBancardActivity.class);

		//POST DATA
		intent.putExtra(KEY_PARAMS, JsonUtils.gson().toJson(params));

		ParametroBancard parametroBancardPrevio = new ParametroBancard();
		// Falls back to an empty email if the parameters carry none.
		parametroBancardPrevio.setEmail(params.containsKey("email") ? params.get("email").toString() : "");
		parametroBancardPrevio.setTipoOperacion(E_TipoOperacionBancard.CREDITO);

		preference.guardarBancard(parametroBancardPrevio);

		startActivity(intent);

		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void onCancelled() {
		// Reapplies whatever panel is currently selected when a task is cancelled.
		showLayout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R_2.layout.activity_comprar_credito_bancard);

		Toolbar toolbar = findViewById(R_2.id.appbar);
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// User and municipality are read from preferences once. Every request reuses them for
		// "usuario" and "urlSem".
		preference = new SharedPreference(this);

		usuario = preference.getUsuario();
		municipio = preference.getMunicipio();

		mTextoAvisoCarga = findViewById(R_2.id.text_aviso_carga);

		mFormTransaccion = findViewById(R_2.id.form_transaccion);

		mMontoText = findViewById(R_2.id.monto_edit_text);
		mMontoInputLayout = findViewById(R_2.id.monto_input_layout);

		// Reformats the amount as Paraguayan currency on every edit. It removes dots, the letters
		// G and s, whitespace and no-break spaces, parses what is left and formats it with the
		// es-PY currency format. For example, "Gs. 1.500" is cleaned to "1500" and parsed as
		// 1500.0 before being formatted again.
		mMontoText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Skips text equal to the last formatted value, which stops the watcher from
				// reacting to its own output.
				if (!s.toString().equals(monto)) {

					// The listener is removed while the text is replaced and re-added afterwards,
					// because setText would otherwise call it again.
					mMontoText.removeTextChangedListener(this);

					String cleanString = s.toString().replaceAll("[.Gs\\s\\u00A0]", "");

					if (!cleanString.isEmpty()) {

						double parsed = Double.parseDouble(cleanString);
						String formattedString = NumberFormat.getCurrencyInstance(Locale
								.forLanguageTag("es-PY")).format(parsed);

						monto = formattedString;
						mMontoText.setText(monto);
						// Moves the cursor to the end of the reformatted text.
						mMontoText.setSelection(monto.length());

					} else {

						monto = "";
						mMontoText.setText(monto);

					}

					mMontoText.addTextChangedListener(this);

				}

			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		mEmailText = findViewById(R_2.id.email_edit_text);
		mEmailInputLayout = findViewById(R_2.id.email_input_layout);

		mFormView = findViewById(R_2.id.cta_cte_form);
		mProgressView = findViewById(R_2.id.progress_bar);
		mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

		mCardView = findViewById(R_2.id.cardView);
		mCardView.setVisibility(View.GONE);

		// The load notice appears only when the municipality has one configured.
		mTextoAvisoCarga.setVisibility(municipio.tieneAvisoCarga() ? View.VISIBLE : View.GONE);
		mTextoAvisoCarga.setText(municipio.tieneAvisoCarga() ? municipio.getMensajeAvisoCargaCredito() : "");

		MaterialButton mVPOSButton = findViewById(R_2.id.iniciar_vpos_button);
		mVPOSButton.setOnClickListener(view -> iniciarTransaccion(E_TipoCargaBancard.CREDITO));

		MaterialButton mTokenButton = findViewById(R_2.id.iniciar_token_button);
		mTokenButton.setOnClickListener(view -> iniciarTransaccion(E_TipoCargaBancard.DEBITO));

		mPagarButton = findViewById(R_2.id.pago_button);
		mPagarButton.setVisibility(View.GONE);
		mPagarButton.setOnClickListener(view -> completarPago());

		mCancelarButton = findViewById(R_2.id.cancelar_button);
		mCancelarButton.setVisibility(View.GONE);
		mCancelarButton.setOnClickListener(view -> cancelarTransaccion());

		mFacturacionLayout = findViewById(R_2.id.facturacion_layout);
		// The billing section appears only when the municipality requires RUC. Its views are
		// looked up only in that case.
		mFacturacionLayout.setVisibility(municipio.getRequerirRucEnOperaciones() ? View.VISIBLE : View.GONE);

		// Inicio Facturacion

		if (municipio.getRequerirRucEnOperaciones()) {

			mComboTiposDocumento = findViewById(R_2.id.listTiposDocumento);

			mCedulaContainer = findViewById(R_2.id.layout_cedula);
			mRucContainer = findViewById(R_2.id.layout_ruc);

			mCedulaNombreApellidoText = findViewById(R_2.id.cedula_nombre_apellido_edit_text);
			mCedulaNombreApellidoInputLayout = findViewById(R_2.id.cedula_nombre_apellido_input_layout);

			mCedulaNumeroText = findViewById(R_2.id.cedula_numero_edit_text);
			mCedulaNumeroInputLayout = findViewById(R_2.id.cedula_numero_input_layout);

			mRucDenominacionLayout = findViewById(R_2.id.ruc_denominacion_input_layout);
			mRucDenominacionText = findViewById(R_2.id.ruc_denominacion_edit_text);
			mRucDvText = findViewById(R_2.id.ruc_dv_edit_text);
			mRucDvLayout = findViewById(R_2.id.ruc_dv_input_layout);
			mRucNumeroText = findViewById(R_2.id.ruc_numero_edit_text);
			mRucNumeroLayout = findViewById(R_2.id.ruc_numero_input_layout);

			setUpComboTiposDocumento();

		}

		FragmentManager fm = getSupportFragmentManager();
		mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);


		// Adds the task fragment only on first creation. Later recreations find it by tag and keep
		// any running task.
		if (mFormFragment == null) {
			mFormFragment = new SEMFragmentTask();
			fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
		}

		edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onPostExecute(ResponseHttp result) {
		// Every task result goes through recibirRespuesta.
		recibirRespuesta(result);
	}

	@Override
	public void onPreExecute() {
		// Shows the panel chosen before the task started, normally progress.
		showLayout();
	}

	@Override
	public void onProgressUpdate(int percent) {
	}

	/**
	 * Restores the kept response, form values and panel selection. A missing "layout" key reads as
	 * 0, the progress panel.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		if (savedInstanceState != null) {
			String savedResponse = savedInstanceState.getString("response");

			// The stored JSON is always rebuilt as a ResponseWS, whatever subclass was saved.
			if (savedResponse != null)
				setResponse(JsonUtils.gson().fromJson(savedResponse, ResponseWS.class));

			setMonto(savedInstanceState.getString("monto"));
			setEmail(savedInstanceState.getString("email"));

			setRucNumero(savedInstanceState.getString("rucNumero"));
			setRucDenominacion(savedInstanceState.getString("rucDenominacion"));
			setRucDv(savedInstanceState.getString("rucDv"));

			setCedulaNumero(savedInstanceState.getString("cedulaNumero"));
			setCedulaNombreApellido(savedInstanceState.getString("cedulaNombreApellido"));
			setLayout(savedInstanceState.getInt("layout"));
		}
	}

	/**
	 * Runs on every return to the screen, including after the saved-cards screen. It shows the
	 * current panel, resets the form to the new-payment state and queries the last operation
	 * again.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		showLayout();

		habilitarIniciarPago(true);
		consultarEstado();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Guardar estado
		super.onSaveInstanceState(savedInstanceState);

		// The response is saved as JSON because the bundle only holds simple values here.
		if (getResponse() != null) {
			String theResponse = JsonUtils.gson().toJson(getResponse());
			savedInstanceState.putString("response", theResponse);
		}

		savedInstanceState.putString("monto", getMonto());

		savedInstanceState.putString("rucNumero", getRucNumero());
		savedInstanceState.putString("rucDv", getRucDv());
		savedInstanceState.putString("rucDenominacion", getRucDenominacion());

		savedInstanceState.putString("cedulaNumero", getCedulaNumero());
		savedInstanceState.putString("cedulaNombreApellido", getCedulaNombreApellido());

		savedInstanceState.putString("email", getEmail());
		savedInstanceState.putInt("layout", layout);
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return false;
	}

	/**
	 * Maps a task back to the method that starts it, so a failed request can be repeated. Listing
	 * cards is repeated through the debit path of iniciarTransaccion.
	 */
	@Override
	public void realizarOperacion(Task task) {
		if (task != null) {
			switch (task) {
				case CANCELAR_TRANSACCION_BANCARD:
					cancelarTransaccion();
					break;
				case CONSULTAR_ULTIMA_CARGA_CREDITO_BANCARD:
					consultarEstado();
					break;
				case INICIAR_CARGA_BANCARD_CREDITO:
					iniciarTransaccion(E_TipoCargaBancard.CREDITO);
					break;
				case LISTAR_TARJETAS_BANCARD:
					iniciarTransaccion(E_TipoCargaBancard.DEBITO);
					break;
			}
		}
	}

	/**
	 * Retry button handler: repeats the task last given to the fragment, if any.
	 */
	public void reintentar(View view) {
		if (mFormFragment.getmTask() != null) realizarOperacion(mFormFragment.getmTask());
	}

	public void setCedulaNombreApellido(String cedulaNombreApellido) {
		this.cedulaNombreApellido = cedulaNombreApellido;
	}

	public void setCedulaNumero(String cedulaNumero) {
		this.cedulaNumero = cedulaNumero;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public void setMonto(String monto) {
		this.monto = monto;
	}

	public void setMunicipio(Municipio municipio) {
		this.municipio = municipio;
	}

	@Override
	public void setResponse(ResponseHttp result) {
		this.response = result;
	}

	public void setRucDenominacion(String rucDenominacion) {
		this.rucDenominacion = rucDenominacion;
	}

	public void setRucDv(String rucDv) {
		this.rucDv = rucDv;
	}

	public void setRucNumero(String rucNumero) {
		this.rucNumero = rucNumero;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

}
