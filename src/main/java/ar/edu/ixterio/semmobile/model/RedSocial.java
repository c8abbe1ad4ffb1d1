package ar.edu.ixterio.semmobile.model;

/**
 * Entry of Municipio.jsonSocialNetworks. The app reads none of its values.
 */
public class RedSocial {
}
