package com.obdazo.data.remote.contract;

/**
 * Response of committing a bill: state and desc only.
 */
public class CommitBillBean {

    /**
     * No id or data comes back. Only state and desc tell the outcome of the commit.
     */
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
