/*
 * Plain holder of the Decidir values as strings, with a getter and a setter per field and no
 * checks or conversions.
 */
package ar.edu.ixterio.semmobile.model;

/**
 * Decidir gateway values kept in preferences: the form fields posted to postUrl (NROCOMERCIO,
 * NROOPERACION, MEDIODEPAGO, MONTO, CUOTAS, URLDINAMICA).
 */
public class Decidir {
    private String postUrl;
    private String nroComercio;
    private String nroOp;
    private String medioPago;
    /**
     * monto and cuota stay text, so their format is whatever the setter was given; any field never
     * set reads back null.
     */
    private String monto;
    private String cuota;
    private String urlDinamica;

    public String getCuota() {
        return cuota;
    }

    public String getMedioPago() {
        return medioPago;
    }

    public String getMonto() {
        return monto;
    }

    public String getNroComercio() {
        return nroComercio;
    }

    public String getNroOp() {
        return nroOp;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getUrlDinamica() {
        return urlDinamica;
    }

    public void setCuota(String cuota) {
        this.cuota = cuota;
    }

    public void setMedioPago(String medioPago) {
        this.medioPago = medioPago;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setNroComercio(String nroComercio) {
        this.nroComercio = nroComercio;
    }

    public void setNroOp(String nroOp) {
        this.nroOp = nroOp;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setUrlDinamica(String urlDinamica) {
        this.urlDinamica = urlDinamica;
    }
}
