/*
 * Holds one detail record as plain fields: a single ChujingBean plus two lists, SxcjBean and
 * FqzlBean, next to two top-level String fields, desc and state. Every member is a field with a
 * getter and a setter that stores or returns it unchanged, so no method checks, converts or
 * defaults a value. Callers read the nested object and lists after the outer bean has been filled.
 * Only FqzlBean can go into an Android Parcel, so it is the only part that can travel through an
 * Intent or Bundle without being converted first.
 */
package com.obdazo.data.remote.outing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The outer bean and its nested classes keep field names that match the keys a reflection-based
 * mapper such as Gson reads and writes, so renaming a field changes which key fills it.
 */
public class PoliceDetailBean {

    /**
     * Null until setChujing runs, so callers must check it before reading any detail field.
     */
    private ChujingBean chujing;
    private String desc;
    private String state;
    /**
     * Both lists stay null when never set; the bean does not substitute an empty list.
     */
    private List<SxcjBean> sxcj;
    private List<FqzlBean> fqzl;

    public ChujingBean getChujing() {
        return chujing;
    }

    public void setChujing(ChujingBean chujing) {
        this.chujing = chujing;
    }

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
     * Returns the stored list itself, not a copy, so adding or removing items changes this bean's
     * contents.
     */
    public List<SxcjBean> getSxcj() {
        return sxcj;
    }

    public void setSxcj(List<SxcjBean> sxcj) {
        this.sxcj = sxcj;
    }

    /**
     * Also returns the stored list directly, so the same sharing rule as getSxcj applies.
     */
    public List<FqzlBean> getFqzl() {
        return fqzl;
    }

    public void setFqzl(List<FqzlBean> fqzl) {
        this.fqzl = fqzl;
    }

    /**
     * Mixes primitive and boxed number types: an int field reads 0 when never set, while an
     * Integer field reads null, and callers must handle each case differently.
     */
    public static class ChujingBean {

        /**
         * These primitive ints cannot tell a missing value from a real 0; both come back as 0.
         */
        private int id;
        private int cuId;
        private int alarmId;
        private String alarmTime;//报警时间
        private String jqnr;//警情内容
        private String jqpd;//警情判断
        private String fqbh;
        private String fqwz;
        private String cjddsj;
        private int cjy;
        private String pfsj;
        private int sfcj;
        private int pfry;
        private String sfwb;//是否误报
        private String wbyy;
        private String clnr;//处理内容
        private String beizhu;
        private String yhmc; //用户名字
        private String uptime;
        /**
         * Like the other primitive ints, a missing clbz reads as 0, which callers cannot tell from
         * a real 0.
         */
        private int clbz;
        private int cjgz;//出警工种
        private String cjgztx;//工种显示
        private String cjyName;
        private String pfryName;

        /**
         * The four boxed fields here (dzzt, deptId, sfjd) and the String mtzPhoto stay null when
         * absent, unlike the int fields above.
         */
        private Integer dzzt;
        private Integer deptId;
        private String mtzPhoto;
        private Integer sfjd;

        private String yhbh;
        private String pos;
        /**
         * Coordinates are kept as String, so any numeric use needs parsing, and parsing a null or
         * empty value throws.
         */
        private String lng;
        private String lat;
        /**
         * A second pos, lng and lat triple kept alongside the first; nothing in this class links
         * or compares the two sets.
         */
        private String pos0;
        private String lng0;
        private String lat0;
        private String receiveTime;

        private String yhdz;
        private String dzfw;
        private String lxr;
        private String lxdh;

        private String xcms;
        private String tuzi;

        /**
         * Returns the boxed Integer as stored; assigning the result to an int when it is null
         * throws a NullPointerException.
         */
        public Integer getSfjd() {
            return sfjd;
        }

        public void setSfjd(Integer sfjd) {
            this.sfjd = sfjd;
        }

        public String getMtzPhoto() {
            return mtzPhoto;
        }

        public void setMtzPhoto(String mtzPhoto) {
            this.mtzPhoto = mtzPhoto;
        }

