/*
 * Lists the three operation kinds: CREDITO, PAGO_VOLUNTARIO and ABONO.
 */
package ar.edu.ixterio.semmobile.model;

public enum E_TipoOperacionBancard {
    CREDITO,
    PAGO_VOLUNTARIO,
    ABONO
}
