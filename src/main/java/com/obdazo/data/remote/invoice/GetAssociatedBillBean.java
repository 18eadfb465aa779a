/*
 * Holds the parsed list of invoice-to-charge links: state and desc give the outcome, and list
 * holds one ListBean per link. Every field has a plain getter and setter, and no method computes
 * or checks anything, so amounts and times keep exactly the values the server sent.
 */
package com.obdazo.data.remote.invoice;

import java.util.List;

/**
 * Response of invoice/getrelatedfee: the charges already linked to an invoice record.
 */
public class GetAssociatedBillBean {

    private String state;
    private String desc;
    /**
     * Stays null until parsing or setList fills it, so check it before iterating.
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
     * One link between an invoice record and a charge; id is the link's id (used to delete it).
     */
    public static class ListBean {

        /**
         * The link's own id, not the charge's; if the reply leaves it out it reads as 0.
         */
        private int id;
        /**
         * Part of the invoice amount assigned to this charge.
         */
        private double splitAmount;
        /**
         * Full amount of the charge, beside the part recorded in splitAmount; both are doubles, so
         * a sum such as 0.1 + 0.2 gives 0.30000000000000004 and needs rounding before display or
         * comparison.
         */
        private double chargeAmount;
        /**
         * Kept as the server's text; nothing here parses it.
         */
        private String chargingTime;
        private String contractName;
        private String contractNum;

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

        public double getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(double chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public String getChargingTime() {
            return chargingTime;
        }

        public void setChargingTime(String chargingTime) {
            this.chargingTime = chargingTime;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getContractNum() {
            return contractNum;
        }

        public void setContractNum(String contractNum) {
            this.contractNum = contractNum;
        }
    }
}
