/*
 * Holds one parsed page of a charge search: state and desc give the outcome, and list holds one
 * ListBean per charge. Each row carries invoiceUncontributedAmount beside chargeAmount, so a
 * caller can see how much of a charge is still open.
 */
package com.obdazo.data.remote.invoice;

import java.util.List;

/**
 * Response of invoice/searchfee: one page of charges that an invoice can be linked to.
 */
public class GetChargeBean {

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
     * One charge. chargingMethod: 0 bank transfer, 1 scan-code payment, 2 WeChat official account.
     */
    public static class ListBean {

        /**
         * Has a getter but no setter, so nothing in this class changes it after parsing; it reads
         * as 0 when the reply leaves it out.
         */
        private int id;
        /**
         * Reads as 0 when the reply leaves it out, which maps to bank transfer under the codes
         * above; values outside 0 to 2 are not rejected here.
         */
        private int chargingMethod;
        /**
         * Double amount in binary floating point: for example 100.0 - 99.9 gives
         * 0.09999999999999432, so round before comparing it with invoiceUncontributedAmount.
         */
        private double chargeAmount;
        private String chargingTime;
        /**
         * Part of the charge not yet covered by an invoice.
         */
        private double invoiceUncontributedAmount;

        public int getId() {
            return id;
        }

        public int getChargingMethod() {
            return chargingMethod;
        }

        public void setChargingMethod(int chargingMethod) {
            this.chargingMethod = chargingMethod;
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

        public double getInvoiceUncontributedAmount() {
            return invoiceUncontributedAmount;
        }

        public void setInvoiceUncontributedAmount(double invoiceUncontributedAmount) {
            this.invoiceUncontributedAmount = invoiceUncontributedAmount;
        }
    }
}
