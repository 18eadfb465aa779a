/*
 * Holds the device lines of a bill as a list of single products, each with its name, discounted
 * price and creation time as text; the list has no initializer, so it reads null until set and
 * callers check for null before looping.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Device (single product) lines of a bill, as listed in the bill dialog.
 */
public class DeviceBillBean {

    private List<CustomerSingleItemsBean> customerSingleItems;

    public List<CustomerSingleItemsBean> getCustomerSingleItems() {
        return customerSingleItems;
    }

    public void setCustomerSingleItems(List<CustomerSingleItemsBean> customerSingleItems) {
        this.customerSingleItems = customerSingleItems;
    }

    /**
     * One single product line with its discounted price.
     */
    public static class CustomerSingleItemsBean {

        private String singleItemName;
        /**
         * discountPrice is a primitive double, so a line whose price was never set reads 0.0
         * rather than null, and a decimal such as 0.1 is held only approximately.
         */
        private double discountPrice;
        private String createTime;

        public String getSingleItemName() {
            return singleItemName;
        }

        public void setSingleItemName(String singleItemName) {
            this.singleItemName = singleItemName;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
