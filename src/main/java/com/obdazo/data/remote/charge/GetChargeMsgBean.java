/*
 * Wraps the fee/feedetail reply. state and desc report the request, and fee carries the single
 * charge. FeeBean gathers what a detail view reads: amount, time, method, the bank fields, toll
 * staff, bak, contract name and number, and the list of picture urls. Fields missing from the
 * reply stay null for objects and 0 for numbers. A missing chargingMethod therefore reads as 0, a
 * bank transfer, and the bank fields then apply even if they are null.
 */
package com.obdazo.data.remote.charge;

import java.util.List;

/**
 * Response of fee/feedetail: the details of one charge.
 */
public class GetChargeMsgBean {

    private String state;
    private String desc;
    /**
     * null until set, so check it before reading any charge detail.
     */
    private FeeBean fee;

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

    public FeeBean getFee() {
        return fee;
    }

    public void setFee(FeeBean fee) {
        this.fee = fee;
    }

    /**
     * One charge with its contract, bank details, toll staff, remark and pictures.
     */
    public static class FeeBean {

        /**
         * Kept as a double, so sums of several amounts can carry binary rounding errors; format
         * the value before showing it.
         */
        private double chargeAmount;
        private String chargingTime;
        /**
         * 0 is a bank transfer (bank name and serial number apply).
         */
        private int chargingMethod;
        /**
         * Only meaningful when chargingMethod is 0. For other methods, nothing here clears them or
         * guarantees any value.
         */
        private String bankName;
        private String bankSerialNumber;
        private String tollStaffName;
        private String bak;
        private String contractName;
        private String contractNum;
        /**
         * One FeePicsBean per attached picture. It is null when the reply has no list, so guard
         * before handing it to an adapter or viewer.
         */
        private List<FeePicsBean> feePics;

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

        public int getChargingMethod() {
            return chargingMethod;
        }

        public void setChargingMethod(int chargingMethod) {
            this.chargingMethod = chargingMethod;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankSerialNumber() {
            return bankSerialNumber;
        }

        public void setBankSerialNumber(String bankSerialNumber) {
            this.bankSerialNumber = bankSerialNumber;
        }

        public String getTollStaffName() {
            return tollStaffName;
        }

        public void setTollStaffName(String tollStaffName) {
            this.tollStaffName = tollStaffName;
        }

        public String getBak() {
            return bak;
        }

        public void setBak(String bak) {
            this.bak = bak;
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

        public List<FeePicsBean> getFeePics() {
            return feePics;
        }

        public void setFeePics(List<FeePicsBean> feePics) {
            this.feePics = feePics;
        }

        /**
         * One picture attached to a charge.
         */
        public static class FeePicsBean {

            /**
             * The only field kept per picture. The url is stored exactly as received, with no base
             * address added here.
             */
            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
