package ar.edu.ixterio.semmobile.model.abono;

/**
 * State of a Bancard subscription purchase, compared by name ignoring case.
 */
public enum EstadoAbonoBancard {
    PENDIENTE
}
