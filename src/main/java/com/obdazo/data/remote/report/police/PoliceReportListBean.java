/*
 * Holds the summary form of the report/cjcount response, the type ReportService.getPoliceReport
 * asks for, while getPoliceDetail reads the same endpoint into DetailReportListBean. The outer
 * class carries desc, state and a list of rows. Each row holds four strings, nine int counters and
 * two doubles. The accessors only store and return fields, and nothing is computed or validated
 * here.
 */
package com.obdazo.data.remote.report.police;

import java.util.List;

/**
 * 出警信息概要信息类
 */
public class PoliceReportListBean {

    /**
     * desc : string
     * state : string
     * list : [{"cjyName":"string","pjCount":0,"cjCount":0,"pjdTime":"string","pcjddTime":"string","deptName":"string","zsjq":0,"zdxl":0,"xdbf":0,"lswx":0,"bzdxCount":0,"dxCount":0,"ct":0,"distanceToKm":0,"speed":0}]
     */

    private String desc;
    private String state;
    /**
     * Null when the response has no list key, and the getter returns it as is.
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
     * Returns the live reference, not a copy, so edits made through it reach this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be built without an outer PoliceReportListBean instance.
     */
    public static class ListBean {
        /**
         * cjyName : string
         * pjCount : 0
         * cjCount : 0
         * pjdTime : string
         * pcjddTime : string
         * deptName : string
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

        private String cjyName;
        /**
         * pjCount and cjCount, like every int in this row, stay 0 when their keys are missing.
         */
        private int pjCount;
        private int cjCount;
        /**
         * pjdTime and pcjddTime are Strings, as in the sample, so any ordering or arithmetic on
         * them needs parsing first.
         */
        private String pjdTime;
        private String pcjddTime;
        private String deptName;
        private int zsjq;
        private int zdxl;
        private int xdbf;
        private int lswx;
        private int bzdxCount;
        private int dxCount;
        private int ct;
        /**
         * distanceToKm and speed are double here, while DetailReportListBean.ListBean holds the
         * same names as int, so a value such as 12.5 keeps its fraction in this bean.
         */
        private double distanceToKm;
        private double speed;

        public String getCjyName() {
            return cjyName;
        }

        public void setCjyName(String cjyName) {
            this.cjyName = cjyName;
        }

        public int getPjCount() {
            return pjCount;
        }

        public void setPjCount(int pjCount) {
            this.pjCount = pjCount;
        }

        public int getCjCount() {
            return cjCount;
        }

        public void setCjCount(int cjCount) {
            this.cjCount = cjCount;
        }

        public String getPjdTime() {
            return pjdTime;
        }

        public void setPjdTime(String pjdTime) {
            this.pjdTime = pjdTime;
        }

        public String getPcjddTime() {
            return pcjddTime;
        }

        public void setPcjddTime(String pcjddTime) {
            this.pcjddTime = pcjddTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public int getZsjq() {
            return zsjq;
        }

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

        public double getDistanceToKm() {
            return distanceToKm;
        }

        /**
         * Stores any double, including negative values or NaN, without checks.
         */
        public void setDistanceToKm(double distanceToKm) {
            this.distanceToKm = distanceToKm;
        }

        /**
         * Returns 0.0 when speed was never set or was missing from the response.
         */
        public double getSpeed() {
            return speed;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }
    }
}
