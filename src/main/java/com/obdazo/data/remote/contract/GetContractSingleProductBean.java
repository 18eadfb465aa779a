/*
 * Holds the parsed reply listing the contract's single products, with state and desc beside a list
 * of ListBean rows that the user picks quantities for.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the single products of the contract that can be added to a site.
 */
public class GetContractSingleProductBean {

    private String state;
    private String desc;
    /**
     * Null when the reply has no list, because the field is never initialised here.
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
     * One single product of the contract. selectedAmount is only kept on the device while the user
     * picks products.
     */
    public static class ListBean {

        /**
         * Contract product id that tells rows apart; no catalogue product id is kept in this row.
         */
        private int id;
        private String singleItemName;
        private String singleItemVersion;
        /**
         * Only the discounted price is carried here; guide price and discount come with the detail
         * reply of one product in GetContractSingleProductDetailBean.
         */
        private double discountPrice;
        /**
         * Starts at 0, the int default, so a freshly loaded row counts as not picked until
         * setSelectedAmount is called.
         */
        private int selectedAmount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSingleItemName() {
            return singleItemName;
        }

        public void setSingleItemName(String singleItemName) {
            this.singleItemName = singleItemName;
        }

        public String getSingleItemVersion() {
            return singleItemVersion;
        }

        public void setSingleItemVersion(String singleItemVersion) {
            this.singleItemVersion = singleItemVersion;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getSelectedAmount() {
            return selectedAmount;
        }

        public void setSelectedAmount(int selectedAmount) {
            this.selectedAmount = selectedAmount;
        }
    }
}
