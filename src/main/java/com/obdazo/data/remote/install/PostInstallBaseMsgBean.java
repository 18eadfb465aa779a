package com.obdazo.data.remote.install;

/**
 * Response of saving the base info of an install order: status in state and desc, the order id in
 * id.
 */
public class PostInstallBaseMsgBean {

    private String state;
    private String desc;
    /**
     * Plain int, so it reads 0 when never set. That cannot be told apart from a real id of 0.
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
