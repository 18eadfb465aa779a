/*
 * Carries one site's reply: state and desc strings plus a single SiteBean, each stored and
 * returned by plain setters and getters. SiteBean holds six Strings and nothing else, so each of
 * its fields, and site itself, reads as null until set. Callers should check site before reading
 * through it.
 */
package com.obdazo.data.remote.contract;

/**
 * Response of the base details of one site.
 */
public class GetSiteBaseMsgBean {

    private String state;
    private String desc;
    /**
     * A single object rather than a list, and getSite returns the same instance that was stored,
     * so edits to it are seen by every holder.
     */
    private SiteBean site;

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

    public SiteBean getSite() {
        return site;
    }

    public void setSite(SiteBean site) {
        this.site = site;
    }

    /**
     * A site: number (yhbh), name (yhmc), contract number, address (yhdz), contact person (lxr) and
     * phone (lxdh).
     */
    public static class SiteBean {

        private String yhbh;
        private String yhmc;
        /**
         * contractNum is kept as a String, not a number, so any leading zeros or letters in it are
         * kept unchanged.
         */
        private String contractNum;
        private String yhdz;
        private String lxr;
        private String lxdh;

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public String getContractNum() {
            return contractNum;
        }

        public void setContractNum(String contractNum) {
            this.contractNum = contractNum;
        }

        public String getYhdz() {
            return yhdz;
        }

        public void setYhdz(String yhdz) {
            this.yhdz = yhdz;
        }

        public String getLxr() {
            return lxr;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }
    }
}
