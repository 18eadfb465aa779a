package com.obdazo.data.remote.install;

/**
 * Response of the zone pictures of an order: status in state and desc, the zone drawing url (fqtz)
 * and the door photo url (mtzPhoto).
 */
public class ZoneImageBean {

    private String state;
    private String desc;
    /**
     * Either url stays null when the response leaves it out, so check it before loading the
     * picture.
     */
    private String fqtz;
    private String mtzPhoto;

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

    public String getMtzPhoto() {
        return mtzPhoto;
    }

    public void setMtzPhoto(String mtzPhoto) {
        this.mtzPhoto = mtzPhoto;
    }
}
