/*
 * Holds one detail record as a plain data container. A top-level holder keeps an InstallBean, a
 * FwxxBean, two strings (state and desc) and two lists, one of InstallPicBean entries and one of
 * FlowBean entries. It only stores these references and returns them. The four nested static
 * classes each implement Android's Parcelable, so they can be flattened into a Parcel and rebuilt.
 * In each one, a protected Parcel constructor and writeToParcel must read and write the same
 * values in the same order and with the same types, because a Parcel keeps no field names. Each
 * class also has a CREATOR field, which the platform uses to rebuild instances.
 */
package com.obdazo.data.remote.install;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * This holder does not implement Parcelable, so it cannot be written to a Parcel as a whole; only
 * its four nested bean types can be parcelled, each one separately.
 */
public class InstallHistoricalOrderDetailBean {

    private InstallBean install;
    private FwxxBean fwxx;
    private String state;
    private String desc;
    /**
     * Null until setInstallPic is called. No empty-list default is created, so code that iterates
     * this list must check for null first.
     */
    private List<InstallPicBean> installPic;
    /**
     * The same null rule applies here as to installPic. Each entry is a FlowBean that can be
     * parcelled on its own.
     */
    private List<FlowBean> flow;



    /**
     * Returns the stored list object itself, not a copy. Adding or removing entries through the
     * result changes the list this holder keeps.
     */
    public List<FlowBean> getFlow() {
        return flow;
    }

    /**
     * Keeps the caller's list object rather than copying it. Any later change the caller makes to
     * that list shows through getFlow.
     */
    public void setFlow(List<FlowBean> flow) {
        this.flow = flow;
    }


    /**
     * Returns null when no install record was ever set. Chained calls such as getInstall().getId()
     * then throw NullPointerException.
     */
    public InstallBean getInstall() {
        return install;
    }

    public void setInstall(InstallBean install) {
        this.install = install;
    }

    public FwxxBean getFwxx() {
        return fwxx;
    }

    public void setFwxx(FwxxBean fwxx) {
        this.fwxx = fwxx;
    }

    /**
     * Stored and returned as raw text; nothing in this class parses or checks its value.
     */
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

    public List<InstallPicBean> getInstallPic() {
        return installPic;
    }

    /**
     * Keeps the given list object as it is, null included, with no copy and no check of its
     * entries.
     */
    public void setInstallPic(List<InstallPicBean> installPic) {
        this.installPic = installPic;
    }

    /**
     * The largest nested record. 53 values cross the Parcel, 16 ints and 37 Strings, read by the
     * Parcel constructor and written by writeToParcel in one shared order.
     */
    public static class InstallBean implements Parcelable {

        private int id;
        private String comCode;
        private int ywy;
        private String ywydh;
        private String yhmc;
        private String yhdz;
        private String fzr;
        private String fzrdh;
        private String yhbh;
        private int clbz;
        private int status;
        private String uptime;
        private String province;
        private String city;
        private String county;
        private String ywbm;
        private String azlx;
        private String fwlx;
        private String htmc;
        private String cxfh;
        private String optime;
        private int type;
        private int sfcb;
        private int opuser;
        private String azbz;
        private int zgsh;
        private int zgname;
        private String zgshyj;
        private int swsh;
        private int swname;
        private String swshyj;
        private int cxtj;
        private String pfbz;
        private String sgbz;
        private String ktbz;
        private String bgfzr;
        private String bgfzrdh;
        private String bgdz;
        private String bgsbmx;
        private int pdy;
        private int sgy;
        private int sgjg;
        private String sqtime;
        private String zgshtime;
        private String swshtime;
        private String zhuguanName;
        private String shangwuName;
        private String jingliName;
        private String pdyName;
        private String sgyName;
        private String ywyName;
        private int zxsh;
        private String jlshyj;
        /**
         * A boxed Integer, unlike the other whole-number fields here, so its default is null
         * rather than 0.
         */
        private Integer jdzt;


        /**
         * Returns the boxed value as stored. Assigning the result straight to an int unboxes it,
         * and that throws NullPointerException when the value is null.
         */
        public Integer getJdzt() {
            return jdzt;
        }

