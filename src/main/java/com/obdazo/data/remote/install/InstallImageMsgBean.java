package com.obdazo.data.remote.install;

/**
 * Response of an install picture upload: status in state and desc.
 */
public class InstallImageMsgBean {

    /**
     * The reply carries only status. Nothing else from the upload is kept.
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
