/*
 * Holds a desc string, a state string and a list of ListBean records, each record carrying
 * forty-four values, thirty Strings and fourteen primitive ints, every one with its own getter and
 * setter. Setters store their argument as given and getters return it unchanged, with no
 * conversion or checking, so no call order matters. The outer part has the same shape as
 * InstallHistoricalOrderListBean, but its ListBean is a separate type with more fields and no
 * nullable numbers.
 */
package com.obdazo.data.remote.install;

import java.util.List;

public class InstallHistoryBean {

    private String desc;
    private String state;
    /**
     * Null until setList is called; getList returns that same list object, so changes a caller
     * makes to it show up in this bean.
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
     * Static nested class with the same simple name as InstallHistoricalOrderListBean.ListBean;
     * code that uses both must qualify each by its outer class, such as
     * InstallHistoryBean.ListBean, to tell them apart.
     */
    public static class ListBean {

        private String city;
        /**
         * swname and zgname are int, so only numbers can be stored in them; setSwname and
         * setZgname take no text.
         */
        private int swname;
        private String sgwctime;
        private String county;
        /**
         * clbz and cuId are primitive int here but Integer in
         * InstallHistoricalOrderListBean.ListBean, so for an unset value this record reports 0
         * where the other reports null.
         */
        private int clbz;
        private String ddsj;
        private String htmc;
        private String fzrdh;
        /**
         * optime, uptime, sqtime, zgshtime, swshtime and sgwctime are Strings, so whatever text
         * arrives is kept without parsing, and sorting by them compares text, not points in time.
         */
        private String optime;
        private String uptime;
        private String yhmc;
        private String yhdz;
        private String jdsj;
        private int cuId;
        private String azbz;
        private String zgshyj;
        private String ktbz;
        private String pfsj;
        private int ywy;
        private String ywbm;
        private String yhbh;
        private String fzr;
        private String sgbz;
        private int swsh;
        private String swshyj;
        private int cxtj;
        /**
         * Each int field, status included, starts at 0, so a record whose value was never set
         * cannot be told apart from one explicitly set to 0.
         */
        private int status;
        private int zgsh;
        private String pfbz;
        private String comCode;
        private int groupId;
        private String sqtime;
        private String swshtime;
        private String azlx;
        /**
         * id is int here, as in InstallHistoricalOrderListBean.ListBean, so both record types
         * agree on its type and on 0 as the unset value.
         */
        private int id;
        private String province;
        private int zgname;
        private String pgsj;
        private int sfcb;
        private String fwlx;
        private int type;
        private String zgshtime;
        private String ywydh;
        private int opuser;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getComCode() {
            return comCode;
        }

        public void setComCode(String comCode) {
            this.comCode = comCode;
        }

        public String getPgsj() {
            return pgsj;
        }

        public void setPgsj(String pgsj) {
            this.pgsj = pgsj;
        }

        public int getYwy() {
            return ywy;
        }

        public void setYwy(int ywy) {
            this.ywy = ywy;
        }

        public String getYwydh() {
            return ywydh;
        }

        public void setYwydh(String ywydh) {
            this.ywydh = ywydh;
        }

        /**
         * yhmc, yhdz and yhbh are Strings in both ListBean types, as are pfsj, sqtime, zgshtime
         * and swshtime, so these values copy across with no conversion.
         */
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

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }

        public String getFzrdh() {
            return fzrdh;
        }

        public void setFzrdh(String fzrdh) {
            this.fzrdh = fzrdh;
        }

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public int getClbz() {
            return clbz;
        }

        /**
         * Takes a primitive int: copying with setClbz(other.getClbz()) from
         * InstallHistoricalOrderListBean.ListBean unboxes that Integer and throws
         * NullPointerException when it is null.
         */
        public void setClbz(int clbz) {
            this.clbz = clbz;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getYwbm() {
            return ywbm;
        }

        public void setYwbm(String ywbm) {
            this.ywbm = ywbm;
        }

        public String getAzlx() {
            return azlx;
        }

        public void setAzlx(String azlx) {
            this.azlx = azlx;
        }

        public String getFwlx() {
            return fwlx;
        }

        public void setFwlx(String fwlx) {
            this.fwlx = fwlx;
        }

        public String getHtmc() {
            return htmc;
        }

        public void setHtmc(String htmc) {
            this.htmc = htmc;
        }

        public String getOptime() {
            return optime;
        }

        public void setOptime(String optime) {
            this.optime = optime;
        }

        public int getCuId() {
            return cuId;
        }

        /**
         * The unboxing rule of setClbz applies here too: passing a null Integer cuId from the
         * other record type throws NullPointerException before this runs.
         */
        public void setCuId(int cuId) {
            this.cuId = cuId;
        }

        public int getType() {
            return type;
        }

        /**
         * No set of allowed values is checked; any int, negative values included, is stored as
         * given.
         */
        public void setType(int type) {
            this.type = type;
        }

        public int getSfcb() {
            return sfcb;
        }

        public void setSfcb(int sfcb) {
            this.sfcb = sfcb;
        }

        public int getOpuser() {
            return opuser;
        }

        public void setOpuser(int opuser) {
            this.opuser = opuser;
        }

        public String getAzbz() {
            return azbz;
        }

        public void setAzbz(String azbz) {
            this.azbz = azbz;
        }

        public String getPfsj() {
            return pfsj;
        }

        public void setPfsj(String pfsj) {
            this.pfsj = pfsj;
        }

        public int getGroupId() {
            return groupId;
        }

        /**
         * groupId is stored as given, and nothing here ties it to any other field of the record.
         */
        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getZgsh() {
            return zgsh;
        }

        public void setZgsh(int zgsh) {
            this.zgsh = zgsh;
        }

        public int getZgname() {
            return zgname;
        }

        public void setZgname(int zgname) {
            this.zgname = zgname;
        }

        public String getZgshyj() {
            return zgshyj;
        }

        public void setZgshyj(String zgshyj) {
            this.zgshyj = zgshyj;
        }

        /**
         * swsh and swname are separate ints with no link enforced between them; setting one leaves
         * the other as it was.
         */
        public int getSwsh() {
            return swsh;
        }

        public void setSwsh(int swsh) {
            this.swsh = swsh;
        }

        public int getSwname() {
            return swname;
        }

        public void setSwname(int swname) {
            this.swname = swname;
        }

        public String getSwshyj() {
            return swshyj;
        }

        public void setSwshyj(String swshyj) {
            this.swshyj = swshyj;
        }

        public int getCxtj() {
            return cxtj;
        }

        public void setCxtj(int cxtj) {
            this.cxtj = cxtj;
        }

        public String getPfbz() {
            return pfbz;
        }

        public void setPfbz(String pfbz) {
            this.pfbz = pfbz;
        }

        public String getSgbz() {
            return sgbz;
        }

        public void setSgbz(String sgbz) {
            this.sgbz = sgbz;
        }

        public String getKtbz() {
            return ktbz;
        }

        public void setKtbz(String ktbz) {
            this.ktbz = ktbz;
        }

        public String getJdsj() {
            return jdsj;
        }

        public void setJdsj(String jdsj) {
            this.jdsj = jdsj;
        }

        public String getDdsj() {
            return ddsj;
        }

        public void setDdsj(String ddsj) {
            this.ddsj = ddsj;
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

        /**
         * Returns exactly the String last passed to setSgwctime, or null if it was never set, as
         * does each String getter in this record.
         */
        public String getSgwctime() {
            return sgwctime;
        }

        public void setSgwctime(String sgwctime) {
            this.sgwctime = sgwctime;
        }
    }
}
