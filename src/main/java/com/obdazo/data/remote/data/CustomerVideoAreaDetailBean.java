package com.obdazo.data.remote.data;

import com.obdazo.data.remote.install.VideoZoneDetailBean;

/**
 * Response of a customer video-zone detail request: status in state and desc, the zone in fqzlsp.
 */
public class CustomerVideoAreaDetailBean {

    private String state;
    private String desc;
    /**
     * Typed as the empty subclass below, which carries exactly the fields of
     * VideoZoneDetailBean.FqzlspBean, so a change there changes this record too.
     */
    private FqzlspBean fqzlsp;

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

    public FqzlspBean getFqzlsp() {
        return fqzlsp;
    }

    public void setFqzlsp(FqzlspBean fqzlsp) {
        this.fqzlsp = fqzlsp;
    }

    /**
     * Video zone record, the same record as VideoZoneDetailBean.FqzlspBean.
     */
    public static class FqzlspBean extends VideoZoneDetailBean.FqzlspBean {
    }
}
