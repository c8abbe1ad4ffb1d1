package ar.edu.ixterio.semmobile.model;

import java.io.Serializable;

/**
 * Zone embedded in a Sensor or an Abono. idZona matches Zona.id.
 */
public class Zone implements Serializable {
    private Long idZona;
    private String nombre;

    public Long getIdZona() {
        return idZona;
    }

    public String getNombre() {
        return nombre;
    }
}
