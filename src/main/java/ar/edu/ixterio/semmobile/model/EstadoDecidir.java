package ar.edu.ixterio.semmobile.model;

/**
 * State of a Decidir operation, as the server sends it in extra.estado.
 */
public enum EstadoDecidir {
    PENDING("PENDING"),
    PAYED("PAYED"),
    CANCELLED("CANCELLED"),
    USER_CANCELLED("USER_CANCELLED"),
    SUPERVISOR_USER_CANCELLED("SUPERVISOR_USER_CANCELLED");

    private final String nombre;

    EstadoDecidir(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
