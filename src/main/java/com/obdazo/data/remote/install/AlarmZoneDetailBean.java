package com.obdazo.data.remote.install;

import com.obdazo.data.remote.outing.PoliceDetailBean;

/**
 * Response of an alarm-zone detail request of an install order: status in state and desc, the zone
 * in fqzl.
 */
public class AlarmZoneDetailBean {

    private String state;
    private String desc;
    /**
     * Typed as the empty subclass below, which carries exactly the fields of
     * PoliceDetailBean.FqzlBean, so a change there changes this record too.
     */
    private FqzlBean fqzl;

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

    public FqzlBean getFqzl() {
        return fqzl;
    }

    public void setFqzl(FqzlBean fqzl) {
        this.fqzl = fqzl;
    }

    /**
     * Alarm zone record, the same record as PoliceDetailBean.FqzlBean.
     */
    public static class FqzlBean extends PoliceDetailBean.FqzlBean {
    }
}
