/*
 * Holds one municipality's configuration: identifiers, keys, help and contact texts, validation
 * regexes, URLs and many feature flags, most of them read and written through plain getters and
 * setters. Some fields keep JSON as text, and the helper getters for map coordinates and
 * registration validators parse it with JsonUtils.gson() on every call rather than keeping a
 * parsed result. A group of derived checks, such as the tiene* methods, sensorEnabled and
 * opcionPorDefectoEnZonas, turns nullable or empty values into boolean answers. Four fields take
 * their JSON key from a SerializedName annotation instead of the field name.
 */
package ar.edu.ixterio.semmobile.model;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import ar.edu.ixterio.semmobile.model.registracion.RegistrationValidator;
import ar.edu.ixterio.semmobile.model.ubicacion.UbicacionCoordenadas;
import ar.edu.ixterio.semmobile.util.JsonUtils;

import java.io.Serializable;

/**
 * Implementing Serializable means Java serialization of an instance also requires the
 * non-transient field types, such as KotlinMigrationConfig and BotExternoConfig, to be
 * serializable whenever those fields are set.
 */
public class Municipio implements Serializable {

    /**
     * id starts at 0 and several strings start as empty text instead of null, so their getters
     * return a value before any setter or deserializer fills them; fields without an initializer
     * start as null, or false for the primitive booleans.
     */
    private Long id = 0L;
    private String nombre = "";
    private String clavePublica;
    private String keywordUsuario;
    private String recargaMinima = "";
    private String numeroCorto = "";
    private String keyword = "";
    private String regexUsuario;
    private String semCode;
    private String diasHorariosOperables = "";
    private String tipoNombreUsuario = "TEL";
    private String ayudaUsuario;
    private String metodoPago;
    /**
     * These Boolean flags start as false, so their plain getters return false rather than null
     * until set; a setter can still store null, which the getter then returns unchanged.
     */
    private Boolean cenit = false;
    private Boolean pasameSaldo = false;
    private Boolean mostrarUltimasTransacciones = false;
    private Boolean mostrarPuntosVenta = false;
    private Boolean cargaCreditoHabilitada = false;
    private Boolean pagoVoluntarioHabilitado = false;
    private Boolean mostrarOcupacionCuadras = false;
    private Boolean mostrarZonaEM = false;
    private  Boolean registroUsuarioHabilitado = false;
    private String pusherCode;
    private String regexUsuarioMensajeError;
    private Boolean requiereCodigoPorCuadra = false;
    private String diasHorariosAtencion = "";
    private Boolean pagoVoluntarioConsulta = false;
    private String informacionInicial;
    private String mailConsulta;
    private String telefonoConsulta;
    /**
     * No default: getCiudadanos360Enabled maps null here to false, while the next field is
     * returned by its getter as is, null included.
     */
    private Boolean ciudadanos360Enabled;
    private Boolean enableProgrammingParking;
    private String ejemploUsuario;
    private String codigoServicio;
    private String ejemploPatente;
    private String mensajePagoVoluntarioMultas;
    private String whatsappAsistencia;
    private String regexDni;
    private String regexDniMensajeError;
    private Boolean requiereDocumento = false;
    private Integer estacionamientoMax = 0;
    private String whatsappNumeroContacto;
    /**
     * Gson reads and writes this field under the key appMobileTrackingMapInitialCoordinate; the
     * value is JSON text that the latitude and longitude getters parse.
     */
    @SerializedName("appMobileTrackingMapInitialCoordinate")
    private String mapCoordenadasPorDefecto;
    private Boolean warningDrivingWhileParkingOn = false;
    private Boolean sendLocationWhenStartParking = false;
    /**
     * Nullable: sensorEnabled() gives false for null, while getSensorEnabled() returns the raw
     * value.
     */
    private Boolean sensorEnabled;
    /**
     * Nullable: opcionPorDefectoEnZonas() reads null as false.
     */
    private Boolean agregarOpcionPorDefectoZonasEm;
    private Boolean estacionamientoPuntualHabilitado = false;
    private String mensajeAvisoPagoVoluntario;
    /**
     * Of the two warning texts only this one starts as empty text; mensajeAvisoPagoVoluntario
     * above starts as null, and both tiene* checks treat null and empty alike.
     */
    private String mensajeAvisoCargaCredito = "";
    private String simboloMoneda;
    private String textoBuscarInfracciones;
    /**
     * JSON key is showHourPrices.
     */
    @SerializedName("showHourPrices")
    private Boolean mostrarTarifas = false;
    private String urlMunicipio;
    private KotlinMigrationConfig kotlinMigrationConfig;
    /**
     * Raw JSON text, turned into a RegistrationValidator only when
     * getRegistrationValidatorAsObject is called.
     */
    private String registrationValidators;
    private String urlSem;
    private String urlCenit;
    private String sensorDisclaimerSelect;
    /**
     * JSON key is sensorUseSimulated; being primitive, it reads false until something sets it.
     */
    @SerializedName("sensorUseSimulated")
    private boolean simulatedSensors;
    private BotExternoConfig botExternoConfig;
    private Boolean abonoGeneral;
    private String jsonSocialNetworks;
    /**
     * JSON key is prontoPagoAlias; primitive boolean, so it is false unless set.
     */
    @SerializedName("prontoPagoAlias")
    private boolean tieneCvuHabilitado;
    /**
     * Boxed and uninitialized, so its getter may return null, whereas the primitive
     * requerirRucEnOperaciones below can only be true or false.
     */
    private Boolean requerirEmailEnOperaciones;
    private boolean requerirRucEnOperaciones;

