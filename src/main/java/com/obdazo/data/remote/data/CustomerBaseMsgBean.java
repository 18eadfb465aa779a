/*
 * Holds the parsed reply of getBaseMsg: a wrapper with state and desc strings, and a nested
 * CusBean that carries one customer record. A JSON converter fills both classes by matching keys
 * to field names, so the field names are the wire contract and the accessors only read and write
 * them. Nothing here validates, converts or links fields. Each setter stores whatever it is given,
 * and timestamps, codes and numbers that arrive as text stay as raw strings.
 */
package com.obdazo.data.remote.data;

/**
 * If the reply has no cus key, cus stays null, so check it before calling any CusBean getter.
 */
public class CustomerBaseMsgBean {

    /**
     * cus : {"id":1,"comCode":"","yhbh":"","yhbhself":"","yhmc":"","yhlx":"","yhzt":"","ywy":3,"xjy":17,"wxy":0,"cjy":0,"sgy":0,"ykdh":"","zyfw":"","province":"","city":"","quxian":"","yhdz":"","dzfw":"","yzbm":"","lxr":"","lxdh":"","pcs":"","pcsdh":"","email":"","txbf":0,"fszr":"","fszrdh":"","fsjl":"","fsjldh":"","djl":"","djldh":"","txfs":"","yjsh":0,"cjs":"","createTime":"2017-08-28 15:15:55.0","updateTime":"2019-02-22 11:19:17.0","status":1,"ywyName":"","xjyName":"","wxyName":"","cjyName":"","sgyName":"","beizhu":"","dxtx":0,"mobile":"","yjfa":"","rcno":"2","provinceName":"北京市","cityName":"北京市","isComplete":1,"htmc":"","groupId":10,"groupName":"","dxtxMobile":"","bfsms":0,"cfsms":0,"wxtsWeixiu":0,"wxtsChujing":0,"wxtsYuedu":0,"sfld":0}
     * state : success
     * desc :
     */

    private CusBean cus;
    /**
     * Status text of the reply, success in the example above; nothing in this class interprets it,
     * so callers must compare it themselves.
     */
    private String state;
    /**
     * Free-text companion to state, empty in the example; it is null rather than empty when the
     * key is absent.
     */
    private String desc;

    /**
     * Returns the same nested object that was deserialized, so changes made through it alter this
     * response.
     */
    public CusBean getCus() {
        return cus;
    }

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
     * Flat record of one customer. Int fields read 0 and String fields read null when their key is
     * missing, which differs from the empty strings the example shows, so code that tests for
     * blanks must handle both null and empty.
     */
    public static class CusBean {
        /**
         * id : 1
         * comCode :
         * yhbh :
         * yhbhself :
         * yhmc :
         * yhlx :
         * yhzt :
         * ywy : 3
         * xjy : 17
         * wxy : 0
         * cjy : 0
         * sgy : 0
         * ykdh :
         * zyfw :
         * province :
         * city :
         * quxian :
         * yhdz :
         * dzfw :
         * yzbm :
         * lxr :
         * lxdh :
         * pcs :
         * pcsdh :
         * email :
         * txbf : 0
         * fszr :
         * fszrdh :
         * fsjl :
         * fsjldh :
         * djl :
         * djldh :
         * txfs :
         * yjsh : 0
         * cjs :
         * createTime : 2017-08-28 15:15:55.0
         * updateTime : 2019-02-22 11:19:17.0
         * status : 1
         * ywyName :
         * xjyName :
         * wxyName :
         * cjyName :
         * sgyName :
         * beizhu :
         * dxtx : 0
         * mobile :
         * yjfa :
         * rcno : 2
         * provinceName : 北京市
         * cityName : 北京市
         * isComplete : 1
         * htmc :
         * groupId : 10
         * groupName :
         * dxtxMobile :
         * bfsms : 0
         * cfsms : 0
         * wxtsWeixiu : 0
         * wxtsChujing : 0
         * wxtsYuedu : 0
         * sfld : 0
         */

