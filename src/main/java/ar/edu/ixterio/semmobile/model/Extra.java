/*
 * Holds a wide set of optional values that a JSON response can carry: accounts, plates, fines,
 * parking sessions, payment data, zones, sensors and more, all read back through plain getters and
 * setters. The constructor fills most list fields with empty ArrayLists, so code that iterates
 * them works even when the payload left them out. Some lists (abonos, estacionamientoProgramado,
 * notificationList, provinces) are not pre-filled and stay null until set. Three resolver methods
 * turn a missing duration, end time or control number into the literal "S/D". getDiasSeleccionados
 * joins the dias list into one comma-separated string.
 */
package ar.edu.ixterio.semmobile.model;

import com.google.gson.annotations.SerializedName;

import ar.edu.ixterio.semmobile.model.abono.Abono;

import java.util.ArrayList;
import java.util.List;

/**
 * Any one instance usually has only the few fields a given response supplies. Every other field
 * keeps its constructor default: an empty list for the pre-filled lists, null for everything else,
 * wrapper types included.
 */
public class Extra {

    private String nroCuenta;

    /**
     * A Boolean wrapper, not a primitive, so it can be null when the payload omits it. Unboxing it
     * directly in an if condition would then throw a NullPointerException. The same holds for
     * every Boolean, Integer, Long and Double field below.
     */
    private Boolean hasToValidateMail;

    /**
     * The JSON key "cards" is bound to this field through the Gson annotation. Renaming the Java
     * field does not change the wire name; removing the annotation would make Gson expect the key
     * "tarjetasBancard" instead.
     */
    @SerializedName("cards")
    private List<TarjetaBancard> tarjetasBancard;
    private Boolean hasToSetMail;
    private List<Patente> patentes;
    private Boolean habilitado;
    private List<Balde> baldes;
    private Integer cantidadInfracciones;
    private String cantidadInfraccionesDetalle;
    private String disclaimer;
    private String tipoCuenta;
    private List<Tarifa> tarifas;
    /**
     * Amounts use mixed types in this class. monto and price are Long, costo, balance and amount
     * are Double, and montoMinimo, the montoACobrar pair, productPrice and totalPrice are Strings.
     * String amounts must be parsed before any arithmetic.
     */
    private Long monto;
    private Integer minNextTransfer;
    private List<Comercio> comercios;
    private ParametroEPago jsonValues;
    private String hash;
    private Long nroCtrl;
    private List<Transaccion> transacciones;
    private String transferDate;
    private String tipoMulta;
    private String inicioAbono;
    private String finAbono;
    private String zonaAbono;
    private String loginValidators;
    private Long fineId;
    private String fineType;
    private List<Infraccion> payableFines;
    private String nroDocumento;
    private String tipo;
    private String hora;
    private String fecha;
    /**
     * Left out of the constructor's list setup, so getAbonos returns null until a setter or
     * deserialization assigns it. Callers must check for null before iterating.
     */
    private List<Abono> abonos;
    private List<Notificacion> messages;
    private String currencySymbol;
    private String licensePlate;
    private String matricula;
    private String requestUrl;
    private Boolean cargaCreditoHabilitada;
    private Boolean pagoVoluntarioHabilitado;
    private String payButtonUrl;
    private String idOperacion;
    private String commerceSubsidiary;
    private String clavePublica;
    private String nroComercio;
    private String url;
    private PersonalData personalData;
    private List<Carrier> carriers;
    private List<EstacionamientoActivo> estacionamientos;
    private List<Segmento> segmentos;
    private List<Zona> zones;
    private String idUser;
    private Sensor sensor;
    private String horaFin;
    private String duracion;
    private String estado;
    /**
     * Bound to the JSON key "process_id" through the Gson annotation; the snake_case wire name
     * differs from the Java name.
     */
    @SerializedName("process_id")
    private String processId;
    private String montoACobrarSinDescuento;
    private String montoACobrarConDescuento;
    private String codigoMulta;
    private Long idMulta;
    private Long nroActa;
    private String semTxId;
    private Long codigoTransaccion;
    private Long todoPagoOperationId;
    private String todoPagoStatusCode;
    private String todoPagoStatusMessage;
    private String alias;
    private String metodoPago;
    private String hashLogin;
    private String callbackCancel;
    private String callbackSuccess;
    private String htmlPost;
    private String postUrl;
    private String token;
    private String informacion;
    private String preferenceId;
    private String preferenceUrl;
    private String timestamp;
    private InformacionSensorParking informacionSensorParking;
    private String start;
    private List<MetodoPago> metodosDePago;
    /**
     * Like abonos, this list is not pre-filled, so it can be null when read.
     */
    private List<Alarma> estacionamientoProgramado;
    private Double costo;
    private Double maximum;
    private Double minimum;
    private Double saldoMinimo;
    private String montoMinimo;
    /**
     * ultVersion and minVersion are Doubles, so any version check on them is a numeric comparison,
     * not a string comparison.
     */
    private Double ultVersion;
    private Double minVersion;
    /**
     * notificationList is not pre-filled either; only the separate messages list starts out empty.
     */
    private List<NotificacionMobile> notificationList;
    private Long code;

