package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the contract list request (drafts, approvals, executing and history lists).
 */
public class ContractListBean {

    private String state;
    private String desc;
    /**
     * Null until set. Check it before looping.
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
     * One contract. settlementMethod 0 is one way of settling (shown with its own icon), other
     * values the other; siteNum is the number of sites tied to it.
     */
    public static class ListBean {

        /**
         * An int, so a missing id reads as 0 and cannot be told apart from an id of 0.
         */
        private int id;
        private String contractName;
        private String contractNum;
        /**
         * Only 0 is singled out. Every other value, including negative ones, counts as the other
         * method.
         */
        private int settlementMethod;
        /**
         * Stored as received. This class holds no list of sites to count it from.
         */
        private int siteNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getContractNum() {
            return contractNum;
        }

        public void setContractNum(String contractNum) {
            this.contractNum = contractNum;
        }

        public int getSettlementMethod() {
            return settlementMethod;
        }

        public void setSettlementMethod(int settlementMethod) {
            this.settlementMethod = settlementMethod;
        }

        public int getSiteNum() {
            return siteNum;
        }

        public void setSiteNum(int siteNum) {
            this.siteNum = siteNum;
        }
    }
}
