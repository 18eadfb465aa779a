/*
 * Holds the per-record form of the report/cjcount response, the type ReportService.getPoliceDetail
 * asks for when it sends deptIds, a cjyId, a start time, an end time and a tag. getPoliceReport
 * reads the same endpoint into PoliceReportListBean. The outer class carries desc, state and the
 * row list. Each ListBean row has an int id, fourteen strings and nine int counters. Every
 * accessor only stores or returns its field, so the bean holds exactly what was decoded or last
 * set.
 */
package com.obdazo.data.remote.report.police;

import java.util.List;

/**
 * 出警信息列表信息类
 */
public class DetailReportListBean {

    /**
     * desc : string
     * state : string
     * list : [{"id":0,"jqnr":"string","jqpd":"string","cjddsj":"string","yhmc":"string","yhbh":"string","yhdz":"string","signer":"string","sjclsj":"string","jdys":"string","cjys":"string","deptName":"string","groupName":"string","sflyStr":"string","csName":"string","zsjq":0,"zdxl":0,"xdbf":0,"lswx":0,"bzdxCount":0,"dxCount":0,"ct":0,"distanceToKm":0,"speed":0}]
     */

    private String desc;
    /**
     * state is text, so compare it as a string rather than as a number.
     */
    private String state;
    /**
     * Null if the response lacks the key and empty if it sends an empty array, so both cases need
     * handling before iterating.
     */
    private List<ListBean> list;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be created without an outer DetailReportListBean instance.
     */
    public static class ListBean {
        /**
         * id : 0
         * jqnr : string
         * jqpd : string
         * cjddsj : string
         * yhmc : string
         * yhbh : string
         * yhdz : string
         * signer : string
         * sjclsj : string
         * jdys : string
         * cjys : string
         * deptName : string
         * groupName : string
         * sflyStr : string
         * csName : string
         * zsjq : 0
         * zdxl : 0
         * xdbf : 0
         * lswx : 0
         * bzdxCount : 0
         * dxCount : 0
         * ct : 0
         * distanceToKm : 0
         * speed : 0
         */

        private int id;
        /**
         * Each String field in this row is null when its key is missing, while the int fields fall
         * back to 0.
         */
        private String jqnr;
        private String jqpd;
        /**
         * Kept as raw text exactly as received; this class does no parsing or format checks on any
         * of its strings.
         */
        private String cjddsj;
        private String yhmc;
        private String yhbh;
        private String yhdz;
        private String signer;
        private String sjclsj;
        private String jdys;
        private String cjys;
        private String deptName;
        private String groupName;
        private String sflyStr;
        private String csName;
        /**
         * The int counters from here down default to 0 when absent, so a missing value cannot be
         * told apart from a real zero.
         */
        private int zsjq;
        private int zdxl;
        private int xdbf;
        private int lswx;
        private int bzdxCount;
        private int dxCount;
        private int ct;
        /**
         * distanceToKm and speed are int in this row but double in PoliceReportListBean.ListBean,
         * although both beans are read from report/cjcount.
         */
        private int distanceToKm;
        private int speed;

        /**
         * Returns 0 when the response had no id key, which is the same result as an actual id of
         * 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJqnr() {
            return jqnr;
        }

        public void setJqnr(String jqnr) {
            this.jqnr = jqnr;
        }

        public String getJqpd() {
            return jqpd;
        }

        public void setJqpd(String jqpd) {
            this.jqpd = jqpd;
        }

        public String getCjddsj() {
            return cjddsj;
        }

        public void setCjddsj(String cjddsj) {
            this.cjddsj = cjddsj;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getYhdz() {
            return yhdz;
        }

        public void setYhdz(String yhdz) {
            this.yhdz = yhdz;
        }

        public String getSigner() {
            return signer;
        }

        public void setSigner(String signer) {
            this.signer = signer;
        }

        public String getSjclsj() {
            return sjclsj;
        }

        public void setSjclsj(String sjclsj) {
            this.sjclsj = sjclsj;
        }

        public String getJdys() {
            return jdys;
        }

        public void setJdys(String jdys) {
            this.jdys = jdys;
        }

        public String getCjys() {
            return cjys;
        }

        public void setCjys(String cjys) {
            this.cjys = cjys;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getSflyStr() {
            return sflyStr;
        }

        public void setSflyStr(String sflyStr) {
            this.sflyStr = sflyStr;
        }

        public String getCsName() {
            return csName;
        }

        public void setCsName(String csName) {
            this.csName = csName;
        }

        public int getZsjq() {
            return zsjq;
        }

        /**
         * Stores whatever int it is given; no range or sign check is made, here or in any other
         * setter of this row.
         */
        public void setZsjq(int zsjq) {
            this.zsjq = zsjq;
        }

        public int getZdxl() {
            return zdxl;
        }

        public void setZdxl(int zdxl) {
            this.zdxl = zdxl;
        }

        public int getXdbf() {
            return xdbf;
        }

        public void setXdbf(int xdbf) {
            this.xdbf = xdbf;
        }

        public int getLswx() {
            return lswx;
        }

        public void setLswx(int lswx) {
            this.lswx = lswx;
        }

        public int getBzdxCount() {
            return bzdxCount;
        }

        public void setBzdxCount(int bzdxCount) {
            this.bzdxCount = bzdxCount;
        }

        public int getDxCount() {
            return dxCount;
        }

        public void setDxCount(int dxCount) {
            this.dxCount = dxCount;
        }

        public int getCt() {
            return ct;
        }

        public void setCt(int ct) {
            this.ct = ct;
        }

        /**
         * Returns a whole number only, because the field is int; see the type note on the field.
         */
        public int getDistanceToKm() {
            return distanceToKm;
        }

        public void setDistanceToKm(int distanceToKm) {
            this.distanceToKm = distanceToKm;
        }

        public int getSpeed() {
            return speed;
        }

        /**
         * Like every other field, speed is set without bounds checks, so negative values pass
         * straight through.
         */
        public void setSpeed(int speed) {
            this.speed = speed;
        }
    }
}
