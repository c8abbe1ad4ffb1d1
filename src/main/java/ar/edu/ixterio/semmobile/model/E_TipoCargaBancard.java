/*
 * Lists the two load kinds: CREDITO and DEBITO.
 */
package ar.edu.ixterio.semmobile.model;

    public enum E_TipoCargaBancard {
        CREDITO,
        DEBITO
    }
