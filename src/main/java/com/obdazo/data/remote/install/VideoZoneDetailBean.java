/*
 * Holds a parsed video-zone detail response as plain getter and setter data. The outer class
 * carries the status and one nested zone record. FqzlspBean is public, static and non-final, and
 * the customer video-zone detail response extends it. A field added or renamed here therefore
 * changes that response too. Nothing is validated, and the linked alarm zone is kept only as text.
 */
package com.obdazo.data.remote.install;

/**
 * Response of a video-zone detail request: status in state and desc, the zone in fqzlsp.
 */
public class VideoZoneDetailBean {

    private String state;
    private String desc;
    private FqzlspBean fqzlsp;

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

    public FqzlspBean getFqzlsp() {
        return fqzlsp;
    }

    public void setFqzlsp(FqzlspBean fqzlsp) {
        this.fqzlsp = fqzlsp;
    }

    /**
     * A video zone: number, install position, monitored area, device name, model and quantity,
     * linked alarm zone (ldfq) and remark.
     */
    public static class FqzlspBean {

        /**
         * Primitive int, so an id that was never set reads as 0.
         */
        private int id;
        private String fqbh;
        private String azwz;
        private String jkqy;
        private String sbmc;
        private String sbxh;
        /**
         * Primitive int, so a missing device quantity reads as 0 rather than null.
         */
        private int sbsl;
        /**
         * Text only, with no typed link to an alarm-zone record, so matching it to a zone is left
         * to the caller.
         */
        private String ldfq;
        /**
         * Free-text remark, null when absent.
         */
        private String beizhu;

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

        public String getAzwz() {
            return azwz;
        }

        public void setAzwz(String azwz) {
            this.azwz = azwz;
        }

        public String getJkqy() {
            return jkqy;
        }

        public void setJkqy(String jkqy) {
            this.jkqy = jkqy;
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

        public int getSbsl() {
            return sbsl;
        }

        public void setSbsl(int sbsl) {
            this.sbsl = sbsl;
        }

        public String getLdfq() {
            return ldfq;
        }

        public void setLdfq(String ldfq) {
            this.ldfq = ldfq;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }
    }
}
