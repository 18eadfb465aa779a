/*
 * Carries a list reply for inspection applications. desc and state describe the call's outcome,
 * and list holds one ListBean per entry. Every member is a plain field with a getter and a setter.
 * Nothing is validated, converted or derived, so each value reads back exactly as it was last set.
 * The outer desc/state/list shape is the same as in MerchantListBean in this package.
 */
package com.obdazo.data.remote.outing;

import java.util.List;

/**
 * <b>功能描述：</b>巡检申请列表实体类
 */

public class InspectionListBean {

    private String desc;
    private String state;
    /**
     * Null if never set, which is not the same as an empty list, so iterate only after a null
     * check.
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Flat row of seven int and twelve String fields with no logic. An unset int reads 0 and an
     * unset String reads null, so these are the only signs of a missing value. Date-like text is
     * not parsed here.
     */
    public static class ListBean {

        private int id;
        private int cuId;
        /**
         * pfrId and pfr are separate fields; setting one never updates the other, so keep them
         * consistent when building a row by hand.
         */
        private int pfrId;
        private String pfr;
        private String pfsj;
        private String xjnr;
        /**
         * xjyId and xjy are likewise independent: the int id and the String name are stored apart.
         */
        private int xjyId;
        private String xjy;
        private String xjsj;
        private String shjg;
        private int shwtgcs;
        private String xjjjsj;
        /**
         * status is a raw int; this class defines no named values for it, so its meaning rests
         * with the server and the reading code.
         */
        private int status;
        private int czId;
        private String czsj;
        private String yhmc;
        private String yhdz;
        /**
         * yhbh and yhbhself are two distinct strings. Both also appear, with the same names and
         * type, in MerchantListBean.ListBean, together with yhmc and yhdz.
         */
        private String yhbh;
        private String yhbhself;

        /**
         * Returns 0 when never set, which cannot be told apart from a real id of 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCuId() {
            return cuId;
        }

        public void setCuId(int cuId) {
            this.cuId = cuId;
        }

        public int getPfrId() {
            return pfrId;
        }

        public void setPfrId(int pfrId) {
            this.pfrId = pfrId;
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

        public int getXjyId() {
            return xjyId;
        }

        public void setXjyId(int xjyId) {
            this.xjyId = xjyId;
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

        public String getShjg() {
            return shjg;
        }

        public void setShjg(String shjg) {
            this.shjg = shjg;
        }

        /**
         * Returns the count exactly as received; it is never incremented or checked here.
         */
        public int getShwtgcs() {
            return shwtgcs;
        }

        public void setShwtgcs(int shwtgcs) {
            this.shwtgcs = shwtgcs;
        }

        public String getXjjjsj() {
            return xjjjsj;
        }

        public void setXjjjsj(String xjjjsj) {
            this.xjjjsj = xjjjsj;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCzId() {
            return czId;
        }

        public void setCzId(int czId) {
            this.czId = czId;
        }

        public String getCzsj() {
            return czsj;
        }

        public void setCzsj(String czsj) {
            this.czsj = czsj;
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

        public String getYhbhself() {
            return yhbhself;
        }

        /**
         * Stores the value as given, null or empty included, with no trimming or check.
         */
        public void setYhbhself(String yhbhself) {
            this.yhbhself = yhbhself;
        }
    }
}
