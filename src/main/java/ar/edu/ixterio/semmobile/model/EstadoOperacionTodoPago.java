package ar.edu.ixterio.semmobile.model;

/**
 * State of a TodoPago operation, copied from the Extra fields of the same names. monto is in
 * cents.
 */
public class EstadoOperacionTodoPago {
    private Long fineId;
    private String fineType;
    private String licensePlate;
    /**
     * Cents, so a value of 15000 stands for 150.00 when shown; as a Long it may also be null.
     */
    private Long monto;
    /**
     * Kept as a plain String rather than an enum, so any status text the server sends is stored
     * without being checked.
     */
    private String status;
    private String timestamp;
    private Long todoPagoOperationId;
    private String todoPagoStatusCode;
    private String todoPagoStatusMessage;
    private String type;
    private String url;

    public Long getFineId() {
        return fineId;
    }

    public String getFineType() {
        return fineType;
    }

    public Long getMonto() {
        return monto;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Long getTodoPagoOperationId() {
        return todoPagoOperationId;
    }

    public String getTodoPagoStatusMessage() {
        return todoPagoStatusMessage;
    }

    public String getUrl() {
        return url;
    }

    public void setFineId(Long fineId) {
        this.fineId = fineId;
    }

    public void setFineType(String fineType) {
        this.fineType = fineType;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setMonto(Long monto) {
        this.monto = monto;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
