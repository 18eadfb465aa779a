/*
 * Holds one repair detail result as a mutable object graph: two top-level Strings, a single
 * WeixiuBean, and two lists whose elements are NoteBean and SxcjBean. Every member is a plain
 * getter or setter that stores or returns the reference it is given, with no validation, copying
 * or derived values, so callers share the same objects as the bean. Of the nested types only
 * NoteBean implements Parcelable, so note entries can be written to an Android Parcel on their
 * own, while the outer class and its other parts cannot.
 */
package com.obdazo.data.remote.outing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No constructor is declared, so the implicit public no-argument one leaves every reference field
 * null until its setter runs; callers must null-check the returned WeixiuBean and both lists
 * before using them.
 */
public class RepairDetailBean {

    /**
     * The field name starts with a capital letter, while the JavaBeans property derived from
     * getWeixiu and setWeixiu is named weixiu, so code that matches by field name and code that
     * matches by accessor name see different spellings.
     */
    private WeixiuBean Weixiu;
    private String desc;
    /**
     * desc and state are kept as raw Strings with no parsing here; anything comparing state
     * against a value has to cope with null when it was never set.
     */
    private String state;
    /**
     * Stored by reference: setNote accepts null, an empty list or a filled one, and getNote
     * returns exactly what was set.
     */
    private List<NoteBean> note;
    private List<SxcjBean> sxcj;

    /**
     * Returns null until setWeixiu has been called, so none of the WeixiuBean getters are
     * reachable without checking this first.
     */
    public WeixiuBean getWeixiu() {
        return Weixiu;
    }

