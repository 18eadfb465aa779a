package com.obdazo.data.remote.contract;

/**
 * Response of the details of one invoice title of a contract.
 */
public class GetInvoiceMsgBean {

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
     * One invoice title. invoiceType 0 is an ordinary invoice, 1 a VAT special invoice;
     * invoiceHeader 0 is a person, 1 a company. bankAccount holds the bank name and
     * bankAccountNumber the account number.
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

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getTaxpayerIdentificationNumber() {
            return taxpayerIdentificationNumber;
        }

        public void setTaxpayerIdentificationNumber(String taxpayerIdentificationNumber) {
            this.taxpayerIdentificationNumber = taxpayerIdentificationNumber;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public void setRegisteredAddress(String registeredAddress) {
            this.registeredAddress = registeredAddress;
        }

        public String getRegisteredPhone() {
            return registeredPhone;
        }

        public void setRegisteredPhone(String registeredPhone) {
            this.registeredPhone = registeredPhone;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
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
