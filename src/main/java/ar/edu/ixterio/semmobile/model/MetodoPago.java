package ar.edu.ixterio.semmobile.model;

/**
 * Payment method of the Decidir and e-Pagos lists. Equality uses only the code, so a method
 * parsed again from saved state finds its place in a spinner.
 */
public class MetodoPago {
    private String code;
    private String name;

    @Override
    public boolean equals(Object o) {
        return o instanceof MetodoPago && getCode().equals(((MetodoPago) o).getCode());
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return getCode().hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }
}
