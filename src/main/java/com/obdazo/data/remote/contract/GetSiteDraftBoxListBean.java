/*
 * Holds the draft-box reply: state and desc strings and a list of ListBean rows. Each row pairs a
 * draft's id with a contract id and two site strings. Values pass straight through the setters and
 * getters, so an unset list reads as null and unset ids read as 0.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the site draft box: sites saved but not committed.
 */
public class GetSiteDraftBoxListBean {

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
     * One draft site and its contract.
     */
    public static class ListBean {

        private int id;
        /**
         * contractId is a primitive int kept beside the row's own id, and both default to 0 if
         * never set, so 0 cannot mark a missing contract.
         */
        private int contractId;
        private String yhbh;
        private String yhmc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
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
    }
}
