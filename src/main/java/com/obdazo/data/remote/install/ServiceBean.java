package com.obdazo.data.remote.install;

import com.obdazo.data.remote.data.CustomerServiceMsgBean;

/**
 * Response of the service info of an install order: status in state and desc, the record in fwxx.
 */
public class ServiceBean {

    private String state;
    private String desc;
    /**
     * Typed as the empty subclass below, which carries exactly the fields of
     * CustomerServiceMsgBean.FwxxBean, so a change there changes this record too.
     */
    private FwxxBean fwxx;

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

    public FwxxBean getFwxx() {
        return fwxx;
    }

    public void setFwxx(FwxxBean fwxx) {
        this.fwxx = fwxx;
    }

    /**
     * Service record, the same record as CustomerServiceMsgBean.FwxxBean.
     */
    public static class FwxxBean extends CustomerServiceMsgBean.FwxxBean {
    }
}
