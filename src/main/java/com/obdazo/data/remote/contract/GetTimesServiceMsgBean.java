package com.obdazo.data.remote.contract;

/**
 * Response of the details of a per-use site service (parsed by hand from the JSON reply).
 */
public class GetTimesServiceMsgBean {

    private String state;
    private String desc;
    /**
     * Null until set; reading its fields through a null value throws NullPointerException.
     */
    private CustomerSingleServiceBean customerSingleService;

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

    public CustomerSingleServiceBean getCustomerSingleService() {
        return customerSingleService;
    }

    public void setCustomerSingleService(CustomerSingleServiceBean customerSingleService) {
        this.customerSingleService = customerSingleService;
    }

    /**
     * One per-use service of a site: its period and whether it is charged (isCharge 0 no, other
     * values yes).
     */
    public static class CustomerSingleServiceBean {

        private String serviceName;
        /**
         * Start and end are raw text; nothing here checks the format or that end comes after
         * start.
         */
        private String startTime;
        private String endTime;
        /**
         * An int rather than a boolean: a value never set reads 0 and so means not charged, while
         * any nonzero value, e.g. 2 or -1, counts as charged.
         */
        private int isCharge;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getIsCharge() {
            return isCharge;
        }

        public void setIsCharge(int isCharge) {
            this.isCharge = isCharge;
        }
    }
}
