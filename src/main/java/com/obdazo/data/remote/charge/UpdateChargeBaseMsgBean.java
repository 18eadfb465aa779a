/*
 * Holds the fee/savefee reply: state and desc give the outcome, and feeId is the id of the saved
 * charge.
 */
package com.obdazo.data.remote.charge;

/**
 * Response of fee/savefee: the id of the charge saved.
 */
public class UpdateChargeBaseMsgBean {

    private String state;
    private String desc;
    /**
     * Stays 0 when the reply carries no id, so read it only after state reports success.
     */
    private int feeId;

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

    public int getFeeId() {
        return feeId;
    }

    public void setFeeId(int feeId) {
        this.feeId = feeId;
    }
}
