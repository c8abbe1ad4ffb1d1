package ar.edu.ixterio.semmobile.model;

/**
 * State of a MercadoPago operation, as the server sends it in extra.estado.
 */
public enum EstadoMP {
    PENDIENTE("PENDIENTE"),
    PAGA("PAGA"),
    CANCELADA("CANCELADA"),
    DEVUELTA("DEVUELTA");

    private final String nombre;

    EstadoMP(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
