/*
 * Holds the parsed detail of one inspection order: state and desc give the outcome, xunjian holds
 * the order's fields and sxs its pictures. Every field has a plain getter and setter, and none is
 * checked or derived, so times stay as text and status stays a bare int. SxsBean only extends
 * UninstallDetailBean.SxsBean, so each picture here has exactly the members it inherits.
 */
package com.obdazo.data.remote.outing;

import java.util.List;

/**
 * Detail of an inspection order, parsed from the response: status in state and desc, the order in
 * xunjian and its pictures in sxs.
 */
public class InspectionDetailBean {

    private String state;
    private String desc;
    /**
     * Stays null until parsing or setXunjian fills it, so check it before reading the order.
     */
    private XunjianBean xunjian;
    /**
     * Stays null until parsing or setSxs fills it, so check it before iterating.
     */
    private List<SxsBean> sxs;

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

    public XunjianBean getXunjian() {
        return xunjian;
    }

    public void setXunjian(XunjianBean xunjian) {
        this.xunjian = xunjian;
    }

    public List<SxsBean> getSxs() {
        return sxs;
    }

    public void setSxs(List<SxsBean> sxs) {
        this.sxs = sxs;
    }

    /**
     * The inspection order: customer name, address and account, dispatcher and dispatch time,
     * content, inspector, planned, received and arrival times, status (0 to dispatch, 1 to inspect,
     * 2 inspecting, 3 in review, 4 done), the situation found (gzms) and the solution (jjfa).
     */
    public static class XunjianBean {

        /**
         * A primitive int, so an id the reply leaves out reads as 0.
         */
        private int id;
        /**
         * The String fields, the times among them, are kept as the server's text; nothing here
         * parses, formats or compares them.
         */
        private String yhmc;
        private String yhdz;
        private String yhbh;
        private String pfr;
        private String pfsj;
        private String xjnr;
        private String xjy;
        private String xjsj;
        private String xjjjsj;
        private String xjddsj;
        /**
         * Reads as 0 when the reply leaves it out, which counts as the first state, to dispatch.
         */
        private int status;
        /**
         * gzms and jjfa stay null when the reply leaves them out.
         */
        private String gzms;
        private String jjfa;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public String getYhdz() {
            return yhdz;
        }

        public void setYhdz(String yhdz) {
            this.yhdz = yhdz;
        }

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getPfr() {
            return pfr;
        }

        public void setPfr(String pfr) {
            this.pfr = pfr;
        }

        public String getPfsj() {
            return pfsj;
        }

        public void setPfsj(String pfsj) {
            this.pfsj = pfsj;
        }

        public String getXjnr() {
            return xjnr;
        }

        public void setXjnr(String xjnr) {
            this.xjnr = xjnr;
        }

        public String getXjy() {
            return xjy;
        }

        public void setXjy(String xjy) {
            this.xjy = xjy;
        }

        public String getXjsj() {
            return xjsj;
        }

        public void setXjsj(String xjsj) {
            this.xjsj = xjsj;
        }

        public String getXjjjsj() {
            return xjjjsj;
        }

        public void setXjjjsj(String xjjjsj) {
            this.xjjjsj = xjjjsj;
        }

        public String getXjddsj() {
            return xjddsj;
        }

        public void setXjddsj(String xjddsj) {
            this.xjddsj = xjddsj;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Takes any int; nothing here enforces the 0 to 4 codes above.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getGzms() {
            return gzms;
        }

        public void setGzms(String gzms) {
            this.gzms = gzms;
        }

        public String getJjfa() {
            return jjfa;
        }

        public void setJjfa(String jjfa) {
            this.jjfa = jjfa;
        }
    }

    /**
     * A picture of the order with its review, the same record as UninstallDetailBean.SxsBean.
     */
    public static class SxsBean extends UninstallDetailBean.SxsBean {
    }
}
