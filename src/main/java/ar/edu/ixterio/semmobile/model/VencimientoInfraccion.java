package ar.edu.ixterio.semmobile.model;

/**
 * Due date of a fine with its amount: computedValue is display text ("150.00"), while
 * computedValueToCharge is in cents. A blank expirationDate means the fine is overdue.
 */
public class VencimientoInfraccion {
    private String expirationDate;
    private String computedValue;
    private Long computedValueToCharge;

    public String getComputedValue() {
        return computedValue;
    }

    public Long getComputedValueToCharge() {
        return computedValueToCharge;
    }

    public String getExpirationDate() {
        return expirationDate;
    }
}
