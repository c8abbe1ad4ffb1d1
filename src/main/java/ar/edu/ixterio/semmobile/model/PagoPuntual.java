/*
 * Carries one punctual parking purchase: the constructor fixes plate, zone, start and length, and
 * monto stays null until setMonto stores the price returned for those values. monto is the only
 * field that can change after construction.
 */
package ar.edu.ixterio.semmobile.model;

/**
 * Purchase of a punctual parking. startTimestamp is "dd/MM/yyyy HH:mm"; monto is the price in
 * cents that /calculatePrice returns.
 */
public class PagoPuntual {
    private String licensePlateNumber;
    /**
     * The whole Zona is kept, whereas CalculatePriceTask takes the zone as a zoneId String.
     */
    private Zona zone;
    private String startTimestamp;
    /**
     * Length in minutes as an Integer, e.g. 60 for one hour; CalculatePriceTask reads its minutes
     * param as a String instead.
     */
    private Integer minutes;
    private String email;
    private Long monto;

    public PagoPuntual(String licensePlateNumber, Zona zone, String startTimestamp, Integer minutes, String email) {
        this.licensePlateNumber = licensePlateNumber;
        this.zone = zone;
        this.startTimestamp = startTimestamp;
        this.minutes = minutes;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public Long getMonto() {
        return monto;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public Zona getZone() {
        return zone;
    }

    public void setMonto(Long monto) {
        this.monto = monto;
    }
}
