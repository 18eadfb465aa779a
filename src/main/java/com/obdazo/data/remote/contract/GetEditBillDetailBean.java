/*
 * Wraps one contract billing record with state and desc strings, in a mutable bean of plain
 * getters and setters. The nested ContractBillingRecordBean holds the record's ids, its billing
 * times as strings and five money amounts as doubles, plus an operator and the cs and department
 * names. No method computes or checks anything, so the amounts are only as consistent as the
 * values set into them.
 */
package com.obdazo.data.remote.contract;

public class GetEditBillDetailBean {

    /**
     * Null until set, and the getter returns it unchanged, so callers must check for null before
     * reading any record field.
     */
    private ContractBillingRecordBean contractBillingRecord;
    private String state;
    private String desc;

    public ContractBillingRecordBean getContractBillingRecord() {
        return contractBillingRecord;
    }

    public void setContractBillingRecord(ContractBillingRecordBean contractBillingRecord) {
        this.contractBillingRecord = contractBillingRecord;
    }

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

    public static class ContractBillingRecordBean {

        private int id;
        /**
         * A primitive int, so a record whose contract was never set reads contract 0 rather than
         * null.
         */
        private int contractId;
        /**
         * billingTime and lastBillingTime are plain strings. Nothing parses them or checks that
         * one precedes the other.
         */
        private String billingTime;
        private String lastBillingTime;
        /**
         * The five amounts are independent. Suppose accountReceivable is 100.0 and
         * actualBillAmount is set to 80.0: uncollectedBillAmount keeps its earlier value, 0.0 if
         * never set, because nothing here subtracts one amount from another.
         */
        private double accountReceivable;
        /**
         * The getter and setter use the same spelling as the field, getBillStauts and
         * setBillStauts.
         */
        private int billStauts;
        private double actualBillAmount;
        private double uncollectedBillAmount;
        private int operator;
        private String csName;
        private String deptName;
        private double badDebtAmount;
        private double offerAmount;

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

        public String getBillingTime() {
            return billingTime;
        }

        public void setBillingTime(String billingTime) {
            this.billingTime = billingTime;
        }

        public String getLastBillingTime() {
            return lastBillingTime;
        }

        public void setLastBillingTime(String lastBillingTime) {
            this.lastBillingTime = lastBillingTime;
        }

        public double getAccountReceivable() {
            return accountReceivable;
        }

        public void setAccountReceivable(double accountReceivable) {
            this.accountReceivable = accountReceivable;
        }

        public int getBillStauts() {
            return billStauts;
        }

        public void setBillStauts(int billStauts) {
            this.billStauts = billStauts;
        }

        public double getActualBillAmount() {
            return actualBillAmount;
        }

        public void setActualBillAmount(double actualBillAmount) {
            this.actualBillAmount = actualBillAmount;
        }

        public double getUncollectedBillAmount() {
            return uncollectedBillAmount;
        }

        public void setUncollectedBillAmount(double uncollectedBillAmount) {
            this.uncollectedBillAmount = uncollectedBillAmount;
        }

        public int getOperator() {
            return operator;
        }

        public void setOperator(int operator) {
            this.operator = operator;
        }

        public String getCsName() {
            return csName;
        }

        public void setCsName(String csName) {
            this.csName = csName;
        }

        public double getBadDebtAmount() {
            return badDebtAmount;
        }

        public void setBadDebtAmount(double badDebtAmount) {
            this.badDebtAmount = badDebtAmount;
        }

        public double getOfferAmount() {
            return offerAmount;
        }

        public void setOfferAmount(double offerAmount) {
            this.offerAmount = offerAmount;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
