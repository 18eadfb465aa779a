package com.obdazo.data.remote;

/**
 * Response of a picture upload: status in state and desc, and imgIds, the ids of the stored
 * pictures (comma separated) to send with the record they belong to.
 */
public class UsualPictureBean {

    private String state;
    private String desc;
    /**
     * One comma separated string rather than a list, so it can be passed on unchanged. Split it
     * only to count or edit the ids.
     */
    private String imgIds;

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

    public String getImgIds() {
        return imgIds;
    }

    public void setImgIds(String imgIds) {
        this.imgIds = imgIds;
    }
}
