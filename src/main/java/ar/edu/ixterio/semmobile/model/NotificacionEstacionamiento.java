package ar.edu.ixterio.semmobile.model;

/**
 * Local parking reminder kept in preferences. Equality uses plate and zone, so a reminder parsed
 * again from the stored list can be removed from it.
 */
public class NotificacionEstacionamiento {
    private String patente;
    private String zona;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NotificacionEstacionamiento)) {
            return false;
        }
        NotificacionEstacionamiento aux = (NotificacionEstacionamiento) o;
        return getPatente().equals(aux.getPatente()) && getZona().equals(aux.getZona());
    }

    public String getPatente() {
        return patente;
    }

    public String getZona() {
        return zona;
    }

    @Override
    public int hashCode() {
        return getPatente().hashCode() * 31 + getZona().hashCode();
    }
}
