/*
 * Plain data holder for a programmed parking that also turns its day lists into text. dias() gives
 * short day names, while getDiasSeleccionados and getDiasAQuitar share unir to give comma-joined
 * numbers.
 */
package ar.edu.ixterio.semmobile.model;

import java.util.ArrayList;

/**
 * Programmed parking. Days are numbered 1 = Monday through 7 = Sunday. A null grupoId means the
 * alarm has not been saved on the server yet.
 */
public class Alarma {
    /**
     * Indexed by day minus 1, so only days 1 to 7 are valid; a 0 or an 8 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] NOMBRES_DIAS = {"Lun", "Mar", "Mié", "Jue", "Vie", "Sáb", "Dom"};

    private Long grupoId;
    private String inicio;
    private String fin;
    private Boolean habilitado;
    private Zona zona;
    private String matricula;
    private ArrayList<Integer> dias;
    private ArrayList<Integer> diasQuitar;

    /**
     * Day names in list order, e.g. [1, 3] gives "Lun, Mié".
     */
    public String dias() {
        // The separator goes before every name except the first; an empty list gives "" and a null
        // list throws.
        StringBuilder texto = new StringBuilder();
        for (Integer dia : getDias()) {
            if (texto.length() > 0) {
                texto.append(", ");
            }
            texto.append(NOMBRES_DIAS[dia - 1]);
        }
        return texto.toString();
    }

    /**
     * Same format as getDiasSeleccionados, applied to diasQuitar, e.g. [6, 7] gives "6,7"; a null
     * list throws.
     */
    public String getDiasAQuitar() {
        return unir(diasQuitar);
    }

    public ArrayList<Integer> getDias() {
        return dias;
    }

    /**
     * Comma-joined day numbers, e.g. "1,2,5".
     */
    public String getDiasSeleccionados() {
        return unir(getDias());
    }

    public String getFin() {
        return fin;
    }

    public Long getGrupoId() {
        return grupoId;
    }

    public Boolean getHabilitado() {
        return habilitado;
    }

    public String getInicio() {
        return inicio;
    }

    public String getMatricula() {
        return matricula;
    }

    public Zona getZona() {
        return zona;
    }

    public void setDias(ArrayList<Integer> dias) {
        this.dias = dias;
    }

    public void setDiasQuitar(ArrayList<Integer> diasQuitar) {
        this.diasQuitar = diasQuitar;
    }

    public void setFin(String fin) {
        this.fin = fin;
    }

    public void setHabilitado(Boolean habilitado) {
        this.habilitado = habilitado;
    }

    public void setInicio(String inicio) {
        this.inicio = inicio;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public void setZona(Zona zona) {
        this.zona = zona;
    }

    /**
     * Time range shown as the row title, e.g. "08:00 - 12:00".
     */
    @Override
    public String toString() {
        // Neither part is checked, so a null end gives "08:00 - null".
        return getInicio() + " - " + getFin();
    }

    /**
     * No spaces and no trailing comma: [1, 2, 5] gives "1,2,5" and an empty list gives "".
     */
    private static String unir(ArrayList<Integer> numeros) {
        StringBuilder texto = new StringBuilder();
        for (Integer numero : numeros) {
            if (texto.length() > 0) {
                texto.append(",");
            }
            texto.append(numero);
        }
        return texto.toString();
    }
}
