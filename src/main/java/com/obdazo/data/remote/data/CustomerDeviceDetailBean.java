/*
 * Holds the reply of getDeviceDetail: state and desc strings and a SbzlBean whose fields a JSON
 * converter fills by matching key names.
 */
package com.obdazo.data.remote.data;

public class CustomerDeviceDetailBean {

    /**
     * sbzl : {"id":"5","cuId":2,"zjxh":"zjxh","zjwz":"zjwz","dywz":"dywz","dvrwz":"dvrwz","dvrip":"dvrip","fhsbid":"fhsbid","fhsbip":"fhsbip","yprl":"yprl","sblx":"sblx","sbid":"sbid","updateTime":"2019-01-05"}
     * state : success
     * desc :
     */

    private SbzlBean sbzl;
    /**
     * Status text, success in the example; this class never checks it.
     */
    private String state;
    private String desc;

    /**
     * Null when the reply has no sbzl key, so check it before calling any SbzlBean getter.
     */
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
     * Device record of one customer. There is no id field, so an id key in the reply is not kept
     * on this object; cuId is the only numeric field and defaults to 0 when its key is absent.
     */
    public static class SbzlBean {
        /**
         * id : 5
         * cuId : 2
         * zjxh : zjxh
         * zjwz : zjwz
         * dywz : dywz
         * dvrwz : dvrwz
         * dvrip : dvrip
         * fhsbid : fhsbid
         * fhsbip : fhsbip
         * yprl : yprl
         * sblx : sblx
         * sbid : sbid
         * updateTime : 2019-01-05
         */

        private int cuId;
        /**
         * zjxh and the fields after it are plain Strings. The example fills each with its own key
         * name, and a missing key leaves the field null.
         */
        private String zjxh;
        private String zjwz;
        private String dywz;
        private String dvrwz;
        /**
         * dvrip and fhsbip are stored exactly as received, with no format check.
         */
        private String dvrip;
        private String fhsbid;
        private String fhsbip;
        private String yprl;
        private String sblx;
        private String sbid;
        /**
         * updateTime is date-only text in the example, unlike the date-time text in the other
         * beans here, so shared parsing code must accept both shapes.
         */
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
}
