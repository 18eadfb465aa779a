/*
 * Holds the site single products reply: state and desc strings and a list of ListBean rows. Each
 * row links a product on the site back to its contract product. Values pass through plain setters
 * and getters without checks, so unset ints read 0, the price reads 0.0 and Strings read null.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the single products of a site.
 */
public class GetSiteSingleProductListBean {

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
     * One single product of a site (id is the site single item id, contractSingleItemId the
     * contract's). status 1 is in use, other values not.
     */
    public static class ListBean {

        private int id;
        /**
         * A second id kept beside id, so each row carries both its own key and the contract
         * product's key; either one reads 0 if it was never set.
         */
        private int contractSingleItemId;
        private String singleItemName;
        private String singleItemVersion;
        private double discountPrice;
        /**
         * An unset status reads 0, which under the rule in the class comment counts as not in use.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getContractSingleItemId() {
            return contractSingleItemId;
        }

        public void setContractSingleItemId(int contractSingleItemId) {
            this.contractSingleItemId = contractSingleItemId;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
