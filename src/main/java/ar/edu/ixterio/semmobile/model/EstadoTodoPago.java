package ar.edu.ixterio.semmobile.model;

/**
 * State of a TodoPago operation, as the server sends it in extra.status.
 */
public enum EstadoTodoPago {
    PENDING("PENDING"),
    PAID("PAID"),
    CANCELLED("CANCELLED"),
    REFUNDED("REFUNDED"),
    REJECTED("REJECTED");

    private final String nombre;

    EstadoTodoPago(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
