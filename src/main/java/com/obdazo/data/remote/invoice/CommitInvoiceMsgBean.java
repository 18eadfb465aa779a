package com.obdazo.data.remote.invoice;

/**
 * Response of invoice/saveinvoicerecord: state and desc only.
 */
public class CommitInvoiceMsgBean {

    private String state;
    private String desc;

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
}
