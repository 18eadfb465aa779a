/*
 * Holds one parsed install detail report: state and desc give the outcome, and list holds one
 * ListBean per installed customer. Every row field is a String with a plain getter and setter.
 */
package com.obdazo.data.remote.report.install;

import java.util.List;

/**
 * Response of the install detail report: status in state and desc, rows in list.
 */
public class InstallDetailListBean {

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
     * One installed customer: account, installer name and opening time as text.
     */
    public static class ListBean {

        /**
         * The account is kept as a String, so its text, leading zeros included, stays exactly as
         * sent.
         */
        private String yhbh;
        private String azrName;
        /**
         * A String, not a date type; nothing here parses it.
         */
        private String ktTimeStr;

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getAzrName() {
            return azrName;
        }

        public void setAzrName(String azrName) {
            this.azrName = azrName;
        }

        public String getKtTimeStr() {
            return ktTimeStr;
        }

        public void setKtTimeStr(String ktTimeStr) {
            this.ktTimeStr = ktTimeStr;
        }
    }
}
