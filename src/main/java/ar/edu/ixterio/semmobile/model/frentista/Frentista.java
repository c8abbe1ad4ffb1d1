package ar.edu.ixterio.semmobile.model.frentista;

import java.io.Serializable;

/**
 * Marks an Abono as a frentista (resident) subscription.
 */
public class Frentista implements Serializable {
    private String tipo;

    public String getTipo() {
        return tipo;
    }
}
