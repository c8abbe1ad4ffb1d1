package ar.edu.ixterio.semmobile.model;

/**
 * Colour for an inclusive range of occupied percentage, e.g. 0 to 50 gives "#00FF00".
 */
public class PorcentajeBalde {
    private Double porcentajeInicio;
    private Double porcentajeFin;
    private String color;

    public String getColor() {
        return color;
    }

    public Double getPorcentajeFin() {
        return porcentajeFin;
    }

    public Double getPorcentajeInicio() {
        return porcentajeInicio;
    }
}
