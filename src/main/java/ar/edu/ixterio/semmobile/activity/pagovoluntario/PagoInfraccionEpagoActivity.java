/*
 * Screen for paying a fine through an electronic payment service. It takes the fine data from the
 * launching intent and then runs server calls one after another through a retained
 * SEMFragmentTask: load the payment parameters, query the status of the last payment, start or
 * cancel a transaction. Each starter method sets the layout to RECARGAR and starts a task. The
 * result comes back through onPostExecute into recibirRespuesta, which branches on the error code
 * to redraw the form, chain the next call or open EpagoWebActivity. The response, the
 * pending-payment flag and the transaction id are saved and restored across recreation, and
 * onResume replays a restored response.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.EpagoWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.EstadoEPago;
import ar.edu.ixterio.semmobile.model.MetodoPago;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroEPago;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;

public class PagoInfraccionEpagoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

	/**
	 * Key used to find the retained task fragment again after the activity is recreated, so it
	 * must stay the same between instances.
	 */
	private static final String TAG_TASK_FRAGMENT = "pago_infraccion_fragment";

	// Estados de la pantalla usados por showLayout()
	private static final int RECARGAR = 0;
	private static final int CORRECTO = 1;
	/**
	 * The value 2 is not used; showLayout hides all three views for any layout value other than
	 * these three.
	 */
	private static final int ERROR = 3;

	/**
	 * Card with the last operation's status, kept hidden until cargarEstado fills it.
	 */
	private MaterialCardView mCardView;
	private View mFormView;
	private TextView mTextoAvisoPago;
	
	private View mErrorConexionView;

	/**
	 * Shown by habilitarIniciarPago only while a new payment may be started.
	 */
	private View mFormTransaccionView;
	private View mProgressView;
	private Spinner mMetodoPagoSpinner;
	private AppCompatButton mPagarButton;
	private AppCompatButton mCancelarButton;

	private String tipo;
	private String monto;
	private Long montoPagar;	
	private String acta;
	private Long fineId;
	/**
	 * Each starter sets this to RECARGAR before starting its task, so that onPreExecute shows the
	 * progress bar.
	 */
	private int layout = CORRECTO;
	/**
	 * True when no transaction is pending; habilitarIniciarPago uses it to choose between the
	 * start form and the cancel button.
	 */
	private Boolean iniciarPago = true;
	private Boolean confirmarPago = false;
	private MetodoPago metodoPago;
	/**
	 * Taken from the status response, or from its transactionId when the payment is pending;
	 * cancelarTransaccion sends it to the server.
	 */
	private String preferenceId;
	private String idPago;

	/**
	 * Holds the running task across configuration changes; every starter checks isRunning on it
	 * before starting another task.
	 */
	private SEMFragmentTask mTaskFragment;
	/**
	 * Kept so onSaveInstanceState can serialize it and onResume can replay it after recreation.
	 */
	private ResponseHttp response;
	/**
	 * The last response this instance already handled, so onResume does not handle it twice.
	 */
	private ResponseHttp respuestaMostrada;
	private SharedPreference preference;
	private Usuario usuario;
	private Municipio municipio;

	public void masInformacion(View view) {
		Intent intent = new Intent(this, AyudaActivity.class);
		startActivity(intent);
	}

	/**
	 * Cierra la actividad al navegar hacia arriba desde la barra.
	 */	
	@Override
	public boolean onSupportNavigateUp() {
		// Closes the screen directly instead of using the default up navigation.
		finish();
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R_2.layout.activity_pago_infraccion_epago);
		edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

		this.acta = getIntent().getStringExtra("acta");
		this.monto = getIntent().getStringExtra("monto");
		// Missing extras give null for the strings and 0 for the longs, so a missing fineId is
		// later sent as "0".
		this.montoPagar = getIntent().getLongExtra("montoPagar", 0);
		this.fineId = getIntent().getLongExtra("fineId", 0);

		setSupportActionBar(findViewById(R_2.id.appbar));
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		preference = new SharedPreference(this);
		this.usuario = preference.getUsuario();
		// The municipio is dereferenced below and in every task start, so the preferences must
		// already hold one.
		this.municipio = preference.getMunicipio();
		
		// Mostrar la notificación princiapl de la infracción
		((TextView)findViewById(R_2.id.monto)).setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, this.monto)));
		((TextView)findViewById(R_2.id.acta)).setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago, this.acta)));

		mFormView = findViewById(R_2.id.pago_infraccion_form);
		mProgressView = findViewById(R_2.id.progress_bar);
		mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
		mFormTransaccionView = findViewById(R_2.id.form_transaccion);
		mTextoAvisoPago = findViewById(R_2.id.text_aviso_pago);
		mCardView = findViewById(R_2.id.cardView);
		// Stays hidden until a status response (code 923) reaches cargarEstado.
		mCardView.setVisibility(View.GONE);

		mMetodoPagoSpinner = (Spinner) findViewById(R_2.id.cmb_metodo_pago);
		mTextoAvisoPago.setVisibility(municipio.tieneAvisoPagoVoluntario() ? View.VISIBLE : View.GONE);
		mTextoAvisoPago.setText(municipio.tieneAvisoPagoVoluntario() ? municipio.getMensajeAvisoPagoVoluntario(): "");

		AppCompatButton mPagoInfraccionButton = findViewById(R_2.id.iniciar_button);
		// Starts a new transaction with the payment method currently selected in the spinner.
		mPagoInfraccionButton.setOnClickListener((v) -> iniciarTransaccion());
		
		// Pago
		mPagarButton = findViewById(R_2.id.pago_button);
		mPagarButton.setVisibility(View.GONE);
		mPagarButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				transaccionIniciada();
			}
		});

		// Cancelar
		mCancelarButton = findViewById(R_2.id.cancelar_button);
		mCancelarButton.setVisibility(View.GONE);
		mCancelarButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				cancelarTransaccion();
			}
		});

		// Find the retained fragment on activity restarts
		FragmentManager fm = getSupportFragmentManager();
		// After a rotation the fragment found here still owns any task that is in flight; a new
		// one is created only on first launch.
		mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

		// If the Fragment is non-null, then it is currently being
		// retained across a configuration change.
		if (mTaskFragment == null) {
			mTaskFragment = new SEMFragmentTask();
			fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// This runs before onResume, so the response restored here is already set when onResume
		// checks whether to replay it.
		super.onRestoreInstanceState(savedInstanceState);
		
		if (savedInstanceState != null){
			
			String responseJson = savedInstanceState.getString("response");
			if(responseJson != null){
				// After recreation respuestaMostrada is null, so onResume treats this restored
				// response as new and handles it again. For example, a restored 923 redraws the
				// last-operation card.
				setResponse(JsonUtils.gson().fromJson(responseJson, ResponseWS.class));
			}
			
			this.monto = savedInstanceState.getString("monto");
			this.acta = savedInstanceState.getString("acta");
			this.fineId = savedInstanceState.getLong("fineId");
			this.iniciarPago = savedInstanceState.getBoolean("iniciarPago");
			this.preferenceId = savedInstanceState.getString("preferenceId");
			this.idPago = savedInstanceState.getString("idPago");
			this.confirmarPago = savedInstanceState.getBoolean("confirmarPago");
			this.tipo = savedInstanceState.getString("tipo");
			// getLong gives 0 when the key is absent.
			this.montoPagar = savedInstanceState.getLong("montoPagar");
			String metodoPagoJson = savedInstanceState.getString("metodoPago");
			if(metodoPagoJson != null){
				this.metodoPago = JsonUtils.gson().fromJson(metodoPagoJson, MetodoPago.class);
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(getResponse() != null){
			// Stored as Gson JSON and read back as ResponseWS, so the replayed response keeps its
			// extra data.
			outState.putString("response", JsonUtils.gson().toJson(this.getResponse()));
		}
		
		outState.putString("monto", this.getMonto());
		outState.putLong("montoPagar", this.getMontoPagar());
		outState.putString("acta", this.getActa());
		outState.putLong("fineId", this.getFineId());
		outState.putBoolean("iniciarPago", this.getIniciarPago());
		outState.putString("preferenceId", this.getPreferenceId());
		outState.putString("idPago", this.getIdPago());
		outState.putBoolean("confirmarPago", this.getConfirmarPago());
		outState.putString("tipo", this.getTipo());
		if(getMetodoPago() != null){
			outState.putString("metodoPago", JsonUtils.gson().toJson(this.getMetodoPago()));
		}
		outState.putLong("montoPagar", this.getMontoPagar());
	}

	/**
	 * Recibir la respuesta del WebService
	 * @param response
	 */
	private void recibirRespuesta(ResponseHttp response){
		// Marking the response as shown stops onResume from handling it a second time in this same
		// instance.
		this.setResponse(response);
		respuestaMostrada = response;
		switch (response.getErrorCode()) {
		// Codes -2, -1 and 7 clear the stored response so it is neither saved nor replayed, then
		// show the error view; its retry button repeats the last task through reintentar.
		case -2:
			this.setResponse(null);
			this.setLayout(ERROR);
			showLayout();
			break;
		case -1:
			this.setResponse(null);
			this.setLayout(ERROR);
			showLayout();
			break;
		case 7:	
			this.setResponse(null);
			this.setLayout(ERROR);
			showLayout();
			break;
		case 11:
			// Code 11 ends the session with the server's message.
			SEMUtil.cerrarSesion(this, response.getMessageError());
			break;
		// Code 923 carries the last payment's status, which fills the card and toggles the
		// buttons.
		case 923:
			this.setLayout(CORRECTO);
			showLayout();
			this.cargarEstado((ResponseWS)response);
			break;
		case 924:
			this.consultarEstado();
			break;
		case 915:
			// Parameters obtained: the response is cleared before the chained status query, so a
			// rotation during that query does not run 915 again. The spinner is filled from the
			// payment methods kept in preferences.
			this.setResponse(null);
			this.cargarMetodosPagos();
			
			this.consultarEstado();
			break;
		case 1:
			this.setLayout(CORRECTO);
			showLayout();
			
			Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
			break;
		// Transaction started: the stored payment parameters get the operation id, token, the
		// selected method's code and the converted amount, and then the web payment screen opens.
		// metodoPago must be set, either by iniciarTransaccion or by restored state.
		case 916:
			this.setLayout(CORRECTO);
			showLayout();

			ParametroEPago pagos = this.preference.getEPagos();
			
			ResponseWS rPago = (ResponseWS)response;
			// When the operation id is null, the number stored before is kept.
			if(rPago.getExtra().getIdOperacion()!=null){
				pagos.setNumeroOperacion(rPago.getExtra().getIdOperacion().toString());
			}
			pagos.setToken(rPago.getExtra().getToken());
			pagos.setNroConvenio(this.getMetodoPago().getCode());
			pagos.setMonto(SEMUtil.convertirMontoEpago(this.montoPagar.toString()));
			this.preference.guardarEPagos(pagos);
			
			this.transaccionIniciada();
			break;
		case 918:
			this.setLayout(CORRECTO);
			showLayout();
			Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
			break;
		case 928:
			this.setLayout(CORRECTO);
			showLayout();
			// Code 928 allows a new payment: the start form is shown and the cancel button is
			// hidden.
			this.setIniciarPago(true);
			
			this.habilitarIniciarPago();
			break;
		case 926:
			this.setLayout(CORRECTO);
			showLayout();
			Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
			break;
		// Other codes leave both the layout and the stored response unchanged.
		default:
			break;
		}
	}	
	
	@Override
	public void onPostExecute(ResponseHttp response) {
		this.recibirRespuesta(response);
	}

	@Override
	public void onPreExecute() {
		// The starters have already set RECARGAR, so this shows the progress bar.
		this.showLayout();
	}

	@Override
	public void onProgressUpdate(int percent) {
	}

	@Override
	public void onCancelled() {
		// Shows whatever layout is current; the starters leave it at RECARGAR.
		this.showLayout();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Cuando la rotacion de pantalla, llega primero al onResume en lugar del
		// callback de onPostExecute
		if(this.getResponse()!=null && this.getResponse() != respuestaMostrada && !mTaskFragment.isRunning()){
			recibirRespuesta(this.getResponse());
		}
		
		// With no task recorded, which is the first launch, the parameter load begins. A recreated
		// activity with a task already recorded only needs its spinner refilled from preferences.
		if(mTaskFragment.getmTask() == null){
			this.obtenerParametrosEpago();
		} else if (mMetodoPagoSpinner.getAdapter() == null) {
			this.cargarMetodosPagos();
		}
	}
	
	@Override
	public void realizarOperacion(Task task) {
		// Only these four tasks can be repeated. Any other task falls to the default branch, so
		// retrying it does nothing here.
		if(task!=null)
			switch (task) {
			case OBTENER_PARAMETROS_EPAGO:
				this.obtenerParametrosEpago();
				break;
			case CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_EPAGO:
				consultarEstado();
				break;
			case INICIAR_PAGO_VOLUNTARIO_EPAGO:
				this.iniciarTransaccion();
				break;
			case CANCELAR_TRANSACCION_EPAGO:
				this.cancelarTransaccion();
				break;
			default:
				break;
			}
	}
	
	// GETTER Y SETTER
	public ResponseHttp getResponse() {
		return response;
	}

	@Override
	public void setResponse(ResponseHttp response) {
		this.response = response;
	}

	public String getMonto() {
		return monto;
	}

	public void setMonto(String monto) {
		this.monto = monto;
	}
	
	public String getActa() {
		return acta;
	}

	public void setActa(String acta) {
		this.acta = acta;
	}	

	public Long getFineId() {
		return fineId;
	}

	public void setFineId(Long fineId) {
		this.fineId = fineId;
	}

	public int getLayout() {
		return layout;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public Boolean getIniciarPago() {
		return iniciarPago;
	}

	public void setIniciarPago(Boolean iniciarPago) {
		this.iniciarPago = iniciarPago;
	}

	public String getPreferenceId() {
		return preferenceId;
	}

	public void setPreferenceId(String preferenceId) {
		this.preferenceId = preferenceId;
	}

	public String getIdPago() {
		return idPago;
	}

	public void setIdPago(String idPago) {
		this.idPago = idPago;
	}

	public SharedPreference getPreference() {
		return preference;
	}

	public void setPreference(SharedPreference preference) {
		this.preference = preference;
	}

	public MetodoPago getMetodoPago() {
		return metodoPago;
	}

	public void setMetodoPago(MetodoPago metodoPago) {
		this.metodoPago = metodoPago;
	}

	public Boolean getConfirmarPago() {
		return confirmarPago;
	}

	public void setConfirmarPago(Boolean confirmarPago) {
		this.confirmarPago = confirmarPago;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Municipio getMunicipio() {
		return municipio;
	}

	public void setMunicipio(Municipio municipio) {
		this.municipio = municipio;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public Long getMontoPagar() {
		return montoPagar;
	}

	public void setMontoPagar(Long montoPagar) {
		this.montoPagar = montoPagar;
	}
	
	private void obtenerParametrosEpago(){
		// A call made while another task runs is dropped silently, and the layout is not changed.
		if(mTaskFragment.isRunning())
			return;

		this.setLayout(RECARGAR);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", this.usuario);
		params.put("urlSem", this.municipio.getUrlSem());
		// The result arrives through onPostExecute into recibirRespuesta (code 915 on success).
		mTaskFragment.start(Task.OBTENER_PARAMETROS_EPAGO, params);
		Log.d(PagoInfraccionEpagoActivity.class.getCanonicalName(), "start -> "+Task.OBTENER_PARAMETROS_EPAGO);
	}
	
	private void iniciarTransaccion(){
		if(mTaskFragment.isRunning())
			return;

		this.setLayout(RECARGAR);
		// Stored so the 916 branch can read the chosen method's code once the server answers.
		this.metodoPago = (MetodoPago) mMetodoPagoSpinner.getItemAtPosition(mMetodoPagoSpinner.getSelectedItemPosition());
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", this.usuario);
		params.put("urlSem", this.municipio.getUrlSem());
		params.put("idMulta", this.getFineId().toString());
		mTaskFragment.start(Task.INICIAR_PAGO_VOLUNTARIO_EPAGO, params);
		Log.d(PagoInfraccionEpagoActivity.class.getCanonicalName(), "start -> "+Task.INICIAR_PAGO_VOLUNTARIO_EPAGO);
	}
	
	private void transaccionIniciada(){
		Intent transaccionIntent = new Intent().setClass(PagoInfraccionEpagoActivity.this, EpagoWebActivity.class);
		startActivity(transaccionIntent);
		
		// Finishing means that going back from the web payment screen does not return here.
		finish();
	}
	
	private void consultarEstado(){
		if(mTaskFragment.isRunning())
			return;

		this.setLayout(RECARGAR);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", this.usuario);
		params.put("urlSem", this.municipio.getUrlSem());
		mTaskFragment.start(Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_EPAGO, params);
		Log.d(PagoInfraccionEpagoActivity.class.getCanonicalName(), "start -> "+Task.CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_EPAGO);
	}
	
	public void reintentar(View view) {
		// Repeats the last task recorded in the fragment; realizarOperacion only handles four
		// tasks.
		if (this.mTaskFragment.getmTask() != null) {
			this.realizarOperacion(this.mTaskFragment.getmTask());
		}
	}
	
	/**
	 * Muestra la vista que corresponde al estado actual (progreso, formulario o error)
	 * y oculta el resto del contenido
	 */
	private void showLayout(){
		// Hides all three first so that at most one view is visible afterwards.
		mProgressView.setVisibility(View.GONE);
		mFormView.setVisibility(View.GONE);
		mErrorConexionView.setVisibility(View.GONE);

		switch(getLayout()){
		case RECARGAR:
			mProgressView.setVisibility(View.VISIBLE);
			break;
		case CORRECTO:
			mFormView.setVisibility(View.VISIBLE);
			break;
		case ERROR:
			mErrorConexionView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	private void habilitarIniciarPago(){
		
		// While a payment is pending, only the cancel button is shown; the pay button stays hidden
		// in both branches.
		if(getIniciarPago()){
			this.mFormTransaccionView.setVisibility(View.VISIBLE);
			this.mPagarButton.setVisibility(View.GONE);
			this.mCancelarButton.setVisibility(View.GONE);
		}else{
			this.mFormTransaccionView.setVisibility(View.GONE);
			this.mPagarButton.setVisibility(View.GONE);
			this.mCancelarButton.setVisibility(View.VISIBLE);
		}
	}

	private void cargarMetodosPagos(){
		// getPosition finds the saved method by equality, so a restored MetodoPago is selected
		// only if it equals one of the loaded items.
		ArrayAdapter<MetodoPago> metodosPagoAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.preference.getMetodoPagos());
		metodosPagoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.mMetodoPagoSpinner.setAdapter(metodosPagoAdapter);
		if(getMetodoPago() != null)
			this.mMetodoPagoSpinner.setSelection(metodosPagoAdapter.getPosition(getMetodoPago()));
	}	
	
	private void cargarEstado(ResponseWS response){
		this.mCardView.setVisibility(View.VISIBLE);
		this.setPreferenceId(response.getExtra().getPreferenceId());
		this.setTipo(response.getExtra().getTipo());
		TextView estadoUltOp = (TextView) findViewById(R_2.id.estadoUltOp);
		// States are matched by their names in EstadoEPago. A state other than these three leaves
		// iniciarPago and the buttons unchanged.
		if(response.getExtra().getEstado().equals(EstadoEPago.CANCELLED.getNombre())){
			estadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,
					getString(R_2.string.estado_user_cancelled))));
			setIniciarPago(true);
			this.habilitarIniciarPago();
		}else if(response.getExtra().getEstado().equals(EstadoEPago.PAID.getNombre())){
			estadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,
					getString(R_2.string.estado_payed))));
			setIniciarPago(true);
			this.habilitarIniciarPago();
		}else if(response.getExtra().getEstado().equals(EstadoEPago.PENDING.getNombre())){
			// For a pending payment the transactionId replaces the preferenceId, and
			// cancelarTransaccion later sends it.
			this.setPreferenceId(response.getExtra().getTransactionId());
			estadoUltOp.setText(SEMUtil.fromHtml(getString(R_2.string.estado_ult_pago,
					getString(R_2.string.estado_pending))));
			setIniciarPago(false);
			this.habilitarIniciarPago();
		}
				
		((TextView)findViewById(R_2.id.actaUltop)).setText(SEMUtil.fromHtml(getString(R_2.string.acta_ult_pago, 
				response.getExtra().getTipoMulta()+" - "+response.getExtra().getCodigoMulta())));
		((TextView)findViewById(R_2.id.montoUltOp)).setText(SEMUtil.fromHtml(getString(R_2.string.monto_ult_pago, 
				SEMUtil.doubleToString(SEMUtil.convertirMonto(response.getExtra().getMonto()), "$"))));
	}
	
	private void cancelarTransaccion(){
		if(mTaskFragment.isRunning())
			return;

		this.setLayout(RECARGAR);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", this.usuario);
		params.put("urlSem", this.municipio.getUrlSem());
		// Sends the id taken from the last status response, so the cancel needs a 923 response to
		// have arrived first.
		params.put("preferenceId", this.getPreferenceId());
		mTaskFragment.start(Task.CANCELAR_TRANSACCION_EPAGO, params);
		Log.d(PagoInfraccionEpagoActivity.class.getCanonicalName(), "start -> "+Task.CANCELAR_TRANSACCION_EPAGO);
	}
}
