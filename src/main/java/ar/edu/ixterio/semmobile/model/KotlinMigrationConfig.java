package ar.edu.ixterio.semmobile.model;

import java.io.Serializable;

/**
 * A non-empty message asks the user to move to the new app.
 */
public class KotlinMigrationConfig implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }
}
