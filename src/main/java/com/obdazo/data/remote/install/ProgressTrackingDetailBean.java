/*
 * Holds a parsed order-progress response as plain getter and setter data. The outer class carries
 * the status, a list of completed steps and the name of the next step in node. Each step is a flat
 * record of text fields, and nothing is parsed, sorted or derived here.
 */
package com.obdazo.data.remote.install;

import java.util.List;

/**
 * Response of the progress of an order: status in state and desc, steps in list and the next step
 * in node.
 */
public class ProgressTrackingDetailBean {

    private String state;
    private String desc;
    /**
     * Single text value beside the list, not an element of it, so showing the next step means
     * reading it separately from the steps.
     */
    private String node;
    /**
     * Stays null until set, so code that iterates the steps must handle a null as well as an empty
     * list.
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

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One progress step: operator, step name, description, note and time (optime).
     */
    public static class ListBean {

        /**
         * Every step field is a String, including the time, so a missing value reads as null
         * rather than a default.
         */
        private String opuserName;
        private String clbzName;
        private String description;
        private String note;
        /**
         * Stored as text and never parsed here, so comparing or ordering steps by time needs a
         * parse first.
         */
        private String optime;

        public String getOpuserName() {
            return opuserName;
        }

        public void setOpuserName(String opuserName) {
            this.opuserName = opuserName;
        }

        public String getClbzName() {
            return clbzName;
        }

        public void setClbzName(String clbzName) {
            this.clbzName = clbzName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOptime() {
            return optime;
        }

        public void setOptime(String optime) {
            this.optime = optime;
        }
    }
}
