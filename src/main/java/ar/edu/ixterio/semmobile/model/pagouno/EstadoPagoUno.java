package ar.edu.ixterio.semmobile.model.pagouno;

/**
 * State of a PagoUno operation, as the server sends it in extra.estado.
 */
public enum EstadoPagoUno {
    PENDING("PENDING"),
    PAID("PAID"),
    CANCELLED("CANCELLED"),
    ERROR("ERROR");

    private final String nombre;

    EstadoPagoUno(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
