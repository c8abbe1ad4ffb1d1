package ar.edu.ixterio.semmobile.model;

/**
 * Parking state kept in preferences after each start. saldo is already formatted with the
 * currency symbol.
 */
public class EstadoEstacionamiento {
    private String patente;
    private String saldo;
    private Zona zona;
    private Sensor sensor;

    public String getPatente() {
        return patente;
    }

    public String getSaldo() {
        return saldo;
    }

    public Zona getZona() {
        return zona;
    }

    public void setPatente(String patente) {
        this.patente = patente;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

    public void setSensor(Sensor sensor) {
        this.sensor = sensor;
    }

    public void setZona(Zona zona) {
        this.zona = zona;
    }
}