        /**
         * Accepts null, which clears the value. A plain int argument is autoboxed on the way in.
         */
        public void setJdzt(Integer jdzt) {
            this.jdzt = jdzt;
        }

        public String getJlshyj() {
            return jlshyj;
        }

        public void setJlshyj(String jlshyj) {
            this.jlshyj = jlshyj;
        }

        /**
         * Primitive int, so it reads as 0 until set. In the Parcel it sits near the end, read and
         * written right after ywyName.
         */
        public int getZxsh() {
            return zxsh;
        }

        public void setZxsh(int zxsh) {
            this.zxsh = zxsh;
        }

        /**
         * Part of a run of six name strings, zhuguanName through ywyName, that follow the three
         * time strings in both Parcel directions.
         */
        public String getZhuguanName() {
            return zhuguanName;
        }

        public void setZhuguanName(String zhuguanName) {
            this.zhuguanName = zhuguanName;
        }

        public String getShangwuName() {
            return shangwuName;
        }

        public void setShangwuName(String shangwuName) {
            this.shangwuName = shangwuName;
        }

        public String getJingliName() {
            return jingliName;
        }

        public void setJingliName(String jingliName) {
            this.jingliName = jingliName;
        }

        public String getPdyName() {
            return pdyName;
        }

        public void setPdyName(String pdyName) {
            this.pdyName = pdyName;
        }

        public String getSgyName() {
            return sgyName;
        }

        public void setSgyName(String sgyName) {
            this.sgyName = sgyName;
        }

        public String getYwyName() {
            return ywyName;
        }

        public void setYwyName(String ywyName) {
            this.ywyName = ywyName;
        }

        /**
         * Primitive int, so an unset id reads as 0 and cannot be told apart from a real 0. It is
         * the first value in the Parcel.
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

        /**
         * Stored as an int and parcelled with writeInt/readInt. Changing its type here means
         * changing both Parcel methods at the same position.
         */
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

        public String getCxfh() {
            return cxfh;
        }

        public void setCxfh(String cxfh) {
            this.cxfh = cxfh;
        }

        public String getOptime() {
            return optime;
        }

        public void setOptime(String optime) {
            this.optime = optime;
        }

        public int getType() {
            return type;
        }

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

        public int getZgsh() {
            return zgsh;
        }

        public void setZgsh(int zgsh) {
            this.zgsh = zgsh;
        }

        /**
         * Kept as an int and parcelled as an int, right after zgsh and before the zgshyj string.
         */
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

        public String getBgfzr() {
            return bgfzr;
        }

        public void setBgfzr(String bgfzr) {
            this.bgfzr = bgfzr;
        }

        public String getBgfzrdh() {
            return bgfzrdh;
        }

        public void setBgfzrdh(String bgfzrdh) {
            this.bgfzrdh = bgfzrdh;
        }

        public String getBgdz() {
            return bgdz;
        }

        public void setBgdz(String bgdz) {
            this.bgdz = bgdz;
        }

        public String getBgsbmx() {
            return bgsbmx;
        }

        public void setBgsbmx(String bgsbmx) {
            this.bgsbmx = bgsbmx;
        }

        public int getPdy() {
            return pdy;
        }

        public void setPdy(int pdy) {
            this.pdy = pdy;
        }

        public int getSgy() {
            return sgy;
        }

        public void setSgy(int sgy) {
            this.sgy = sgy;
        }

        public int getSgjg() {
            return sgjg;
        }

