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
     * The same invoice title record as a row of GetInvoiceListBean.
     */
    public static class InvoiceBean extends GetInvoiceListBean.ListBean {
    }
}
