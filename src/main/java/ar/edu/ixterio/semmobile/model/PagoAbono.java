/*
 * Immutable bundle of a subscription, a plate and a start date, fixed by the constructor and read
 * through getters. Java serialization of it also requires the Abono it holds to be serializable.
 */
package ar.edu.ixterio.semmobile.model;

import ar.edu.ixterio.semmobile.model.abono.Abono;

import java.io.Serializable;

/**
 * Subscription chosen for a plate, with its start date as "dd/MM/yyyy".
 */
public class PagoAbono implements Serializable {
    private Abono abono;
    private String matricula;
    /**
     * Kept as text; nothing here checks that it matches the stated format.
     */
    private String inicio;

    public PagoAbono(Abono abono, String matricula, String inicio) {
        this.abono = abono;
        this.matricula = matricula;
        this.inicio = inicio;
    }

    public Abono getAbono() {
        return abono;
    }

    public String getInicio() {
        return inicio;
    }

    public String getMatricula() {
        return matricula;
    }
}