    private String type;
    private Long price;
    private String end;
    private String cvu;
    private String urlDinamica;
    private Double balance;
    private Double amount;
    private String productName;
    private String productPrice;
    private String urlDescarga;
    private String termsAndConditions;
    private String userFrom;
    private String status;
    private String transactionId;
    private String userTo;
    private String userEmail;
    private String totalPrice;
    private String guidComercio;
    private List<String> dias;
    private List<PorcentajeBalde> porcentajesBalde;
    private Long progresoEnSegundos;
    /**
     * provinces is not pre-filled, unlike sensors on the next line, so it may be null.
     */
    private List<Province> provinces;
    private List<Sensor> sensors;

    /**
     * No-argument constructor. When Gson deserializes through it, any list key missing from the
     * JSON leaves the empty list created here in place. A key present with an array replaces the
     * list. A key present with an explicit JSON null replaces it with null.
     */
    public Extra() {

        // Each ArrayList is a separate instance, so two Extra objects never share a default list.
        // Adding to one object's tarjetasBancard does not affect another's.
        tarjetasBancard = new ArrayList<TarjetaBancard>();
        patentes = new ArrayList<Patente>();
        baldes = new ArrayList<Balde>();
        tarifas = new ArrayList<Tarifa>();
        transacciones = new ArrayList<Transaccion>();
        comercios = new ArrayList<Comercio>();

        // The lists from here down are also pre-filled. The dias default matters most:
        // getDiasSeleccionados calls isEmpty on it without a null check.
        messages = new ArrayList<Notificacion>();
        carriers = new ArrayList<Carrier>();
        estacionamientos = new ArrayList<EstacionamientoActivo>();
        segmentos = new ArrayList<Segmento>();
        zones = new ArrayList<Zona>();
        metodosDePago = new ArrayList<MetodoPago>();
        payableFines = new ArrayList<Infraccion>();
        dias = new ArrayList<String>();
        porcentajesBalde = new ArrayList<PorcentajeBalde>();
        sensors = new ArrayList<Sensor>();

    }

    /**
     * Returns the stored reference itself. Every list getter here does the same, so changes made
     * through the returned list change this object's state.
     */
    public List<Abono> getAbonos() {
        return abonos;
    }

