package ar.edu.ixterio.semmobile.model;

/**
 * Entry of Extra.messages. The app reads none of its values.
 */
public class Notificacion {
}
