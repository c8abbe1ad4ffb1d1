/*
 * Each constant carries the Firestore collection name to query; callers choose production or test
 * data by picking a constant and reading getName.
 */
package ar.edu.ixterio.semmobile.model.firebase;

/**
 * Firestore collections holding the municipality documents.
 */
public enum FirebaseCollection {
    MUNICIPIOS_PROD("municipios"),
    MUNICIPIOS_TEST("municipios_test");

    private final String name;

    FirebaseCollection(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
