package ar.edu.ixterio.semmobile.model;

/**
 * State of a Bancard operation, as the server sends it in extra.estado.
 */
public enum EstadoBancard {
    PENDING("PENDING"),
    PAID("PAID"),
    CANCELLED("CANCELLED"),
    DEVUELTA("DEVUELTA"),
    EXPIRED("EXPIRED");

    private final String nombre;

    EstadoBancard(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
