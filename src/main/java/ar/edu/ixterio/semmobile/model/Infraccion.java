/*
 * Holds one fine for a licence plate: check date, code or numeric id, type acronym, address, a
 * payment flag and its VencimientoInfraccion entries, all filled through setters; getActa builds a
 * label from the acronym and the code or id.
 */
package ar.edu.ixterio.semmobile.model;

import java.util.List;

public class Infraccion {

    private String licensePlateNumber;
    private String checkDate;
    private String fineCode;
    private Long fineId;
    private String fineTypeAcronym;
    private String address;
    private Boolean pagar;
    private List<VencimientoInfraccion> expirations;


    /**
     * Only pagar gets a value here, true; every other field, the expirations list included, stays
     * null until its setter runs.
     */
    public Infraccion(){
        this.pagar = true;
    }
    /**
     * Uses fineCode when it is non-null, otherwise fineId: acronym "ABC", code null, id 42 gives
     * "ABC-42". String concatenation turns any null part into the text null, so a missing acronym
     * and id give "null-null".
     */
    public String getActa() {
        if(fineCode != null)
            return fineTypeAcronym + "-" + fineCode;
        else
            return fineTypeAcronym + "-" + fineId;
    }

    public String getAddress() {
        return address;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public List<VencimientoInfraccion> getExpirations() {
        return expirations;
    }

    public String getFineCode() {
        return fineCode;
    }

    public Long getFineId() {
        return fineId;
    }

    public String getFineTypeAcronym() {
        return fineTypeAcronym;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public Boolean getPagar() { return pagar; }

    public void setCheckDate(String unaFecha) {
        this.checkDate = unaFecha;
    }

    public void setExpirations(List<VencimientoInfraccion> expirations) {
        this.expirations = expirations;
    }

    public void setFineCode(String fineCode) {
        this.fineCode = fineCode;
    }

    public void setFineId(Long fineId) {
        this.fineId = fineId;
    }

    public void setFineTypeAcronym(String fineTypeAcronym) {
        this.fineTypeAcronym = fineTypeAcronym;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public void setPagar(Boolean pagar) { this.pagar = pagar; }



}
