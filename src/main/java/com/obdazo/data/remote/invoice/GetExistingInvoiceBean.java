/*
 * Holds the parsed list of saved invoice titles: state and desc give the outcome, and list holds
 * one ListBean per saved title with its recipient's name, phone and address. The class only stores
 * values, and nothing here turns the invoiceType or invoiceHeader codes into labels.
 */
package com.obdazo.data.remote.invoice;

import java.util.List;

/**
 * Response of invoice/getinvoicelist: saved invoice titles and recipients to pick from.
 */
public class GetExistingInvoiceBean {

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
     * One saved invoice title with its recipient. invoiceType 0 is an ordinary VAT invoice, other
     * values special; invoiceHeader 0 is a person, other values a company.
     */
    public static class ListBean {

        /**
         * If the reply leaves it out it reads as 0, which means an ordinary invoice under the
         * codes above.
         */
        private int invoiceType;
        /**
         * Any nonzero value, such as 1 or 2, counts as a company; if the reply leaves it out it
         * reads as 0, a person.
         */
        private int invoiceHeader;
        /**
         * The recipient fields are free text; nothing here checks the phone format or whether the
         * address is present.
         */
        private String receiptName;
        private String receiptPhone;
        private String receiptAddr;

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public int getInvoiceHeader() {
            return invoiceHeader;
        }

        public void setInvoiceHeader(int invoiceHeader) {
            this.invoiceHeader = invoiceHeader;
        }

        public String getReceiptName() {
            return receiptName;
        }

        public void setReceiptName(String receiptName) {
            this.receiptName = receiptName;
        }

        public String getReceiptPhone() {
            return receiptPhone;
        }

        public void setReceiptPhone(String receiptPhone) {
            this.receiptPhone = receiptPhone;
        }

        public String getReceiptAddr() {
            return receiptAddr;
        }

        public void setReceiptAddr(String receiptAddr) {
            this.receiptAddr = receiptAddr;
        }
    }
}
