/*
 * Holds a parsed device-name list response as plain getter and setter data. The outer class
 * carries the status and a list whose rows each wrap one name string. No logic runs here, so list
 * stays null until it is set.
 */
package com.obdazo.data.remote.install;

import java.util.List;

/**
 * Response of a device-name list request: status in state and desc, names in list.
 */
public class GetDeviceNameBean {

    private String state;
    private String desc;
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A device name.
     */
    public static class ListBean {

        /**
         * Each row carries only this one string, with no id or code beside it.
         */
        private String sbmc;

        public String getSbmc() {
            return sbmc;
        }

        public void setSbmc(String sbmc) {
            this.sbmc = sbmc;
        }
    }
}
