package ar.edu.ixterio.semmobile.utils;

/**
 * Settings of this build's flavour (posadas).
 */
public final class SEMConfig {
    /**
     * Municipality code: the Firestore document's "codigo" and the server's codigoMunicipio.
     */
    public static final Long ID_MUNI = 54L;

    private SEMConfig() {
    }
}