    public String getAlias() {
        return alias;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getBalance() {
        return balance;
    }

    public List<Balde> getBaldes() {
        return baldes;
    }

    public String getCallbackCancel() {
        return callbackCancel;
    }

    public String getCallbackSuccess() {
        return callbackSuccess;
    }

    public Integer getCantidadInfracciones() {
        return cantidadInfracciones;
    }

    public String getCantidadInfraccionesDetalle() {
        return cantidadInfraccionesDetalle;
    }

    /**
     * May return null when the payload omits the flag; compare with Boolean.TRUE.equals(...) to
     * treat a missing value as false.
     */
    public Boolean getCargaCreditoHabilitada() {
        return cargaCreditoHabilitada;
    }

    public List<Carrier> getCarriers() {
        return this.carriers;
    }

    public String getClavePublica() {
        return clavePublica;
    }

    public Long getCode() {
        return code;
    }

    public String getCodigoMulta() {
        return codigoMulta;
    }

    public Long getCodigoTransaccion() {
        return codigoTransaccion;
    }

    public List<Comercio> getComercios() {
        return comercios;
    }

    public String getCommerceSubsidiary() {
        return commerceSubsidiary;
    }

    public Double getCosto() {
        return costo;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCvu() {
        return cvu;
    }

    /**
     * Returns the live list; getDiasSeleccionados reads this same reference, so changes made
     * through it show up in the joined string.
     */
    public List<String> getDias() {
        return dias;
    }

    /**
     * Joins dias with "," and no surrounding spaces, e.g. ["LUN", "MAR", "MIE"] gives
     * "LUN,MAR,MIE". An empty list gives "". The list must not be null, so calling setDias(null)
     * first would make the isEmpty call throw. A null element would be appended as the text
     * "null".
     */
    public String getDiasSeleccionados() {
        // This local shadows the dias field, so the method reads the list only through getDias().
        StringBuilder dias = new StringBuilder("");

        // This early return is needed: without it, an empty list would leave i at 0 after the loop
        // and get(0) would throw IndexOutOfBoundsException.
        if (getDias().isEmpty()) {
            return dias.toString();
        }

        // i is declared outside the loop so that its final value, size minus one, still indexes
        // the last element afterward.
        int i;
        // Stops one short of the end so the last element is appended without a trailing comma. For
        // three elements, i runs 0 and 1, appending "LUN," and "MAR,", and exits with i equal to
        // 2.
        for (i = 0; i < getDias().size() - 1; i++) {
            dias.append(getDias().get(i));
            dias.append(",");
        }
        // Appends the final element, "MIE" in the example, with no separator; for a one-element
        // list the loop never runs and this appends element 0.
        dias.append(getDias().get(i));
        return dias.toString();

    }

    public String getDisclaimer() {
        return disclaimer;
    }

    /**
     * Raw value, possibly null; resolverDuracionFinEstacionamiento gives a display-ready form
     * instead.
     */
    public String getDuracion() {
        return duracion;
    }

    public String getEnd() {
        return end;
    }

    public List<Alarma> getEstacionamientoProgramado() {
        return estacionamientoProgramado;
    }

    public List<EstacionamientoActivo> getEstacionamientos() {
        return estacionamientos;
    }

    public String getEstado() {
        return estado;
    }

    public String getFecha() {
        return fecha;
    }

    public String getFinAbono() {
        return finAbono;
    }

    public Long getFineId() {
        return fineId;
    }

    public String getFineType() {
        return fineType;
    }

    public String getGuidComercio() {
        return guidComercio;
    }

    public Boolean getHabilitado() {
        return habilitado;
    }

    public Boolean getHasToSetMail() {
        return hasToSetMail;
    }

    public Boolean getHasToValidateMail() {
        return hasToValidateMail;
    }

    public String getHash() {
        return hash;
    }

    public String getHashLogin() {
        return hashLogin;
    }

    public String getHora() {
        return hora;
    }

    /**
     * Raw value, possibly null; resolverHoraFinEstacionamiento substitutes "S/D" when it is
     * absent.
     */
    public String getHoraFin() {
        return horaFin;
    }

    public String getHtmlPost() {
        return htmlPost;
    }

    public Long getIdMulta() {
        return idMulta;
    }

    public String getIdOperacion() {
        return idOperacion;
    }

    public String getIdUser() {
        return idUser;
    }

    public String getInformacion() {
        return informacion;
    }

    public InformacionSensorParking getInformacionSensorParking() {
        return informacionSensorParking;
    }

    public String getInicioAbono() {
        return inicioAbono;
    }

    public ParametroEPago getJsonValues() {
        return jsonValues;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getLoginValidators() {
        return loginValidators;
    }

    public String getMatricula() {
        return matricula;
    }

    public Double getMaximum() {
        return maximum;
    }

    public List<Notificacion> getMessages() {
        return messages;
    }

    public String getMetodoPago() {
        return metodoPago;
    }

    public List<MetodoPago> getMetodosDePago() {
        return metodosDePago;
    }

    public Integer getMinNextTransfer() {
        return minNextTransfer;
    }

    public Double getMinVersion() {
        return minVersion;
    }

    public Double getMinimum() {
        return minimum;
    }

    public Long getMonto() {
        return monto;
    }

    public String getMontoACobrarConDescuento() {
        return montoACobrarConDescuento;
    }

    public String getMontoACobrarSinDescuento() {
        return montoACobrarSinDescuento;
    }

    public String getMontoMinimo() {
        return montoMinimo;
    }

    public List<NotificacionMobile> getNotificationList() {
        return notificationList;
    }

    public Long getNroActa() {
        return nroActa;
    }

    public String getNroComercio() {
        return nroComercio;
    }

    /**
     * Raw Long, possibly null; resolverNumeroControl gives its text form.
     */
    public Long getNroCtrl() {
        return nroCtrl;
    }

    public String getNroCuenta() {
        return nroCuenta;
    }

    public String getNroDocumento() {
        return nroDocumento;
    }

    public Boolean getPagoVoluntarioHabilitado() {
        return pagoVoluntarioHabilitado;
    }

    public List<Patente> getPatentes() {
        return patentes;
    }

    public String getPayButtonUrl() {
        return payButtonUrl;
    }

    /**
     * Pre-filled by the constructor, so this is an empty list rather than null when no fines were
     * supplied, unless setPayableFines assigned null.
     */
    public List<Infraccion> getPayableFines() {
        return payableFines;
    }

    public PersonalData getPersonalData() {
        return personalData;
    }

    public List<PorcentajeBalde> getPorcentajesBalde() {
        return porcentajesBalde;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public String getPreferenceUrl() {
        return preferenceUrl;
    }

    public Long getPrice() {
        return price;
    }

    public String getProcessId() {
        return processId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public Long getProgresoEnSegundos() {
        return progresoEnSegundos;
    }

    public List<Province> getProvinces() {
        return provinces;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public Double getSaldoMinimo() {
        return saldoMinimo;
    }

    public List<Segmento> getSegmentos() {
        return segmentos;
    }

    public String getSemTxId() {
        return semTxId;
    }

    public Sensor getSensor() {
        return sensor;
    }

    public List<Sensor> getSensors() {
        return sensors;
    }

    public String getStart() {
        return start;
    }

    public String getStatus() {
        return status;
    }

    public List<Tarifa> getTarifas() {
        return tarifas;
    }

    public List<TarjetaBancard> getTarjetasBancard() {
        return tarjetasBancard;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTipo() {
        return tipo;
    }

    public String getTipoCuenta() {
        return tipoCuenta;
    }

    public String getTipoMulta() {
        return tipoMulta;
    }

    public Long getTodoPagoOperationId() {
        return todoPagoOperationId;
    }

    public String getTodoPagoStatusCode() {
        return todoPagoStatusCode;
    }

    public String getTodoPagoStatusMessage() {
        return todoPagoStatusMessage;
    }

    public String getToken() {
        return token;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<Transaccion> getTransacciones() {
        return transacciones;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public String getType() {
        return type;
    }

    public Double getUltVersion() {
        return ultVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlDescarga() {
        return urlDescarga;
    }

    public String getUrlDinamica() {
        return urlDinamica;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserFrom() {
        return userFrom;
    }

    public String getUserTo() {
        return userTo;
    }

    public String getZonaAbono() {
        return zonaAbono;
    }

    public List<Zona> getZones() {
        return zones;
    }

    /**
     * Returns duracion unchanged when set, otherwise the literal "S/D". An empty string is not
     * null, so it is returned as is rather than replaced.
     */
    public String resolverDuracionFinEstacionamiento() {

        if (this.getDuracion() != null) {
            return getDuracion();
        }
        return "S/D";
    }

    /**
     * Returns horaFin when set and "S/D" when null. It only checks for null, so a blank end time
     * passes through.
     */
    public String resolverHoraFinEstacionamiento() {

        if (this.getHoraFin() != null) {
            return this.getHoraFin();
        }
        return "S/D";
    }

    /**
     * Converts nroCtrl to decimal text, e.g. 12345L gives "12345", and a null value gives "S/D".
     */
    public String resolverNumeroControl() {

        // Read once into a local, so the null check and the conversion use the same value.
        Long numeroControl = this.getNroCtrl();
        // The check is needed because String.valueOf on a null object reference returns the text
        // "null", which would be shown instead of "S/D".
        if (numeroControl != null) {
            return String.valueOf(numeroControl);
        }
        return "S/D";
    }

    /**
     * Stores the given reference without copying, so the caller and this object share the list
     * afterward. Every list setter below behaves the same way.
     */
    public void setAbonos(List<Abono> abonos) {
        this.abonos = abonos;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setBaldes(List<Balde> baldes) {
        this.baldes = baldes;
    }

    public void setCallbackCancel(String callbackCancel) {
        this.callbackCancel = callbackCancel;
    }

    public void setCallbackSuccess(String callbackSuccess) {
        this.callbackSuccess = callbackSuccess;
    }

    public void setCantidadInfracciones(Integer cantidadInfracciones) {
        this.cantidadInfracciones = cantidadInfracciones;
    }

    public void setCantidadInfraccionesDetalle(String cantidadInfraccionesDetalle) {
        this.cantidadInfraccionesDetalle = cantidadInfraccionesDetalle;
    }

    public void setCargaCreditoHabilitada(Boolean cargaCreditoHabilitada) {
        this.cargaCreditoHabilitada = cargaCreditoHabilitada;
    }

    public void setCarriers(List<Carrier> carriers) {
        this.carriers = carriers;
    }

    public void setClavePublica(String clavePublica) {
        this.clavePublica = clavePublica;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public void setCodigoMulta(String codigoMulta) {
        this.codigoMulta = codigoMulta;
    }

    public void setCodigoTransaccion(Long codigoTransaccion) {
        this.codigoTransaccion = codigoTransaccion;
    }

    public void setComercios(List<Comercio> comercios) {
        this.comercios = comercios;
    }

    public void setCommerceSubsidiary(String commerceSubsidiary) {
        this.commerceSubsidiary = commerceSubsidiary;
    }

    public void setCosto(Double costo) {
        this.costo = costo;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCvu(String cvu) {
        this.cvu = cvu;
    }

    /**
     * Replaces the list read by getDiasSeleccionados; passing null makes that method throw on its
     * isEmpty call.
     */
    public void setDias(List<String> dias) {
        this.dias = dias;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    /**
     * Feeds resolverDuracionFinEstacionamiento; setting null makes the resolver return "S/D".
     */
    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEstacionamientoProgramado(List<Alarma> estacionamientoProgramado) {
        this.estacionamientoProgramado = estacionamientoProgramado;
    }

    public void setEstacionamientos(List<EstacionamientoActivo> estacionamientos) {
        this.estacionamientos = estacionamientos;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setFinAbono(String finAbono) {
        this.finAbono = finAbono;
    }

    public void setFineId(Long fineId) {
        this.fineId = fineId;
    }

    public void setFineType(String fineType) {
        this.fineType = fineType;
    }

    public void setGuidComercio(String guidComercio) {
        this.guidComercio = guidComercio;
    }

    public void setHabilitado(Boolean habilitado) {
        this.habilitado = habilitado;
    }

    public void setHasToSetMail(Boolean hasToSetMail) {
        this.hasToSetMail = hasToSetMail;
    }

    public void setHasToValidateMail(Boolean hasToValidateMail) {
        this.hasToValidateMail = hasToValidateMail;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setHashLogin(String hashLogin) {
        this.hashLogin = hashLogin;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    /**
     * Feeds resolverHoraFinEstacionamiento; a null here yields "S/D" there.
     */
    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }

    public void setHtmlPost(String htmlPost) {
        this.htmlPost = htmlPost;
    }

    public void setIdMulta(Long idMulta) {
        this.idMulta = idMulta;
    }

    public void setIdOperacion(String idOperacion) {
        this.idOperacion = idOperacion;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setInformacion(String informacion) {
        this.informacion = informacion;
    }

    public void setInformacionSensorParking(InformacionSensorParking informacionSensorParking) {
        this.informacionSensorParking = informacionSensorParking;
    }

    public void setInicioAbono(String inicioAbono) {
        this.inicioAbono = inicioAbono;
    }

    public void setJsonValues(ParametroEPago jsonValues) {
        this.jsonValues = jsonValues;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setLoginValidators(String loginValidators) {
        this.loginValidators = loginValidators;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public void setMaximum(Double maximum) {
        this.maximum = maximum;
    }

    /**
     * Replacing messages with null removes the empty-list default that the constructor set.
     */
    public void setMessages(List<Notificacion> messages) {
        this.messages = messages;
    }

    public void setMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
    }

    public void setMetodosDePago(List<MetodoPago> metodosDePago) {
        this.metodosDePago = metodosDePago;
    }

    public void setMinNextTransfer(Integer minNextTransfer) {
        this.minNextTransfer = minNextTransfer;
    }

    public void setMinVersion(Double minVersion) {
        this.minVersion = minVersion;
    }

    public void setMinimum(Double minimum) {
        this.minimum = minimum;
    }

    public void setMonto(Long monto) {
        this.monto = monto;
    }

    public void setMontoACobrarConDescuento(String montoACobrarConDescuento) {
        this.montoACobrarConDescuento = montoACobrarConDescuento;
    }

    public void setMontoACobrarSinDescuento(String montoACobrarSinDescuento) {
        this.montoACobrarSinDescuento = montoACobrarSinDescuento;
    }

    public void setMontoMinimo(String montoMinimo) {
        this.montoMinimo = montoMinimo;
    }

    public void setNotificationList(List<NotificacionMobile> notificationList) {
        this.notificationList = notificationList;
    }

    public void setNroActa(Long nroActa) {
        this.nroActa = nroActa;
    }

    public void setNroComercio(String nroComercio) {
        this.nroComercio = nroComercio;
    }

    /**
     * Feeds resolverNumeroControl; a null here yields "S/D" there, and any non-null Long yields
     * its decimal digits.
     */
    public void setNroCtrl(Long nroCtrl) {
        this.nroCtrl = nroCtrl;
    }

    public void setNroCuenta(String nroCuenta) {
        this.nroCuenta = nroCuenta;
    }

    public void setNroDocumento(String nroDocumento) {
        this.nroDocumento = nroDocumento;
    }

    public void setPagoVoluntarioHabilitado(Boolean pagoVoluntarioHabilitado) {
        this.pagoVoluntarioHabilitado = pagoVoluntarioHabilitado;
    }

    public void setPatentes(List<Patente> patentes) {
        this.patentes = patentes;
    }

    public void setPayButtonUrl(String payButtonUrl) {
        this.payButtonUrl = payButtonUrl;
    }

    /**
     * Passing null here replaces the constructor's empty list, so later callers of getPayableFines
     * must handle null.
     */
    public void setPayableFines(List<Infraccion> payableFines) {
        this.payableFines = payableFines;
    }

    public void setPersonalData(PersonalData personalData) {
        this.personalData = personalData;
    }

    public void setPorcentajesBalde(List<PorcentajeBalde> porcentajesBalde) {
        this.porcentajesBalde = porcentajesBalde;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setPreferenceId(String preferenceId) {
        this.preferenceId = preferenceId;
    }

    public void setPreferenceUrl(String preferenceUrl) {
        this.preferenceUrl = preferenceUrl;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    /**
     * Sets the value that the JSON key "process_id" maps to; the Java name and the wire name
     * differ.
     */
    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProgresoEnSegundos(Long progresoEnSegundos) {
        this.progresoEnSegundos = progresoEnSegundos;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setSaldoMinimo(Double saldoMinimo) {
        this.saldoMinimo = saldoMinimo;
    }

    public void setSegmentos(List<Segmento> segmentos) {
        this.segmentos = segmentos;
    }

    public void setSemTxId(String semTxId) {
        this.semTxId = semTxId;
    }

    public void setSensor(Sensor sensor) {
        this.sensor = sensor;
    }

    /**
     * Replaces the pre-filled sensors list; the separate single sensor field is left unchanged.
     */
    public void setSensors(List<Sensor> sensors) {
        this.sensors = sensors;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTarifas(List<Tarifa> tarifas) {
        this.tarifas = tarifas;
    }

    /**
     * Sets the list that the JSON key "cards" maps to through the annotation on the field.
     */
    public void setTarjetasBancard(List<TarjetaBancard> tarjetasBancard) {
        this.tarjetasBancard = tarjetasBancard;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setTipoCuenta(String tipoCuenta) {
        this.tipoCuenta = tipoCuenta;
    }

    public void setTipoMulta(String tipoMulta) {
        this.tipoMulta = tipoMulta;
    }

    public void setTodoPagoOperationId(Long todoPagoOperationId) {
        this.todoPagoOperationId = todoPagoOperationId;
    }

    public void setTodoPagoStatusCode(String todoPagoStatusCode) {
        this.todoPagoStatusCode = todoPagoStatusCode;
    }

    public void setTodoPagoStatusMessage(String todoPagoStatusMessage) {
        this.todoPagoStatusMessage = todoPagoStatusMessage;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTransacciones(List<Transaccion> transacciones) {
        this.transacciones = transacciones;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUltVersion(Double ultVersion) {
        this.ultVersion = ultVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlDescarga(String urlDescarga) {
        this.urlDescarga = urlDescarga;
    }

    public void setUrlDinamica(String urlDinamica) {
        this.urlDinamica = urlDinamica;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserFrom(String userFrom) {
        this.userFrom = userFrom;
    }

    public void setUserTo(String userTo) {
        this.userTo = userTo;
    }

    public void setZonaAbono(String zonaAbono) {
        this.zonaAbono = zonaAbono;
    }

    /**
     * Replaces the zones list created in the constructor; the list passed in is stored as is, and
     * null is accepted.
     */
    public void setZones(List<Zona> zones) {
        this.zones = zones;
    }

}
