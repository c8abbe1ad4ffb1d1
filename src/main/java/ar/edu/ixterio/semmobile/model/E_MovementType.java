package ar.edu.ixterio.semmobile.model;

/**
 * Kind of a movement, derived from Transaccion.movementType.
 */
public enum E_MovementType {
    COMPENSATION,
    CANCELLATION,
    CREDIT_CHARGE,
    VOLUNTARY_PAYMENT,
    REGISTRATION_BONUS,
    CREDIT_TRANSFER,
    PARKING
}
