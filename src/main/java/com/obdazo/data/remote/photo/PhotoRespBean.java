package com.obdazo.data.remote.photo;

/**
 * Response of an on-site picture upload: status in state and desc.
 */
public class PhotoRespBean {

    /**
     * The upload reply holds only state and desc. No picture url comes back.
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