        /**
         * Null when unset; unboxing the result into an int throws, the same as getSfjd.
         */
        public Integer getDeptId() {
            return deptId;
        }

        public void setDeptId(Integer deptId) {
            this.deptId = deptId;
        }

        /**
         * Same null rule as getDeptId applies to dzzt.
         */
        public Integer getDzzt() {
            return dzzt;
        }

        public void setDzzt(Integer dzzt) {
            this.dzzt = dzzt;
        }

        public String getCjyName() {
            return cjyName;
        }

        public void setCjyName(String cjyName) {
            this.cjyName = cjyName;
        }

        public String getPfryName() {
            return pfryName;
        }

        public void setPfryName(String pfryName) {
            this.pfryName = pfryName;
        }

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

        public int getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(int alarmId) {
            this.alarmId = alarmId;
        }

        public String getAlarmTime() {
            return alarmTime;
        }

        public void setAlarmTime(String alarmTime) {
            this.alarmTime = alarmTime;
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

        public int getCjy() {
            return cjy;
        }

        public void setCjy(int cjy) {
            this.cjy = cjy;
        }

        public String getPfsj() {
            return pfsj;
        }

        public void setPfsj(String pfsj) {
            this.pfsj = pfsj;
        }

        public int getSfcj() {
            return sfcj;
        }

        public void setSfcj(int sfcj) {
            this.sfcj = sfcj;
        }

        public String getCjddsj() {
            return cjddsj;
        }

        public void setCjddsj(String cjddsj) {
            this.cjddsj = cjddsj;
        }

        public int getPfry() {
            return pfry;
        }

        public void setPfry(int pfry) {
            this.pfry = pfry;
        }

        public String getSfwb() {
            return sfwb;
        }

        public void setSfwb(String sfwb) {
            this.sfwb = sfwb;
        }

        public String getWbyy() {
            return wbyy;
        }

        public void setWbyy(String wbyy) {
            this.wbyy = wbyy;
        }

        public String getClnr() {
            return clnr;
        }

        public void setClnr(String clnr) {
            this.clnr = clnr;
        }

        public String getXcms() {
            return xcms;
        }

        public void setXcms(String xcms) {
            this.xcms = xcms;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public int getClbz() {
            return clbz;
        }

        public void setClbz(int clbz) {
            this.clbz = clbz;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public int getCjgz() {
            return cjgz;
        }

        public void setCjgz(int cjgz) {
            this.cjgz = cjgz;
        }

        public String getCjgztx() {
            return cjgztx;
        }

        public void setCjgztx(String cjgztx) {
            this.cjgztx = cjgztx;
        }

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getPos() {
            return pos;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getPos0() {
            return pos0;
        }

        public void setPos0(String pos0) {
            this.pos0 = pos0;
        }

        public String getLng0() {
            return lng0;
        }

        public void setLng0(String lng0) {
            this.lng0 = lng0;
        }

        public String getLat0() {
            return lat0;
        }

        public void setLat0(String lat0) {
            this.lat0 = lat0;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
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

        public String getFqbh() {
            return fqbh;
        }

        public void setFqbh(String fqbh) {
            this.fqbh = fqbh;
        }

        public String getFqwz() {
            return fqwz;
        }

        public void setFqwz(String fqwz) {
            this.fqwz = fqwz;
        }

        public String getTuzi() {
            return tuzi;
        }

        public void setTuzi(String tuzi) {
            this.tuzi = tuzi;
        }
    }

    /**
     * Plain record with no Parcelable support, unlike FqzlBean, so it cannot be written into a
     * Parcel without further code.
     */
    public static class SxcjBean {

        private String pname;
        private String ptime;
        /**
         * The four int fields here read 0 when never set, just as in ChujingBean.
         */
        private int suId;
        private int rid;
        private int shjg;
        private int shr;
        private String shsj;
        private String shyj;

        public String getShyj() {
            return shyj;
        }

        public void setShyj(String shyj) {
            this.shyj = shyj;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getPtime() {
            return ptime;
        }

        public void setPtime(String ptime) {
            this.ptime = ptime;
        }

        public int getSuId() {
            return suId;
        }

        public void setSuId(int suId) {
            this.suId = suId;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public int getShjg() {
            return shjg;
        }

        public void setShjg(int shjg) {
            this.shjg = shjg;
        }

        public int getShr() {
            return shr;
        }

        public void setShr(int shr) {
            this.shr = shr;
        }

        public String getShsj() {
            return shsj;
        }

        public void setShsj(String shsj) {
            this.shsj = shsj;
        }
    }

    /**
     * The only nested class here that implements Parcelable, so only these items, not the outer
     * bean or the other nested classes, can be placed in a Bundle or Intent.
     */
    public static class FqzlBean implements Parcelable {

        /**
         * Every field below must be written in writeToParcel and read back in the Parcel
         * constructor; a field added to one method only is lost or shifts every later read.
         */
        private int id;
        private int cuId;
        private String fqbh;
        private String fqlx;
        private String fqwz;
        private String sbxh;
        private int ttsl;
        private String ttlx;
        private String beizhu;
        private String updateTime;
        private int sbid;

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

        public String getFqbh() {
            return fqbh;
        }

        public void setFqbh(String fqbh) {
            this.fqbh = fqbh;
        }

        public String getFqlx() {
            return fqlx;
        }

        public void setFqlx(String fqlx) {
            this.fqlx = fqlx;
        }

        public String getFqwz() {
            return fqwz;
        }

        public void setFqwz(String fqwz) {
            this.fqwz = fqwz;
        }

        public String getSbxh() {
            return sbxh;
        }

        public void setSbxh(String sbxh) {
            this.sbxh = sbxh;
        }

        public int getTtsl() {
            return ttsl;
        }

        public void setTtsl(int ttsl) {
            this.ttsl = ttsl;
        }

        public String getTtlx() {
            return ttlx;
        }

        public void setTtlx(String ttlx) {
            this.ttlx = ttlx;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getSbid() {
            return sbid;
        }

        public void setSbid(int sbid) {
            this.sbid = sbid;
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only case Android's
         * flag covers.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eleven values in fixed order: id, cuId, four Strings, ttsl, three Strings, sbid.
         * Parcel keeps no keys, so this order is the only record of which value is which.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.cuId);
            // writeString accepts null and the matching readString returns null, so null String
            // fields survive the round trip.
            dest.writeString(this.fqbh);
            dest.writeString(this.fqlx);
            dest.writeString(this.fqwz);
            dest.writeString(this.sbxh);
            dest.writeInt(this.ttsl);
            dest.writeString(this.ttlx);
            dest.writeString(this.beizhu);
            dest.writeString(this.updateTime);
            dest.writeInt(this.sbid);
        }

        /**
         * Needed because declaring the Parcel constructor below removes Java's implicit
         * no-argument constructor, which a mapper and other callers use to create an empty bean.
         */
        public FqzlBean() {
        }

        /**
         * Reads values in exactly the order writeToParcel wrote them. For example, swapping the
         * first two reads would turn id 7, cuId 3 into id 3, cuId 7 with no error raised, and
         * swapping an int read with a String read misreads every value after it.
         */
        protected FqzlBean(Parcel in) {
            this.id = in.readInt();
            this.cuId = in.readInt();
            this.fqbh = in.readString();
            this.fqlx = in.readString();
            this.fqwz = in.readString();
            this.sbxh = in.readString();
            this.ttsl = in.readInt();
            this.ttlx = in.readString();
            this.beizhu = in.readString();
            this.updateTime = in.readString();
            this.sbid = in.readInt();
        }

        /**
         * Android finds this object by the exact name CREATOR through reflection when rebuilding
         * the bean, so it must stay public, static, final and keep that name.
         */
        public static final Parcelable.Creator<FqzlBean> CREATOR = new Parcelable.Creator<FqzlBean>() {
            @Override
            public FqzlBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which consumes the values in write
                // order.
                return new FqzlBean(source);
            }

            @Override
            public FqzlBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null; Android fills
                // them when it rebuilds an array of beans.
                return new FqzlBean[size];
            }
        };
    }
}
