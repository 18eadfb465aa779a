package com.obdazo.data.remote.invoice;

import com.obdazo.data.remote.contract.GetInvoiceListBean;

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
     * One invoice request: an invoice title record, as a row of GetInvoiceListBean, with its
     * amount. invoiceType 0 is an ordinary invoice, other values VAT special; invoiceHeader 0 is a
     * person, other values a company.
     */
    public static class InvoiceBean extends GetInvoiceListBean.ListBean {

        /**
         * The parent is the contract package's GetInvoiceListBean.ListBean, imported above, not
         * the invoice package's class of the same name. This field is a primitive double and reads
         * 0.0 when absent.
         */
        private double invoiceAmount;

        public double getInvoiceAmount() {
            return invoiceAmount;
        }
    }
}
