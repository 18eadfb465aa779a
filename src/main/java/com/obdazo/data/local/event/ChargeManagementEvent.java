/*
 * Carries the charge-list filter as plain nullable fields. Nothing here checks that minimum is
 * below maximum or that the two dates form a valid range. Whoever reads the event must handle
 * reversed or partial bounds, such as only a maximum of 500.0 with every other field null.
 */
package com.obdazo.data.local.event;

/**
 * Filter of the charge list, posted by the filter drawer. A null field means no bound on it.
 */
public class ChargeManagementEvent {

    private Double minimum;
    private Double maximum;
    /**
     * Dates are kept as the text the drawer supplies; no parsing or format check happens here.
     */
    private String startingDate;
    private String endDate;
    private String name;
    private Integer chargeType;

    public Double getMinimum() {
        return minimum;
    }

    public void setMinimum(Double minimum) {
        this.minimum = minimum;
    }

    public Double getMaximum() {
        return maximum;
    }

    public void setMaximum(Double maximum) {
        this.maximum = maximum;
    }

    public String getStartingDate() {
        return startingDate;
    }

    public void setStartingDate(String startingDate) {
        this.startingDate = startingDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getChargeType() {
        return chargeType;
    }

    public void setChargeType(Integer chargeType) {
        this.chargeType = chargeType;
    }
}