        private int id;
        /**
         * comCode and the other String fields arrive as empty strings in the example. Mapping goes
         * by these exact identifiers, so renaming a field silently drops its value from every
         * reply.
         */
        private String comCode;
        private String yhbh;
        private String yhbhself;
        private String yhmc;
        private String yhlx;
        private String yhzt;
        /**
         * ywy, xjy, wxy, cjy and sgy are ints, while ywyName, xjyName, wxyName, cjyName and
         * sgyName are separate Strings. They are filled independently, so a number and its
         * same-prefixed name can disagree and nothing here reconciles them.
         */
        private int ywy;
        private int xjy;
        private int wxy;
        private int cjy;
        private int sgy;
        private String ykdh;
        private String zyfw;
        /**
         * province and city sit beside provinceName and cityName. In the example the first two are
         * empty while the Name fields are filled, so code that reads only province or city can
         * show blanks.
         */
        private String province;
        private String city;
        private String quxian;
        private String yhdz;
        private String dzfw;
        private String yzbm;
        private String lxr;
        private String lxdh;
        private String pcs;
        private String pcsdh;
        private String email;
        /**
         * txbf is an int, 0 in the example; any int is accepted and no set of allowed values is
         * checked.
         */
        private int txbf;
        private String fszr;
        private String fszrdh;
        private String fsjl;
        private String fsjldh;
        private String djl;
        private String djldh;
        private String txfs;
        private int yjsh;
        private String cjs;
        /**
         * createTime and updateTime keep the server's date-time text, including a trailing
         * fraction digit, and are never parsed. String comparison orders them correctly only while
         * both keep that same fixed-width form, so parse them before doing any arithmetic or
         * reformatting.
         */
        private String createTime;
        private String updateTime;
        /**
         * status is an int, 1 in the example, and the class does not restrict its range.
         */
        private int status;
        private String ywyName;
        private String xjyName;
        private String wxyName;
        private String cjyName;
        private String sgyName;
        private String beizhu;
        private int dxtx;
        private String mobile;
        private String yjfa;
        /**
         * rcno holds text even though the example value is a single digit, so any numeric use
         * needs an explicit parse that can fail on text that is not digits.
         */
        private String rcno;
        private String provinceName;
        private String cityName;
        /**
         * isComplete is an int, 1 in the example, not a boolean, so tests must compare it against
         * a number.
         */
        private int isComplete;
        private String htmc;
        /**
         * groupId is an int, 10 in the example, and groupName is an independent String that is not
         * derived from it.
         */
        private int groupId;
        private String groupName;
        private String dxtxMobile;
        private int bfsms;
        private int cfsms;
        private int wxtsWeixiu;
        private int wxtsChujing;
        private int wxtsYuedu;
        private int sfld;
        /**
         * weixinkey and scdqcs have no entry in the example above, so a reply without those keys
         * leaves them at null and 0.
         */
        private String weixinkey;
        private int scdqcs;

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

        public String getHtmc() {
            return htmc;
        }

        public void setHtmc(String htmc) {
            this.htmc = htmc;
        }

        /**
         * The accessors for djl, djldh and quxian sit here instead of in field order. Their
         * position has no effect on mapping, which goes by field name.
         */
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

        public String getQuxian() {
            return quxian;
        }

        public void setQuxian(String quxian) {
            this.quxian = quxian;
        }

        /**
         * Returns weixinkey as received, or null when the reply lacks that key.
         */
        public String getWeixinkey() {
            return weixinkey;
        }

        public void setWeixinkey(String weixinkey) {
            this.weixinkey = weixinkey;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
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
         * scdqcs defaults to 0 when its key is absent, so a 0 here cannot tell a missing value
         * from a zero the server sent.
         */
        public int getScdqcs() {
            return scdqcs;
        }

        public void setScdqcs(int scdqcs) {
            // Stores any int, including a negative one, with no check.
            this.scdqcs = scdqcs;
        }
    }
}