        public void setSgjg(int sgjg) {
            this.sgjg = sgjg;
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
         * Empty constructor for building a bean through setters. Int fields start at 0, and String
         * and Integer fields start at null.
         */
        public InstallBean() {
        }

        /**
         * Rebuilds the bean by taking values from the Parcel strictly in the order writeToParcel
         * put them there, since each read simply takes the next slot. For example, if
         * writeToParcel wrote an extra int after id and this constructor did not read it, comCode
         * would be read from that int's slot and every later value would shift by one.
         */
        protected InstallBean(Parcel in) {
            this.id = in.readInt();
            // readString gives back null for a String that was written as null, so null text
            // fields survive the round trip unchanged.
            this.comCode = in.readString();
            this.ywy = in.readInt();
            this.ywydh = in.readString();
            this.yhmc = in.readString();
            this.yhdz = in.readString();
            this.fzr = in.readString();
            this.fzrdh = in.readString();
            this.yhbh = in.readString();
            this.clbz = in.readInt();
            this.status = in.readInt();
            this.uptime = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.county = in.readString();
            this.ywbm = in.readString();
            this.azlx = in.readString();
            this.fwlx = in.readString();
            this.htmc = in.readString();
            this.cxfh = in.readString();
            this.optime = in.readString();
            // type, sfcb and opuser come back as three ints in a row, matching the three writeInt
            // calls that follow optime in writeToParcel.
            this.type = in.readInt();
            this.sfcb = in.readInt();
            this.opuser = in.readInt();
            this.azbz = in.readString();
            this.zgsh = in.readInt();
            this.zgname = in.readInt();
            this.zgshyj = in.readString();
            this.swsh = in.readInt();
            this.swname = in.readInt();
            this.swshyj = in.readString();
            // cxtj is the single int between swshyj and the run of seven strings that begins with
            // pfbz.
            this.cxtj = in.readInt();
            this.pfbz = in.readString();
            this.sgbz = in.readString();
            this.ktbz = in.readString();
            this.bgfzr = in.readString();
            this.bgfzrdh = in.readString();
            this.bgdz = in.readString();
            this.bgsbmx = in.readString();
            // pdy, sgy and sgjg are three consecutive ints placed between bgsbmx and the time
            // strings.
            this.pdy = in.readInt();
            this.sgy = in.readInt();
            this.sgjg = in.readInt();
            this.sqtime = in.readString();
            this.zgshtime = in.readString();
            this.swshtime = in.readString();
            this.zhuguanName = in.readString();
            this.shangwuName = in.readString();
            this.jingliName = in.readString();
            this.pdyName = in.readString();
            this.sgyName = in.readString();
            this.ywyName = in.readString();
            // zxsh and jlshyj are the last two values read. A new value added to this record must
            // be added at the same position in writeToParcel as here.
            this.zxsh=in.readInt();
            this.jlshyj=in.readString();
        }
        /**
         * Returns 0 because no file descriptors or other special objects are written. The
         * Parcelable contract uses this bitmask to flag such contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 53 values in the exact order the Parcel constructor reads them. Any reordering,
         * insertion or type change here needs the same change there, or every later value is read
         * from the wrong slot.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            // writeString accepts null, so an unset comCode is written as null and read back as
            // null.
            dest.writeString(this.comCode);
            dest.writeInt(this.ywy);
            dest.writeString(this.ywydh);
            dest.writeString(this.yhmc);
            dest.writeString(this.yhdz);
            dest.writeString(this.fzr);
            dest.writeString(this.fzrdh);
            dest.writeString(this.yhbh);
            dest.writeInt(this.clbz);
            dest.writeInt(this.status);
            dest.writeString(this.uptime);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.county);
            dest.writeString(this.ywbm);
            dest.writeString(this.azlx);
            dest.writeString(this.fwlx);
            dest.writeString(this.htmc);
            dest.writeString(this.cxfh);
            dest.writeString(this.optime);
            // These three writeInt calls pair with the three readInt calls for type, sfcb and
            // opuser in the constructor.
            dest.writeInt(this.type);
            dest.writeInt(this.sfcb);
            dest.writeInt(this.opuser);
            dest.writeString(this.azbz);
            dest.writeInt(this.zgsh);
            dest.writeInt(this.zgname);
            dest.writeString(this.zgshyj);
            dest.writeInt(this.swsh);
            dest.writeInt(this.swname);
            dest.writeString(this.swshyj);
            dest.writeInt(this.cxtj);
            dest.writeString(this.pfbz);
            dest.writeString(this.sgbz);
            dest.writeString(this.ktbz);
            dest.writeString(this.bgfzr);
            dest.writeString(this.bgfzrdh);
            dest.writeString(this.bgdz);
            dest.writeString(this.bgsbmx);
            dest.writeInt(this.pdy);
            dest.writeInt(this.sgy);
            dest.writeInt(this.sgjg);
            dest.writeString(this.sqtime);
            dest.writeString(this.zgshtime);
            dest.writeString(this.swshtime);
            dest.writeString(this.zhuguanName);
            dest.writeString(this.shangwuName);
            dest.writeString(this.jingliName);
            dest.writeString(this.pdyName);
            dest.writeString(this.sgyName);
            dest.writeString(this.ywyName);
            // zxsh is written as an int and jlshyj as a String, in the same final positions the
            // constructor reads them from.
            dest.writeInt(this.zxsh);
            dest.writeString(this.jlshyj);
        }

        /**
         * Parcelable requires a public static field named CREATOR; the platform looks it up by
         * that name to rebuild InstallBean objects from a Parcel.
         */
        public static final Creator<InstallBean> CREATOR = new Creator<InstallBean>() {
            @Override
            public InstallBean createFromParcel(Parcel source) {
                // Hands the Parcel to the protected constructor, so the reading order is defined
                // in one place only.
                return new InstallBean(source);
            }

            @Override
            public InstallBean[] newArray(int size) {
                // Returns an array of the requested size whose entries all start as null; nothing
                // here fills them.
                return new InstallBean[size];
            }
        };
    }

