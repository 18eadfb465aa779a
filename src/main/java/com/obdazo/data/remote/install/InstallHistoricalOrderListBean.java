/*
 * Carries a response made of a state string, a desc string and a list of ListBean records, each
 * record holding an int id, String values and four nullable Integer values. Every member is a
 * plain getter or setter with no logic or checks, so values come back exactly as they were set.
 * Calls may come in any order.
 */
package com.obdazo.data.remote.install;

import java.util.List;

public class InstallHistoricalOrderListBean   {

    private String state;
    private String desc;
    /**
     * Null until setList is called; getList returns that same list object, so edits made through
     * it change this bean's contents.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so records can be created without an outer instance.
     */
    public static class ListBean {

        /**
         * This is the only primitive numeric field here, so an unset id reads as 0 rather than
         * null.
         */
        private int id;
        private String planAdmisTime;
        private String yhmc;
        private String yhdz;
        private String yhbh;
        private String sqtime;
        private String zgshtime;
        private String swshtime;
        /**
         * clbz, sgjg, jdzt and cuId are Integer, so an unset value stays null, and assigning such
         * a getter result to an int throws NullPointerException.
         */
        private Integer clbz;
        private Integer sgjg;
        private String pfsj;
        private Integer jdzt;
        private String clbzName;
        private Integer cuId;

        public String getClbzName() {
            return clbzName;
        }

        public void setClbzName(String clbzName) {
            this.clbzName = clbzName;
        }

        public Integer getJdzt() {
            return jdzt;
        }

        public void setJdzt(Integer jdzt) {
            this.jdzt = jdzt;
        }

        public Integer getClbz() {
            return clbz;
        }

        public void setClbz(Integer clbz) {
            this.clbz = clbz;
        }

        public Integer getCuId() {
            return cuId;
        }

        public void setCuId(Integer cuId) {
            this.cuId = cuId;
        }

        public Integer getSgjg() {
            return sgjg;
        }

        public void setSgjg(Integer sgjg) {
            this.sgjg = sgjg;
        }

        public String getPfsj() {
            return pfsj;
        }

        public void setPfsj(String pfsj) {
            this.pfsj = pfsj;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getYhmc() {
            return yhmc;
        }

        /**
         * The accessors for planAdmisTime are named setTime and getTime, so callers must use those
         * names; no getPlanAdmisTime exists.
         */
        public void setTime(String planAdmisTime) {
            this.planAdmisTime = planAdmisTime;
        }

        public String getTime() {
            return planAdmisTime;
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

        public String getSqtime() {
            return sqtime;
        }

        public void setSqtime(String sqtime) {
            this.sqtime = sqtime;
        }

        public String getZgshtime() {
            return zgshtime;
        }

        public void setZgshtime(String zgshtime) {
            this.zgshtime = zgshtime;
        }

        public String getSwshtime() {
            return swshtime;
        }

        public void setSwshtime(String swshtime) {
            this.swshtime = swshtime;
        }

    }
}
