package com.obdazo.data.remote.invoice;

/**
 * Response of invoice/getinvoicedetail: one invoice record.
 */
public class GetInvoiceDetailMsgBean {

    private String state;
    private String desc;
    private InvoiceBean invoice;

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

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    /**
     * One invoice record. invoiceType 0 is an ordinary invoice, other values VAT special;
     * invoiceHeader 0 is a person, other values a company.
     */
    public static class InvoiceBean {

        private int invoiceType;
        private int invoiceHeader;
        private String companyName;
        private String taxpayerIdentificationNumber;
        private String registeredAddress;
        private String registeredPhone;
        private String bankAccount;
        private String bankAccountNumber;
        private double invoiceAmount;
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

        public String getCompanyName() {
            return companyName;
        }

        public String getTaxpayerIdentificationNumber() {
            return taxpayerIdentificationNumber;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public String getRegisteredPhone() {
            return registeredPhone;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public double getInvoiceAmount() {
            return invoiceAmount;
        }

        public String getReceiptName() {
            return receiptName;
        }

        public String getReceiptPhone() {
            return receiptPhone;
        }

        public String getReceiptAddr() {
            return receiptAddr;
        }
    }
}
