package com.obdazo.data.remote.claim;

/**
 * Response of a claim picture upload: status in state and desc.
 */
public class ClaimUploadPhotoBean {

    /**
     * Both fields are null until set. Compare with the constant first, or check for null, before
     * reading the outcome.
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
