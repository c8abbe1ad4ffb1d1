package ar.edu.ixterio.semmobile.model;

/**
 * Parking zone of the municipio (list from /zones). Equality uses only the id, so a zone parsed
 * again from the stored list finds its place in a spinner.
 */
public class Zona {
    private Long id;
    private String name;
    private String description;

    public Zona() {
    }

    public Zona(Long id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Zona && getId().equals(((Zona) o).getId());
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }
}
