/*
 * Builds the app's calls to a remote web service and turns each reply into a ResponseWS. Most
 * public methods append an endpoint path to the base url their caller passes. They fill a fresh
 * WebServiceHttpURL with named parameters, such as the user's phone and token, fixed agente and
 * version values, a service token and call-specific data, plus an Accept-Language header, then
 * hand it to a shared dispatcher. ejecutarMetodo checks connectivity once, executes the request
 * and parses the JSON with JsonUtils' Gson, repeating while the reply carries error code -2;
 * ejecutarMetodo2 does the same in a single attempt, and postDecidir keeps the raw reply as HTML.
 * The only state held is the Android Context, which supplies the connectivity service, string
 * resources and the app version name.
 */
package ar.edu.ixterio.semmobile.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.model.Alarma;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.firebase.FirebaseCollection;
import ar.edu.ixterio.semmobile.model.pagouno.TipoMovimientoPagoUno;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.gson.JsonSyntaxException;

import java.util.Date;
import java.util.Locale;

/**
 * Keeps no per-request state: each method builds its own WebServiceHttpURL, so parameters never
 * leak from one call into another. execute hands back the reply text directly, so each request
 * method returns only after the whole exchange with the server has finished.
 */
public class WebServiceClient {
	/**
	 * Resolved once, when the class loads, from the name of the MUNICIPIOS_PROD entry, so every
	 * reader sees the same string for the life of the process.
	 */
	public static final String MUNICIPIOS = FirebaseCollection.MUNICIPIOS_PROD.getName();
	/**
	 * Upper bound on executions in ejecutarMetodo, the first attempt included: a server that keeps
	 * answering -2 is asked 15 times in all, and the fifteenth reply is returned as it came.
	 */
	private static final Integer CANT_INTENTOS = 15;

	/**
	 * Read through getContext by every request method. It is passed into each WebServiceHttpURL,
	 * asked for the connectivity service, used to load the error_conexion string and handed to
	 * SEMUtil.getVersionName, so it must be set before any request is built.
	 */
	private Context context;
	
	public WebServiceClient(Context context) {
		setContext(context);
	}
	
	public Context getContext() {
		return context;
	}

