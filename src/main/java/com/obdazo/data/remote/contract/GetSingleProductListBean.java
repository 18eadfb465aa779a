/*
 * Holds a reply as three settable fields: a state string, a desc string and a list of ListBean
 * rows. Getters hand back exactly what the setters stored, with no checks or conversion, so a list
 * that was never set reads as null rather than empty.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the single products of a contract.
 */
public class GetSingleProductListBean {

    private String state;
    private String desc;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getList.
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
     * One single product of a contract (id is the contract single item id) with its discounted
     * price.
     */
    public static class ListBean {

        /**
         * These primitive fields read 0 and 0.0 when never set, so a zero id cannot be told apart
         * from a missing one.
         */
        private int id;
        private String singleItemName;
        private double discountPrice;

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

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }
    }
}
