/*
 * Holds the parsed reply of a customer name search: state and desc give the outcome, and list
 * holds one ListBean per match. Every field has a plain getter and setter, and none is checked.
 */
package com.obdazo.data.remote.outing;

import java.util.List;

/**
 * Response of a customer search by name: status in state and desc, customers in list.
 */
public class CustomerMsgListBean {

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
     * A customer: id, name and address.
     */
    public static class ListBean {

        /**
         * Boxed, so a customer without an id stays null, and int x = row.getId() then throws
         * NullPointerException.
         */
        private Integer id;
        /**
         * yhmc and yhdz are kept as the server's text.
         */
        private String yhmc;
        private String yhdz;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public String getYhdz() {
            return yhdz;
        }

        public void setYhdz(String yhdz) {
            this.yhdz = yhdz;
        }
    }
}
