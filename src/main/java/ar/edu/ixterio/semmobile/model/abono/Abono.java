/*
 * Holds one parking subscription as read from JSON with Gson and passed around as a Serializable
 * object. Most fields are plain text or boxed values that stay null when absent. The only logic
 * turns the inicioAbono and finAbono text into a display string, tells whether a frentista is
 * attached, and builds short labels, falling back to "S/D" when data is missing.
 */
package ar.edu.ixterio.semmobile.model.abono;

import com.google.gson.annotations.SerializedName;

import ar.edu.ixterio.semmobile.model.Zone;
import ar.edu.ixterio.semmobile.model.frentista.Frentista;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Java serialization of an instance also needs Zone and Frentista to be Serializable, because zona
 * and frentista are serialized with it.
 */
public class Abono implements Serializable {

    private Long anio;
    private String nombre;
    /**
     * The JSON key is tipo, and Gson fills tipoAbono from it; every other field uses its own name
     * as the key.
     */
    @SerializedName("tipo")
    private String tipoAbono;
    private Integer diasConsecutivos;
    /**
     * Amounts are kept as the text received, and nothing in this class parses them.
     */
    private String monto;
    private String matricula;
    private Long id;
    private Zone zona;
    private String finPeriodo;
    private String inicioPeriodo;
    private String horaFin;
    private String horaInicio;
    private String montoTotal;
    private String fechaInicio;
    private String fechaFin;
    /**
     * inicioAbono and finAbono are the fields formatPeriodo reads, and it expects them as
     * dd/MM/yyyy text.
     */
    private String inicioAbono;
    private String finAbono;
    private Boolean recalculaMonto;
    private Frentista frentista;
    private Boolean soloDiasOperables;


    /**
     * Gson uses this no-arg constructor, so fields missing from the JSON stay null.
     */
    public Abono() {
    }

    /**
     * Returns a boxed Boolean that is never null: it is true only when a Frentista object is
     * attached.
     */
    public Boolean esAbonoFrentista() {

        return this.getFrentista() != null;

    }

    public String formatPeriodo() {
        Date inicioPeriodo;
        Date finPeriodo;

        // Both values are parsed and then written back with the same pattern, so the result is
        // what SEMUtil produces for the parsed dates rather than the raw fields, in the form
        // Inicio: <start> - Fin: <end>.
        try {
            inicioPeriodo = SEMUtil.stringToDate(this.getInicioAbono(), "dd/MM/yyyy");
            finPeriodo = SEMUtil.stringToDate(this.getFinAbono(), "dd/MM/yyyy");

            return String.format("Inicio: %s - Fin: %s", SEMUtil.dateToString(inicioPeriodo, "dd/MM/yyyy"), SEMUtil.dateToString(finPeriodo, "dd/MM/yyyy"));

        } catch (Exception e) {
            // Any exception raised while parsing or formatting either date yields the S/D
            // placeholder instead of propagating.
            return "S/D";
        }

    }

    /*+++++++++++++++++++++++++++++++++++++ Getter and Setter ++++++++++++++++++++++++++++++++++++++++*/

    public Long getAnio() {
        return anio;
    }

    public Integer getDiasConsecutivos() {
        return diasConsecutivos;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public String getFinAbono() {
        return finAbono;
    }

    public String getFinPeriodo() {
        return finPeriodo;
    }

    public Frentista getFrentista() {
        return frentista;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public Long getId() {
        return id;
    }

    public String getInicioAbono() {
        return inicioAbono;
    }

    public String getInicioPeriodo() {
        return inicioPeriodo;
    }

    public String getMatricula() {
        return matricula;
    }

    public String getMonto() {
        return monto;
    }

    public String getMontoTotal() {
        return montoTotal;
    }

    public String getNombre() {
        return nombre;
    }

    public Boolean getRecalculaMonto() {
        return recalculaMonto;
    }

    public Boolean getSoloDiasOperables() {
        return soloDiasOperables;
    }

    public String getTipoAbono() {
        return tipoAbono;
    }

    /**
     * Returns the frentista's tipo, or "S/D" when there is no frentista or its tipo is null, which
     * matches the placeholder used by formatPeriodo.
     */
    public String getTipoFrentista() {

        if (esAbonoFrentista() && this.getFrentista().getTipo() != null) return this.getFrentista().getTipo();
        return "S/D";
    }

    public Zone getZona() {
        return zona;
    }

    public void setAnio(Long anio) {
        this.anio = anio;
    }

    public void setDiasConsecutivos(Integer diasConsecutivos) {
        this.diasConsecutivos = diasConsecutivos;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public void setFinPeriodo(String finPeriodo) {
        this.finPeriodo = finPeriodo;
    }

    public void setFrentista(Frentista frentista) {
        this.frentista = frentista;
    }

    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInicioPeriodo(String inicioPeriodo) {
        this.inicioPeriodo = inicioPeriodo;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setMontoTotal(String montoTotal) {
        this.montoTotal = montoTotal;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setRecalculaMonto(Boolean recalculaMonto) {
        this.recalculaMonto = recalculaMonto;
    }

    public void setSoloDiasOperables(Boolean soloDiasOperables) {
        this.soloDiasOperables = soloDiasOperables;
    }

    public void setTipoAbono(String tipoAbono) {
        this.tipoAbono = tipoAbono;
    }

    public void setZona(Zone zona) {
        this.zona = zona;
    }



    /*+++++++++++++++++++++++++++++++++++++ End Getter and Setter ++++++++++++++++++++++++++++++++++++++++*/

    @Override
    public String toString() {
        // zona must be set before this is called, because its name is read directly; with zona
        // named Centro and tipoAbono MENSUAL the label is Centro - MENSUAL.
        return zona.getNombre()+ " - "+ tipoAbono;
    }
}
