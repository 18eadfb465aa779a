/*
 * Holds a parsed construction-worker list response as plain getter and setter data. The outer
 * class carries the status and the workers, and each worker is an id and name pair. Nothing is
 * checked or derived, so sgy stays null until it is set.
 */
package com.obdazo.data.remote.install;

import java.util.List;

/**
 * Response of the construction-worker list for dispatch: status in state and desc, workers in sgy.
 */
public class GetConstructionWorkerListBean {

    private String state;
    private String desc;
    private List<SgyBean> sgy;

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

    public List<SgyBean> getSgy() {
        return sgy;
    }

    public void setSgy(List<SgyBean> sgy) {
        this.sgy = sgy;
    }

    /**
     * A construction worker: id and name.
     */
    public static class SgyBean {

        /**
         * Primitive int, so a worker whose id was never set reads as 0 rather than null.
         */
        private int csId;
        private String csName;

        public int getCsId() {
            return csId;
        }

        public void setCsId(int csId) {
            this.csId = csId;
        }

        public String getCsName() {
            return csName;
        }

        public void setCsName(String csName) {
            this.csName = csName;
        }
    }
}
