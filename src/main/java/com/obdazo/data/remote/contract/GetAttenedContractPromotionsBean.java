/*
 * Carries the promotions a contract has joined: after state and desc comes a list of entries, each
 * a name and its rule text in note, both plain strings that stay null until set.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the promotions a contract has joined.
 */
public class GetAttenedContractPromotionsBean {

    private String state;
    private String desc;
    /**
     * The getter returns this list itself rather than a copy, so changes made through it show up
     * in this response.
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
     * One promotion joined: its name and rules.
     */
    public static class ListBean {

        private String name;
        private String note;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
