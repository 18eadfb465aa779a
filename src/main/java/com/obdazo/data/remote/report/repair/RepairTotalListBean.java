/*
 * Holds a repair summary result made of a desc string, a state string and a list of rows. Each row
 * is a service area name with six integer counters. Every member is a plain getter or setter, with
 * no checks or defaults beyond Java's own.
 */
package com.obdazo.data.remote.report.repair;

import java.util.List;

public class RepairTotalListBean {

    private String desc;
    private String state;
    /**
     * Stays null until setList is called, so callers must null-check getList before iterating, and
     * a missing list is not the same as an empty one.
     */
    private List<ListBean> list;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String serviceArea;
        /**
         * All six counters are primitive ints, so a row whose counters are never set reads 0, and
         * a real zero can't be told apart from an unset value.
         */
        private int xdcs;
        private int wccs;
        private int wcl;
        private int drwwcs;
        private int ljwwcs;
        private int bywcl;

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public int getXdcs() {
            return xdcs;
        }

        public void setXdcs(int xdcs) {
            this.xdcs = xdcs;
        }

        public int getWccs() {
            return wccs;
        }

        public void setWccs(int wccs) {
            this.wccs = wccs;
        }

        public int getWcl() {
            return wcl;
        }

        public void setWcl(int wcl) {
            this.wcl = wcl;
        }

        public int getDrwwcs() {
            return drwwcs;
        }

        public void setDrwwcs(int drwwcs) {
            this.drwwcs = drwwcs;
        }

        public int getLjwwcs() {
            return ljwwcs;
        }

        public void setLjwwcs(int ljwwcs) {
            this.ljwwcs = ljwwcs;
        }

        public int getBywcl() {
            return bywcl;
        }

        public void setBywcl(int bywcl) {
            this.bywcl = bywcl;
        }
    }
}
