/*
 * Holds the reply for one time-based service: state and desc strings and a single
 * CustomerServiceBean. The nested bean keeps price, count and unit apart, so a reader must combine
 * discountPrice with serviceCount and unit to know what the price covers. All values pass through
 * plain setters and getters, so customerService is null until set and its numbers read 0 or 0.0.
 */
package com.obdazo.data.remote.contract;

/**
 * Response of the details of a time-based site service (parsed by hand from the JSON reply).
 */
public class GetTimeServiceMsgBean {

    private String state;
    private String desc;
    private CustomerServiceBean customerService;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public CustomerServiceBean getCustomerService() {
        return customerService;
    }

    public void setCustomerService(CustomerServiceBean customerService) {
        this.customerService = customerService;
    }

    /**
     * One time-based service of a site: price per serviceCount units, opening time, paid-until time
     * and reporting status.
     */
    public static class CustomerServiceBean {

        private String serviceName;
        private double discountPrice;
        /**
         * serviceCount is the number of units that discountPrice buys. For example, a
         * discountPrice of 300.0 with a serviceCount of 3 gives 100.0 per unit by division. A
         * count of 0, which is the default, would give Infinity under double division.
         */
        private int serviceCount;
        private String unit;
        private String openingTime;
        /**
         * Both times are kept as Strings exactly as set, so comparing them needs parsing
         * elsewhere.
         */
        private String historyPayDeadline;
        private int reportingStatus;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getServiceCount() {
            return serviceCount;
        }

        public void setServiceCount(int serviceCount) {
            this.serviceCount = serviceCount;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getOpeningTime() {
            return openingTime;
        }

        public void setOpeningTime(String openingTime) {
            this.openingTime = openingTime;
        }

        public String getHistoryPayDeadline() {
            return historyPayDeadline;
        }

        public void setHistoryPayDeadline(String historyPayDeadline) {
            this.historyPayDeadline = historyPayDeadline;
        }

        public int getReportingStatus() {
            return reportingStatus;
        }

        public void setReportingStatus(int reportingStatus) {
            this.reportingStatus = reportingStatus;
        }
    }
}
