/*
 * Wraps only a list of CustomerServiceBean lines, with no state or desc fields. It stores and
 * returns that list as given, so the list reads as null until set.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Service lines of a bill, as listed in the bill dialog.
 */
public class ServiceBillBean {

    private List<CustomerServiceBean> customerService;

    public List<CustomerServiceBean> getCustomerService() {
        return customerService;
    }

    public void setCustomerService(List<CustomerServiceBean> customerService) {
        this.customerService = customerService;
    }

    /**
     * One service line with its discounted price and billing time.
     */
    public static class CustomerServiceBean {

        private String serviceName;
        /**
         * discountPrice is a double, so totals over several lines can show rounding errors, and
         * billingTime is a raw String with no parsing here.
         */
        private double discountPrice;
        private String billingTime;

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

        public String getBillingTime() {
            return billingTime;
        }

        public void setBillingTime(String billingTime) {
            this.billingTime = billingTime;
        }
    }
}
