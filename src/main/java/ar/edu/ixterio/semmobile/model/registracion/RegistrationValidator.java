package ar.edu.ixterio.semmobile.model.registracion;

/**
 * Which contact data the server validates for an account: the cellphone, the e-mail, or both.
 */
public class RegistrationValidator {
    private Boolean validateCellphone;
    private Boolean validateEmail;

    public Boolean getValidateCellphone() {
        return validateCellphone;
    }

    public Boolean getValidateEmail() {
        return validateEmail;
    }
}
