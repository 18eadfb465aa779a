package com.obdazo.data.remote.test;

/**
 * Response of starting a one-key test: status in state and desc, the new test id in id.
 */
public class StartTestBean {

    private String state;
    private String desc;
    /**
     * A primitive int, so an unset id reads 0.
     */
    private int id;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
