package com.obdazo.data.remote.charge;

import java.util.List;

/**
 * Response of fee/getrelatedbillinglist: one page of the bills already linked to a charge.
 */
public class GetAssociatedBillListBean {

    private String state;
    private String desc;
    /**
     * Holds only the page requested; the full set takes further requests.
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
     * One link between a charge and a bill; id is the link's id (used to delete it).
     */
    public static class ListBean {

        private int id;
        /**
         * Part of the charge assigned to this bill.
         */
        private double splitAmount;
        /**
         * Amounts are doubles, so a sum of several splits can carry rounding error. Round before
         * showing or comparing them.
         */
        private double accountReceivable;
        /**
         * Creation time of the bill, as the server's text.
         */
        private String billingCreateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getSplitAmount() {
            return splitAmount;
        }

        public void setSplitAmount(double splitAmount) {
            this.splitAmount = splitAmount;
        }

        public double getAccountReceivable() {
            return accountReceivable;
        }

        public void setAccountReceivable(double accountReceivable) {
            this.accountReceivable = accountReceivable;
        }

        public String getBillingCreateTime() {
            return billingCreateTime;
        }

        public void setBillingCreateTime(String billingCreateTime) {
            this.billingCreateTime = billingCreateTime;
        }
    }
}
