package ar.edu.ixterio.semmobile.model;

import java.util.List;

/**
 * Tariff of a zone for one day: its schedule and its price steps.
 */
public class Tarifa {
    private String dia;
    private String horario;
    private List<Escalon> escalones;

    public String getDia() {
        return dia;
    }

    public List<Escalon> getEscalones() {
        return escalones;
    }

    public String getHorario() {
        return horario;
    }

    /**
     * Price of the time from desde to hasta, e.g. "00:00", "01:00", 150.0.
     */
    public static class Escalon {
        private String desde;
        private String hasta;
        private Double precio;

        public String getDesde() {
            return desde;
        }

        public String getHasta() {
            return hasta;
        }

        public Double getPrecio() {
            return precio;
        }
    }
}
