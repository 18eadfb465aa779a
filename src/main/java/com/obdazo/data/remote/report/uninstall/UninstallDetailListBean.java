/*
 * Plain data holder for the uninstall detail report, filled and read only through its setters and
 * getters. It holds a status pair and a list of per-customer rows. Each row keeps the account,
 * service area and date as the raw strings it was given. Nothing here checks or converts a value,
 * so empty or null fields reach the caller unchanged.
 */
package com.obdazo.data.remote.report.uninstall;

import java.util.List;

/**
 * Response of the uninstall detail report: status in state and desc, rows in list.
 */
public class UninstallDetailListBean {

    private String state;
    private String desc;
    /**
     * Null until setList is called; the setter stores the given list itself, so later changes to
     * that list show through getList.
     */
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
     * One uninstalled customer: account, service area and uninstall date (ctrq).
     */
    public static class ListBean {

        private String yhbh;
        private String serviceArea;
        /**
         * Kept as received: no date parsing or format check is done on this string.
         */
        private String ctrq;

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public String getCtrq() {
            return ctrq;
        }

        public void setCtrq(String ctrq) {
            this.ctrq = ctrq;
        }
    }
}
