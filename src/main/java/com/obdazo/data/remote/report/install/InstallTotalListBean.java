/*
 * Holds one parsed install total report: state and desc give the outcome, and list holds one
 * ListBean per service area with three int counts. Nothing here sums the rows or checks that the
 * counts agree.
 */
package com.obdazo.data.remote.report.install;

import java.util.List;

/**
 * Response of the install total report: status in state and desc, rows in list.
 */
public class InstallTotalListBean {

    private String state;
    private String desc;
    /**
     * Stays null until parsing or setList fills it, so check it before iterating.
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
     * Totals of one service area: installs (azs), existing customers (lyhs) and new customers
     * (xyhs).
     */
    public static class ListBean {

        /**
         * Area name as text; nothing here checks the rows for repeated areas.
         */
        private String serviceArea;
        /**
         * The int counts read as 0 when the reply leaves them out, so a missing count looks the
         * same as a true zero.
         */
        private int azs;
        private int lyhs;
        private int xyhs;

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public int getAzs() {
            return azs;
        }

        public void setAzs(int azs) {
            this.azs = azs;
        }

        public int getLyhs() {
            return lyhs;
        }

        public void setLyhs(int lyhs) {
            this.lyhs = lyhs;
        }

        public int getXyhs() {
            return xyhs;
        }

        public void setXyhs(int xyhs) {
            this.xyhs = xyhs;
        }
    }
}
