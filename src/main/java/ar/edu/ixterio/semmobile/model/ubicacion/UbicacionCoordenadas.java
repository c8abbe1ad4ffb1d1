/*
 * Read-only pair of Doubles with no setters; both stay null unless the parsed source supplies
 * them.
 */
package ar.edu.ixterio.semmobile.model.ubicacion;

/**
 * Default map centre, parsed from Municipio.mapCoordenadasPorDefecto.
 */
public class UbicacionCoordenadas {
    private Double latitude;
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
