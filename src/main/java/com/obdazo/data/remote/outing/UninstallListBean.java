/*
 * Holds a list result: desc and state Strings plus a list of ListBean entries, most of whose
 * fields repeat UninstallDetailBean.ChaijiBean with the same names and types. Accessors store and
 * return references unchanged.
 */
package com.obdazo.data.remote.outing;

import java.util.List;

/**
 * 拆机列表
 */

public class UninstallListBean {

    private String desc;
    private String state;
    /**
     * null until set; getList returns the stored list itself, so changes made through it affect
     * this bean.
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

    /**
     * Not Parcelable; cjzl, cjlx, clbz and status are primitive ints that read 0 when never set.
     */
    public static class ListBean {

        private int id;
        private int cjzl;
        private int cjlx;
        private int clbz;
        private int status;
        private String yhmc;
        private String receiveTime;
        /**
         * pfsj has no counterpart in ChaijiBean, though RepairListBean.ListBean and WeixiuBean
         * each carry a String field of that name.
         */
        private String pfsj;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCjzl() {
            return cjzl;
        }

        public void setCjzl(int cjzl) {
            this.cjzl = cjzl;
        }

        public int getCjlx() {
            return cjlx;
        }

        public void setCjlx(int cjlx) {
            this.cjlx = cjlx;
        }

        public int getClbz() {
            return clbz;
        }

        public void setClbz(int clbz) {
            this.clbz = clbz;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getPfsj() {
            return pfsj;
        }

        public void setPfsj(String pfsj) {
            this.pfsj = pfsj;
        }
    }
}
