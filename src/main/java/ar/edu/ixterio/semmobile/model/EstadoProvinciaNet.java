package ar.edu.ixterio.semmobile.model;

/**
 * State of a ProvinciaNet operation, as the server sends it in extra.estado.
 */
public enum EstadoProvinciaNet {
    PENDING("PENDING"),
    PAID("PAID"),
    CANCELLED("CANCELLED"),
    DEVUELTA("DEVUELTA"),
    EXPIRED("EXPIRED");

    private final String nombre;

    EstadoProvinciaNet(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
