/*
 * Carries the reply of MapService.getAllMerchant: desc and state for the call's outcome, and list
 * with one ListBean per entry. ListBean is a flat holder of fifty-one fields with plain getters
 * and setters. Every value reads back exactly as it was last set, and nothing is converted,
 * defaulted or checked. The location sits in three strings, pos, lng and lat, which any map code
 * must parse itself. The outer desc/state/list shape matches InspectionListBean in the same
 * package.
 */
package com.obdazo.data.remote.outing;

import java.util.List;

/**
 * <b>功能描述：</b>地图界面接口--数据来源获取所有商户或电信营业厅用户等 实体类
 */
public class MerchantListBean {

    /**
     * Message text from the server, kept as received.
     */
    private String desc;
    /**
     * state is a raw string that this class never compares, so any success test belongs to the
     * caller.
     */
    private String state;
    /**
     * Null if never set, unlike an empty list, so guard against null before iterating over it or
     * reading its size.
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
     * Thirteen int and thirty-eight String fields with no logic. An unset int reads 0 and an unset
     * String reads null, and neither can be told apart from a value the server actually sent as 0
     * or null.
     */
    public static class ListBean {

        /**
         * Row id as an int; a missing id and an id of 0 look the same.
         */
        private int id;
        private String comCode;
        /**
         * yhbh and yhbhself are kept as separate strings; the class never derives one from the
         * other.
         */
        private String yhbh;
        private String yhbhself;
        private String yhmc;
        private String yhlx;
        private String yhzt;
        /**
         * ywy, xjy, wxy, cjy and sgy are ints here, while InspectionListBean.ListBean holds xjy as
         * a String beside a separate int xjyId. Values from the two classes therefore cannot be
         * compared without a conversion.
         */
        private int ywy;
        private int xjy;
        private int wxy;
        private int cjy;
        private int sgy;
        private String ykdh;
        private String zyfw;
        private String province;
        private String city;
        private String yhdz;
        private String dzfw;
        private String yzbm;
        private String lxr;
        private String lxdh;
        private String pcs;
        private String pcsdh;
        private String email;
        private int txbf;
        private String fszr;
        private String fszrdh;
        private String fsjl;
        private String fsjldh;
        private String txfs;
        private int yjsh;
        private String cjs;
        /**
         * createTime and updateTime stay as text in whatever format the server sends. Comparing or
         * sorting them needs an explicit parse, because string order follows time order only for
         * fixed-width formats. For example, "2018-4-13" sorts after "2018-10-01" because the
         * character '4' is greater than '1', although April comes first.
         */
        private String createTime;
        private String updateTime;
        /**
         * status is a raw int with no named constants in this class; the same holds for txbf,
         * yjsh, dxtx, bjzjsl and sfld.
         */
        private int status;
        private String beizhu;
        private int dxtx;
        private String mobile;
        private String tuzi;
        private String yjfa;
        private String rcno;
        /**
         * isComplete is an int, not a boolean, so any value the server sends is kept; the class
         * never maps it to true or false.
         */
        private int isComplete;
        private String dqzt;
        private int bjzjsl;
        private String htmc;
        private String quxian;
        private String weixinkey;
        private int sfld;
        /**
         * pos, lng and lat are Strings. Using them as coordinates needs a parse such as
         * Double.parseDouble, which throws NullPointerException for null and NumberFormatException
         * for "" or non-numeric text, so check for null and empty text before parsing.
         */
        private String pos;
        private String lng;
        private String lat;

        /**
         * Returns 0 when the row was never given an id.
         */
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

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getYhbhself() {
            return yhbhself;
        }

