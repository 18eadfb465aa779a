/*
 * Holds the site services reply: state and desc strings and a list of ListBean rows, one per
 * service on a site. Each row mixes primitive ints and a double with Strings. The primitives read
 * 0 or 0.0 when never set while the Strings read null, so a missing number and a real zero look
 * the same. Times such as openingTime and historyPayDeadline are kept as raw Strings with no
 * parsing or format check here.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the services of a site.
 */
public class GetSiteServiceListBean {

    private String state;
    private String desc;
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One service of a site (id is the site service id): its price per unit, opening time,
     * paid-until time, reporting status, the site (customerId) and where it came from
     * (serviceSource).
     */
    public static class ListBean {

        /**
         * id names this service on the site while customerId names the site, so rows for one site
         * share the same customerId.
         */
        private int id;
        private int customerId;
        private String serviceName;
        /**
         * discountPrice is a binary double, so sums of prices can pick up small rounding errors;
         * for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double discountPrice;
        private String unit;
        private String openingTime;
        private String historyPayDeadline;
        /**
         * reportingStatus and serviceSource are bare ints, and nothing here limits their range or
         * names their values.
         */
        private int reportingStatus;
        private int serviceSource;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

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

        public int getServiceSource() {
            return serviceSource;
        }

        public void setServiceSource(int serviceSource) {
            this.serviceSource = serviceSource;
        }
    }
}