    /**
     * A nested record of 19 Parcel values: 9 ints, 3 Strings and 7 doubles. zje is text, while lpe
     * and the six values from bjfwf to qtf are doubles.
     */
    public static class FwxxBean implements Parcelable {

        private int pid;
        /**
         * Kept as a String rather than a number; nothing in this class parses it.
         */
        private String zje;
        private int yplxj;
        private int yprl;
        private int ypsl;
        private int sxjsl;
        private int month;
        /**
         * A double that reads as 0.0 until set. writeDouble and readDouble carry it through the
         * Parcel at full double precision.
         */
        private double lpe;
        private int sfsyllk;
        private int fqsl;
        /**
         * A separate field from InstallBean's uptime. Each record keeps its own value, and neither
         * is copied from the other here.
         */
        private String uptime;
        private String sbmx;
        private double bjfwf;
        private double spfwf;
        private double xcf;
        private double azf;
        private double mdf;
        private double qtf;
        private int sbsx;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getZje() {
            return zje;
        }

        public void setZje(String zje) {
            this.zje = zje;
        }

        public int getYplxj() {
            return yplxj;
        }

        public void setYplxj(int yplxj) {
            this.yplxj = yplxj;
        }

        public int getYprl() {
            return yprl;
        }

        public void setYprl(int yprl) {
            this.yprl = yprl;
        }

        public int getYpsl() {
            return ypsl;
        }

        public void setYpsl(int ypsl) {
            this.ypsl = ypsl;
        }

        public int getSxjsl() {
            return sxjsl;
        }

