/*
 * Holds a device detail reply: a state and desc string, one SbzlBean record of string attributes
 * plus an int cuId, and a list of ZjxhsBean entries that each wrap one string. The outer getters
 * and setters pass references straight through, so the SbzlBean and the list are shared, not
 * copied, between the caller and this holder.
 */
package com.obdazo.data.remote.install;

import java.util.List;

public class DeviceDescDetailBean {

    private SbzlBean sbzl;
    private String state;
    private String desc;
    /**
     * Null until set. An empty list and a null list are different states, so callers iterating
     * over it need a null check first.
     */
    private List<ZjxhsBean> zjxhs;

    public SbzlBean getSbzl() {
        return sbzl;
    }

    public void setSbzl(SbzlBean sbzl) {
        this.sbzl = sbzl;
    }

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

    /**
     * Hands back the held list itself, so adding or removing entries through the result changes
     * this object's contents.
     */
    public List<ZjxhsBean> getZjxhs() {
        return zjxhs;
    }

    public void setZjxhs(List<ZjxhsBean> zjxhs) {
        this.zjxhs = zjxhs;
    }

    public static class SbzlBean {

        /**
         * The only int in SbzlBean; it defaults to 0, while every other field here starts null.
         */
        private int cuId;
        private String zjxh;
        private String zjwz;
        private String dywz;
        private String dvrwz;
        /**
         * Stored as a plain string with no format check, like the other SbzlBean text fields;
         * whatever was set is returned unchanged.
         */
        private String dvrip;
        private String fhsbid;
        private String fhsbip;
        private String yprl;
        private String sblx;
        private String sbid;
        private String updateTime;

        public int getCuId() {
            return cuId;
        }

        public void setCuId(int cuId) {
            this.cuId = cuId;
        }

        public String getZjxh() {
            return zjxh;
        }

        public void setZjxh(String zjxh) {
            this.zjxh = zjxh;
        }

        public String getZjwz() {
            return zjwz;
        }

        public void setZjwz(String zjwz) {
            this.zjwz = zjwz;
        }

        public String getDywz() {
            return dywz;
        }

        public void setDywz(String dywz) {
            this.dywz = dywz;
        }

        public String getDvrwz() {
            return dvrwz;
        }

        public void setDvrwz(String dvrwz) {
            this.dvrwz = dvrwz;
        }

        public String getDvrip() {
            return dvrip;
        }

        public void setDvrip(String dvrip) {
            this.dvrip = dvrip;
        }

        public String getFhsbid() {
            return fhsbid;
        }

        public void setFhsbid(String fhsbid) {
            this.fhsbid = fhsbid;
        }

        public String getFhsbip() {
            return fhsbip;
        }

        public void setFhsbip(String fhsbip) {
            this.fhsbip = fhsbip;
        }

        public String getYprl() {
            return yprl;
        }

        public void setYprl(String yprl) {
            this.yprl = yprl;
        }

        public String getSblx() {
            return sblx;
        }

        public void setSblx(String sblx) {
            this.sblx = sblx;
        }

        public String getSbid() {
            return sbid;
        }

        public void setSbid(String sbid) {
            this.sbid = sbid;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Wraps a single string, so a list of these holds one value per entry; nothing here prevents a
     * null entry in that list.
     */
    public static class ZjxhsBean {

        private String sbxh;

        public String getSbxh() {
            return sbxh;
        }

        public void setSbxh(String sbxh) {
            this.sbxh = sbxh;
        }
    }
}
