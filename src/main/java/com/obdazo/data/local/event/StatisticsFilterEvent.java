package com.obdazo.data.local.event;

/**
 * Date range chosen in a statistics filter drawer, as the text of its date fields.
 */
public class StatisticsFilterEvent {

    /**
     * Kept as field text; either end may be null or empty and is not parsed here.
     */
    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
