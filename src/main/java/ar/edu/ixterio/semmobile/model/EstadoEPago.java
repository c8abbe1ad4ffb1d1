package ar.edu.ixterio.semmobile.model;

/**
 * State of a e-Pagos operation, as the server sends it in extra.estado.
 */
public enum EstadoEPago {
    PENDING("PENDING"),
    PAID("PAID"),
    CANCELLED("CANCELLED"),
    ERROR("ERROR"),
    REFUNDED("REFUNDED");

    private final String nombre;

    EstadoEPago(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
