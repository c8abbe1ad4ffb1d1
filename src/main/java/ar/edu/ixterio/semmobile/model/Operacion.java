package ar.edu.ixterio.semmobile.model;

/**
 * One step of a movement, e.g. the start or the end of a parking.
 */
public class Operacion {
    private String fechaHora;
    private String tipoOperacion;

    public String getFechaHora() {
        return fechaHora;
    }

    public String getTipoOperacion() {
        return tipoOperacion;
    }
}
