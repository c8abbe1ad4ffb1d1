package ar.edu.ixterio.semmobile.model;

/**
 * State of a Ecopago operation, as the server sends it in extra.estado.
 */
public enum EstadoEcopago {
    PENDIENTE("PENDIENTE"),
    PAGA("PAGA"),
    CANCELADA("CANCELADA");

    private final String nombre;

    EstadoEcopago(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
