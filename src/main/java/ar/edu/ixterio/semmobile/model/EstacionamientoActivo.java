/*
 * Read-only holder of one active parking: every field has a getter and none has a setter, so the
 * class itself never changes its values.
 */
package ar.edu.ixterio.semmobile.model;

/**
 * One active parking, the per-parking subset of the Extra payload. hora is the start time as
 * "dd/MM HH:mm".
 */
public class EstacionamientoActivo {
    private String matricula;
    private Zona zona;
    /**
     * The start time is kept as text, so elapsed-time work either uses progresoEnSegundos or must
     * parse this string.
     */
    private String hora;
    private Long nroCtrl;
    private Integer cantidadInfracciones;
    private Boolean inicioNuevo;
    private Long progresoEnSegundos;
    private String externalDeviceId;
    private InformacionSensorParking informacionSensorParking;

    public Integer getCantidadInfracciones() {
        return cantidadInfracciones;
    }

    public String getExternalDeviceId() {
        return externalDeviceId;
    }

    public String getHora() {
        return hora;
    }

    public InformacionSensorParking getInformacionSensorParking() {
        return informacionSensorParking;
    }

    public Boolean getInicioNuevo() {
        return inicioNuevo;
    }

    public String getMatricula() {
        return matricula;
    }

    public Long getNroCtrl() {
        return nroCtrl;
    }

    public Long getProgresoEnSegundos() {
        return progresoEnSegundos;
    }

    public Zona getZona() {
        return zona;
    }
}
