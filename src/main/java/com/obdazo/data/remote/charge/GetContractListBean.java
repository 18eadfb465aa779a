package com.obdazo.data.remote.charge;

import java.util.List;

/**
 * Response of site/searchcontract: the contracts whose name or number matches the typed text.
 */
public class GetContractListBean {

    private String state;
    private String desc;
    /**
     * Matching is on name or number, so one query may return several similar contracts. Showing
     * both fields tells them apart.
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
     * One contract found; it is also posted on EventBus when the user picks it.
     */
    public static class ListBean {

        private int id;
        private String contractName;
        /**
         * Kept as text, so leading zeros in a contract number survive.
         */
        private String contractNum;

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
    }
}
