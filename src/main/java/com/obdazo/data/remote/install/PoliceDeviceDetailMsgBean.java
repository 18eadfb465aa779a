/*
 * Holds a parsed alarm-device detail response as plain getter and setter data. The outer class
 * carries the status and one nested device record. Nothing is validated or converted here, so
 * status and ownership codes pass through exactly as set.
 */
package com.obdazo.data.remote.install;

/**
 * Response of an alarm-device detail request: status in state and desc, the device in bjsb.
 */
public class PoliceDeviceDetailMsgBean {

    private String state;
    private String desc;
    private BjsbBean bjsb;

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

    public BjsbBean getBjsb() {
        return bjsb;
    }

    public void setBjsb(BjsbBean bjsb) {
        this.bjsb = bjsb;
    }

    /**
     * An alarm device: name, model, quantity, status (1 active, 2 frozen) and ownership code
     * (1-based).
     */
    public static class BjsbBean {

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
         * Boxed, unlike id and sbsl, so status and ownership stay null when absent. Code that
         * unboxes them, for example comparing status with 1, must check for null first or it
         * throws a NullPointerException.
         */
        private Integer status;
        private Integer ownership;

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

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getOwnership() {
            return ownership;
        }

        public void setOwnership(Integer ownership) {
            this.ownership = ownership;
        }
    }
}
