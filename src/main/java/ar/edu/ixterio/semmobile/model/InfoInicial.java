/*
 * Read-only holder for the introduction slides: it is filled from outside, and callers only read
 * semAndroid and each Slide, since neither class has setters or constructors.
 */
package ar.edu.ixterio.semmobile.model;

import java.util.List;

/**
 * Introduction slides, parsed from Municipio.informacionInicial. imagen is the picture's URL.
 */
public class InfoInicial {
    private List<Slide> semAndroid;

    public List<Slide> getSemAndroid() {
        return semAndroid;
    }

    /**
     * One slide; all three fields are Strings, and none is checked, so any of them may be null or
     * empty.
     */
    public static class Slide {
        private String titulo;
        private String descripcion;
        private String imagen;

        public String getDescripcion() {
            return descripcion;
        }

        public String getImagen() {
            return imagen;
        }

        public String getTitulo() {
            return titulo;
        }
    }
}
