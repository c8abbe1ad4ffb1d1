/*
 * Holds the settings of an electronic payment request: organism and agreement number, post, ok and
 * error URLs, currency, item data, payment methods, exclusions, and also operation, token, amount,
 * version and operation number. Callers fill it through the setters or one of two constructors,
 * then read it back through the getters. The no-argument constructor supplies an empty
 * ConvenioEPago and an empty method list, which getConvenioActual relies on. The three-argument
 * constructor sets only operacion, token and monto.
 */
package ar.edu.ixterio.semmobile.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParametroEPago {
    private Long id_organismo;
    private String nroConvenio;
    private String postUrl;
    private String error_url;
    private String ok_url;
    private String id_moneda_operacion;
    private String detalle_operacion_visible;
    private String id_item;
    private String desc_item;
    private String cantidad_item;
    /**
     * Starts as an empty ArrayList with the no-argument constructor and stays null with the
     * three-argument one until setMetodosDePago is called.
     */
    private List<MetodoPago> metodosDePago;
    private ConvenioEPago convenio;
    private Map<String, String> exclusiones;

    public String getCantidad_item() {
        return cantidad_item;
    }

    public ConvenioEPago getConvenio() {
        return convenio;
    }

    /**
     * Returns the name of the first non-null agreement slot, checked in the fixed order BILL,
     * DEBIT_CARD, CREDIT_CARD, GENERAL, WALLET. For example, with DEBIT_CARD and WALLET both set
     * the result is "DEBIT_CARD", because DEBIT_CARD is tested first. The convenio must be
     * non-null before the call. That holds after the no-argument constructor, but after the
     * three-argument one only once setConvenio has been called.
     */
    public String getConvenioActual() {
        if (getConvenio().getBILL() != null) {
            return "BILL";
        }
        if (getConvenio().getDEBIT_CARD() != null) {
            return "DEBIT_CARD";
        }
        if (getConvenio().getCREDIT_CARD() != null) {
            return "CREDIT_CARD";
        }
        if (getConvenio().getGENERAL() != null) {
            return "GENERAL";
        }
        if (getConvenio().getWALLET() != null) {
            return "WALLET";
        }
        // When all five slots are null the result is an empty string, not null, so callers can
        // compare it without a null check.
        return "";
    }

    public String getDesc_item() {
        return desc_item;
    }

    public String getDetalle_operacion_visible() {
        return detalle_operacion_visible;
    }

    public String getError_url() {
        return error_url;
    }

    public Map<String, String> getExclusiones() {
        return exclusiones;
    }

    public String getId_item() {
        return id_item;
    }

    public String getId_moneda_operacion() {
        return id_moneda_operacion;
    }

    public Long getId_organismo() {
        return id_organismo;
    }

    public List<MetodoPago> getMetodosDePago() {
        return metodosDePago;
    }

    public String getMonto() {
        return monto;
    }

    public String getNroConvenio() {
        return nroConvenio;
    }

    public String getNumeroOperacion() {
        return numeroOperacion;
    }

    public String getOk_url() {
        return ok_url;
    }

    public String getOperacion() {
        return operacion;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    public void setCantidad_item(String cantidad_item) {
        this.cantidad_item = cantidad_item;
    }

    public void setConvenio(ConvenioEPago convenio) {
        this.convenio = convenio;
    }

    public void setDesc_item(String desc_item) {
        this.desc_item = desc_item;
    }

    public void setDetalle_operacion_visible(String detalle_operacion_visible) {
        this.detalle_operacion_visible = detalle_operacion_visible;
    }

    public void setError_url(String error_url) {
        this.error_url = error_url;
    }

    public void setExclusiones(Map<String, String> exclusiones) {
        this.exclusiones = exclusiones;
    }

    public void setId_item(String id_item) {
        this.id_item = id_item;
    }

    public void setId_moneda_operacion(String id_moneda_operacion) {
        this.id_moneda_operacion = id_moneda_operacion;
    }

    public void setId_organismo(Long id_organismo) {
        this.id_organismo = id_organismo;
    }

    public void setMetodosDePago(List<MetodoPago> metodosDePago) {
        this.metodosDePago = metodosDePago;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setNroConvenio(String nroConvenio) {
        this.nroConvenio = nroConvenio;
    }

    public void setNumeroOperacion(String numeroOperacion) {
        this.numeroOperacion = numeroOperacion;
    }

    public void setOk_url(String ok_url) {
        this.ok_url = ok_url;
    }

    public void setOperacion(String operacion) {
        this.operacion = operacion;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Creates the agreement and the payment-method list up front, so getConvenioActual and
     * additions to the list work without further setup.
     */
    public ParametroEPago() {
        super();
        this.setConvenio(new ConvenioEPago());
        this.setMetodosDePago(new ArrayList<MetodoPago>());
    }

    /**
     * Sets only the operation, token and amount; convenio, metodosDePago and every other field
     * stay null.
     */
    public ParametroEPago(String operacion, String token, String monto) {
        super();
        this.operacion = operacion;
        this.token = token;
        this.monto = monto;
    }

    /**
     * These five fields are assigned only by the three-argument constructor and by their setters.
     */
    private String operacion;
    private String version;
    private String token;
    private String monto;
    private String numeroOperacion;
}
