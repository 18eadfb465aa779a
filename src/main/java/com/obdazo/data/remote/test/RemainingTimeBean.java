package com.obdazo.data.remote.test;

/**
 * Response of the remaining time of a running test: status in state and desc, time left in time.
 */
public class RemainingTimeBean {

    private String state;
    private String desc;
    /**
     * A primitive long, so a missing time reads 0 and looks the same as no time left.
     */
    private long time;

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
