/*
 * Read-only payer record of eight Strings with a getter for each. With no setters or constructors,
 * the values are filled from outside the class, for example by a JSON parser, and any value not
 * supplied stays null.
 */
package ar.edu.ixterio.semmobile.model;

/**
 * Payer data the server keeps for the TodoPago and ProvinciaNet forms.
 */
public class PersonalData {
    private String name;
    private String surname;
    private String street;
    private String city;
    private String postalCode;
    private String cellphoneNumber;
    private String email;
    /**
     * The same kind of code that Province.getCode returns; a Province can be built from it to
     * select the matching spinner entry.
     */
    private String stateCode;

    public String getCellphoneNumber() {
        return cellphoneNumber;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStreet() {
        return street;
    }

    public String getSurname() {
        return surname;
    }
}
