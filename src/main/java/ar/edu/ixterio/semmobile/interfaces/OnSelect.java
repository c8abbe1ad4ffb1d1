package ar.edu.ixterio.semmobile.interfaces;

import java.io.Serializable;

/**
 * Receives the item picked in a list.
 */
public interface OnSelect {
    void select(Serializable obj);
}
