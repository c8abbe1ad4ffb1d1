/*
 * Carries the parameters of one operation: an email, cookie and add-card flags, a process id and
 * an E_TipoOperacionBancard type, all read and written through plain accessors.
 */
package ar.edu.ixterio.semmobile.model;

public class ParametroBancard {

    private String email;
    private boolean enableCookies;
    private boolean addCard;
    private String processId;
    private E_TipoOperacionBancard tipoOperacion;

    /**
     * Leaves every field at its Java default: null references and false flags.
     */
    public ParametroBancard() {    }

    public String getEmail() {
        return email;
    }

    public String getProcessId() {
        return processId;
    }

    public E_TipoOperacionBancard getTipoOperacion() {
        return tipoOperacion;
    }

    public boolean isAddCard() {
        return addCard;
    }

    public boolean isEnableCookies() {
        return enableCookies;
    }

    public void setAddCard(boolean addCard) {
        this.addCard = addCard;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnableCookies(boolean enableCookies) {
        this.enableCookies = enableCookies;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setTipoOperacion(E_TipoOperacionBancard tipoOperacion) {
        this.tipoOperacion = tipoOperacion;
    }

    /**
     * Copies only the process id from extras; the other fields keep their defaults, and a null
     * extras throws NullPointerException.
     */
    public ParametroBancard(Extra extras) {
        this.processId = extras.getProcessId();
    }
}
