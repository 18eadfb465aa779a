package com.obdazo.data.remote.claim;

import java.util.List;

/**
 * Response of the review history of a claim: status in state and desc, entries in list.
 */
public class ClaimReviewRecordBean {

    private String state;
    private String desc;
    /**
     * Entries stay in the order the server sends them; nothing here sorts them by optime.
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
     * One review step: who reviewed, when (optime), the approved amount lped in yuan and the note.
     */
    public static class ListBean {

        /**
         * The reviewer is carried by name only, with no id.
         */
        private String opuserName;
        private String optime;
        /**
         * A double, so a single value such as 1234.5 stays exact, but sums over several steps can
         * drift. Round to two places for display.
         */
        private double lped;
        private String note;

        public String getOpuserName() {
            return opuserName;
        }

        public void setOpuserName(String opuserName) {
            this.opuserName = opuserName;
        }

        public String getOptime() {
            return optime;
        }

        public void setOptime(String optime) {
            this.optime = optime;
        }

        public double getLped() {
            return lped;
        }

        public void setLped(double lped) {
            this.lped = lped;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
