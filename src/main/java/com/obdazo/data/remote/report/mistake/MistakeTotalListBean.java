/*
 * Holds the summary form of the report/wbcount response, the type ReportService.getTotalMistake
 * asks for, while getMistakeDetail reads the same endpoint into MistakeDetailListBean. The outer
 * class carries desc, state and a list of rows. Each row keeps serviceArea plus numeric counters,
 * and frwwbl and rwwbl are held as double. The accessors only store and return fields, with no
 * validation and no derived values.
 */
package com.obdazo.data.remote.report.mistake;

import java.util.List;

/**
 * 报警控制信息概要信息类
 */
public class MistakeTotalListBean {

    /**
     * desc : string
     * state : string
     * list : [{"serviceArea":"string","serviceAreaCt":0,"frwwbl":0,"rwwbl":0,"frwrblpj":0,"rwrblpj":0,"bzWanguFrwCt":0,"cfWanguFrwCt":0,"bzWanguRwCt":0,"cfWanguRwCt":0,"ct":0}]
     */

    private String desc;
    private String state;
    /**
     * Null when the response leaves out the key. Otherwise it holds one ListBean for each entry of
     * the JSON array.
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
     * Hands back the live list, not a copy, so edits made through it change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be created without an outer MistakeTotalListBean instance.
     */
    public static class ListBean {
        /**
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

        private String serviceArea;
        private int serviceAreaCt;
        /**
         * This field and rwwbl are double, unlike the int fields around them and unlike the same
         * names in MistakeDetailListBean.ListBean, so a value such as 0.25 keeps its fraction
         * here.
         */
        private double frwwbl;
        private double rwwbl;
        private int frwrblpj;
        private int rwrblpj;
        private int bzWanguFrwCt;
        private int cfWanguFrwCt;
        private int bzWanguRwCt;
        private int cfWanguRwCt;
        /**
         * Left at 0 when its key is missing, as are all the other int and double fields in this
         * row.
         */
        private int ct;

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

        public double getFrwwbl() {
            return frwwbl;
        }

        /**
         * Accepts any double, including negative values or NaN, because no range is enforced.
         */
        public void setFrwwbl(double frwwbl) {
            this.frwwbl = frwwbl;
        }

        public double getRwwbl() {
            return rwwbl;
        }

        public void setRwwbl(double rwwbl) {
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
         * Nothing in this row is derived from the counters, so a caller that needs a total or
         * ratio must compute it from the getters.
         */
        public void setCt(int ct) {
            this.ct = ct;
        }
    }
}
