/*
 * Holds one parsed page of invoice records: state and desc give the outcome, and list holds one
 * ListBean per record with its id, amount, application time and recipient name. Every field has a
 * plain getter and setter, and none is checked.
 */
package com.obdazo.data.remote.invoice;

import java.util.List;

/**
 * Response of invoice/invocerecordlist: one page of invoice records.
 */
public class GetInvoiceListBean {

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
     * One invoice record: amount (null when the server leaves it out), application time and
     * recipient.
     */
    public static class ListBean {

        /**
         * A primitive int, so a record without an id reads as 0.
         */
        private int invoiceId;
        /**
         * Boxed so that a missing amount stays apart from 0.0; unboxing it, as in double d =
         * row.getInvoiceAmount(), throws NullPointerException when it is null.
         */
        private Double invoiceAmount;
        /**
         * Kept as the server's text; nothing here parses it.
         */
        private String applicationTime;
        private String receiptName;

        public int getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(int invoiceId) {
            this.invoiceId = invoiceId;
        }

        public Double getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(Double invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public String getApplicationTime() {
            return applicationTime;
        }

        public void setApplicationTime(String applicationTime) {
            this.applicationTime = applicationTime;
        }

        public String getReceiptName() {
            return receiptName;
        }

        public void setReceiptName(String receiptName) {
            this.receiptName = receiptName;
        }
    }
}
