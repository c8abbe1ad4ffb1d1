package ar.edu.ixterio.semmobile.model;

/**
 * State of a MacroClick operation, as the server sends it in extra.estado.
 */
public enum EstadoMacroClick {
    PENDING("PENDING"),
    PAID("PAID"),
    CANCELLED("CANCELLED"),
    DEVUELTA("DEVUELTA"),
    EXPIRED("EXPIRED");

    private final String nombre;

    EstadoMacroClick(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
