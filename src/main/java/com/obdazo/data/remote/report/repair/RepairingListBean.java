package com.obdazo.data.remote.report.repair;

import java.util.List;

/**
 * Response of a repair detail report (completed or not yet): status in state and desc, rows in
 * list.
 */
public class RepairingListBean {

    private String state;
    private String desc;
    /**
     * Stays null until setList runs, so a report with no rows may arrive as null, not as an empty
     * list. Check both before iterating.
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
     * One repair order: customer account, repair type, service area and agreed completion date
     * (ydwcrq).
     */
    public static class ListBean {

        private String yhbh;
        private String wxlx;
        private String serviceArea;
        /**
         * The agreed completion date is kept as the server's text. Nothing here parses or checks
         * it.
         */
        private String ydwcrq;

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getWxlx() {
            return wxlx;
        }

        public void setWxlx(String wxlx) {
            this.wxlx = wxlx;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public String getYdwcrq() {
            return ydwcrq;
        }

        public void setYdwcrq(String ydwcrq) {
            this.ydwcrq = ydwcrq;
        }
    }
}