        public void setSxjsl(int sxjsl) {
            this.sxjsl = sxjsl;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public double getLpe() {
            return lpe;
        }

        public void setLpe(double lpe) {
            this.lpe = lpe;
        }

        public int getSfsyllk() {
            return sfsyllk;
        }

        public void setSfsyllk(int sfsyllk) {
            this.sfsyllk = sfsyllk;
        }

        public int getFqsl() {
            return fqsl;
        }

        public void setFqsl(int fqsl) {
            this.fqsl = fqsl;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getSbmx() {
            return sbmx;
        }

        public void setSbmx(String sbmx) {
            this.sbmx = sbmx;
        }

        public double getBjfwf() {
            return bjfwf;
        }

        public void setBjfwf(double bjfwf) {
            this.bjfwf = bjfwf;
        }

        public double getSpfwf() {
            return spfwf;
        }

        public void setSpfwf(double spfwf) {
            this.spfwf = spfwf;
        }

        public double getXcf() {
            return xcf;
        }

        public void setXcf(double xcf) {
            this.xcf = xcf;
        }

        public double getAzf() {
            return azf;
        }

        public void setAzf(double azf) {
            this.azf = azf;
        }

        public double getMdf() {
            return mdf;
        }

        public void setMdf(double mdf) {
            this.mdf = mdf;
        }

        public double getQtf() {
            return qtf;
        }

        public void setQtf(double qtf) {
            this.qtf = qtf;
        }

        public int getSbsx() {
            return sbsx;
        }

        public void setSbsx(int sbsx) {
            this.sbsx = sbsx;
        }

        /**
         * Empty constructor for setter-based filling. Ints start at 0, doubles at 0.0 and Strings
         * at null.
         */
        public FwxxBean() {
        }

        /**
         * Reads the 19 values back by position. The field assignments without "this." behave the
         * same as the qualified form used in writeToParcel.
         */
        protected FwxxBean(Parcel in) {
            pid = in.readInt();
            zje = in.readString();
            yplxj = in.readInt();
            yprl = in.readInt();
            ypsl = in.readInt();
            sxjsl = in.readInt();
            month = in.readInt();
            // lpe is the first double. This readDouble has to line up with the writeDouble at the
            // same position, after the int month.
            lpe = in.readDouble();
            sfsyllk = in.readInt();
            fqsl = in.readInt();
            uptime = in.readString();
            sbmx = in.readString();
            // Six doubles in a row, bjfwf through qtf, matching the six writeDouble calls in the
            // same order. sbsx follows as the final int.
            bjfwf = in.readDouble();
            spfwf = in.readDouble();
            xcf = in.readDouble();
            azf = in.readDouble();
            mdf = in.readDouble();
            qtf = in.readDouble();
            sbsx = in.readInt();
        }

        /**
         * Returns 0, so no special contents such as file descriptors are flagged for this bean.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 19 values in the order the Parcel constructor reads them: ints, one String,
         * ints, then one double, and so on. A type change at any position has to be mirrored
         * there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.pid);
            dest.writeString(this.zje);
            dest.writeInt(this.yplxj);
            dest.writeInt(this.yprl);
            dest.writeInt(this.ypsl);
            dest.writeInt(this.sxjsl);
            dest.writeInt(this.month);
            dest.writeDouble(this.lpe);
            dest.writeInt(this.sfsyllk);
            dest.writeInt(this.fqsl);
            dest.writeString(this.uptime);
            dest.writeString(this.sbmx);
            dest.writeDouble(this.bjfwf);
            dest.writeDouble(this.spfwf);
            dest.writeDouble(this.xcf);
            dest.writeDouble(this.azf);
            dest.writeDouble(this.mdf);
            dest.writeDouble(this.qtf);
            dest.writeInt(this.sbsx);
        }

        /**
         * The required CREATOR field, found by its name when the platform rebuilds FwxxBean
         * objects from a Parcel.
         */
        public static final Creator<FwxxBean> CREATOR = new Creator<FwxxBean>() {
            @Override
            public FwxxBean createFromParcel(Parcel source) {
                return new FwxxBean(source);
            }

            @Override
            public FwxxBean[] newArray(int size) {
                // New arrays hold null entries until a caller fills them.
                return new FwxxBean[size];
            }
        };
    }

    /**
     * A nested record whose Parcel form carries 10 values: five Strings, four ints, then picUrl as
     * a final String.
     */
    public static class InstallPicBean implements Parcelable {

        private String shyj;

        public String getShyj() {
            return shyj;
        }

        public void setShyj(String shyj) {
            this.shyj = shyj;
        }
        /**
         * These accessors come before the field declarations further down. Java allows members in
         * any order, so picUrl declared below still backs them.
         */
        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        private String pname;
        private String ptime;
        private String pos;
        /**
         * lng and lat are kept as Strings. No numeric conversion or range check happens here.
         */
        private String lng;
        private String lat;
        /**
         * suId, rid, shjg and jdms are primitive ints, so each one reads as 0 when unset.
         */
        private int suId;
        private int rid;
        private int shjg;
        private int jdms;
        private String picUrl;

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

        public int getJdms() {
            return jdms;
        }

        public void setJdms(int jdms) {
            this.jdms = jdms;
        }

        /**
         * Empty constructor for filling the bean through setters. All String fields start as null
         * and all ints as 0.
         */
        public InstallPicBean() {
        }

        /**
         * Reads the five Strings, then the four ints, then picUrl, which mirrors writeToParcel one
         * position at a time.
         */
        protected InstallPicBean(Parcel in) {
            this.pname = in.readString();
            this.ptime = in.readString();
            this.pos = in.readString();
            this.lng = in.readString();
            this.lat = in.readString();
            this.suId = in.readInt();
            this.rid = in.readInt();
            this.shjg = in.readInt();
            this.jdms = in.readInt();
            // picUrl is read last. It was written last, after jdms, so it has to stay in this
            // final slot.
            this.picUrl=in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same 10 values in the same order as the Parcel constructor. Moving picUrl in
         * only one of the two methods would misread every value from that point on.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pname);
            dest.writeString(this.ptime);
            dest.writeString(this.pos);
            dest.writeString(this.lng);
            dest.writeString(this.lat);
            dest.writeInt(this.suId);
            dest.writeInt(this.rid);
            dest.writeInt(this.shjg);
            dest.writeInt(this.jdms);
            dest.writeString(this.picUrl);
        }

        /**
         * The CREATOR field Parcelable requires, used by name to rebuild InstallPicBean objects.
         */
        public static final Creator<InstallPicBean> CREATOR = new Creator<InstallPicBean>() {
            @Override
            public InstallPicBean createFromParcel(Parcel source) {
                return new InstallPicBean(source);
            }

            @Override
            public InstallPicBean[] newArray(int size) {
                // Returns a sized array of null entries for the caller to fill.
                return new InstallPicBean[size];
            }
        };
    }

