/*
 * Each constant holds the exact text sent as movementType, and that text equals the constant's own
 * name, so getTipo returns the same string as name().
 */
package ar.edu.ixterio.semmobile.model.pagouno;

/**
 * Movement type sent as movementType to /pagoUnoLastTransaction.
 */
public enum TipoMovimientoPagoUno {
    PAGOUNO_CREDIT_CHARGE("PAGOUNO_CREDIT_CHARGE"),
    PAGOUNO_FINE_VOLUNTARY_PAYMENT("PAGOUNO_FINE_VOLUNTARY_PAYMENT");

    private final String tipo;

    TipoMovimientoPagoUno(String tipo) {
        this.tipo = tipo;
    }

    public String getTipo() {
        return tipo;
    }
}
