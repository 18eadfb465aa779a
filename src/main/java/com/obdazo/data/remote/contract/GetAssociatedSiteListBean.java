/*
 * Carries the sites tied to a contract as a flat list after the usual state and desc; each entry
 * gives a site's id, yhbh, yhmc and tag, and the list reads null until set.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the sites tied to a contract.
 */
public class GetAssociatedSiteListBean {

    private String state;
    private String desc;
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
     * One site: id, number (yhbh), name (yhmc) and tag (where the site came from).
     */
    public static class ListBean {

        /**
         * A primitive int, so a missing id reads 0 and cannot be told apart from a real id of 0.
         */
        private int id;
        private String yhbh;
        private String yhmc;
        /**
         * Also an int, so an unset tag reads 0.
         */
        private int tag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
