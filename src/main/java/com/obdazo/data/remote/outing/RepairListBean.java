/*
 * Holds a list result with the same desc and state Strings as RepairDetailBean plus a list of
 * ListBean entries, each carrying a subset of WeixiuBean's fields with matching names and types.
 * Accessors store and return references unchanged.
 */
package com.obdazo.data.remote.outing;

import java.util.List;

/**
 * 故障维修记录
 */

public class RepairListBean {

    private String desc;
    private String state;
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

    /**
     * Returns the stored list itself, or null if never set; callers must handle a missing list and
     * an empty one separately.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Not Parcelable, so entries cannot be written to a Parcel as they are.
     */
    public static class ListBean {

        private int id;
        private String pfsj;
        private String gzms;
        private int clbz;
        private String yhmc;
        private String ydwcrq;
        private String receiveTime;
        /**
         * clbz and pressing are primitive ints, so absent values read as 0 rather than null.
         */
        private int pressing;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPfsj() {
            return pfsj;
        }

        public void setPfsj(String pfsj) {
            this.pfsj = pfsj;
        }

        public String getGzms() {
            return gzms;
        }

        public void setGzms(String gzms) {
            this.gzms = gzms;
        }

        public int getClbz() {
            return clbz;
        }

        public void setClbz(int clbz) {
            this.clbz = clbz;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public String getYdwcrq() {
            return ydwcrq;
        }

        public void setYdwcrq(String ydwcrq) {
            this.ydwcrq = ydwcrq;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public int getPressing() {
            return pressing;
        }

        public void setPressing(int pressing) {
            this.pressing = pressing;
        }
    }
}
