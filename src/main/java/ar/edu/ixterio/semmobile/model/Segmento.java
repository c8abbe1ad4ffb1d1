package ar.edu.ixterio.semmobile.model;

import java.util.List;

/**
 * Segment of the EM zone map. color is "#RRGGBB". A line point with posicion 0 starts a new
 * polygon.
 */
public class Segmento {
    private String nombre;
    private String horarios;
    private String color;
    private List<Linea> lineas;

    public String getColor() {
        return color;
    }

    public String getHorarios() {
        return horarios;
    }

    public List<Linea> getLineas() {
        return lineas;
    }

    public String getNombre() {
        return nombre;
    }

    public static class Linea {
        private Integer posicion;
        private Double lat;
        private Double lng;

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public Integer getPosicion() {
            return posicion;
        }
    }
}
