package ar.edu.ixterio.semmobile.model;

/**
 * Point of sale. The server sends the coordinates as text, so the constructor keeps the given
 * numbers as text too.
 */
public class Comercio {
    private String nombre;
    private String direccion;
    private String latitud;
    private String longitud;
    private String logo;
    private Boolean mobile;

    public Comercio(String nombre, String direccion, double latitud, double longitud, String logo) {
        this.nombre = nombre;
        this.direccion = direccion;
        this.latitud = String.valueOf(latitud);
        this.longitud = String.valueOf(longitud);
        this.logo = logo;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public Boolean getMobile() {
        return mobile;
    }

    /**
     * Marker title: name and address, e.g. "PRONET SA - S/ Mariscal Lopez".
     */
    @Override
    public String toString() {
        return nombre + " - " + direccion;
    }
}
