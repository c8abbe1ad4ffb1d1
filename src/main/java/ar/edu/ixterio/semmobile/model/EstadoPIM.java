package ar.edu.ixterio.semmobile.model;

/**
 * State of a PIM operation, as the server sends it in extra.estado.
 */
public enum EstadoPIM {
    PENDIENTE("PENDIENTE"),
    PAGA("PAGA"),
    CANCELADA("CANCELADA"),
    DEVUELTA("DEVUELTA");

    private final String nombre;

    EstadoPIM(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
