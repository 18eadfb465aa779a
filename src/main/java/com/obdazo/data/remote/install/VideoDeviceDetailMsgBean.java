/*
 * Holds a parsed video-device detail response as plain getter and setter data. The outer class
 * carries the status and one nested device record. Nothing is converted here, so the ownership
 * value stays the text the response held.
 */
package com.obdazo.data.remote.install;

/**
 * Response of a video-device detail request: status in state and desc, the device in spsb.
 */
public class VideoDeviceDetailMsgBean {

    private String state;
    private String desc;
    private SpsbBean spsb;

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

    public SpsbBean getSpsb() {
        return spsb;
    }

    public void setSpsb(SpsbBean spsb) {
        this.spsb = spsb;
    }

    /**
     * A video device: name, model, quantity and ownership (sbgs, as text).
     */
    public static class SpsbBean {

        /**
         * Primitive int, so an id that was never set reads as 0.
         */
        private int id;
        private String sbmc;
        private String sbxh;
        /**
         * Primitive int as well, so a missing quantity reads as 0 rather than null.
         */
        private int sbsl;
        /**
         * Held as a String rather than a numeric code, so code that compares it must compare text;
         * nothing here turns it into a number.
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

        public int getSbsl() {
            return sbsl;
        }

        public void setSbsl(int sbsl) {
            this.sbsl = sbsl;
        }

        public String getSbgs() {
            return sbgs;
        }

        public void setSbgs(String sbgs) {
            this.sbgs = sbgs;
        }
    }
}