        public void setYhbhself(String yhbhself) {
            this.yhbhself = yhbhself;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public String getYhlx() {
            return yhlx;
        }

        public void setYhlx(String yhlx) {
            this.yhlx = yhlx;
        }

        public String getYhzt() {
            return yhzt;
        }

        public void setYhzt(String yhzt) {
            this.yhzt = yhzt;
        }

        public int getYwy() {
            return ywy;
        }

        public void setYwy(int ywy) {
            this.ywy = ywy;
        }

        public int getXjy() {
            return xjy;
        }

        public void setXjy(int xjy) {
            this.xjy = xjy;
        }

        public int getWxy() {
            return wxy;
        }

        public void setWxy(int wxy) {
            this.wxy = wxy;
        }

        public int getCjy() {
            return cjy;
        }

        public void setCjy(int cjy) {
            this.cjy = cjy;
        }

        public int getSgy() {
            return sgy;
        }

        public void setSgy(int sgy) {
            this.sgy = sgy;
        }

        public String getYkdh() {
            return ykdh;
        }

        public void setYkdh(String ykdh) {
            this.ykdh = ykdh;
        }

        public String getZyfw() {
            return zyfw;
        }

        public void setZyfw(String zyfw) {
            this.zyfw = zyfw;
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

        public String getYhdz() {
            return yhdz;
        }

        public void setYhdz(String yhdz) {
            this.yhdz = yhdz;
        }

        public String getDzfw() {
            return dzfw;
        }

        public void setDzfw(String dzfw) {
            this.dzfw = dzfw;
        }

        public String getYzbm() {
            return yzbm;
        }

        public void setYzbm(String yzbm) {
            this.yzbm = yzbm;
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

        public String getPcs() {
            return pcs;
        }

        public void setPcs(String pcs) {
            this.pcs = pcs;
        }

        public String getPcsdh() {
            return pcsdh;
        }

        public void setPcsdh(String pcsdh) {
            this.pcsdh = pcsdh;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getTxbf() {
            return txbf;
        }

        public void setTxbf(int txbf) {
            this.txbf = txbf;
        }

        public String getFszr() {
            return fszr;
        }

        public void setFszr(String fszr) {
            this.fszr = fszr;
        }

        public String getFszrdh() {
            return fszrdh;
        }

        public void setFszrdh(String fszrdh) {
            this.fszrdh = fszrdh;
        }

        public String getFsjl() {
            return fsjl;
        }

        public void setFsjl(String fsjl) {
            this.fsjl = fsjl;
        }

        public String getFsjldh() {
            return fsjldh;
        }

        public void setFsjldh(String fsjldh) {
            this.fsjldh = fsjldh;
        }

        public String getTxfs() {
            return txfs;
        }

        public void setTxfs(String txfs) {
            this.txfs = txfs;
        }

        public int getYjsh() {
            return yjsh;
        }

        public void setYjsh(int yjsh) {
            this.yjsh = yjsh;
        }

        public String getCjs() {
            return cjs;
        }

        public void setCjs(String cjs) {
            this.cjs = cjs;
        }

        /**
         * Returns the raw text; no parsing or time-zone handling is done here.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public int getDxtx() {
            return dxtx;
        }

        public void setDxtx(int dxtx) {
            this.dxtx = dxtx;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTuzi() {
            return tuzi;
        }

        public void setTuzi(String tuzi) {
            this.tuzi = tuzi;
        }

        public String getYjfa() {
            return yjfa;
        }

        public void setYjfa(String yjfa) {
            this.yjfa = yjfa;
        }

        public String getRcno() {
            return rcno;
        }

        public void setRcno(String rcno) {
            this.rcno = rcno;
        }

        /**
         * Returns the stored int as is, so a caller testing for completion must pick its own rule,
         * such as comparing with 1.
         */
        public int getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        public String getDqzt() {
            return dqzt;
        }

        public void setDqzt(String dqzt) {
            this.dqzt = dqzt;
        }

        public int getBjzjsl() {
            return bjzjsl;
        }

        public void setBjzjsl(int bjzjsl) {
            this.bjzjsl = bjzjsl;
        }

        public String getHtmc() {
            return htmc;
        }

        public void setHtmc(String htmc) {
            this.htmc = htmc;
        }

        public String getQuxian() {
            return quxian;
        }

        public void setQuxian(String quxian) {
            this.quxian = quxian;
        }

        public String getWeixinkey() {
            return weixinkey;
        }

        public void setWeixinkey(String weixinkey) {
            this.weixinkey = weixinkey;
        }

        public int getSfld() {
            return sfld;
        }

        public void setSfld(int sfld) {
            this.sfld = sfld;
        }

        public String getPos() {
            return pos;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        /**
         * Returns the text unchanged, null included; a caller that needs a number parses it
         * itself.
         */
        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        /**
         * Accepts any text, empty or non-numeric included, without a check; a bad value surfaces
         * only when a caller parses it.
         */
        public void setLat(String lat) {
            this.lat = lat;
        }
    }
}
