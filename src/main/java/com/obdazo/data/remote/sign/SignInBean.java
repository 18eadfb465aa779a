package com.obdazo.data.remote.sign;

/**
 * Response of a sign-in: status in state and desc, the sign record id and its start time.
 */
public class SignInBean {

    private String state;
    private String desc;
    /**
     * A primitive int, so without a value signID reads 0 rather than null.
     */
    private int signID;
    /**
     * The start time is kept as received text and is not parsed.
     */
    private String signBeginTime;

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

    public int getSignID() {
        return signID;
    }

    public void setSignID(int signID) {
        this.signID = signID;
    }

    public String getSignBeginTime() {
        return signBeginTime;
    }

    public void setSignBeginTime(String signBeginTime) {
        this.signBeginTime = signBeginTime;
    }
}
