package ar.edu.ixterio.semmobile.model;

import java.util.Date;

/**
 * Message sent to the user. timestamp arrives as "dd/MM/yyyy HH:mm".
 */
public class NotificacionMobile {
    private String message;
    private Date timestamp;

    public String getMessage() {
        return message;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
