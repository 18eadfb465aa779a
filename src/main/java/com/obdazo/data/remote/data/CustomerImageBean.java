package com.obdazo.data.remote.data;

/**
 * Response of a customer zone-drawing request: status in state and desc, the picture url in fqtz.
 */
public class CustomerImageBean {

    private String state;
    private String desc;
    /**
     * The picture url as plain text. It is null until set, and nothing here checks its form.
     */
    private String fqtz;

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

    public String getFqtz() {
        return fqtz;
    }

    public void setFqtz(String fqtz) {
        this.fqtz = fqtz;
    }
}
