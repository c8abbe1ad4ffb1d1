package ar.edu.ixterio.semmobile.model;

/**
 * Province for the payer forms. Equality uses only the state code, so a Province built from a
 * stored code finds its place in a spinner.
 */
public class Province {
    private String code;
    private String name;

    public Province(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Province && getCode().equals(((Province) o).getCode());
    }

    public String getCode() {
        return code;
    }

    @Override
    public int hashCode() {
        return getCode().hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