    /**
     * A nested record with 9 Parcel values: four ints (id, pid, clbz, opuser), then five Strings
     * ending with note.
     */
    public static class FlowBean implements Parcelable {

        private int id;
        private int pid;
        private int clbz;
        private int opuser;
        private String optime;
        private String description;
        private String createTime;
        /**
         * A String, while opuser above is an int. Both are parcelled, opuser with the ints and
         * opuserName with the Strings.
         */
        private String opuserName;
        private String note;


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

        public int getClbz() {
            return clbz;
        }

        public void setClbz(int clbz) {
            this.clbz = clbz;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOpuserName() {
            return opuserName;
        }

        public void setOpuserName(String opuserName) {
            this.opuserName = opuserName;
        }


        /**
         * note is the last value in both Parcel directions, so any value added after it must be
         * appended in both methods.
         */
        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * Empty constructor. Ints start at 0 and Strings at null until the setters run.
         */
        public FlowBean() {
        }

        /**
         * Reads the four ints first, then the five Strings, in the same order writeToParcel writes
         * them.
         */
        protected FlowBean(Parcel in) {
            this.id = in.readInt();
            this.pid = in.readInt();
            this.clbz = in.readInt();
            this.opuser = in.readInt();
            this.optime = in.readString();
            this.description = in.readString();
            this.createTime = in.readString();
            this.opuserName = in.readString();
            this.note=in.readString();
        }

        /**
         * Returns 0; nothing in this bean needs a special-contents flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the four ints and then the five Strings. The constructor relies on exactly this
         * order to put each value back into its field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.pid);
            dest.writeInt(this.clbz);
            dest.writeInt(this.opuser);
            dest.writeString(this.optime);
            dest.writeString(this.description);
            dest.writeString(this.createTime);
            dest.writeString(this.opuserName);
            dest.writeString(this.note);
        }

        /**
         * The CREATOR field Parcelable requires, looked up by name to rebuild FlowBean objects.
         */
        public static final Creator<FlowBean> CREATOR = new Creator<FlowBean>() {
            @Override
            public FlowBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which holds the read order.
                return new FlowBean(source);
            }

            @Override
            public FlowBean[] newArray(int size) {
                // Returns an array of the given size with every entry null.
                return new FlowBean[size];
            }
        };
    }
}
