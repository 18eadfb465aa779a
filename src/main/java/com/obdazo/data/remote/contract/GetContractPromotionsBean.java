/*
 * Holds the parsed reply listing the promotions a contract can join, with state and desc beside a
 * list of ListBean rows the user picks from.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the promotions a contract can join.
 */
public class GetContractPromotionsBean {

    /**
     * state and desc are kept as the raw strings from the reply; nothing here checks or converts
     * them.
     */
    private String state;
    private String desc;
    /**
     * Stays null when the reply has no list, since nothing here creates an empty one, so callers
     * must check before looping.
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
     * One promotion; isSelected is only kept on the device while the user picks promotions.
     */
    public static class ListBean {

        private int promotionID;
        private String name;
        private String note;
        /**
         * Starts false, the Java default for boolean, so every parsed promotion begins unselected
         * until setSelected is called.
         */
        private boolean isSelected;

        public int getPromotionID() {
            return promotionID;
        }

        public void setPromotionID(int promotionID) {
            this.promotionID = promotionID;
        }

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

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
