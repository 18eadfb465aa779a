/*
 * Holds a list response: desc and state Strings plus a list of ListBean rows, each a small subset
 * of fields whose names also appear in PoliceDetailBean.ChujingBean. All members are plain getters
 * and setters that store and return values unchanged.
 */
package com.obdazo.data.remote.outing;

import java.util.List;

public class PoliceListBean {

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
     * Returns the stored list itself, which is null if never set; changes made through it affect
     * this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Not Parcelable, so rows cannot be passed through an Intent as-is.
     */
    public static class ListBean {

        /**
         * The int fields id and clbz read 0 when never set, so a missing value cannot be told from
         * a real 0.
         */
        private int id;
        private String jqpd;
        private String pfsj;
        private int clbz;
        private String yhmc;
        private String receiveTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJqpd() {
            return jqpd;
        }

        public void setJqpd(String jqpd) {
            this.jqpd = jqpd;
        }

        public String getPfsj() {
            return pfsj;
        }

        public void setPfsj(String pfsj) {
            this.pfsj = pfsj;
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

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }
    }
}
