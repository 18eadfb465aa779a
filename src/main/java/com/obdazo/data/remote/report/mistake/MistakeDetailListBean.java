/*
 * Holds one decoded response from report/wbcount, the type ReportService.getMistakeDetail asks for
 * when it sends a start time, an end time and a tag. The outer class carries two top-level strings
 * and a list of row records. Each ListBean row has seven strings and ten int counters, plus two
 * more strings that the sample JSON below does not list. Nothing is computed here: every getter
 * returns its stored field and every setter overwrites it, so the bean holds exactly what the
 * converter or a caller last put in.
 */
package com.obdazo.data.remote.report.mistake;

import java.util.List;

/**
 * 报警控制信息列表信息类
 */
public class MistakeDetailListBean {

    /**
     * desc : string
     * state : string
     * list : [{"alarmpath":"string","alarmCount":"string","yhmc":"string","yhbh":"string","yhdz":"string","groupName":"string","serviceArea":"string","serviceAreaCt":0,"frwwbl":0,"rwwbl":0,"frwrblpj":0,"rwrblpj":0,"bzWanguFrwCt":0,"cfWanguFrwCt":0,"bzWanguRwCt":0,"cfWanguRwCt":0,"ct":0}]
     */

    private String desc;
    /**
     * state is declared as a String, so any check against it has to be a string comparison, not a
     * numeric one.
     */
    private String state;
    /**
     * Stays null when the response has no list key, which is not the same as an empty array, so
     * callers that iterate it must handle both cases.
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
     * Returns the stored reference itself, not a copy, so changes made through the returned list
     * also change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference without copying it, so later edits to that list show
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so an instance can be created for each array entry without an outer
     * MistakeDetailListBean instance.
     */
    public static class ListBean {
        /**
         * alarmpath : string
         * alarmCount : string
         * yhmc : string
         * yhbh : string
         * yhdz : string
         * groupName : string
         * serviceArea : string
         * serviceAreaCt : 0
         * frwwbl : 0
         * rwwbl : 0
         * frwrblpj : 0
         * rwrblpj : 0
         * bzWanguFrwCt : 0
         * cfWanguFrwCt : 0
         * bzWanguRwCt : 0
         * cfWanguRwCt : 0
         * ct : 0
         */

        private String alarmpath;
        /**
         * Declared as a String, as in the sample above, so a caller that needs a number must parse
         * it and handle text that does not parse.
         */
        private String alarmCount;
        private String yhmc;
        private String yhbh;
        private String yhdz;
        private String groupName;
        private String serviceArea;
        /**
         * Each int field from here down stays 0 when its key is missing from the response, so a
         * missing value and a real zero look the same.
         */
        private int serviceAreaCt;
        /**
         * frwwbl and rwwbl are int in this row but double in MistakeTotalListBean.ListBean,
         * although both beans are read from the same report/wbcount endpoint.
         */
        private int frwwbl;
        private int rwwbl;
        private int frwrblpj;
        private int rwrblpj;
        private int bzWanguFrwCt;
        private int cfWanguFrwCt;
        private int bzWanguRwCt;
        private int cfWanguRwCt;
        private int ct;
        /**
         * Neither this field nor bjTime appears in the sample JSON above, so each is filled only
         * when the response carries a key with exactly this name and stays null otherwise.
         */
        private String jqnr; // 告警内容
        private String bjTime; // 告警时间

        /**
         * Returns the raw text as received; this class does not parse it or check its format.
         */
        public String getBjTime() {
            return bjTime;
        }

        public void setBjTime(String bjTime) {
            this.bjTime = bjTime;
        }

        public String getJqnr() {
            return jqnr;
        }

        public void setJqnr(String jqnr) {
            this.jqnr = jqnr;
        }

        public String getAlarmpath() {
            return alarmpath;
        }

        public void setAlarmpath(String alarmpath) {
            this.alarmpath = alarmpath;
        }

        public String getAlarmCount() {
            return alarmCount;
        }

        public void setAlarmCount(String alarmCount) {
            this.alarmCount = alarmCount;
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

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public int getServiceAreaCt() {
            return serviceAreaCt;
        }

        public void setServiceAreaCt(int serviceAreaCt) {
            this.serviceAreaCt = serviceAreaCt;
        }

        public int getFrwwbl() {
            return frwwbl;
        }

        public void setFrwwbl(int frwwbl) {
            this.frwwbl = frwwbl;
        }

        public int getRwwbl() {
            return rwwbl;
        }

        public void setRwwbl(int rwwbl) {
            this.rwwbl = rwwbl;
        }

        public int getFrwrblpj() {
            return frwrblpj;
        }

        public void setFrwrblpj(int frwrblpj) {
            this.frwrblpj = frwrblpj;
        }

        public int getRwrblpj() {
            return rwrblpj;
        }

        public void setRwrblpj(int rwrblpj) {
            this.rwrblpj = rwrblpj;
        }

        public int getBzWanguFrwCt() {
            return bzWanguFrwCt;
        }

        public void setBzWanguFrwCt(int bzWanguFrwCt) {
            this.bzWanguFrwCt = bzWanguFrwCt;
        }

        public int getCfWanguFrwCt() {
            return cfWanguFrwCt;
        }

        public void setCfWanguFrwCt(int cfWanguFrwCt) {
            this.cfWanguFrwCt = cfWanguFrwCt;
        }

        public int getBzWanguRwCt() {
            return bzWanguRwCt;
        }

        public void setBzWanguRwCt(int bzWanguRwCt) {
            this.bzWanguRwCt = bzWanguRwCt;
        }

        public int getCfWanguRwCt() {
            return cfWanguRwCt;
        }

        public void setCfWanguRwCt(int cfWanguRwCt) {
            this.cfWanguRwCt = cfWanguRwCt;
        }

        public int getCt() {
            return ct;
        }

        /**
         * Like every setter here, it accepts any int, negative values included, because it does no
         * checks.
         */
        public void setCt(int ct) {
            this.ct = ct;
        }
    }
}