    public Boolean getAbonoGeneral() {
        return abonoGeneral;
    }

    public Boolean getAgregarOpcionPorDefectoZonasEm() {
        return agregarOpcionPorDefectoZonasEm;
    }

    public String getAyudaUsuario() {
        return ayudaUsuario;
    }

    public BotExternoConfig getBotExternoConfig() {
        return botExternoConfig;
    }

    public Boolean getCargaCreditoHabilitada() {
        return cargaCreditoHabilitada;
    }

    public Boolean getCenit() {
        return cenit;
    }

    /**
     * Null-safe: returns false when the flag was never set or was set to null, instead of handing
     * back the raw Boolean.
     */
    public Boolean getCiudadanos360Enabled() {
        return ciudadanos360Enabled != null && ciudadanos360Enabled;
    }

    public String getClavePublica() {
        return clavePublica;
    }

    public String getCodigoServicio() {
        return codigoServicio;
    }

    public String getDiasHorariosAtencion() {
        return diasHorariosAtencion;
    }

    public String getDiasHorariosOperables() {
        return diasHorariosOperables;
    }

    public String getEjemploPatente() {
        return ejemploPatente;
    }

    public String getEjemploUsuario() {
        return ejemploUsuario;
    }

    public Boolean getEnableProgrammingParking() {
        return enableProgrammingParking;
    }

    public Integer getEstacionamientoMax() {
        return estacionamientoMax;
    }

    public Boolean getEstacionamientoPuntualHabilitado() {
        return estacionamientoPuntualHabilitado;
    }

    /**
     * Splits the operating hours on every hyphen, trims each piece and prefixes it with "- ",
     * putting a line break between pieces but none after the last. Example: "Lun a Vie 8 a 20 -
     * Sab 8 a 13" becomes "- Lun a Vie 8 a 20\n- Sab 8 a 13". A hyphen inside a time range splits
     * it too, the default empty text gives "- ", and a null value throws NullPointerException from
     * split.
     */
    public String getHorariosOpertablesFormat() {
        String[] partes = getDiasHorariosOperables().split("-");
        String resultado = "";

        // String.split drops trailing empty pieces, so a trailing hyphen adds no line, but a
        // leading hyphen yields a first line of just "- ".
        for (int i=0; i<partes.length; i++) {
            resultado += "- " + partes[i].trim();
            if(i != partes.length - 1)
                resultado += "\n";
        }
        return resultado;
    }

    public Long getId() {
        return id;
    }

    public String getInformacionInicial() {
        return informacionInicial;
    }

