/*
 * Holds the parsed reply for one contract service: state and desc plus a single
 * ContractServiceBeanBean with its prices and quantities. The nested object is read through
 * getContractServiceBean and is null when the reply carries none.
 */
package com.obdazo.data.remote.contract;

/**
 * Response of the details of one service of a contract.
 */
public class GetContractServiceDetailBean {

    private String state;
    private String desc;
    private ContractServiceBeanBean contractServiceBean;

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

    public ContractServiceBeanBean getContractServiceBean() {
        return contractServiceBean;
    }

    public void setContractServiceBean(ContractServiceBeanBean contractServiceBean) {
        this.contractServiceBean = contractServiceBean;
    }

    /**
     * One service of a contract: guide price, discount (percent) and discounted price per unit, and
     * the bought and given quantities with their units.
     */
    public static class ContractServiceBeanBean {

        private String serviceName;
        private String description;
        /**
         * Guide price per unit; discountPrice beside it is kept as sent and not derived from price
         * and discount here, so a caller that wants the discounted figure must read discountPrice
         * rather than compute it.
         */
        private double price;
        /**
         * Held as an int, so only whole percents can be stored; when the reply omits it the value
         * stays 0.
         */
        private int discount;
        private double discountPrice;
        /**
         * Unit that price and discountPrice are quoted per, separate from the units of the two
         * counts below.
         */
        private String unit;
        /**
         * Bought quantity, paired with payCountUnit; it is a double, so a count such as 1.5 keeps
         * its fraction.
         */
        private double payCount;
        private String payCountUnit;
        /**
         * Given quantity with its own unit in sendCountUnit, which may differ from payCountUnit,
         * so the two counts should not be added without checking both units.
         */
        private double sendCount;
        private String sendCountUnit;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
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

        public double getPayCount() {
            return payCount;
        }

        public void setPayCount(double payCount) {
            this.payCount = payCount;
        }

        public String getPayCountUnit() {
            return payCountUnit;
        }

        public void setPayCountUnit(String payCountUnit) {
            this.payCountUnit = payCountUnit;
        }

        public double getSendCount() {
            return sendCount;
        }

        public void setSendCount(double sendCount) {
            this.sendCount = sendCount;
        }

        public String getSendCountUnit() {
            return sendCountUnit;
        }

        public void setSendCountUnit(String sendCountUnit) {
            this.sendCountUnit = sendCountUnit;
        }
    }
}
