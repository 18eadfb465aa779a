/*
 * Holds the contract search reply: state and desc strings and a list of ListBean rows, each
 * holding only a contract number and name as Strings. Every field is a reference, so anything
 * never set, the list included, reads as null.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the contract search on the site screen: the contracts a site can be tied to.
 */
public class GetSiteListBean {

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
     * One contract.
     */
    public static class ListBean {

        /**
         * Both contract fields are Strings and there is no numeric id, so rows can only be matched
         * by the contractNum text.
         */
        private String contractNum;
        private String contractName;

        public String getContractNum() {
            return contractNum;
        }

        public void setContractNum(String contractNum) {
            this.contractNum = contractNum;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }
    }
}
