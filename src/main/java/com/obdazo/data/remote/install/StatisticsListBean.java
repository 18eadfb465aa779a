package com.obdazo.data.remote.install;

import java.util.List;

/**
 * Response of an install statistics list: status in state and desc, customers in list.
 */
public class StatisticsListBean {

    private String state;
    private String desc;
    /**
     * Null until set; nothing here turns a missing list into an empty one.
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
     * A customer of the statistics: account and name.
     */
    public static class ListBean {

        /**
         * The account as text, kept exactly as received, so leading zeros survive.
         */
        private String yhbh;
        private String yhmc;

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }
    }
}
