/*
 * Records one account movement: code, description, plate, device id, amount, courtesy amount,
 * balance before the movement, zone, its operations and a raw movement type string.
 * getMovementType turns that raw string into an E_MovementType by substring matching.
 */
package ar.edu.ixterio.semmobile.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Transaccion {
    private String codigo;
    private String descripcion;
    private String externalDeviceId;
    private String matricula;
    private Double monto;
    private Double montoCortesia;
    /**
     * The @SerializedName value is all lowercase, while the field name is camel case.
     */
    @SerializedName("movementtype")
    private String movementType;
    private List<Operacion> operaciones;
    private Double saldoPrevio;
    private String zona;

    /**
     * Starts operaciones as an empty list so callers can add to it without a null check.
     * setOperaciones can still replace the list, including with null.
     */
    public Transaccion() {
        super();

        this.setOperaciones(new ArrayList<Operacion>());
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getExternalDeviceId() {
        return externalDeviceId;
    }

    public String getMatricula() {
        return matricula;
    }

    public Double getMonto() {
        return monto;
    }

    public Double getMontoCortesia() {
        return montoCortesia;
    }

    /**
     * Tests the raw string with contains in a fixed order and returns the first match, so the
     * order decides overlaps. For example, "credit.transfer.cancellation" maps to CANCELLATION,
     * because cancellation is tested before transfer. A string matching none of the six
     * substrings, the empty string included, maps to PARKING. The field must be non-null, because
     * contains on a null throws NullPointerException.
     */
    public E_MovementType getMovementType() {
        E_MovementType rta;

        if (movementType.contains("compensation")) {
            rta = E_MovementType.COMPENSATION;
        } else  if (movementType.contains("cancellation")) {
            rta = E_MovementType.CANCELLATION;
        } else if (movementType.contains("credit.charge")) {
            rta = E_MovementType.CREDIT_CHARGE;
        } else if (movementType.contains("voluntary.payment")) {
            rta = E_MovementType.VOLUNTARY_PAYMENT;
        } else if (movementType.contains("registration.bonus")) {
            rta = E_MovementType.REGISTRATION_BONUS;
        } else if (movementType.contains("transfer")) {
            // Reached only when none of the earlier substrings matched, so any string containing
            // transfer along with one of those maps to the earlier type instead.
            rta = E_MovementType.CREDIT_TRANSFER;
        } else {
            rta = E_MovementType.PARKING;
        }

        return rta;
    }

    public List<Operacion> getOperaciones() {
        return operaciones;
    }

    public Double getSaldoPrevio() {
        return saldoPrevio;
    }

    public String getZona() {
        return zona;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setExternalDeviceId(String externalDeviceId) {
        this.externalDeviceId = externalDeviceId;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public void setMonto(Double monto) {
        this.monto = monto;
    }

    public void setMontoCortesia(Double montoCortesia) {
        this.montoCortesia = montoCortesia;
    }

    public void setMovementType(String movementType) {
        this.movementType = movementType;
    }

    public void setOperaciones(List<Operacion> operaciones) {
        this.operaciones = operaciones;
    }

    public void setSaldoPrevio(Double saldoPrevio) {
        this.saldoPrevio = saldoPrevio;
    }

    public void setZona(String zona) {
        this.zona = zona;
    }
}
