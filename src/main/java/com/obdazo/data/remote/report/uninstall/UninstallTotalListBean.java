package com.obdazo.data.remote.report.uninstall;

import java.util.List;

/**
 * Response of the uninstall total report: status in state and desc, rows in list.
 */
public class UninstallTotalListBean {

    private String state;
    private String desc;
    /**
     * Null until setList is called, so check it before iterating.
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
     * Totals of one service area: the number of uninstalls (cjs).
     */
    public static class ListBean {

        private String serviceArea;
        /**
         * A primitive int, so a row with no count reads 0. A real zero and a missing count look
         * the same.
         */
        private int cjs;

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public int getCjs() {
            return cjs;
        }

        public void setCjs(int cjs) {
            this.cjs = cjs;
        }
    }
}
