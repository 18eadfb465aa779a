package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the services of a contract.
 */
public class GetContractServiceListBean {

    private String state;
    private String desc;
    /**
     * Null until set. getList returns this list itself, so picked amounts written through its rows
     * remain on this response.
     */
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
     * One service of a contract (id is the contract service id, serviceId the catalogue service id)
     * with guide price, discount (percent) and discounted price per unit. selectedAmount is only
     * kept on the device while the user picks services for a site.
     */
    public static class ListBean {

        private int id;
        /**
         * Mixing up id and serviceId gives no type error, as both are int. An absent one reads as
         * 0.
         */
        private int serviceId;
        private String serviceName;
        private double price;
        /**
         * Stored as sent, like discountPrice. No setter here keeps price, discount and
         * discountPrice in step.
         */
        private int discount;
        private double discountPrice;
        private String unit;
        /**
         * 0 on every new row, meaning nothing is picked. The setter takes any int, negatives
         * included, so limits rest with the caller.
         */
        private int selectedAmount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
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

        public int getSelectedAmount() {
            return selectedAmount;
        }

        public void setSelectedAmount(int selectedAmount) {
            this.selectedAmount = selectedAmount;
        }
    }
}
