/*
 * Holds the response for a site's joined promotions as plain fields with getters and setters: a
 * state and a desc string, plus a list of nested entries that each carry a promotion name and a
 * note. Nothing here validates, converts or derives a value.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the promotions a site has joined.
 */
public class GetAttendedSitePromotionsListBean {

    private String state;
    private String desc;
    /**
     * Stays null until set, and getList returns this same list reference rather than a copy.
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
     * One promotion joined.
     */
    public static class ListBean {

        private String promotionName;
        private String note;

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
