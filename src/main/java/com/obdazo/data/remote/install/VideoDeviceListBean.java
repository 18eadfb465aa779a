package com.obdazo.data.remote.install;

import java.util.List;

/**
 * Response of the video-device list of an install order: status in state and desc, devices in list.
 */
public class VideoDeviceListBean {

    private String state;
    private String desc;
    /**
     * Null until set; nothing here turns a missing list into an empty one.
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
     * Video device row: id (key of its detail), name, model and ownership.
     */
    public static class ListBean {

        /**
         * Plain int, so a row without an id reads as 0.
         */
        private int id;
        private String sbmc;
        private String sbxh;
        /**
         * Ownership as text, the same form as SpsbBean.sbgs in the detail reply.
         */
        private String sbgs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSbmc() {
            return sbmc;
        }

        public void setSbmc(String sbmc) {
            this.sbmc = sbmc;
        }

        public String getSbxh() {
            return sbxh;
        }

        public void setSbxh(String sbxh) {
            this.sbxh = sbxh;
        }

        public String getSbgs() {
            return sbgs;
        }

        public void setSbgs(String sbgs) {
            this.sbgs = sbgs;
        }
    }
}
