package ar.edu.ixterio.semmobile.model;

/**
 * Mobile phone carrier offered at registration; the spinner shows its name.
 */
public class Carrier {
    private Integer id;
    private String nombre;

    public Integer getId() {
        return id;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
