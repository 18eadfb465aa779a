/*
 * Plain data holder for the save reply: state and desc have getters and setters, while invoiceId
 * has only a getter.
 */
package com.obdazo.data.remote.invoice;

/**
 * Response of invoice/saveinvoicerecord: state, desc and the saved request's id.
 */
public class CommitInvoiceMsgBean {

    private String state;
    private String desc;
    /**
     * Nothing in this class writes it, so it keeps the value parsed from the reply, or 0 when the
     * reply leaves it out.
     */
    private int invoiceId;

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

    public int getInvoiceId() {
        return invoiceId;
    }
}