	/**
	 * Requests read the context through getContext at the moment they are built, so a new context
	 * takes effect from the next request method that is called.
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Needs no Usuario: it sends the fixed app token in place of a user token and carries no
	 * version parameter. url is a local copy of the caller's reference, so the += builds a new
	 * string and leaves the caller's base url as it was; the same holds in every method here that
	 * appends its path this way.
	 */
	public ResponseWS getVersion(String url) {
		url += "/getVersion";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("token", "YOUR_APP_TOKEN");
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		// The header follows the device locale at the moment the request is built, so a change of
		// language applies from the next call; for example, a Spanish default locale sends "es".
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Accepts a null usuario. With no user, or with a user whose name or token is null, those two
	 * parameters are left out, and a null allZones drops that flag as well. For example,
	 * getZonas(null, base, true) sends allZones=true with only the fixed fields.
	 */
	public ResponseWS getZonas(Usuario usuario, String url, Boolean allZones) {
		url += "/zones";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		if (usuario!=null) {
			if (usuario.getUsuario()!=null) httpRequest.addParam("celular", usuario.getUsuario());                
			if (usuario.getToken()!=null) httpRequest.addParam("token", usuario.getToken());
		}
		// Boolean.toString yields "true" or "false", which is the text sent for the flag.
		if(allZones != null) httpRequest.addParam("allZones", allZones.toString());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}	

	/**
	 * Sends the phone, the password held in the Usuario and the municipio code, but no user token.
	 * getIdMunicipio must be non-null, or toString throws before any request is made.
	 */
	public ResponseWS login(Usuario usuario, String url) {
		url += "/login";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("password", usuario.getContrasenia());
		httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Identifies the user by phone alone and adds the recaptcha token the caller obtained; no user
	 * token is needed for this call.
	 */
	public ResponseWS olvideClave(String celular, String url, String tokenRecaptcha) {
		url += "/olvideClave";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", celular);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("tokenrecaptcha", tokenRecaptcha);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	public ResponseWS olvideClaveTELM(String celular, String url, String tokenRecaptcha) {
		url += "/olvideClave";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", celular);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * The argument order is new password, then old, while the request adds lastPassword before
	 * newPassword. A call site that swaps the two strings sends each one under the other's key.
	 * The token and municipio code come from usuario, and getIdMunicipio must be non-null.
	 */
	public ResponseWS cambiarClave(String nuevaClave, String antiguaClave, Usuario usuario, String url) {
		url += "/changePassword";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());		
		httpRequest.addParam("celular", usuario.getUsuario());                
		httpRequest.addParam("lastPassword", antiguaClave);
		httpRequest.addParam("newPassword", nuevaClave);
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Sends the phone number passed in, not the one stored in usuario, which here only supplies
	 * the token. idCarrier must be non-null because toString is called on it.
	 */
	public ResponseWS actualizarUsuario(Usuario usuario, String celular, Integer idCarrier, String url) {
		url += "/actualizarUsuario";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", celular);            
		httpRequest.addParam("idCarrier",idCarrier.toString());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Sends the activation code for the given phone; usuario supplies only the token. idMunicipio
	 * must be non-null, since toString is called on it before the request is built.
	 */
	public ResponseWS activarUsuarioPorCodigo(Usuario usuario, String celular, Integer idMunicipio, String codigoActivacion, String url) {
		url += "/activarUsuarioPorCodigo";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", celular);            
		httpRequest.addParam("codigoActivacion", codigoActivacion);
		httpRequest.addParam("idCarrier", idMunicipio.toString());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * includeTimeProgress is fixed to "true" through Boolean.TRUE.toString(), the same value the
	 * sensor searches and the parking start send. The municipio code makes getIdMunicipio a
	 * precondition.
	 */
	public ResponseWS consultarEstado(Usuario usuario, String url) {
		url += "/consultarEstado";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());      
		httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("includeTimeProgress", Boolean.TRUE.toString());
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Same identity fields as consultarEstado, with the municipio code but without
	 * includeTimeProgress, sent to /ultimasTransacciones.
	 */
	public ResponseWS consultarTransacciones(Usuario usuario, String url) {
		url += "/ultimasTransacciones";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Completes the pending operation whose id the caller passes as transID, sent under
	 * transactionId next to the user's phone and token.
	 */
	public ResponseWS completarOperacionPendientePim(Usuario usuario, String url, String transID) {
		
		url += "/completarOperacionPendientePim";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());      
		httpRequest.addParam("transactionId", transID);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);

	}

	// Credito Pago Uno

	public ResponseWS iniciarCargaCreditoPagoUno(Usuario usuario, String url, String monto) {
		// monto travels as the caller's string, with no formatting or range check here, so the
		// caller decides the decimal separator and the precision.
		url += "/iniciarCargaCreditoPagoUno";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());		
		httpRequest.addParam("celular", usuario.getUsuario());               
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("monto", monto);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	//Pago Voluntario Pago Uno

	public ResponseWS iniciarPagoVoluntarioPagoUno(Usuario usuario, String url, String nroActa) {
		// nroActa is sent under the key idMulta, the same key the other voluntary-payment start
		// methods in this class use.
		url += "/iniciarPagoVoluntarioPagoUno";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());		
		httpRequest.addParam("celular", usuario.getUsuario());               
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("idMulta", nroActa);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * movementType is taken from tipoMovimiento.getTipo(), so the enum argument must be non-null;
	 * one endpoint then answers for whichever movement type the caller picks.
	 */
	public ResponseWS consultarUltimaTransaccionPagoUno(Usuario usuario, String url, TipoMovimientoPagoUno tipoMovimiento) {
		url += "/pagoUnoLastTransaction";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("movementType", tipoMovimiento.getTipo());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");		
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}


	/**
	 * Plain authenticated read: the user's phone and token plus the fixed fields, with no other
	 * input.
	 */
	public ResponseWS getPorcentajesBalde(Usuario usuario, String url) {
		url += "/getPorcentajesBalde";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());                
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}


	/**
	 * Each optional profile field is added only when it is non-null, so an empty string is still
	 * sent while a null one is left out. For example, apellido "" adds apellido with an empty
	 * value, but apellido null adds nothing.
	 */
	public ResponseWS registrarUsuario(String url, String usuario, Integer operadora, String clave, String email, Boolean isMovil, String dni, String apellido, String nombre, String tipoDni, String telFijo, String celSecundario, String tokenRecaptcha) {
		url += "/registrarUsuario";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario);
		httpRequest.addParam("tokenrecaptcha", tokenRecaptcha);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		if (apellido != null) httpRequest.addParam("apellido", apellido);
		if (nombre != null) httpRequest.addParam("nombre", nombre);
		if (tipoDni != null) httpRequest.addParam("tipoDni", tipoDni);
		if (telFijo!= null) httpRequest.addParam("telefono", telFijo);
		if (celSecundario != null) httpRequest.addParam("telCelular", celSecundario);
		if (dni != null)httpRequest.addParam("numeroDocumento",dni);

		// isMovil picks the credential. true sends the carrier id from operadora, which must then
		// be non-null; false sends email and password instead, so a mobile registration carries no
		// password. The Boolean is unboxed, so a null isMovil throws NullPointerException before
		// the request is sent.
		if (isMovil){
			httpRequest.addParam("idCarrier", operadora.toString());
		}else{
			httpRequest.addParam("email",email);
			httpRequest.addParam("password", clave);
		}
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Plain authenticated read of the user's personal data, using phone and token only.
	 */
	public ResponseWS obtenerDatosPersonales(Usuario usuario, String url) {
		url += "/obtenerDatosPersonales";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());			
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Lists the plates tied to the user; addPatente and deletePatente below send the same fields
	 * plus patente.
	 */
	public ResponseWS getPatentes(Usuario usuario, String url) {
		url += "/getPatentes";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * addPatente and deletePatente build identical parameter sets and differ only in path, so the
	 * server tells them apart by endpoint alone.
	 */
	public ResponseWS addPatente(Usuario usuario, String patente, String url) {
		url += "/addPatente";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("patente", patente);
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Removes patente from the user's list; the plate text is sent exactly as the caller gives it,
	 * with no trimming or case change here.
	 */
	public ResponseWS deletePatente(Usuario usuario, String patente, String url) {
		url += "/deletePatente";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("patente", patente);
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Plain authenticated read of the polygons, using phone and token only.
	 */
	public ResponseWS getPoligonos(Usuario usuario, String url) {
		url += "/getPoligonos";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}	

	/**
	 * Plain authenticated read of the baldes, same fields as getPoligonos.
	 */
	public ResponseWS getBaldes(Usuario usuario, String url) {
		url += "/getBaldes";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Needs no user: it is keyed by the municipio code and uses the app token in place of a user
	 * token.
	 */
	public ResponseWS getParametros(String codigoMunicipio, String url) {
		url += "/getParametrosMunicipio";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("codigoMunicipio", codigoMunicipio);
		httpRequest.addParam("token", "YOUR_APP_TOKEN" );
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("agente", "8");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		ResponseWS responseWS = ejecutarMetodo(httpRequest);
		// When the reply carries code 23, the municipio object in it takes the id the caller asked
		// for; codigoMunicipio "7", for example, sets id 7L. Long.parseLong throws
		// NumberFormatException for a non-numeric code, and the reply must contain a municipio for
		// setId to be called on it. Any other code, including -1 when offline, returns the reply
		// unchanged.
		if (responseWS.getErrorCode().equals(23))
			responseWS.getMunicipio().setId(Long.parseLong(codigoMunicipio));
		
		return responseWS;
	}


	/**
	 * Fetches the rates for one zone by its id with the app token; no user is needed. The header
	 * is added between parameters here, which changes nothing about which values are sent.
	 */
	public ResponseWS getTarifas(String url, String idZona) {
		url += "/getTarifas";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("token", "YOUR_APP_TOKEN" );
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		httpRequest.addParam("idZona", idZona);
		httpRequest.addParam("agente", "8");
		return ejecutarMetodo(httpRequest);
	}	

	/**
	 * Needs no user or token: only the fixed agente, version and service token are sent.
	 */
	public ResponseWS getCarries(String url) {
		url += "/getCarriers";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}	

	/**
	 * Price quote for a zone, a start timestamp and a duration, with no user fields. minutos is
	 * already a String, so String.valueOf matters only for null, which it turns into the text
	 * "null" instead of leaving the value absent.
	 */
	public ResponseWS calculatePrice(String url, String idZona, String fecha, String minutos) {
		url += "/calculatePrice";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("zoneId", idZona);
		httpRequest.addParam("startTimestamp", fecha);
		httpRequest.addParam("minutes", String.valueOf(minutos));
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}	

	/**
	 * Moves amount from the current user to userTo. It goes through ejecutarMetodo2, which
	 * executes once, so a -2 reply reaches the caller instead of being followed by up to fourteen
	 * more identical transfer requests.
	 */
	public ResponseWS creditTransfer(Usuario usuario, String url, String amount, String userTo) {
		url += "/creditTransfer";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("userTo", userTo);
		httpRequest.addParam("amount", amount);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo2(httpRequest);
	}

	/**
	 * Lists the user's saved cards from the phone and token; no filter or paging value is sent.
	 */
	public ResponseWS listarTarjetasBancard(Usuario usuario, String url) {
		url += "/getCards";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * aliasToken selects the card to remove. Copying it into aliasToPass leaves the value
	 * unchanged, so the parameter carries exactly what the caller passed.
	 */
	public ResponseWS eliminarTarjetaBancard(Usuario usuario, String url, String aliasToken) {
		url += "/deleteCard";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		String aliasToPass = aliasToken;
		httpRequest.addParam("aliasToken", aliasToPass);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Overload without aliasToken. It forwards null, so _iniciarCargaCreditoBancard leaves the
	 * aliasToken parameter out of the request.
	 */
	public ResponseWS iniciarCargaCreditoBancard(Usuario usuario, String url, String monto, String aliasCard, String ruc, String razonSocial, String tipoRuc, String defaultForRazonSocial) {
		return _iniciarCargaCreditoBancard(usuario, url, monto, aliasCard, ruc, razonSocial, tipoRuc, defaultForRazonSocial, null);
	}

	/**
	 * Polls the last credit load for this user. No transaction id is sent, so the server resolves
	 * which load is the last from the user identity alone.
	 */
	public ResponseWS consultarUltimaCargaCreditoBancard(Usuario usuario, String url) {
		url  += "/consultarUltimaCargaCreditoBancard";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Overload without aliasToken. It forwards null, so _iniciarPagoVoluntarioBancard sends no
	 * aliasToken parameter.
	 */
	public ResponseWS iniciarPagoVoluntarioBancard(Usuario usuario, String url, String idMulta, String aliasCard, String ruc, String razonSocial, String tipoRuc, String DefaultforRazonSocial) {
		return _iniciarPagoVoluntarioBancard(usuario, url, idMulta, aliasCard, ruc, razonSocial, tipoRuc, DefaultforRazonSocial, null);
	}

	/**
	 * Polls the last voluntary payment for this user, again with no transaction id.
	 */
	public ResponseWS consultarUltimoPagoVoluntarioBancard(Usuario usuario, String url) {
		url  += "/consultarUltimoPagoVoluntarioBancard";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Cancels one pending operation by transactionID. The cancel-pending methods further down
	 * build the same parameter set and differ only in path, except the one that takes a Long id.
	 */
	public ResponseWS cancelarOperacionPendienteBancard(Usuario usuario, String url,
			String transactionID) {
		url += "/cancelarOperacionPendienteBancard";
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url, this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("transactionId", transactionID);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Sends code with the phone and token to /deleteAccount. solicitarCodigoEliminarCuenta sends
	 * the same identity without a code to /requestCodeToDeleteAccount, so a caller pairs the two
	 * calls.
	 */
	public ResponseWS eliminarCuenta(Usuario usuario, String code, String url) {
		url  += "/deleteAccount";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());   
		httpRequest.addParam("code",code);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Asks for a deletion code for the logged-in user; the reply is returned as parsed, and
	 * nothing is stored on this client.
	 */
	public ResponseWS solicitarCodigoEliminarCuenta(Usuario usuario, String url) {
		url  += "/requestCodeToDeleteAccount";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Identifies the user by celular alone, without a token. The code travels as
	 * cellphoneValidationCode, whereas validarCodigoMail sends its code under the key data.
	 */
	public ResponseWS validarCodigoCelular(String url, String celular, String codigo) {
		url += "/validarCodigoSms";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", celular);
		httpRequest.addParam("cellphoneValidationCode", codigo);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);		
	}

	/**
	 * Same shape as validarCodigoCelular, but sent to /validarCodigoEmail with the code under
	 * data.
	 */
	public ResponseWS validarCodigoMail(String url, String celular, String codigo) {
		url += "/validarCodigoEmail";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", celular);
		httpRequest.addParam("data", codigo);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);		
	}

	/**
	 * onlyFree is turned into text with toString, so it must be non-null here, unlike
	 * buscarSensoresPorCoordenadas, which sends "false" for null.
	 */
	public ResponseWS getSensors(Usuario usuario, String url, Boolean onlyFree) {
		url += "/listSensors";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("onlyFree", onlyFree.toString());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * A null sensorCode is replaced by an empty string, so the parameter is always present.
	 * versionApp is whatever SEMUtil.getVersionName returns for the current context, and
	 * getIdMunicipio must be non-null.
	 */
	public ResponseWS buscarSensorPorCodigo(Usuario usuario, String url, String sensorCode) {
		url += "/buscarSensorPorCodigo";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("includeTimeProgress", Boolean.TRUE.toString());
		httpRequest.addParam("sensorCode", sensorCode==null?"":sensorCode);
		httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
		httpRequest.addParam("versionApp", SEMUtil.getVersionName(this.getContext()));
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * latitud and longitud are required, since toString is called on each. Double.toString gives
	 * text such as "-34.6037", and switches to exponent form for magnitudes below 0.001, for
	 * example 1.0E-4.
	 */
	public ResponseWS buscarSensoresPorCoordenadas(Usuario usuario, String url, Double latitud, Double longitud, Boolean onlyFree) {
		url += "/buscarSensoresPorCoordenadas";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("includeTimeProgress", Boolean.TRUE.toString());
		httpRequest.addParam("latitud", latitud.toString());
		httpRequest.addParam("longitud", longitud.toString());
		// A null onlyFree is sent as "false", so the search then includes sensors that are not
		// free.
		httpRequest.addParam("onlyFree", onlyFree!=null?onlyFree.toString():"false");
		httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
		httpRequest.addParam("versionApp", SEMUtil.getVersionName(this.getContext()));
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Builds the url in a new local variable instead of appending to the parameter; the result is
	 * the same. The user is identified by phone only, with no token.
	 */
	public ResponseWS reenviarCodigoMailActivacion(String baseUrl, String celular) {
		String url = baseUrl + "/reenviarEmailActivacion";

		WebServiceHttpURL request = new WebServiceHttpURL(url,this.getContext());
		request.addParam("celular", celular);
		request.addParam("agente", "8");
		request.addParam("version", "1.17");
		request.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		request.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(request);
	}

	/**
	 * Same shape as reenviarCodigoMailActivacion, but sent to /reenviarSmsActivacion.
	 */
	public ResponseWS reenviarCodigoCelActivacion(String baseUrl, String celular) {
		String url = baseUrl + "/reenviarSmsActivacion";
		
		WebServiceHttpURL request = new WebServiceHttpURL(url,this.getContext());
		request.addParam("celular", celular);
		request.addParam("agente", "8");
		request.addParam("version", "1.17");
		request.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		request.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(request);
	}

	/**
	 * Plain authenticated read of payment parameters for the logged-in user, with phone and token.
	 */
	public ResponseWS obtenerParametrosDecidir(Usuario usuario, String url) {
		url += "/obtenerParametrosDecidir";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());			
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	//region Decidir

	public ResponseWS iniciarTransaccionDecidir(Usuario usuario, String url, String operacionDecidir, String metodoDePago, String nroActa, String monto) {
		// operacionDecidir and metodoDePago pick the kind of transaction. nroActa and monto are
		// both added unconditionally, so the caller passes a value for each even when only one
		// applies. The municipio code makes getIdMunicipio a precondition.
		url += "/iniciarTransaccionDecidir";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
		httpRequest.addParam("operacionDecidir", operacionDecidir);
		httpRequest.addParam("metodoDePago", metodoDePago);
		httpRequest.addParam("nroActa", nroActa);
		httpRequest.addParam("monto", monto);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Cancels a transaction by codigoTransaccion, sent with the phone, token and municipio code.
	 */
	public ResponseWS cancelarTransaccionDecidir(Usuario usuario, String url, String codigoTransaccion) {
		url += "/cancelarTransaccionDecidir";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
		httpRequest.addParam("codigoTransaccion", codigoTransaccion);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Polls the latest transaction of the kind named by operacionDecidir for this user and
	 * municipio.
	 */
	public ResponseWS consultarUltimaTransaccionDecidir(Usuario usuario, String url, String operacionDecidir) {
		url += "/consultarUltimaTransaccionDecidir";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
		httpRequest.addParam("operacionDecidir", operacionDecidir);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	//endregion

	public ResponseWS notificacionesMobile(Usuario usuario, String url) {
		// Plain authenticated read of the user's notifications, using phone and token.
		url += "/notificacionesMobile";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());			
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}	

	/**
	 * Also reports the app version name and the Android API level as versionPlatform, for example
	 * "33" on API 33. email is optional and is added only when it is non-null and non-empty.
	 */
	public ResponseWS iniciarCargaCreditoMercadoPago(Usuario usuario, String url, String monto, String email) {
		url += "/iniciarCargaCreditoMercadoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("versionApp", SEMUtil.getVersionName(this.getContext()));
		httpRequest.addParam("versionPlatform", String.valueOf(android.os.Build.VERSION.SDK_INT));
		httpRequest.addParam("monto", monto);
		if(email!=null && !email.isEmpty()){
			httpRequest.addParam("email", email);
		}
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Polls the last credit load through this provider for the user, with no id sent.
	 */
	public ResponseWS consultarUltimaCargaCreditoMercadoPago(Usuario usuario, String url) {
		url += "/consultarUltimaCargaCreditoMercadoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Confirms a credit load by idPago, sent as the caller gives it.
	 */
	public ResponseWS completarCargaCreditoMercadoPago(Usuario usuario, String url, String idPago) {
		url += "/completarCargaCreditoMercadoPago";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("idPago", idPago);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Cancels a credit load by preferenceID, sent under the key preferenceId.
	 */
	public ResponseWS cancelarCargaCreditoMercadoPago(Usuario usuario, String url, String preferenceID) {
		url += "/cancelarCargaCreditoMercadoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("preferenceId", preferenceID);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Same extras as the credit-load start above: version name, API level and an optional email.
	 * It also sends the fine number nroActa alongside monto.
	 */
	public ResponseWS iniciarPagoVoluntarioMercadoPago(Usuario usuario, String url, String monto, String nroActa, String email) {
		url += "/iniciarPagoVoluntarioMercadoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("versionApp", SEMUtil.getVersionName(this.getContext()));
		httpRequest.addParam("versionPlatform", String.valueOf(android.os.Build.VERSION.SDK_INT));
		httpRequest.addParam("monto", monto);
		httpRequest.addParam("nroActa", nroActa);
		if(email!=null && !email.isEmpty()){
			httpRequest.addParam("email", email);
		}
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Cancels a voluntary payment by preferenceID, sent under preferenceId.
	 */
	public ResponseWS cancelarPagoVoluntarioMercadoPago(Usuario usuario, String url, String preferenceID) {
		url += "/cancelarPagoVoluntarioMercadoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("preferenceId", preferenceID);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Same transactionId-based cancel as cancelarOperacionPendienteBancard, sent to this
	 * provider's path.
	 */
	public ResponseWS cancelarOperacionPendienteMacroClick(Usuario usuario, String url,
			String transactionID) {
		url += "/cancelarOperacionPendienteMacroClick";
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url, this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("transactionId", transactionID);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Same transactionId-based cancel, sent to /cancelarOperacionPendientePagoUno.
	 */
	public ResponseWS cancelarOperacionPendientePagoUno(Usuario usuario, String url,
			String transactionID) {
		url += "/cancelarOperacionPendientePagoUno";
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url, this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("transactionId", transactionID);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}


	/**
	 * Same transactionId-based cancel, sent to /cancelarOperacionPendientePim.
	 */
	public ResponseWS cancelarOperacionPendientePim(Usuario usuario, String url,
			String transactionID) {
		url += "/cancelarOperacionPendientePim";
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url, this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("transactionId", transactionID);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Same transactionId-based cancel, sent to /cancelarOperacionPendienteProvinciaNet.
	 */
	public ResponseWS cancelarOperacionPendienteProvinciaNet(Usuario usuario, String url,
			String transactionID) {
		url += "/cancelarOperacionPendienteProvinciaNet";
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url, this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("transactionId", transactionID);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Same transactionId-based cancel, sent to /cancelarOperacionPendienteEPagos.
	 */
	public ResponseWS cancelarOperacionPendienteEPagos(Usuario usuario, String url,
			String transactionID) {
		url += "/cancelarOperacionPendienteEPagos";
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url, this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("transactionId", transactionID);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	public ResponseWS cancelarOperacionPendienteTodoPago(Usuario usuario, String url,
			Long todoPagoTransactionId) {
		url += "/cancelarOperacionPendienteTodoPago";
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url, this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("todoPagoOperationId",todoPagoTransactionId.toString());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}



	/**
	 * Confirms a voluntary payment by idPago, with the same identity fields as the credit
	 * confirmation above.
	 */
	public ResponseWS completarPagoVoluntarioMercadoPago(Usuario usuario, String url, String idPago) {
		url += "/completarPagoVoluntarioMercadoPago";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("idPago", idPago);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}




	/**
	 * Starts a credit load with monto as given; no email or app-version fields are sent for this
	 * provider.
	 */
	public ResponseWS iniciarCargaCreditoEPagos(Usuario usuario, String url, String monto) {
		url += "/iniciarCargaCreditoEPagos";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("monto", monto);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Polls the last credit load through this provider for the user.
	 */
	public ResponseWS consultarUltimaCargaCreditoEPagos(Usuario usuario, String url) {
		url  += "/consultarUltimaCargaCreditoEPagos";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Polls the last voluntary payment through this provider for the user.
	 */
	public ResponseWS consultarUltimoPagoVoluntarioEPagos(Usuario usuario, String url) {
		url  += "/consultarUltimoPagoVoluntarioEPagos";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Starts a voluntary payment for the fine idMulta, sent as given.
	 */
	public ResponseWS iniciarPagoVoluntarioEPagos(Usuario usuario, String url, String idMulta) {
		url  += "/iniciarPagoVoluntarioEPagos";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("idMulta", idMulta);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	public ResponseWS consultarUltimoPagoVoluntarioMercadoPago(Usuario usuario, String url) {
		url += "/consultarUltimoPagoVoluntarioMercadoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	//region Pim

	public ResponseWS iniciarCargaCreditoPim(Usuario usuario, String url, String monto, String documentNumber) {
		// The credit start in this region also carries documentNumber next to monto, and both are
		// added without null checks.
		url += "/iniciarCargaCreditoPim";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("monto", monto);
		httpRequest.addParam("documentNumber", documentNumber);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Polls the last credit load for the user, using phone and token only.
	 */
	public ResponseWS consultarUltimaCargaCreditoPim(Usuario usuario, String url) {
		url += "/consultarUltimaCargaCreditoPim";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Argument order is documentNumber, then idMulta, the reverse of how the two parameters are
	 * added; swapping them at a call site sends each one under the other's key.
	 */
	public ResponseWS iniciarPagoVoluntarioPim(Usuario usuario, String url, String documentNumber, String idMulta) {
		url += "/iniciarPagoVoluntarioPim";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("idMulta", idMulta);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("documentNumber", documentNumber);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Polls the last voluntary payment for the user, using phone and token only.
	 */
	public ResponseWS consultarUltimoPagoVoluntarioPim(Usuario usuario, String url) {
		url += "/consultarUltimoPagoVoluntarioPim";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	//endregion

	//region MacroClick

	public ResponseWS iniciarCargaCreditoMacroClick(Usuario usuario, String url, String monto) {
		// Starts a credit load with monto only; the request adds no email and no document number.
		url += "/iniciarCargaCreditoMacroClick";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("monto", monto);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Polls the last credit load for the user.
	 */
	public ResponseWS consultarUltimaCargaCreditoMacroClick(Usuario usuario, String url) {
		url += "/consultarUltimaCargaCreditoMacroClick";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Starts a voluntary payment for idMulta; no amount is sent, so the server has only the fine
	 * id to work from.
	 */
	public ResponseWS iniciarPagoVoluntarioMacroClick(Usuario usuario, String url, String idMulta) {
		url += "/iniciarPagoVoluntarioMacroClick";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("idMulta", idMulta);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Polls the last voluntary payment for the user.
	 */
	public ResponseWS consultarUltimoPagoVoluntarioMacroClick(Usuario usuario, String url) {
		url += "/consultarUltimoPagoVoluntarioMacroClick";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	//endregion

	//region Ecash

	public ResponseWS iniciarCargaCreditoEcopago(Usuario usuario, String url, String monto) {
		// The path segment is Ecash while the method is named Ecopago; the other methods in this
		// region pair the two names the same way.
		url += "/iniciarCargaCreditoEcash";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("monto", monto);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Polls the last credit load on the Ecash path.
	 */
	public ResponseWS consultarUltimaCargaCreditoEcopago(Usuario usuario, String url) {
		url += "/consultarUltimaCargaCreditoEcash";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Cancels a credit load by preferenceID. The id is added first here, which changes nothing
	 * about the set of values sent.
	 */
	public ResponseWS cancelarCargaCreditoEcopago(Usuario usuario, String url, String preferenceID) {
		url += "/cancelarCargaCreditoEcash";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("preferenceId", preferenceID);
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Sends both monto and idMulta, unlike the other voluntary-payment starts that send only the
	 * fine.
	 */
	public ResponseWS iniciarPagoVoluntarioEcopago(Usuario usuario, String url, String monto, String idMulta) {
		url += "/iniciarPagoVoluntarioEcash";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("monto", monto);
		httpRequest.addParam("idMulta", idMulta);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Polls the last voluntary payment on the Ecash path.
	 */
	public ResponseWS consultarUltimoPagoVoluntarioEcopago(Usuario usuario, String url) {
		url += "/consultarUltimoPagoVoluntarioEcash";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Cancels a voluntary payment by preferenceID, sent under preferenceId.
	 */
	public ResponseWS cancelarPagoVoluntarioEcopago(Usuario usuario, String url, String preferenceID) {
		url += "/cancelarPagoVoluntarioEcash";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("preferenceId", preferenceID);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	//endregion

	public ResponseWS consultarUltimoPagoVoluntarioProvinciaNet(Usuario usuario, String url) {
		// Polls the last voluntary payment through this provider for the user.
		url += "/consultarUltimoPagoVoluntarioProvinciaNet";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Starts a credit load with monto as given, and no other payment fields.
	 */
	public ResponseWS iniciarCargaCreditoProvinciaNet(Usuario usuario, String url, String monto) {
		url += "/iniciarCargaCreditoProvinciaNet";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());               
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("monto", monto);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Polls the last credit load through this provider for the user.
	 */
	public ResponseWS consultarUltimaCargaCreditoProvinciaNet(Usuario usuario, String url) {
		url  += "/consultarUltimaCargaCreditoProvinciaNet";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Starts a voluntary payment for idMulta, sent as given.
	 */
	public ResponseWS iniciarPagoVoluntarioProvinciaNet(Usuario usuario, String url, String idMulta) {
		url  += "/iniciarPagoVoluntarioProvinciaNet";
			
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());				
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("idMulta", idMulta);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Identifies the user by token without celular. inicio is the given date, or SEMUtil.hoy()
	 * when date is null, formatted with the pattern dd/MM/yyyy, so day and month take two digits
	 * each and the year takes four.
	 */
	public ResponseWS subscriptionsList(Usuario usuario, String url, String matricula, Date date) {
		url  += "/subscriptionsList";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("inicio", (date!=null)?SEMUtil.dateToString(date, "dd/MM/yyyy"):SEMUtil.dateToString(SEMUtil.hoy(), "dd/MM/yyyy"));
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Lists the active subscriptions for matricula, with the user's phone and token.
	 */
	public ResponseWS subscriptionsActive(Usuario usuario, String url, String matricula) {
		url  += "/subscriptionsActive";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Argument order puts the base url first and usuario second, the reverse of most methods
	 * above; the other subscriptionStart methods follow the same order. matricula, abono, inicio
	 * and email are sent as given.
	 */
	public ResponseWS subscriptionStartMercadoPago(String url, Usuario usuario, String matricula, String abono, String inicio, String email) {
		url  += "/subscriptionStartMercadoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula",matricula);
		httpRequest.addParam("abono",abono);
		httpRequest.addParam("inicio",inicio);
		httpRequest.addParam("email",email);

		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}
	/**
	 * Overload without aliasToken. It forwards null, so _subscriptionStartBancard adds no
	 * aliasToken parameter.
	 */
	public ResponseWS subscriptionStartBancard(String baseUrl, Usuario usuario, String matricula, String transactionId, String inicio, String email, String ruc, String razonSocial, String tipoRuc, String defaultForRazonSocial) {
		return _subscriptionStartBancard(baseUrl, usuario, matricula, transactionId, inicio, email, ruc, razonSocial, tipoRuc, defaultForRazonSocial, null);
	}

	/**
	 * Sends matricula, abono and inicio with the user's phone and token, all as the caller gives
	 * them.
	 */
	public ResponseWS subscriptionStartEcash(String baseUrl, Usuario usuario, String matricula, String abono, String inicio, String email) {
		baseUrl  += "/subscriptionStartEcash";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("abono",abono);
		httpRequest.addParam("inicio", inicio);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Same fields as the Ecash start plus email, sent to /subscriptionStartMacroClick.
	 */
	public ResponseWS subscriptionStartMacroClick(String baseUrl, Usuario usuario, String matricula, String abono, String inicio, String email) {
		baseUrl  += "/subscriptionStartMacroClick";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("abono",abono);
		httpRequest.addParam("inicio", inicio);
		httpRequest.addParam("email", email);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}


	/**
	 * Same fields as the MacroClick start, sent to /subscriptionStartProvinciaNet.
	 */
	public ResponseWS subscriptionStartProvinciaNet(String baseUrl, Usuario usuario, String matricula, String abono, String inicio, String email) {
		baseUrl  += "/subscriptionStartProvinciaNet";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("abono",abono);
		httpRequest.addParam("inicio", inicio);
		httpRequest.addParam("email", email);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Same fields as the MacroClick start, sent to /subscriptionStartEPagos; the path's
	 * capitalisation differs from the method name.
	 */
	public ResponseWS subscriptionStartEpagos(String baseUrl, Usuario usuario, String matricula, String abono, String inicio, String email) {
		baseUrl  += "/subscriptionStartEPagos";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());	   
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("abono",abono);
		httpRequest.addParam("inicio", inicio);
		httpRequest.addParam("email", email);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Keyed by matricula alone, with no phone or token, so the check needs no logged-in user.
	 */
	public ResponseWS subscriptionCheckLastMercadoPago(String url, String matricula) {
		url  += "/subscriptionCheckLastMercadoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Unlike the check above, this one sends the user's phone and token along with matricula.
	 */
	public ResponseWS subscriptionCheckLastProvinciaNet(Usuario usuario, String baseUrl, String matricula) {
		baseUrl  += "/subscriptionCheckLastProvinciaNet";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());	   
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Same fields as the ProvinciaNet check, sent to /subscriptionCheckLastMacroClick.
	 */
	public ResponseWS subscriptionCheckLastMacroclick(Usuario usuario, String baseUrl, String matricula) {
		baseUrl  += "/subscriptionCheckLastMacroClick";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());	   
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Keyed by matricula alone, with no user fields, like the first check.
	 */
	public ResponseWS subscriptionCheckLastEpagos(String url, String matricula) {
		url  += "/subscriptionCheckLastEPagos";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Keyed by matricula alone, with no user fields.
	 */
	public ResponseWS subscriptionCheckLastBancard(String baseUrl, String matricula) {
		baseUrl  += "/subscriptionCheckLastBancard";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Cancels the subscription for matricula identified by transactionID, with the user's phone
	 * and token.
	 */
	public ResponseWS subscriptionCancelProvinciaNet(Usuario usuario, String baseUrl, String matricula, String transactionID) {
		baseUrl  += "/subscriptionCancelProvinciaNet";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("transactionId",transactionID);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Same fields as the ProvinciaNet cancel, sent to /subscriptionCancelMacroClick.
	 */
	public ResponseWS subscriptionCancelMacroClick(Usuario usuario, String baseUrl, String matricula, String transactionID) {
		baseUrl  += "/subscriptionCancelMacroClick";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("transactionId",transactionID);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	public ResponseWS subscriptionCancelMercadoPago(String url, String matricula) {
		url  += "/subscriptionCancelMercadoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("preferenceId",matricula);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Cancels by matricula and transactionID with no user fields.
	 */
	public ResponseWS subscriptionCancelEpagos(String baseUrl, String matricula, String transactionID) {
		baseUrl  += "/subscriptionCancelEPagos";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("transactionId",transactionID);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Cancels by matricula and TransactionID with no user fields, the same set as the cancel
	 * above.
	 */
	public ResponseWS subscriptionCancelBancard(String baseUrl, String matricula, String TransactionID) {
		baseUrl  += "/subscriptionCancelBancard";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("transactionId", TransactionID);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}


	/**
	 * Read keyed by matricula, abono and inicio, with no user fields, so it can be asked before
	 * any subscription exists.
	 */
	public ResponseWS subscriptionDetails(String baseUrl, String matricula, String abono, String inicio) {
		baseUrl  += "/subscriptionDetails";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("abono",abono);
		httpRequest.addParam("inicio", inicio);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}


	/**
	 * Builds the url in a local variable and sends the municipio code, so getIdMunicipio must be
	 * non-null.
	 */
	public ResponseWS consultarComercios(Usuario usuario, String baseUrl) {
		String url = baseUrl + "/comerciosAdheridos";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");    
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}	

	// region Alarmas y Avisos

	public ResponseWS addProgrammingParking(Usuario usuario, String baseUrl, Alarma alarma ) {
		// Turns an Alarma into request fields. getHabilitado, getZona and the zone's getId must
		// all be non-null because toString is called on them; dias carries getDiasSeleccionados in
		// whatever text form the Alarma produces.
		String url = baseUrl + "/addProgrammingParking";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("horaInicio", alarma.getInicio());
		httpRequest.addParam("horaFin", alarma.getFin());
		httpRequest.addParam("estado", alarma.getHabilitado().toString());
		httpRequest.addParam("zona", alarma.getZona().getId().toString());
		httpRequest.addParam("patente", alarma.getMatricula());
		httpRequest.addParam("dias", alarma.getDiasSeleccionados());
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * groupID must be non-null, since its toString supplies groupId.
	 */
	public ResponseWS deleteProgrammingParking(Usuario usuario, String baseUrl, Long groupID) {
		String url = baseUrl + "/deleteProgrammingParking";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("groupId", groupID.toString());
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Lists the user's programmed parkings, using phone and token only.
	 */
	public ResponseWS getProgrammingParkings(Usuario usuario, String baseUrl) {
		String url = baseUrl + "/getProgrammingParkings";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Sends the days to add (getDiasSeleccionados under diasagregar) and the days to remove
	 * (getDiasAQuitar under diasquitar), so the server receives the change in both directions.
	 * getGrupoId must be non-null, like the enabled flag and the zone id.
	 */
	public ResponseWS modifyProgrammingParking(Usuario usuario, String baseUrl, Alarma alarma) {
		String url = baseUrl + "/modifyProgrammingParking";
		
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("horaInicio", alarma.getInicio());
		httpRequest.addParam("horaFin", alarma.getFin());
		httpRequest.addParam("estado", alarma.getHabilitado().toString());
		httpRequest.addParam("zona", alarma.getZona().getId().toString());
		httpRequest.addParam("patente", alarma.getMatricula());
		httpRequest.addParam("diasagregar", alarma.getDiasSeleccionados());
		httpRequest.addParam("diasquitar", alarma.getDiasAQuitar());
		httpRequest.addParam("groupId", alarma.getGrupoId().toString());
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	//endregion

		public ResponseWS iniciarEstacionamiento(String ubicacion, Long zona, Usuario usuario, String baseUrl, String deviceId, Boolean finalizarAutomaticamente, Double latitud, Double longitud) {
			// The ubicacion argument is sent under the key matricula. zona is optional and left
			// out when null, and getIdMunicipio must be non-null.
			baseUrl  += "/iniciarEstacionamiento";

			WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl, this.getContext());
			httpRequest.addParam("celular", usuario.getUsuario());
			httpRequest.addParam("token", usuario.getToken());
			httpRequest.addParam("includeTimeProgress", Boolean.TRUE.toString());
			httpRequest.addParam("matricula", ubicacion);
			if (zona != null) httpRequest.addParam("zona", zona.toString());
			// Coordinates go out only when finalizarAutomaticamente is true and both latitud and
			// longitud are non-null; true with a null longitud sends neither. The Boolean is
			// unboxed, so a null finalizarAutomaticamente throws NullPointerException.
			if (finalizarAutomaticamente) {
				if (latitud != null && longitud != null) {
					httpRequest.addParam("latitud", latitud.toString());
					httpRequest.addParam("longitud", longitud.toString());
				}
			}
			// A null deviceId is sent as an empty string, so internalDeviceId is always present.
			httpRequest.addParam("internalDeviceId", deviceId==null?"":deviceId);
			httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
			httpRequest.addParam("versionApp", SEMUtil.getVersionName(this.getContext()));
			httpRequest.addParam("version", "1.17");
			httpRequest.addParam("agente", "8");
			httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
			httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
			return ejecutarMetodo(httpRequest);
		}

		public ResponseWS finalizarEstacionamiento(Usuario usuario, String baseUrl, String matricula) {
			// Ends parking for matricula and reports the municipio code and the app version name;
			// includeTimeProgress is not sent here.
			baseUrl  += "/finalizarEstacionamiento";

			WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
			httpRequest.addParam("celular", usuario.getUsuario());
			httpRequest.addParam("token", usuario.getToken());
			httpRequest.addParam("matricula", matricula);
			httpRequest.addParam("agente", "8");
			httpRequest.addParam("version", "1.17");
			httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
			httpRequest.addParam("codigoMunicipio", usuario.getIdMunicipio().toString());
			httpRequest.addParam("versionApp", SEMUtil.getVersionName(this.getContext()));
			httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
			return ejecutarMetodo(httpRequest);
		}

		public ResponseWS obtenerParametrosEPagos(Usuario usuario, String baseUrl){
			// Plain authenticated read of this provider's parameters, using phone and token.
			baseUrl  += "/obtenerParametrosEPagos";

			WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
			httpRequest.addParam("celular", usuario.getUsuario());
			httpRequest.addParam("token", usuario.getToken());

			httpRequest.addParam("agente", "8");
			httpRequest.addParam("version", "1.17");
			httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
			httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

			return ejecutarMetodo(httpRequest);
		}

		public ResponseWS initPunctualParking(	String url,	String zoneId, String startTimestamp, String minutes,
                                               	String vendor, String licensePlateNumber, String mail, String captcha) {

		// Parking without a user account: zone, start, minutes, vendor, plate, mail and captcha
		// all come from the caller. The path is appended inline instead of reassigning url. As in
		// calculatePrice, String.valueOf on the minutes String only turns null into the text
		// "null".
		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url + "/initPunctualParking",this.getContext());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("zoneId", zoneId);
		httpRequest.addParam("startTimestamp", startTimestamp);
		httpRequest.addParam("minutes", String.valueOf(minutes));
		httpRequest.addParam("vendor", vendor);
		httpRequest.addParam("licensePlateNumber", licensePlateNumber);
		httpRequest.addParam("mail", mail);
		httpRequest.addParam("captcha", captcha);
        httpRequest.addParam("version", "1.17");
        httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		
		return ejecutarMetodo(httpRequest);
	}

	//region Parking Notifications
	public ResponseWS notificationSuscribe(Usuario usuario, String url, String deviceId, Boolean notificationsEnable) {
		// platform is fixed to "android". enabled is notificationsEnable.toString(), so the
		// Boolean must be non-null; the same endpoint receives both true and false.
		url += "/notificationSuscribe";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("platform", "android");
		httpRequest.addParam("deviceId", deviceId);
		httpRequest.addParam("enabled", notificationsEnable.toString());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}


	//endregion


	public ResponseWS iniciarRegistracionMail(Usuario usuario, String url, String email) {
		// Sends email to /setEmail together with the user's phone and token.
		url += "/setEmail";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("email", email);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}


	//region Bancard
	public ResponseWS iniciarCargaCreditoBancard(Usuario usuario, String url, String monto, String aliasCard, String ruc, String razonSocial, String tipoRuc, String defaultForRazonSocial, String aliasToken) {
		// Full overload: aliasToken is passed through and is sent only if it is non-empty.
		return _iniciarCargaCreditoBancard(usuario, url, monto, aliasCard, ruc, razonSocial, tipoRuc, defaultForRazonSocial, aliasToken);
	}

	public ResponseWS iniciarPagoVoluntarioBancard(Usuario usuario, String url, String idMulta, String aliasCard, String ruc, String razonSocial, String tipoRuc, String DefaultforRazonSocial, String aliasToken) {
		// Full overload: aliasToken is passed through to _iniciarPagoVoluntarioBancard.
		return _iniciarPagoVoluntarioBancard(usuario, url, idMulta, aliasCard, ruc, razonSocial, tipoRuc, DefaultforRazonSocial, aliasToken);
	}

		public ResponseWS subscriptionStartBancard(String baseUrl, Usuario usuario, String matricula, String transactionId, String inicio, String email, String ruc, String razonSocial, String tipoRuc, String defaultForRazonSocial, String aliasToken) {
			// Full overload: aliasToken is passed through to _subscriptionStartBancard.
			return _subscriptionStartBancard(baseUrl, usuario, matricula, transactionId, inicio, email, ruc, razonSocial, tipoRuc, defaultForRazonSocial, aliasToken);
		}

	//endregion

	public ResponseWS registrarUsuario(String url, String usuario, Integer operadora, String clave, String email, String tokenRecaptcha, String documentNumber, String birthDate) {
		// Unlike the longer overload, every field is added unconditionally, so idCarrier, email,
		// password, documentNumber and birthDate always travel together. operadora must be
		// non-null for toString.
		url += "/registrarUsuario";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario);
		httpRequest.addParam("tokenrecaptcha", tokenRecaptcha);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");

		httpRequest.addParam("idCarrier", operadora.toString());
		httpRequest.addParam("email",email);
		httpRequest.addParam("password", clave);
		httpRequest.addParam("documentNumber",documentNumber);
		httpRequest.addParam("birthDate",birthDate);

		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	//region private methods
	private ResponseWS _iniciarCargaCreditoBancard(Usuario usuario, String url, String monto, String aliasCard, String ruc, String razonSocial, String tipoRuc, String defaultForRazonSocial, String aliasToken){
		// Shared body of both credit-load overloads; url gains /iniciarCargaCreditoBancard here.
		url  += "/iniciarCargaCreditoBancard";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url, this.getContext());
		// aliasToken is added only when it is non-null and non-empty, so the overload that passes
		// null and a caller passing "" produce the same request.
		if (!(aliasToken == null || aliasToken.isEmpty())) httpRequest.addParam("aliasToken", aliasToken);
		// Falls back to the default name when razonSocial is null or empty; razonSocial "" with
		// default "abc" resolves to "abc".
		razonSocial = (razonSocial==null || razonSocial.isEmpty())? defaultForRazonSocial : razonSocial;
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("monto", monto);
		httpRequest.addParam("email", aliasCard);
		// All three tax fields hinge on ruc alone: with ruc null or empty, none of ruc,
		// taxPayerType or corporateName is sent, even when razonSocial or the default is set. For
		// example, ruc "" with razonSocial "abc" sends none of the three.
		if (!((ruc==null) || (ruc.isEmpty())))	httpRequest.addParam("ruc", ruc);
		if (!((ruc==null) || (ruc.isEmpty())))	httpRequest.addParam("taxPayerType", tipoRuc);
		if (!((ruc==null) || (ruc.isEmpty())))	httpRequest.addParam("corporateName", razonSocial);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}
	/**
	 * Same rules as _iniciarCargaCreditoBancard, with idMulta in place of monto and the path
	 * /iniciarPagoVoluntarioBancard.
	 */
	private ResponseWS _iniciarPagoVoluntarioBancard(Usuario usuario, String url, String idMulta, String aliasCard, String ruc, String razonSocial, String tipoRuc, String DefaultforRazonSocial, String aliasToken){
		url  += "/iniciarPagoVoluntarioBancard";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		if (!(aliasToken==null || aliasToken.isEmpty())) httpRequest.addParam("aliasToken", aliasToken);
		// Null or empty razonSocial takes DefaultforRazonSocial, which reaches the request only
		// when ruc is present.
		razonSocial = (razonSocial==null || razonSocial.isEmpty())? DefaultforRazonSocial : razonSocial;
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("idMulta", idMulta);
		httpRequest.addParam("email", aliasCard);
		// As in the credit load, all three tax fields hinge on a non-empty ruc.
		if (!((ruc==null) || (ruc.isEmpty())))	httpRequest.addParam("ruc", ruc);
		if (!((ruc==null) || (ruc.isEmpty())))	httpRequest.addParam("taxPayerType", tipoRuc);
		if (!((ruc==null) || (ruc.isEmpty())))	httpRequest.addParam("corporateName", razonSocial);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		return ejecutarMetodo(httpRequest);
	}

	private ResponseWS _subscriptionStartBancard(String baseUrl, Usuario usuario, String matricula, String transactionId, String inicio, String email, String ruc, String razonSocial, String tipoRuc, String defaultForRazonSocial, String aliasToken) {
		// Shared body of both subscription-start overloads, with the optional aliasToken handled
		// as in the methods above.
		baseUrl  += "/subscriptionStartBancard";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(baseUrl,this.getContext());
		if (!(aliasToken == null || aliasToken.isEmpty())) httpRequest.addParam("aliasToken", aliasToken);
		// The fallback runs before the checks below, so a non-empty default can make corporateName
		// appear even when the caller passed no razonSocial.
		razonSocial = (razonSocial==null || razonSocial.isEmpty())? defaultForRazonSocial : razonSocial;
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("abono",transactionId);
		httpRequest.addParam("inicio", inicio);
		httpRequest.addParam("email", email);
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		// Each tax field has its own check here, unlike the two methods above. With ruc "",
		// razonSocial null and defaultForRazonSocial "abc", corporateName=abc is sent without ruc;
		// taxPayerType is sent only when tipoRuc is non-empty.
		if (!((ruc==null) || (ruc.isEmpty())))	httpRequest.addParam("ruc", ruc);
		if (!((razonSocial==null) || (razonSocial.isEmpty())))	httpRequest.addParam("corporateName", razonSocial);
		if (!((tipoRuc==null) || (tipoRuc.isEmpty())))	httpRequest.addParam("taxPayerType", tipoRuc);
		return ejecutarMetodo(httpRequest);
	}
	//endregion private methods

	public ResponseWS getCvuAlias(Usuario usuario, String url) {
        // Reads the user's alias with token and phone; agente and version are the other fields
        // sent.
        url += "/getAlias";

        WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
        httpRequest.addParam("token", usuario.getToken());
        httpRequest.addParam("agente", "8");
        httpRequest.addParam("celular", usuario.getUsuario());
        httpRequest.addParam("version", "1.17");

        httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

        return ejecutarMetodo(httpRequest);
    }

	public ResponseWS createCvuAlias(Usuario usuario, String url) {
        // Same parameter set as getCvuAlias, sent to /createAlias.
        url += "/createAlias";

        WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
        httpRequest.addParam("token", usuario.getToken());
        httpRequest.addParam("agente", "8");
        httpRequest.addParam("celular", usuario.getUsuario());
        httpRequest.addParam("version", "1.17");

        httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

        return ejecutarMetodo(httpRequest);
    }

    // Treats a failure while checking the network as connected.
    private boolean hayConexion() {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) this.getContext().getSystemService(
					Context.CONNECTIVITY_SERVICE);
			// getSystemService may return null; the method then falls through to false, and
			// callers report -1 without attempting the request.
			if (connectivityManager != null) {
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				// isConnectedOrConnecting also counts a network that is still being set up, so a
				// request may start before the link is fully up. With no active network,
				// getActiveNetworkInfo returns null and the check fails.
				if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
					return true;
				}
			}
		} catch(Exception ex) {
			return true;
		}

		return false;

	}

	
	/**
	 * Single-shot variant: one hayConexion check, one execute, one parse and no logging. Offline
	 * gives -1 and a JsonSyntaxException gives -2, both with the error_conexion text; a -2 sent by
	 * the server is returned exactly as parsed.
	 */
	private ResponseWS ejecutarMetodo2(WebServiceHttpURL request) {
        ResponseWS response = new ResponseWS();

        try {
            if (hayConexion()) {
                String json = request.execute();
                // The parsed object replaces the ResponseWS created above, so the reply's fields
                // are the whole result.
                response = JsonUtils.gson().fromJson(json, ResponseWS.class);
            } else {
                response.setErrorCode(-1);
                response.setMessageError(this.getContext().getString(R_2.string.error_conexion));
            }
        } catch (JsonSyntaxException ex) {
            response.setErrorCode(-2);
            response.setMessageError(this.getContext().getString(R_2.string.error_conexion));
        }
        return response;
    }		
	
	public ResponseWS payableFines(Usuario usuario, String url, String matricula) {
		url += "/licensePlatesCurrentInfractions";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("matricula", matricula);
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);		
	}

	/**
	 * Posts to the url exactly as given, with upper-case field names, and does not parse the
	 * reply: the whole body is wrapped in a new Extra as htmlPost. No Accept-Language header or
	 * service token is added, and offline only the code -1 is set, with no message.
	 */
	public ResponseWS postDecidir(String url, String nroComercio, String nroOperacion, String medioDePago, String monto, String cuotas, String urlDinamica) {
		WebServiceHttpURL request = new WebServiceHttpURL(url, this.getContext());
        request.addParam("NROCOMERCIO", nroComercio);
        request.addParam("NROOPERACION", nroOperacion);
        request.addParam("MEDIODEPAGO", medioDePago);
        request.addParam("MONTO", monto);
        request.addParam("CUOTAS", cuotas);
        request.addParam("URLDINAMICA", urlDinamica);
		request.addParam("agente", "8");
		ResponseWS respuesta = new ResponseWS();
		if (hayConexion()) {
            String html = request.execute();
			// 2000 is set by this method itself, not read from the reply, so it stands for any
			// body that execute returned.
			respuesta.setErrorCode(2000);
			respuesta.setExtra(new Extra());
			respuesta.getExtra().setHtmlPost(html);
        } else {
			respuesta.setErrorCode(-1);
        }
        return respuesta;
	}

	// Retries the request while the server answers with error code -2.
	private ResponseWS ejecutarMetodo(WebServiceHttpURL request) {
        // Starts with an empty ResponseWS, so the offline branch has an object to fill.
        ResponseWS response = new ResponseWS();

        // Only JsonSyntaxException is caught here. Any other exception thrown by execute or by the parsing line
        // reaches the caller unchanged.
        try {
            if (hayConexion()) {
            // hayConexion runs once, before the loop; later attempts are made without another
            // connectivity check. Trace: replies -2, -2, 0 give three executions and return the 0
            // reply, while fifteen -2 replies stop the loop when CantIntento reaches 15 and return
            // the last -2.
            int CantIntento = 0;
                do {
                    CantIntento = CantIntento + 1;
                    // The same request object is executed again on each pass, with the parameters
                    // and headers it was built with.
                    String json = request.execute();
                    // Every attempt is logged, so a run that keeps getting -2 leaves up to 15 url
                    // and error code pairs in the log.
                    Log.i("url", request.getUrl());
                    // Each pass overwrites response, so only the last reply parsed survives the
                    // loop.
                    response = JsonUtils.gson().fromJson(json, ResponseWS.class);
                    Log.i("json", String.valueOf(response.getErrorCode()));
                } while (response.getErrorCode().equals(-2) && CantIntento < CANT_INTENTOS);
            } else {
                // -1 marks "no connection" without any execute; the message is the error_conexion
                // string resource, resolved through the current context.
                response.setErrorCode(-1);
                response.setMessageError(this.getContext().getString(R_2.string.error_conexion));
            }
        } catch (JsonSyntaxException ex) {
            // A JsonSyntaxException thrown in any attempt ends the loop at once and is reported as -2 with the
            // connection message. That is the same code a server -2 still carries after the
            // fifteenth attempt.
            Log.i("json error", ex.getMessage());
            response.setErrorCode(-2);
            response.setMessageError(this.getContext().getString(R_2.string.error_conexion));
        }
        return response;
    }

	/**
	 * Sends the payer's contact and address fields as given, together with fineId in decimal form;
	 * fineId must be non-null for toString.
	 */
	public ResponseWS iniciarPagoVoluntarioTodoPago(Usuario usuario, String url, Long fineId, String email, String city, String name, String surname, String cellphoneNumber, String postalCode, String stateCode, String street) {
		url  += "/iniciarPagoVoluntarioTodoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("fineId", fineId.toString());
		httpRequest.addParam("city", city);
		httpRequest.addParam("name", name);
		httpRequest.addParam("surname", surname);
		httpRequest.addParam("cellphoneNumber", cellphoneNumber);
		httpRequest.addParam("postalCode", postalCode);
		httpRequest.addParam("stateCode", stateCode);
		httpRequest.addParam("street", street);
		httpRequest.addParam("email", email);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * Same payer fields as the voluntary payment, with amount in place of a fine id; every field
	 * is added without a null check.
	 */
	public ResponseWS iniciarCargaCreditoTodoPago(Usuario usuario, String url, String amount, String email, String city, String name, String surname, String cellphoneNumber, String postalCode, String stateCode, String street) {
		url  += "/iniciarCargaCreditoTodoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addParam("amount", amount);
		httpRequest.addParam("email", email);
		httpRequest.addParam("city", city);
		httpRequest.addParam("name", name);
		httpRequest.addParam("surname", surname);
		httpRequest.addParam("cellphoneNumber", cellphoneNumber);
		httpRequest.addParam("postalCode", postalCode);
		httpRequest.addParam("stateCode", stateCode);
		httpRequest.addParam("street", street);
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

	/**
	 * type selects what to look up. fineId is optional and left out when null, so the same call
	 * serves lookups with and without a fine.
	 */
	public ResponseWS consultarEstadoTransaccionTodoPago(Usuario usuario, String url, String type, Long fineId) {
		url  += "/consultarEstadoTransaccionTodoPago";

		WebServiceHttpURL httpRequest = new WebServiceHttpURL(url,this.getContext());
		httpRequest.addParam("celular", usuario.getUsuario());
		httpRequest.addParam("token", usuario.getToken());
		httpRequest.addParam("type", type);
		if(fineId!=null){
			httpRequest.addParam("fineId", fineId.toString());
		}
		httpRequest.addParam("agente", "8");
		httpRequest.addParam("version", "1.17");
		httpRequest.addParam("tokenservicio", "YOUR_TOKEN_SERVICIO");
		httpRequest.addHeader("Accept-Language", Locale.getDefault().getLanguage());

		return ejecutarMetodo(httpRequest);
	}

}