    public String getJsonSocialNetworks() {
        return jsonSocialNetworks;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getKeywordUsuario() {
        return keywordUsuario;
    }

    public KotlinMigrationConfig getKotlinMigrationConfig() {
        return kotlinMigrationConfig;
    }

    /**
     * Parses mapCoordenadasPorDefecto anew on each call and returns its latitude. Any exception
     * yields 0.0, including malformed JSON and the NullPointerException that follows when the text
     * is null and fromJson returns null.
     */
    public Double getLatitudMapaPorDefecto() {
        try {
            UbicacionCoordenadas coordenadasFromJson = JsonUtils.gson().fromJson(getMapCoordenadasPorDefecto(), UbicacionCoordenadas.class);
            return coordenadasFromJson.getLatitude();
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Repeats the same parse independently of the latitude getter, so reading both coordinates
     * parses the text twice; failures likewise yield 0.0.
     */
    public Double getLongitudMapaPorDefecto() {
        try {
            UbicacionCoordenadas coordenadasFromJson = JsonUtils.gson().fromJson(getMapCoordenadasPorDefecto(), UbicacionCoordenadas.class);
            return coordenadasFromJson.getLongitude();
        } catch (Exception e) {
            return 0.0;
        }
    }

    public String getMailConsulta() {
        return mailConsulta;
    }

    public String getMapCoordenadasPorDefecto() {
        return mapCoordenadasPorDefecto;
    }

    public String getMensajeAvisoCargaCredito() {
        return mensajeAvisoCargaCredito;
    }

    public String getMensajeAvisoPagoVoluntario() {
        return mensajeAvisoPagoVoluntario;
    }

    public String getMensajePagoVoluntarioMultas() {
        return mensajePagoVoluntarioMultas;
    }

    public String getMetodoPago() {
        return metodoPago;
    }

    public Boolean getMostrarOcupacionCuadras() {
        return mostrarOcupacionCuadras;
    }

    public Boolean getMostrarPuntosVenta() {
        return mostrarPuntosVenta;
    }

    public Boolean getMostrarTarifas() { return mostrarTarifas; }

    public Boolean getMostrarUltimasTransacciones() {
        return mostrarUltimasTransacciones;
    }

    public Boolean getMostrarZonaEM() {
        return mostrarZonaEM;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNumeroCorto() {
        return numeroCorto;
    }

    public Boolean getPagoVoluntarioConsulta() {
        return pagoVoluntarioConsulta;
    }

    public Boolean getPagoVoluntarioHabilitado() {
        return pagoVoluntarioHabilitado;
    }

    public Boolean getPasameSaldo() {
        return pasameSaldo;
    }

    public String getPusherCode() {
        return pusherCode;
    }

    public String getRecargaMinima() {
        return recargaMinima;
    }

    public String getRegexDni() {
        return regexDni;
    }

    public String getRegexDniMensajeError() {
        return regexDniMensajeError;
    }

    public String getRegexUsuario() {
        return regexUsuario;
    }

    public String getRegexUsuarioMensajeError() {
        return regexUsuarioMensajeError;
    }

    /**
     * Null or empty text gives null without parsing; otherwise a new RegistrationValidator is
     * built on each call. Unlike the coordinate getters, parse errors are not caught here and
     * reach the caller.
     */
    public RegistrationValidator getRegistrationValidatorAsObject() {
        if(getRegistrationValidators() == null || getRegistrationValidators().isEmpty()){
            return null;
        } else {
            return JsonUtils.gson().fromJson(getRegistrationValidators(), RegistrationValidator.class);
        }
    }

    public String getRegistrationValidators() {
        return registrationValidators;
    }

    public Boolean getRegistroUsuarioHabilitado() {
        return registroUsuarioHabilitado;
    }

    public Boolean getRequerirEmailEnOperaciones() {
        return requerirEmailEnOperaciones;
    }

    public boolean getRequerirRucEnOperaciones() { return requerirRucEnOperaciones; }

    public Boolean getRequiereCodigoPorCuadra() {
        return requiereCodigoPorCuadra;
    }

    public Boolean getRequiereDocumento() {
        return requiereDocumento;
    }

    public String getSemCode() {
        return semCode;
    }

    public Boolean getSendLocationWhenStartParking() {
        return sendLocationWhenStartParking;
    }

    public String getSensorDisclaimerSelect() {
        return sensorDisclaimerSelect;
    }

    public Boolean getSensorEnabled() {
        return sensorEnabled;
    }

    public String getSimboloMoneda() {
        return simboloMoneda;
    }

    public String getTelefonoConsulta() {
        return telefonoConsulta;
    }

    public String getTextoBuscarInfracciones() {
        return textoBuscarInfracciones;
    }

    /**
     * Backed by the prontoPagoAlias JSON key.
     */
    public boolean getTieneCvuHabilitado() { return tieneCvuHabilitado; }

    public String getTipoNombreUsuario() {
        return tipoNombreUsuario;
    }

    public String getUrlCenit() {
        return urlCenit;
    }

    public String getUrlMunicipio() {
        return urlMunicipio;
    }

    public String getUrlSem() {
        return urlSem;
    }

    public Boolean getWarningDrivingWhileParkingOn() {
        return warningDrivingWhileParkingOn;
    }

    public String getWhatsappAsistencia() {
        return whatsappAsistencia;
    }

    public String getWhatsappNumeroContacto() {
        return whatsappNumeroContacto;
    }
    public boolean isSimulatedSensors() {
        return simulatedSensors;
    }

    /**
     * True only when a config exists and its message has at least one character; any exception
     * thrown while reading the message becomes false.
     */
    public Boolean mostrarMensajeMigracionKotlin() {
        try {
            return kotlinMigrationConfig != null && kotlinMigrationConfig.getMessage() != null && !TextUtils.isEmpty(kotlinMigrationConfig.getMessage());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads a null flag as false, so only an explicit true returns true.
     */
    public Boolean opcionPorDefectoEnZonas() {
        try {
            return getAgregarOpcionPorDefectoZonasEm() != null && getAgregarOpcionPorDefectoZonasEm();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A password is required when no validators are configured, null or empty text included.
     * Otherwise the result is the inverse of getValidateCellphone, so a configuration that
     * validates the cellphone returns false. The text is parsed again through
     * getRegistrationValidatorAsObject, and its parse errors propagate from here.
     */
    public Boolean requirePasswordOnRegistration() {
        RegistrationValidator model = getRegistrationValidatorAsObject();
        if(model != null) {
            return !model.getValidateCellphone();
        } else {
            return true;
        }
    }

    /**
     * Primitive, null-safe counterpart of getSensorEnabled, with null counting as false.
     */
    public boolean sensorEnabled() {
        return getSensorEnabled() != null && getSensorEnabled();
    }

    public void setAbonoGeneral(Boolean abonoGeneral) {
        this.abonoGeneral = abonoGeneral;
    }

    public void setAyudaUsuario(String ayudaUsuario) {
        this.ayudaUsuario = ayudaUsuario;
    }

    public void setBotExternoConfig(BotExternoConfig botExternoConfig) {
        this.botExternoConfig = botExternoConfig;
    }

    public void setCargaCreditoHabilitada(Boolean cargaCreditoHabilitada) {
        this.cargaCreditoHabilitada = cargaCreditoHabilitada;
    }

    public void setCenit(Boolean cenit) {
        this.cenit = cenit;
    }

    /**
     * A null stored here is still reported as false by getCiudadanos360Enabled.
     */
    public void setCiudadanos360Enabled(Boolean ciudadanos360Enabled) {
        this.ciudadanos360Enabled = ciudadanos360Enabled;
    }

    public void setClavePublica(String clavePublica) {
        this.clavePublica = clavePublica;
    }

    public void setCodigoServicio(String codigoServicio) {
        this.codigoServicio = codigoServicio;
    }

    public void setDiasHorariosAtencion(String diasHorariosAtencion) {
        this.diasHorariosAtencion = diasHorariosAtencion;
    }

    /**
     * A null stored here makes getHorariosOpertablesFormat throw on its next call.
     */
    public void setDiasHorariosOperables(String diasHorariosOperables) {
        this.diasHorariosOperables = diasHorariosOperables;
    }

    public void setEjemploPatente(String ejemploPatente) {
        this.ejemploPatente = ejemploPatente;
    }

    public void setEjemploUsuario(String ejemploUsuario) {
        this.ejemploUsuario = ejemploUsuario;
    }

    public void setEnableProgrammingParking(Boolean enableProgrammingParking) {
        this.enableProgrammingParking = enableProgrammingParking;
    }

    public void setEstacionamientoMax(Integer estacionamientoMax) {
        this.estacionamientoMax = estacionamientoMax;
    }

    public void setEstacionamientoPuntualHabilitado(Boolean estacionamientoPuntualHabilitado) {
        this.estacionamientoPuntualHabilitado = estacionamientoPuntualHabilitado;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInformacionInicial(String informacionInicial) {
        this.informacionInicial = informacionInicial;
    }

    public void setJsonSocialNetworks(String jsonSocialNetworks) {
        this.jsonSocialNetworks = jsonSocialNetworks;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordUsuario(String keywordUsuario) {
        this.keywordUsuario = keywordUsuario;
    }

    /**
     * Storing null, or a config whose message is null or empty, makes
     * mostrarMensajeMigracionKotlin return false.
     */
    public void setKotlinMigrationConfig(KotlinMigrationConfig kotlinMigrationConfig) {
        this.kotlinMigrationConfig = kotlinMigrationConfig;
    }

    public void setMailConsulta(String mailConsulta) {
        this.mailConsulta = mailConsulta;
    }

    /**
     * Stored as given without validation; malformed text only shows up as 0.0 from the latitude
     * and longitude getters.
     */
    public void setMapCoordenadasPorDefecto(String mapCoordenadasPorDefecto) {
        this.mapCoordenadasPorDefecto = mapCoordenadasPorDefecto;
    }

    /**
     * Null or empty text here makes tieneAvisoCarga return false.
     */
    public void setMensajeAvisoCargaCredito(String mensajeAvisoCargaCredito) {
        this.mensajeAvisoCargaCredito = mensajeAvisoCargaCredito;
    }

    public void setMensajeAvisoPagoVoluntario(String mensajeAvisoPagoVoluntario) {
        this.mensajeAvisoPagoVoluntario = mensajeAvisoPagoVoluntario;
    }

    public void setMensajePagoVoluntarioMultas(String mensajePagoVoluntarioMultas) {
        this.mensajePagoVoluntarioMultas = mensajePagoVoluntarioMultas;
    }

    public void setMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
    }

    public void setMostrarOcupacionCuadras(Boolean mostrarOcupacionCuadras) {
        this.mostrarOcupacionCuadras = mostrarOcupacionCuadras;
    }

    public void setMostrarPuntosVenta(Boolean mostrarPuntosVenta) {
        this.mostrarPuntosVenta = mostrarPuntosVenta;
    }

    public void setMostrarTarifas(Boolean mostrarTarifas) { this.mostrarTarifas = mostrarTarifas; }

    public void setMostrarUltimasTransacciones(Boolean mostrarUltimasTransacciones) {
        this.mostrarUltimasTransacciones = mostrarUltimasTransacciones;
    }

    public void setMostrarZonaEM(Boolean mostrarZonaEM) {
        this.mostrarZonaEM = mostrarZonaEM;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setNumeroCorto(String numeroCorto) {
        this.numeroCorto = numeroCorto;
    }

    public void setPagoVoluntarioConsulta(Boolean pagoVoluntarioConsulta) {
        this.pagoVoluntarioConsulta = pagoVoluntarioConsulta;
    }

    public void setPagoVoluntarioHabilitado(Boolean pagoVoluntarioHabilitado) {
        this.pagoVoluntarioHabilitado = pagoVoluntarioHabilitado;
    }

    public void setPasameSaldo(Boolean pasameSaldo) {
        this.pasameSaldo = pasameSaldo;
    }

    public void setPusherCode(String pusherCode) {
        this.pusherCode = pusherCode;
    }

    public void setRecargaMinima(String recargaMinima) {
        this.recargaMinima = recargaMinima;
    }

    public void setRegexDni(String regexDni) {
        this.regexDni = regexDni;
    }

    public void setRegexDniMensajeError(String regexDniMensajeError) {
        this.regexDniMensajeError = regexDniMensajeError;
    }

    public void setRegexUsuario(String regexUsuario) {
        this.regexUsuario = regexUsuario;
    }

    public void setRegexUsuarioMensajeError(String regexUsuarioMensajeError) {
        this.regexUsuarioMensajeError = regexUsuarioMensajeError;
    }

    /**
     * Stored as raw text; bad JSON only fails later, when getRegistrationValidatorAsObject or
     * requirePasswordOnRegistration parses it.
     */
    public void setRegistrationValidators(String registrationValidators) {
        this.registrationValidators = registrationValidators;
    }

    public void setRegistroUsuarioHabilitado(Boolean registroUsuarioHabilitado) {
        this.registroUsuarioHabilitado = registroUsuarioHabilitado;
    }

    public void setRequerirEmailEnOperaciones(Boolean requerirEmailEnOperaciones) {
        this.requerirEmailEnOperaciones = requerirEmailEnOperaciones;
    }

    public void setRequerirRucEnOperaciones(boolean requerirRucEnOperaciones) {
        this.requerirRucEnOperaciones = requerirRucEnOperaciones;
    }

    public void setRequiereCodigoPorCuadra(Boolean requiereCodigoPorCuadra) {
        this.requiereCodigoPorCuadra = requiereCodigoPorCuadra;
    }

    public void setRequiereDocumento(Boolean requiereDocumento) {
        this.requiereDocumento = requiereDocumento;
    }

    public void setSemCode(String semCode) {
        this.semCode = semCode;
    }

    public void setSendLocationWhenStartParking(Boolean sendLocationWhenStartParking) {
        this.sendLocationWhenStartParking = sendLocationWhenStartParking;
    }

    public void setSensorDisclaimerSelect(String sensorDisclaimerSelect) {
        this.sensorDisclaimerSelect = sensorDisclaimerSelect;
    }

    /**
     * Null is allowed and is read as false by sensorEnabled().
     */
    public void setSensorEnabled(Boolean sensorEnabled) {
        this.sensorEnabled = sensorEnabled;
    }

    public void setSimboloMoneda(String simboloMoneda) {
        this.simboloMoneda = simboloMoneda;
    }

    public void setSimulatedSensors(boolean simulatedSensors) {
        this.simulatedSensors = simulatedSensors;
    }

    public void setTelefonoConsulta(String telefonoConsulta) {
        this.telefonoConsulta = telefonoConsulta;
    }

    public void setTextoBuscarInfracciones(String textoBuscarInfracciones) {
        this.textoBuscarInfracciones = textoBuscarInfracciones;
    }

    public void setTieneCvuHabilitado(boolean tieneCvuHabilitado) { this.tieneCvuHabilitado = tieneCvuHabilitado; }

    public void setTipoNombreUsuario(String tipoNombreUsuario) {
        this.tipoNombreUsuario = tipoNombreUsuario;
    }

    public void setUrlCenit(String urlCenit) {
        this.urlCenit = urlCenit;
    }

    public void setUrlMunicipio(String urlMunicipio) {
        this.urlMunicipio = urlMunicipio;
    }

    public void setUrlSem(String urlSem) {
        this.urlSem = urlSem;
    }

    public void setWarningDrivingWhileParkingOn(Boolean warningDrivingWhileParkingOn) {
        this.warningDrivingWhileParkingOn = warningDrivingWhileParkingOn;
    }

    /**
     * Values shorter than 10 characters make tieneWhatsappAsistencia return false.
     */
    public void setWhatsappAsistencia(String whatsappAsistencia) {
        this.whatsappAsistencia = whatsappAsistencia;
    }

    public void setWhatsappNumeroContacto(String whatsappNumeroContacto) {
        this.whatsappNumeroContacto = whatsappNumeroContacto;
    }

    /**
     * False for null or empty text; since the field starts as empty text, this stays false until a
     * non-empty message is set.
     */
    public Boolean tieneAvisoCarga() {
        return getMensajeAvisoCargaCredito() != null && !getMensajeAvisoCargaCredito().isEmpty();
    }

    /**
     * Same null-or-empty rule; this field has no default, so the check is false through the null
     * branch until a message is set.
     */
    public Boolean tieneAvisoPagoVoluntario() {
        return getMensajeAvisoPagoVoluntario() != null && !getMensajeAvisoPagoVoluntario().isEmpty();
    }

    /**
     * Requires both a config object and its own enabled flag; a config that is present but
     * disabled gives false.
     */
    public boolean tieneBotExternoConfig() {
        return getBotExternoConfig() != null && getBotExternoConfig().isEnabled();
    }

    /**
     * Reads the field directly and accepts any non-empty text, with no minimum length, unlike
     * tieneWhatsappAsistencia.
     */
    public Boolean tieneContactoWhatsapp() {
        return whatsappNumeroContacto != null && !whatsappNumeroContacto.isEmpty();
    }

    /**
     * Needs at least 10 characters, so a 9-character number returns false; the null test comes
     * first so length() is never called on null.
     */
    public Boolean tieneWhatsappAsistencia() {
        return getWhatsappAsistencia()!=null
                && !getWhatsappAsistencia().isEmpty()
                && getWhatsappAsistencia().length() >= 10;
    }
}
