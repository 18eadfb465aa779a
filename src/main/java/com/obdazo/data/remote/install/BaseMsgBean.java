/*
 * Holds one server reply as a mutable data object: a state string, a desc string and a nested
 * CusBean record reached through getCus. Nothing is computed here. Every getter returns its field
 * as last set, and every setter stores its argument without checks, so null strings and zero ints
 * pass through untouched. CusBean carries a flat set of string and int attributes, several of them
 * as an int value kept next to a separate name string. Neither class overrides equals or hashCode,
 * so two instances with equal contents still compare unequal.
 */
package com.obdazo.data.remote.install;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with cus, state and desc
 * all null until they are set.
 */
public class BaseMsgBean {

    /**
     * May be null when no nested record was set, so callers of getCus should check it before
     * reading any CusBean field or they will hit a NullPointerException.
     */
    private CusBean cus;
    /**
     * Kept as text rather than a number or enum, so any check against it must use equals, and an
     * unexpected value is stored as-is without error.
     */
    private String state;
    /**
     * Free text with no length or content rules, and null when never set.
     */
    private String desc;

    public CusBean getCus() {
        return cus;
    }

    /**
     * Stores the reference itself, so later changes made through the caller's CusBean also show up
     * through getCus.
     */
    public void setCus(CusBean cus) {
        this.cus = cus;
    }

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

    /**
     * Static nested, so it can be created without an outer BaseMsgBean and holds no reference to
     * one; like the outer class, it has only the default constructor.
     */
    public static class CusBean {

        private String beizhu;
        /**
         * Like every int field here, it starts at 0 and cannot be null, so a zero read back cannot
         * tell an explicit zero from a value that was never set.
         */
        private int bfsms;
        private int cfsms;
        private String cityName;
        private String cjs;
        /**
         * The int cjy and the string cjyName are separate fields with separate setters, and
         * nothing updates one when the other changes, so keeping them in step is the caller's job.
         * The same holds for ywy, xjy, wxy and sgy with their matching Name fields.
         */
        private int cjy;
        private String cjyName;
        private String comCode;
        /**
         * Timestamps are plain strings stored unparsed; comparing or sorting them as text only
         * follows time order if every value uses one fixed-width format.
         */
        private String createTime;
        private String djl;
        private String djldh;
        private int dxtx;
        private String dxtxMobile;
        private String email;
        private String fsjl;
        private String fsjldh;
        private String fszr;
        private String fszrdh;
        /**
         * Zero is the default, so a freshly built CusBean reports id 0 until setId is called.
         */
        private int id;
        /**
         * An int, not a boolean, so any integer is accepted; code that reads it as a flag must
         * decide how values other than 0 and 1 are treated.
         */
        private int isComplete;
        private String lxdh;
        private String lxr;
        private String mobile;
        private String mpno;
        private String pcs;
        private String pcsdh;
        private String province;
        private String provinceName;
        private String quxian;
        private String rcno;
        private int sfld;
        private int sgy;
        private String sgyName;
        private int status;
        private int txbf;
        private String txfs;
        private String updateTime;
        private String weixinkey;
        private int wxtsChujing;
        private int wxtsWeixiu;
        private int wxtsYuedu;
        private int wxy;
        private String wxyName;
        private int xjy;
        private String xjyName;
        private String yhbh;
        private String yhbhself;
        private String yhdz;
        private String yhlx;
        private String yhmc;
        private String yhzt;
        private String yjfa;
        private int yjsh;
        private String ykdh;
        private int ywy;
        private String ywyName;
        private String yzbm;
        private String zyfw;

        /**
         * Declared apart from cityName. The fields city and cityName are independent, so setting
         * one leaves the other unchanged, and the same goes for province and provinceName.
         */
        private String city;

        public String getMpno() {
            return mpno;
        }

        /**
         * Setters such as this one store the argument as given, null and empty string included,
         * with no trimming or validation.
         */
        public void setMpno(String mpno) {
            this.mpno = mpno;
        }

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

        /**
         * The fields yhbh and yhbhself are separate strings with separate accessors, and reading
         * one never falls back to the other when it is null.
         */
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

        /**
         * Reads dzfw, whose field is declared further down the class. Java lets methods use fields
         * declared later, so where the declaration sits does not change behaviour.
         */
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

        /**
         * Returns the raw int with no range check, so any integer the object was given comes back
         * unchanged, negatives included.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getYwyName() {
            return ywyName;
        }

        public void setYwyName(String ywyName) {
            this.ywyName = ywyName;
        }

        public String getXjyName() {
            return xjyName;
        }

        public void setXjyName(String xjyName) {
            this.xjyName = xjyName;
        }

        public String getWxyName() {
            return wxyName;
        }

        public void setWxyName(String wxyName) {
            this.wxyName = wxyName;
        }

        public String getCjyName() {
            return cjyName;
        }

        public void setCjyName(String cjyName) {
            this.cjyName = cjyName;
        }

        public String getSgyName() {
            return sgyName;
        }

        public void setSgyName(String sgyName) {
            this.sgyName = sgyName;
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

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        /**
         * Same arrangement as getDzfw: htmc is declared below its accessors.
         */
        public String getHtmc() {
            return htmc;
        }

        public void setHtmc(String htmc) {
            this.htmc = htmc;
        }

        public String getDjl() {
            return djl;
        }

        public void setDjl(String djl) {
            this.djl = djl;
        }

        public String getDjldh() {
            return djldh;
        }

        public void setDjldh(String djldh) {
            this.djldh = djldh;
        }

        /**
         * These are ordinary instance fields despite their position, and like the other strings
         * they start as null.
         */
        private String dzfw;
        private String htmc;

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

        public String getDxtxMobile() {
            return dxtxMobile;
        }

        public void setDxtxMobile(String dxtxMobile) {
            this.dxtxMobile = dxtxMobile;
        }

        public int getBfsms() {
            return bfsms;
        }

        public void setBfsms(int bfsms) {
            this.bfsms = bfsms;
        }

        public int getCfsms() {
            return cfsms;
        }

        public void setCfsms(int cfsms) {
            this.cfsms = cfsms;
        }

        public int getWxtsWeixiu() {
            return wxtsWeixiu;
        }

        public void setWxtsWeixiu(int wxtsWeixiu) {
            this.wxtsWeixiu = wxtsWeixiu;
        }

        public int getWxtsChujing() {
            return wxtsChujing;
        }

        public void setWxtsChujing(int wxtsChujing) {
            this.wxtsChujing = wxtsChujing;
        }

        public int getWxtsYuedu() {
            return wxtsYuedu;
        }

        public void setWxtsYuedu(int wxtsYuedu) {
            this.wxtsYuedu = wxtsYuedu;
        }

        public int getSfld() {
            return sfld;
        }

        public void setSfld(int sfld) {
            this.sfld = sfld;
        }

        /**
         * The fields groupName and groupId, declared just below, form another name and int pair
         * with no link between them; groupId defaults to 0 and groupName to null.
         */
        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        private String groupName;
        private int groupId;

        /**
         * Another int that defaults to 0; its accessors below are plain reads and writes.
         */
        private int scdqcs;

        public int getScdqcs() {
            return scdqcs;
        }

        public void setScdqcs(int scdqcs) {
            this.scdqcs = scdqcs;
        }
    }
}
