/*
 * Holds one page of charges as returned by fee/feelist. state and desc report the request, and
 * list holds the rows. list is null unless it was set, so check it before iterating. Each ListBean
 * is one charge: its contract, amount, method, time and confirm status, and how much of it has
 * been assigned to bills. Fields absent from the reply keep Java defaults: 0 for numbers and null
 * for strings.
 */
package com.obdazo.data.remote.charge;

import java.util.List;

/**
 * Response of fee/feelist: one page of charges.
 */
public class GetChargeListBean {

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
     * One charge. status 0 is unconfirmed, any other value confirmed.
     */
    public static class ListBean {

        /**
         * id identifies the charge itself, and contractId the contract it was made under.
         */
        private int id;
        private int contractId;
        private String contractName;
        private double chargeAmount;
        /**
         * 0 bank transfer, 1 scan code, 2 WeChat.
         */
        private int chargingMethod;
        private String chargingTime;
        /**
         * A bean built with new and no setStatus call keeps 0 and so reads as unconfirmed.
         */
        private int status;
        /**
         * Part of the charge already assigned to bills.
         */
        private double billingContributedAmount;
        /**
         * Part of the charge not yet assigned to bills.
         */
        private double billingUncontributedAmount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public double getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(double chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        /**
         * There is no setter, so code outside the class cannot set chargingMethod except by
         * reflection. A bean built with new keeps the default 0, which reads as bank transfer.
         */
        public int getChargingMethod() {
            return chargingMethod;
        }

        public String getChargingTime() {
            return chargingTime;
        }

        public void setChargingTime(String chargingTime) {
            this.chargingTime = chargingTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getBillingContributedAmount() {
            return billingContributedAmount;
        }

        public void setBillingContributedAmount(double billingContributedAmount) {
            this.billingContributedAmount = billingContributedAmount;
        }

        public double getBillingUncontributedAmount() {
            return billingUncontributedAmount;
        }

        public void setBillingUncontributedAmount(double billingUncontributedAmount) {
            this.billingUncontributedAmount = billingUncontributedAmount;
        }
    }
}
