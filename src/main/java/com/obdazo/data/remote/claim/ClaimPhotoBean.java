/*
 * Holds the reply of ClaimService.getClaimPhoto (lp/picdetail): the state and desc status pair and
 * a list of LpimgBean photo entries. Each entry carries the picture URL and name plus int tags,
 * among them lpId and zpms, which share names with the id and zpms that the request sends.
 */
package com.obdazo.data.remote.claim;

import java.util.List;

public class ClaimPhotoBean {

    private String state;
    private String desc;
    /**
     * Null until set; the getter returns the stored list itself, so callers that edit it change
     * this bean.
     */
    private List<LpimgBean> lpimg;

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

    public List<LpimgBean> getLpimg() {
        return lpimg;
    }

    public void setLpimg(List<LpimgBean> lpimg) {
        this.lpimg = lpimg;
    }

    public static class LpimgBean {

        private int jzlx;
        private String pname;
        private String ptime;
        private int suId;
        private int lpId;
        /**
         * Per getClaimPhoto's doc, zpms tells which round a photo belongs to: 2 for submitting the
         * claim, 3 for deciding it, 4 for refusing it.
         */
        private int zpms;
        private int ssbw;
        private String picUrl;

        public int getJzlx() {
            return jzlx;
        }

        public void setJzlx(int jzlx) {
            this.jzlx = jzlx;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getPtime() {
            return ptime;
        }

        public void setPtime(String ptime) {
            this.ptime = ptime;
        }

        public int getSuId() {
            return suId;
        }

        public void setSuId(int suId) {
            this.suId = suId;
        }

        public int getLpId() {
            return lpId;
        }

        public void setLpId(int lpId) {
            this.lpId = lpId;
        }

        public int getZpms() {
            return zpms;
        }

        public void setZpms(int zpms) {
            this.zpms = zpms;
        }

        public int getSsbw() {
            return ssbw;
        }

        public void setSsbw(int ssbw) {
            this.ssbw = ssbw;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