    public void setWeixiu(WeixiuBean Weixiu) {
        this.Weixiu = Weixiu;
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
     * Returns the stored list itself, not a copy, so adding, removing or sorting entries through
     * it changes this bean.
     */
    public List<NoteBean> getNote() {
        return note;
    }

    public void setNote(List<NoteBean> note) {
        this.note = note;
    }

    /**
     * Like getNote, hands back the live list or null.
     */
    public List<SxcjBean> getSxcj() {
        return sxcj;
    }

    public void setSxcj(List<SxcjBean> sxcj) {
        this.sxcj = sxcj;
    }


    /**
     * Not Parcelable, unlike NoteBean, so it cannot be put into a Parcel directly; most numeric
     * fields are primitive int, and only deptId and sfjd are boxed Integers.
     */
    public static class WeixiuBean {

        /**
         * Primitive int fields default to 0 and can never be null, so a value that was never set
         * reads as 0 and cannot be told apart from a real 0.
         */
        private int id;
        private int cuId;
        private int pfr;
        private String pfsj;
        private String gzms;
        private int wxy;
        private String ddsj;
        private String clqk;
        private String wcsj;
        private int clbz;
        private String optime;
        private String yhbh;
        private String yhmc;
        private String yhdz;
        private String yhbhself;
        private String pfrName;
        private String pfrdh;
        private String bjwxnr;
        private String spwxnr;
        private String bxr;
        private String bxdh;
        private String ydwcrq;
        private int sffsdx;
        private String mobile;
        private int fszt;
        private String gzyy;
        private String jjfa;
        private int sfwc;
        private int sfjxwx;
        private String wxyName;
        private String receiveTime;
        private int pressing;
        private int sbbgqk;
        private String zxbz;
        /**
         * lng0 and lat0 are Strings rather than numbers, so any arithmetic needs parsing by the
         * caller, which must handle null and text that is not a number.
         */
        private String lng0;
        private String lat0;
        /**
         * deptId and sfjd are boxed and stay null until set; unboxing them into an int, as in int
         * d = bean.getDeptId(), throws NullPointerException when they are null.
         */
        private Integer deptId;
        private Integer sfjd;

        /**
         * Returns the boxed value unchanged, including null, rather than the 0 that the int
         * getters give for an unset field.
         */
        public Integer getSfjd() {
            return sfjd;
        }

        public void setSfjd(Integer sfjd) {
            this.sfjd = sfjd;
        }

        public Integer getDeptId() {
            return deptId;
        }

        public void setDeptId(Integer deptId) {
            this.deptId = deptId;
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

        /**
         * pfr and pfrName are independent fields: setPfr leaves pfrName untouched and setPfrName
         * leaves pfr untouched, so setting both is up to the caller.
         */
        public int getPfr() {
            return pfr;
        }

        public void setPfr(int pfr) {
            this.pfr = pfr;
        }

        public String getPfsj() {
            return pfsj;
        }

        public void setPfsj(String pfsj) {
            this.pfsj = pfsj;
        }

        public String getGzms() {
            return gzms;
        }

        public void setGzms(String gzms) {
            this.gzms = gzms;
        }

        /**
         * Like pfr and pfrName, wxy and wxyName are set separately and never updated together.
         */
        public int getWxy() {
            return wxy;
        }

        public void setWxy(int wxy) {
            this.wxy = wxy;
        }

        public String getDdsj() {
            return ddsj;
        }

        public void setDdsj(String ddsj) {
            this.ddsj = ddsj;
        }

        public String getClqk() {
            return clqk;
        }

        public void setClqk(String clqk) {
            this.clqk = clqk;
        }

        public String getWcsj() {
            return wcsj;
        }

        public void setWcsj(String wcsj) {
            this.wcsj = wcsj;
        }

        public int getClbz() {
            return clbz;
        }

        public void setClbz(int clbz) {
            this.clbz = clbz;
        }

        public String getOptime() {
            return optime;
        }

        public void setOptime(String optime) {
            this.optime = optime;
        }

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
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

        public String getYhbhself() {
            return yhbhself;
        }

        public void setYhbhself(String yhbhself) {
            this.yhbhself = yhbhself;
        }

        public String getPfrName() {
            return pfrName;
        }

        public void setPfrName(String pfrName) {
            this.pfrName = pfrName;
        }

        public String getPfrdh() {
            return pfrdh;
        }

        public void setPfrdh(String pfrdh) {
            this.pfrdh = pfrdh;
        }

        public String getBjwxnr() {
            return bjwxnr;
        }

        public void setBjwxnr(String bjwxnr) {
            this.bjwxnr = bjwxnr;
        }

        public String getSpwxnr() {
            return spwxnr;
        }

        public void setSpwxnr(String spwxnr) {
            this.spwxnr = spwxnr;
        }

        public String getBxr() {
            return bxr;
        }

        public void setBxr(String bxr) {
            this.bxr = bxr;
        }

        public String getBxdh() {
            return bxdh;
        }

        public void setBxdh(String bxdh) {
            this.bxdh = bxdh;
        }

        public String getYdwcrq() {
            return ydwcrq;
        }

        public void setYdwcrq(String ydwcrq) {
            this.ydwcrq = ydwcrq;
        }

        public int getSffsdx() {
            return sffsdx;
        }

        public void setSffsdx(int sffsdx) {
            this.sffsdx = sffsdx;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getFszt() {
            return fszt;
        }

        public void setFszt(int fszt) {
            this.fszt = fszt;
        }

        public String getGzyy() {
            return gzyy;
        }

        public void setGzyy(String gzyy) {
            this.gzyy = gzyy;
        }

        public String getJjfa() {
            return jjfa;
        }

        public void setJjfa(String jjfa) {
            this.jjfa = jjfa;
        }

        public int getSfwc() {
            return sfwc;
        }

        public void setSfwc(int sfwc) {
            this.sfwc = sfwc;
        }

        public int getSfjxwx() {
            return sfjxwx;
        }

        public void setSfjxwx(int sfjxwx) {
            this.sfjxwx = sfjxwx;
        }

        public String getWxyName() {
            return wxyName;
        }

        public void setWxyName(String wxyName) {
            this.wxyName = wxyName;
        }

        public String getZxbz() {
            return zxbz;
        }

        public void setZxbz(String zxbz) {
            this.zxbz = zxbz;
        }

        public int getSbbgqk() {
            return sbbgqk;
        }

        public void setSbbgqk(int sbbgqk) {
            this.sbbgqk = sbbgqk;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        /**
         * pressing is an int here and in RepairListBean.ListBean, so a missing value reads as 0 in
         * both places.
         */
        public int getPressing() {
            return pressing;
        }

        public void setPressing(int pressing) {
            this.pressing = pressing;
        }
    }

    /**
     * One entry of the note list. Its Parcel form is three ints followed by three Strings, in the
     * order id, pid, opuser, optime, note, opuserName; UninstallDetailBean.NoteBean uses the same
     * layout but is a separate type, so one cannot be assigned to the other.
     */
    public static class NoteBean implements Parcelable {

        private int id;
        private int pid;
        private int opuser;
        private String optime;
        private String note;
        private String opuserName;

        public String getOpuserName() {
            return opuserName;
        }

        public void setOpuserName(String opuserName) {
            this.opuserName = opuserName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getOpuser() {
            return opuser;
        }

        public void setOpuser(int opuser) {
            this.opuser = opuser;
        }

        public String getOptime() {
            return optime;
        }

        public void setOptime(String optime) {
            this.optime = optime;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * Declaring the Parcel constructor removes the implicit no-argument constructor, so this
         * empty one is needed for new NoteBean() and for any code that instantiates the class
         * without arguments; it leaves ints at 0 and Strings null.
         */
        public NoteBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; Parcel values carry no
         * names, so reordering either side, or adding a field to only one of them, shifts every
         * later read onto the wrong data.
         */
        protected NoteBean(Parcel in) {
            this.id = in.readInt();
            this.pid = in.readInt();
            this.opuser = in.readInt();
            this.optime = in.readString();
            this.note = in.readString();
            this.opuserName = in.readString();
        }

        /**
         * The Android framework looks up this field by the name CREATOR when unparcelling a
         * NoteBean, so it must stay public, static and final under that name or reading from a
         * Parcel fails at run time.
         */
        public static final Creator<NoteBean> CREATOR = new Creator<NoteBean>() {
            @Override
            public NoteBean createFromParcel(Parcel source) {
                return new NoteBean(source);
            }

            @Override
            public NoteBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null, as
                // Parcelable.Creator requires for typed array reads.
                return new NoteBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the parcelled form holds no file descriptors or other special objects, which
            // holds because only ints and Strings are written.
            return 0;
        }

        /**
         * Ignores flags and writes the three ints, then the three Strings; writeString accepts
         * null, so a null optime, note or opuserName comes back as null after the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.pid);
            dest.writeInt(this.opuser);
            dest.writeString(this.optime);
            dest.writeString(this.note);
            dest.writeString(this.opuserName);
        }
    }

    /**
     * One entry of the sxcj list and not Parcelable. It has the rid, suId, shjg, shyj, pname and
     * ptime fields of UninstallDetailBean.SxsBean plus shr and shsj, but the two are unrelated
     * types.
     */
    public static class SxcjBean {

        /**
         * The four ints default to 0 when never set, while the four Strings default to null.
         */
        private int rid;
        private int suId;
        private int shjg;
        private int shr;
        private String shsj;
        private String shyj;
        private String pname;
        private String ptime;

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

        /**
         * shsj is stored as a String with no format check, so any parsing of it is left to
         * callers.
         */
        public String getShsj() {
            return shsj;
        }

        public void setShsj(String shsj) {
            this.shsj = shsj;
        }
    }
}
