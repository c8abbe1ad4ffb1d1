/*
 * Keeps the app's local state (user, zones, plates, parkings, payment parameters, notifications,
 * URLs and flags) in one encrypted preference file, with entry names encrypted too. Objects and
 * lists are saved as JSON text through JsonUtils.gson() and read back with Gson, using TypeToken
 * types for lists, while numbers and flags go through the typed SecurePreferences getters and
 * setters. When nothing is stored, readers fall back to a default that varies by getter: an empty
 * list, a fresh object, null, an empty string, 0 or a fixed flag value. The constructor builds the
 * store from a string resource used as the secret and records the current version code.
 */
package ar.edu.ixterio.semmobile.data;

import android.content.Context;
import android.preference.PreferenceManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.model.Alarma;
import ar.edu.ixterio.semmobile.model.Carrier;
import ar.edu.ixterio.semmobile.model.Decidir;
import ar.edu.ixterio.semmobile.model.EstacionamientoActivo;
import ar.edu.ixterio.semmobile.model.EstadoEstacionamiento;
import ar.edu.ixterio.semmobile.model.MetodoPago;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.NotificacionEstacionamiento;
import ar.edu.ixterio.semmobile.model.ParametroBancard;
import ar.edu.ixterio.semmobile.model.ParametroEPago;
import ar.edu.ixterio.semmobile.model.ParametroMacroClick;
import ar.edu.ixterio.semmobile.model.ParametroProvinciaNet;
import ar.edu.ixterio.semmobile.model.Patente;
import ar.edu.ixterio.semmobile.model.Province;
import ar.edu.ixterio.semmobile.model.Sensor;
import ar.edu.ixterio.semmobile.model.TarjetaBancard;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.Zona;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPreference {
    private static final String ALARMAS = "alarmas";
    private static final String APP_VERSION = "appVersion";
    private static final String CARRIER = "carrier";
    private static final String CELULAR_REGISTRACION = "CELULAR_REGISTRACION";
    private static final String NOTIFICACION_SEM = "notificacion_sem";
    private static final String NOTIFICACION_SEM_SIN_LEER = "notificacion_sem_sin_leer";
    /**
     * Name of the SharedPreferences file handed to SecurePreferences; changing it points every
     * getter at a different file, so they return their defaults.
     */
    private static final String COLECTION = "SEMPreferences";
    /**
     * Default for the URL and location getters; getLocation treats it as meaning nothing is
     * stored.
     */
    private static final String EMPTY_STRING = "";
    private static final String ESTACIOMIENTO_ACTIVO = "estacionamiento_activo";
    private static final String ESTACIONAMIENTOS_ACTIVOS = "estacionamientos_activos";
    private static final String ESTADO_ESTACIOMIENTO = "estado_estacionamiento";
    private static final String ID_PAGO_MP = "id_pago_mp";
    private static final String ID_PAGO_MP_INFRACCION = "id_pago_mp_infraccion";
    private static final String INFO_MUNICIPIO = "infoMunicipio";
    private static final String LOCATION = "location";
    private static final String METODO_PAGO = "metodo_pago";
    private static final String MOSTRAR_DIALOGO_NUEVA_VERSION = "MOSTRAR_DIALOGO_NUEVA_VERSION";
    private static final String MOVIMIENTO_AUTO = "movimiento_auto";
    private static final String NOTIFICACIONES_ESTACIOMIENTO = "notificaciones_estacionamiento";
    private static final String NOTIFICACIONES_ID = "notificaciones_id";
    private static final String PARAMETROS_BANCARD = "parametros_bancard";
    private static final String PARAMETROS_DECIDIR = "parametros_decidir";
    private static final String PARAMETROS_EPAGOS = "parametros_epagos";
    private static final String PARAMETROS_MACROCLICK = "parametros_macroclick";
    private static final String PARAMETROS_PROVINCIA_NET = "parametros_provincianet";
    private static final String PATENTES = "patentes";
    private static final String SENSORES = "sensores";
    private static final String TARJETAS = "TARJETAS_BANCARD";
    private static final String ULTIMA_SESION = "ultima_sesion";
    private static final String URL_CORE = "url_core";
    private static final String URL_MUNICIPIO = "url_municipio";
    private static final String URL_SEM = "url_sem";
    private static final String USER = "user";
    private static final String PROVICIAS = "provicias";
    private static final String REGISTRATION_ID = "registration_id";
    private static final String ZONAS = "zonas";
    private static final String PASSWORD_LOGIN = "PASSWORD_LOGIN";
    private static final String APP_INTRO = "app_intro";

    /**
     * Used for resources, the version code and reset; setContext can replace it later, but the
     * store built in the constructor keeps using the original context.
     */
    private Context context;
    private SecurePreferences preferences;

    public SharedPreference(Context context) {
        this.setContext(context);
        // This resource string is the secret that SecurePreferences hashes into the AES key. Names
        // are encrypted with it too, so changing it leaves old entries unreachable and every
        // getter falls back to its default.
        String mode = this.context.getResources().getString(R_2.string.pref_mode);
        this.preferences = new SecurePreferences(context, COLECTION, mode, true);
        // Integer.MIN_VALUE marks that no version was stored, so on a first run the check below
        // differs from the real version code and writes it.
        int version = preferences.getInt(APP_VERSION, Integer.MIN_VALUE);
        int newVersion = SEMUtil.getVersionCode(this.getContext());
        // Only the stored version is updated on a change; nothing else is cleared here, which is
        // left to reset.
        if (version != newVersion) {
            preferences.putInt(APP_VERSION, newVersion);
        }
    }

    public void eliminarPasswordLogin() {
        preferences.removeValue(PASSWORD_LOGIN);
    }

    public List<Alarma> getAlarmas() {
        String datosGuardados = preferences.getString(ALARMAS, null);
        if (datosGuardados != null) {
            // The anonymous TypeToken subclass keeps the List<Alarma> element type so Gson builds
            // Alarma objects instead of generic maps; the other list getters follow the same
            // pattern.
            Type listType = new TypeToken<List<Alarma>>() {
            }.getType();
            return JsonUtils.gson().fromJson(datosGuardados, listType);
        }
        // A new mutable list per call, so callers can add to it; a saved null list instead comes
        // back as null, because Gson writes it as the JSON text null.
        return new ArrayList<>();
    }

    public String getAppIntro() {
        return preferences.getString(APP_INTRO, "");
    }

    /**
     * The payment parameter getters return null, not an empty object, when nothing is stored, so
     * callers must check the result.
     */
    public ParametroBancard getBancard() {
        String datos = preferences.getString(PARAMETROS_BANCARD, null);
        if (datos != null) {
            return JsonUtils.gson().fromJson(datos, ParametroBancard.class);
        }
        return null;
    }

    public List<Carrier> getCarriers() {
        String datos = preferences.getString(CARRIER, null);
        if (datos != null) {
            Type listType = new TypeToken<List<Carrier>>() {
            }.getType();
            return JsonUtils.gson().fromJson(datos, listType);
        }
        return new ArrayList<>();
    }

    public String getCelularRegistracion() {
        return preferences.getString(CELULAR_REGISTRACION, "");
    }

    public Context getContext() {
        return context;
    }

    public Decidir getDecidir() {
        String datos = preferences.getString(PARAMETROS_DECIDIR, null);
        if (datos != null) {
            return JsonUtils.gson().fromJson(datos, Decidir.class);
        }
        return null;
    }

    public ParametroEPago getEPagos() {
        String datos = preferences.getString(PARAMETROS_EPAGOS, null);
        if (datos != null) {
            return JsonUtils.gson().fromJson(datos, ParametroEPago.class);
        }
        return null;
    }

    public EstacionamientoActivo getEstacionamientoActivo() {
        String datos = preferences.getString(ESTACIOMIENTO_ACTIVO, null);
        // When nothing is stored an empty instance is returned instead of null;
        // getEstadoEstacionamiento and getMunicipio follow the same rule.
        EstacionamientoActivo estacionamientoActivo = new EstacionamientoActivo();
        if (datos != null) {
            estacionamientoActivo = JsonUtils.gson().fromJson(datos, EstacionamientoActivo.class);
        }
        return estacionamientoActivo;
    }

    public List<EstacionamientoActivo> getEstacionamientos() {
        String datosGuardados = preferences.getString(ESTACIONAMIENTOS_ACTIVOS, null);
        if (datosGuardados != null) {
            Type listType = new TypeToken<List<EstacionamientoActivo>>() {
            }.getType();
            return JsonUtils.gson().fromJson(datosGuardados, listType);
        }
        return new ArrayList<>();
    }

    public EstadoEstacionamiento getEstadoEstacionamiento() {
        String datos = preferences.getString(ESTADO_ESTACIOMIENTO, null);
        EstadoEstacionamiento estadoEstacionamiento = new EstadoEstacionamiento();
        if (datos != null) {
            estadoEstacionamiento = JsonUtils.gson().fromJson(datos, EstadoEstacionamiento.class);
        }

        return estadoEstacionamiento;
    }

    public String getIdPagoInfraccionMp() {
        return preferences.getString(ID_PAGO_MP_INFRACCION, "");
    }

    public String getIdPagoMp() {
        return preferences.getString(ID_PAGO_MP, "");
    }

    public LatLng getLocation() {
        // Location is kept as the raw JSON text given to setLocation; an empty or missing entry
        // means no location and yields null.
        String datos = preferences.getString(LOCATION, EMPTY_STRING);
        if (!datos.isEmpty()) {
            return JsonUtils.gson().fromJson(datos, LatLng.class);
        }
        return null;
    }

    public ParametroMacroClick getMacroCLick() {
        String datos = preferences.getString(PARAMETROS_MACROCLICK, null);
        if (datos != null) {
            return JsonUtils.gson().fromJson(datos, ParametroMacroClick.class);
        }
        return null;
    }

    public List<MetodoPago> getMetodoPagos() {
        String datos = preferences.getString(METODO_PAGO, null);
        if (datos != null) {
            Type listType = new TypeToken<List<MetodoPago>>() {
            }.getType();
            return JsonUtils.gson().fromJson(datos, listType);
        }
        return new ArrayList<>();
    }

    public Boolean getMostrarDialogoNuevaVersion() {
        // Defaults to true, so the new-version dialog counts as enabled until
        // mostrarDialogoNuevaVersion stores false.
        return preferences.getBoolean(MOSTRAR_DIALOGO_NUEVA_VERSION, Boolean.TRUE);
    }

    public Boolean getMovimientoAuto() {
        return preferences.getBoolean(MOVIMIENTO_AUTO, Boolean.FALSE);
    }

    public Municipio getMunicipio() {
        String datos = preferences.getString(INFO_MUNICIPIO, null);
        Municipio municipio = new Municipio();
        if (datos != null) {
            municipio = JsonUtils.gson().fromJson(datos, Municipio.class);
        }
        return municipio;
    }

    public NotificacionEstacionamiento getNotificacionEstacionamiento(String patente, String zona) {
        // Each call decodes the whole stored list and returns the first notification whose patente
        // and zona both match; a stored entry with a null patente throws NullPointerException
        // here.
        for (NotificacionEstacionamiento n : getNotificacionesEstacionamiento()) {
            if (n.getPatente().equals(patente) && n.getZona().equals(zona)) {
                return n;
            }
        }

        return null;
    }

    public Boolean getNotificacionSem() {
        return preferences.getBoolean(NOTIFICACION_SEM, Boolean.FALSE);
    }

    public Integer getNotificacionSemSinLerr() {
        // Unread count, 0 when nothing is stored; reading it decrypts and parses the stored text
        // as an int.
        return preferences.getInt(NOTIFICACION_SEM_SIN_LEER, 0);
    }

    public List<NotificacionEstacionamiento> getNotificacionesEstacionamiento() {
        String datosGuardados = preferences.getString(NOTIFICACIONES_ESTACIOMIENTO, null);
        if (datosGuardados != null) {
            Type listType = new TypeToken<List<NotificacionEstacionamiento>>() {
            }.getType();
            return JsonUtils.gson().fromJson(datosGuardados, listType);
        }
        return new ArrayList<>();
    }

    public String getPasswordLogin() {
        return preferences.getString(PASSWORD_LOGIN, "");
    }

    public List<Patente> getPatentes() {
        String datos = preferences.getString(PATENTES, null);
        if (datos != null) {
            Type listType = new TypeToken<List<Patente>>() {
            }.getType();
            return JsonUtils.gson().fromJson(datos, listType);
        }
        return new ArrayList<>();
    }

    public List<Province> getProvicias() {
        String datos = preferences.getString(PROVICIAS, null);
        if (datos != null) {
            Type listType = new TypeToken<List<Province>>() {
            }.getType();
            return JsonUtils.gson().fromJson(datos, listType);
        }
        return new ArrayList<>();
    }

    public ParametroProvinciaNet getProvinciaNet() {
        String datos = preferences.getString(PARAMETROS_PROVINCIA_NET, null);
        if (datos != null) {
            return JsonUtils.gson().fromJson(datos, ParametroProvinciaNet.class);
        }
        return null;
    }

    public String getRegistrationId() {
        return preferences.getString(REGISTRATION_ID, "");
    }

    public List<Sensor> getSensores() {
        String datos = preferences.getString(SENSORES, null);
        if (datos != null) {
            Type listType = new TypeToken<List<Sensor>>() {
            }.getType();
            return JsonUtils.gson().fromJson(datos, listType);
        }
        return new ArrayList<>();
    }

    // TARJETAS_BANCARD
    public List<TarjetaBancard> getTarjetasBancard() {
        String datos = preferences.getString(TARJETAS, null);
        if (datos != null) {
            Type listType = new TypeToken<List<TarjetaBancard>>() {
            }.getType();
            return JsonUtils.gson().fromJson(datos, listType);
        }
        return new ArrayList<>();
    }

    public long getUltimaSesion() {
        return preferences.getLong(ULTIMA_SESION, 0);
    }

    public String getUrlCore() {
        return preferences.getString(URL_CORE, EMPTY_STRING);
    }

    public String getUrlMunicipio() {
        return preferences.getString(URL_MUNICIPIO, EMPTY_STRING);
    }

    public String getUrlSem() {
        return preferences.getString(URL_SEM, EMPTY_STRING);
    }

    public Usuario getUsuario() {
        String datos = preferences.getString(USER, null);
        if (datos != null) {
            return JsonUtils.gson().fromJson(datos, Usuario.class);
        }
        // A fresh Usuario, not null, is returned when no user has been saved.
        return new Usuario();
    }

    public Zona getZona(Long idZona) {
        // A null id is treated as 0, so it matches only a zone whose id is 0.
        if (idZona == null) {
            idZona = 0L;
        }
        for (Zona z : getZonas()) {
            // Long.equals compares values, so an id such as 5000 matches even though boxed Longs
            // above 127 are separate objects.
            if (z.getId().equals(idZona)) {
                return z;
            }
        }
        return null;
    }

    public List<Zona> getZonas() {
        // The full list is decoded and parsed on every call, including each getZona lookup.
        String datos = preferences.getString(ZONAS, null);
        if (datos != null) {
            Type listType = new TypeToken<List<Zona>>() {
            }.getType();
            return JsonUtils.gson().fromJson(datos, listType);
        }
        return new ArrayList<>();
    }

    public void guardarAlarmas(List<Alarma> datos) {
        preferences.putString(ALARMAS, JsonUtils.gson().toJson(datos));
    }

    public void guardarBancard(ParametroBancard datos) {
        preferences.putString(PARAMETROS_BANCARD, JsonUtils.gson().toJson(datos));
    }

    public void guardarCarrier(List<Carrier> datos) {
        preferences.putString(CARRIER, JsonUtils.gson().toJson(datos));
    }

    public void guardarCelularRegistracion(String celular) {
        preferences.putString(CELULAR_REGISTRACION, celular);
    }

    public void guardarDecidir(Decidir datos) {
        preferences.putString(PARAMETROS_DECIDIR, JsonUtils.gson().toJson(datos));
    }

    public void guardarEPagos(ParametroEPago datos) {
        preferences.putString(PARAMETROS_EPAGOS, JsonUtils.gson().toJson(datos));
    }

    public void guardarEstacionamientoActivo(EstacionamientoActivo datos) {
        preferences.putString(ESTACIOMIENTO_ACTIVO, JsonUtils.gson().toJson(datos));
    }

    /**
     * Replaces the whole stored list; there is no update of a single item.
     */
    public void guardarEstacionamientos(List<EstacionamientoActivo> datos) {
        preferences.putString(ESTACIONAMIENTOS_ACTIVOS, JsonUtils.gson().toJson(datos));
    }

    public void guardarEstadoEstacionamiento(EstadoEstacionamiento datos) {
        preferences.putString(ESTADO_ESTACIOMIENTO, JsonUtils.gson().toJson(datos));
    }

    public void guardarMacroClick(ParametroMacroClick datos) {
        preferences.putString(PARAMETROS_MACROCLICK, JsonUtils.gson().toJson(datos));
    }

    public void guardarMetodoPago(List<MetodoPago> datos) {
        preferences.putString(METODO_PAGO, JsonUtils.gson().toJson(datos));
    }

    public void guardarMunicipio(Municipio datos) {
        preferences.putString(INFO_MUNICIPIO, JsonUtils.gson().toJson(datos));
    }

    public void guardarNotificacion(NotificacionEstacionamiento datos) {
        // Load, append, rewrite: duplicates are not checked, so saving the same notification twice
        // stores it twice.
        List<NotificacionEstacionamiento> notificaciones = getNotificacionesEstacionamiento();
        notificaciones.add(datos);

        preferences.putString(NOTIFICACIONES_ESTACIOMIENTO, JsonUtils.gson().toJson(notificaciones));
    }

    public void guardarPasswordLogin(String datos) {
        preferences.putString(PASSWORD_LOGIN, datos);
    }

    public void guardarPatentes(List<Patente> datos) {
        preferences.putString(PATENTES, JsonUtils.gson().toJson(datos));
    }

    public void guardarProvinciaNet(ParametroProvinciaNet datos) {
        preferences.putString(PARAMETROS_PROVINCIA_NET, JsonUtils.gson().toJson(datos));
    }

    public void guardarProvincias(List<Province> datos) {
        preferences.putString(PROVICIAS, JsonUtils.gson().toJson(datos));
    }

    public void guardarSensores(List<Sensor> datos) {
        preferences.putString(SENSORES, JsonUtils.gson().toJson(datos));
    }

    public void guardarUsuario(Usuario datos) {
        // Serialized with the model's own toJson rather than JsonUtils.gson(), while getUsuario
        // parses the text back with JsonUtils.gson().
        preferences.putString(USER, datos.toJson());
    }

    public void guardarZonas(List<Zona> datos) {
        preferences.putString(ZONAS, JsonUtils.gson().toJson(datos));
    }

    public void mostrarDialogoNuevaVersion(Boolean datos) {
        preferences.putBoolean(MOSTRAR_DIALOGO_NUEVA_VERSION, datos);
    }

    public Integer nextNotificacionID() {
        // Reads the last id, or 1 if none is stored, and adds one, so the first id handed out is
        // 2; for example a stored 5 gives 6.
        int id = preferences.getInt(NOTIFICACIONES_ID, 1) + 1;
        Integer nuevoId = id;

        // The new id is saved before being returned, so the next call continues from it: after 6
        // the next call gives 7.
        preferences.putInt(NOTIFICACIONES_ID, id);

        return nuevoId;
    }

    public void removeNotificacion(NotificacionEstacionamiento datos) {
        List<NotificacionEstacionamiento> notificaciones = getNotificacionesEstacionamiento();
        // List.remove relies on the model's equals and drops only the first equal element.
        notificaciones.remove(datos);

        preferences.putString(NOTIFICACIONES_ESTACIOMIENTO, JsonUtils.gson().toJson(notificaciones));

        // Once no notifications remain the counter goes back to 1, so the next nextNotificacionID
        // returns 2 again.
        if (notificaciones.isEmpty()) {
            preferences.putInt(NOTIFICACIONES_ID, 1);
        }
    }

    public void reset(int appVersion) {
        // Wipes every encrypted entry, then writes the given version back so the constructor's
        // version check still finds one. The app's default SharedPreferences file is cleared too.
        this.preferences.clear();

        this.preferences.putInt(APP_VERSION, appVersion);
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().clear().apply();
    }

    public void setAppIntro(String valor) {
        preferences.putString(APP_INTRO, valor);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setIdPagoInfraccionMp(String current) {
        preferences.putString(ID_PAGO_MP_INFRACCION, current);
    }

    public void setIdPagoMp(String current) {
        preferences.putString(ID_PAGO_MP, current);
    }

    /**
     * The text is stored unchanged and must be JSON that getLocation can parse as a LatLng.
     */
    public void setLocation(String datos) {
        preferences.putString(LOCATION, datos);
    }

    public void setMovimientoAuto(Boolean datos) {
        // The Boolean is unboxed for putBoolean, so a null argument throws NullPointerException;
        // setNotificacionSem and setNotificacionSemSinLeer behave the same way.
        preferences.putBoolean(MOVIMIENTO_AUTO, datos);
    }

    public void setNotificacionSem(Boolean datos) {
        preferences.putBoolean(NOTIFICACION_SEM, datos);
    }

    public void setNotificacionSemSinLeer(Integer datos) {
        preferences.putInt(NOTIFICACION_SEM_SIN_LEER, datos);
    }

    public void setRegistrationId(String datos) {
        // A null id is ignored and any previously stored id is kept, which avoids the
        // NullPointerException that encrypt raises on null.
        if (datos != null) {
            preferences.putString(REGISTRATION_ID, datos);
        }
    }

    public void setTarjetasBancard(List<TarjetaBancard> datos) {
        preferences.putString(TARJETAS, JsonUtils.gson().toJson(datos));
    }

    public void setUltimaSesion() {
        // Saves SEMUtil.hoyInMillis() as a long; getUltimaSesion returns 0 until this has been
        // called.
        preferences.putLong(ULTIMA_SESION, SEMUtil.hoyInMillis());
    }

    public void setUrlCore(String datos) {
        // URLs are stored as given, and their getters return an empty string until a URL is set.
        preferences.putString(URL_CORE, datos);
    }

    public void setUrlMunicipio(String datos) {
        preferences.putString(URL_MUNICIPIO, datos);
    }

    public void setUrlSem(String datos) {
        preferences.putString(URL_SEM, datos);
    }
}
