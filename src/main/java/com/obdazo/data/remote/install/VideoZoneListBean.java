package com.obdazo.data.remote.install;

import java.util.List;

/**
 * Response of the video-zone list of an install order: status in state and desc, zones in list.
 */
public class VideoZoneListBean {

    private String state;
    private String desc;
    /**
     * Stays null when the response carries no list, so check before iterating. The getter returns
     * this same list, not a copy.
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
     * Video zone row: id (key of its detail), zone number, device name and install position.
     */
    public static class ListBean {

        /**
         * Primitive int, so a row without an id reads as 0, never null.
         */
        private int id;
        private String fqbh;
        private String sbmc;
        private String azwz;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFqbh() {
            return fqbh;
        }

        public void setFqbh(String fqbh) {
            this.fqbh = fqbh;
        }

        public String getSbmc() {
            return sbmc;
        }

        public void setSbmc(String sbmc) {
            this.sbmc = sbmc;
        }

        public String getAzwz() {
            return azwz;
        }

        public void setAzwz(String azwz) {
            this.azwz = azwz;
        }
    }
}
