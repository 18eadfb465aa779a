package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the lease device types of a company.
 */
public class GetLeaseProductBean {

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
     * One device type (dictValue is its name). amount is only kept on the device while the user
     * types how many to lease.
     */
    public static class ListBean {

        /**
         * The only key of a type. No id is carried, so rows can be told apart only by this name.
         */
        private String dictValue;
        /**
         * 0 on every new row. The setter takes any int, so limits rest with the caller.
         */
        private int amount;

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
