/*
 * Represents a vehicle plate with an optional id and make-and-model text. equals, toString and
 * info all work from the plate string.
 */
package ar.edu.ixterio.semmobile.model;

public class Patente {

    public Patente(String patente) {
        super();
        this.setPatente(patente);
    }

    /**
     * Two instances are equal when their plate strings match, case-sensitively; id and
     * marcaYModelo are ignored. The receiver's plate must be non-null, while a null plate on the
     * other object just gives false.
     */
    @Override
    public boolean equals(Object o) {
        boolean rta = false;

        if (o instanceof Patente) {
            Patente aux = (Patente) o;
            rta = getPatente().equals(aux.getPatente());
        }

        return rta;
    }

    public Long getId() {
        return id;
    }

    public String getMarcaYModelo() {
        return marcaYModelo;
    }

    public String getPatente() {
        return patente;
    }

    /**
     * Builds a label from the plate, then " - " and the make text when it has non-blank content,
     * then the separator if it is non-empty. For example, "AB123CD", "Ford Ka" and ", " give
     * "AB123CD - Ford Ka, ".
     */
    public String info(String separador) {
        StringBuilder builder = new StringBuilder();

        if (getMarcaYModelo() != null && !getMarcaYModelo().trim().isEmpty()) {
            builder.append(getPatente() + " - " + getMarcaYModelo());
        } else {
            builder.append(getPatente());
        }

        builder.append(separador == null || separador.isEmpty() ? "" : separador);

        return builder.toString();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMarcaYModelo(String marcaYModelo) {
        this.marcaYModelo = marcaYModelo;
    }

    public void setPatente(String patente) {
        this.patente = patente;
    }

    @Override
    public String toString() {
        return getPatente();
    }

    private Long id;
    private String marcaYModelo;
    private String patente;
}
