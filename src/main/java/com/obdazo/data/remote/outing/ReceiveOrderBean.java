package com.obdazo.data.remote.outing;

/**
 * Response of taking an order: status in state and desc.
 */
public class ReceiveOrderBean {

    /**
     * Only state and desc come back. The reply carries no order data.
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
