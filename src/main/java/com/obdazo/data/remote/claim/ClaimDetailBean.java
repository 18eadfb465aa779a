/*
 * Holds the reply of ClaimService.getClaimDetail (lp/detail): a state and desc status pair, an
 * untyped flow list and one LipeiBean with the claim's record. The outer class only stores and
 * returns values, while LipeiBean also implements Parcelable so the record alone can be written to
 * a Parcel and rebuilt from it. Many LipeiBean fields share keys with what ClaimService posts:
 * lpyyj, ssje, ssqkms, customerssje and lpje from commitClaimOrder, jlsp and jlspyj from
 * manangerReview, lpje and swshyj from businessReview, and cwjlsp and cwjlyj from ceoReview.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.obdazo.data.remote.claim;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable itself; only the nested lipei record can go into a Parcel, so passing the record
 * alone leaves state, desc and flow behind.
 */
public class ClaimDetailBean {

    /**
     * Null until set; the getter hands back this same object, so changes made through it show up
     * here.
     */
    private LipeiBean lipei;
    private String state;
    private String desc;
    /**
     * Typed List<?>, so elements can only be read as Object and nothing but null may be added;
     * code that needs the entries has to cast them.
     */
    private List<?> flow;

    public LipeiBean getLipei() {
        return lipei;
    }

    public void setLipei(LipeiBean lipei) {
        this.lipei = lipei;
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

    public List<?> getFlow() {
        return flow;
    }

    public void setFlow(List<?> flow) {
        this.flow = flow;
    }

    /**
     * Claim record of int, double and String fields; the primitives read 0 or 0.0 when never set,
     * so a zero cannot be told apart from a missing value, while unset Strings read null.
     */
    public static class LipeiBean implements Parcelable {

        private int id;
        private int cuId;
        private String yhbh;
        private String yhmc;
        private int clbz;
        private int opuser;
        private String uptime;
        private String qrsj;
        private String yhdz;
        private String note;
        private int lpyid;
        /**
         * Kept as an int, matching the Integer that commitClaimOrder posts under the same key.
         */
        private int lpyyj;
        private String zxshyj;
        private int swshid;
        private String swshyj;
        private int jlspid;
        /**
         * ClaimService documents jlsp, as sent by manangerReview, as 0 for not passed and 1 for
         * passed; cwjlsp, sent by ceoReview, carries the same documented scale.
         */
        private int jlsp;
        private String jlspyj;
        private int cwjlid;
        private int cwjlsp;
        private String cwjlyj;
        private int cwzjsp;
        private String cwzjyj;
        private int dsz;
        private int dszsp;
        private String dszyj;
        private int sflp;
        private int cjId;
        /**
         * The amounts ssje, lpje, customerssje and lped are doubles, as are the Double values
         * commitClaimOrder and businessReview send for ssje, lpje and customerssje.
         */
        private double ssje;
        private double lpje;
        private double customerssje;
        private String lxr;
        private String lxdh;
        private String ssqkms;
        private double lped;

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

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getQrsj() {
            return qrsj;
        }

        public void setQrsj(String qrsj) {
            this.qrsj = qrsj;
        }

        public String getYhdz() {
            return yhdz;
        }

        public void setYhdz(String yhdz) {
            this.yhdz = yhdz;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getLpyid() {
            return lpyid;
        }

        public void setLpyid(int lpyid) {
            this.lpyid = lpyid;
        }

        public int getLpyyj() {
            return lpyyj;
        }

        public void setLpyyj(int lpyyj) {
            this.lpyyj = lpyyj;
        }

        public String getZxshyj() {
            return zxshyj;
        }

        public void setZxshyj(String zxshyj) {
            this.zxshyj = zxshyj;
        }

        public int getSwshid() {
            return swshid;
        }

        public void setSwshid(int swshid) {
            this.swshid = swshid;
        }

        public String getSwshyj() {
            return swshyj;
        }

        public void setSwshyj(String swshyj) {
            this.swshyj = swshyj;
        }

        public int getJlspid() {
            return jlspid;
        }

        public void setJlspid(int jlspid) {
            this.jlspid = jlspid;
        }

        public int getJlsp() {
            return jlsp;
        }

        public void setJlsp(int jlsp) {
            this.jlsp = jlsp;
        }

        public String getJlspyj() {
            return jlspyj;
        }

        public void setJlspyj(String jlspyj) {
            this.jlspyj = jlspyj;
        }

        public int getCwjlid() {
            return cwjlid;
        }

        public void setCwjlid(int cwjlid) {
            this.cwjlid = cwjlid;
        }

        public int getCwjlsp() {
            return cwjlsp;
        }

        public void setCwjlsp(int cwjlsp) {
            this.cwjlsp = cwjlsp;
        }

        public String getCwjlyj() {
            return cwjlyj;
        }

        public void setCwjlyj(String cwjlyj) {
            this.cwjlyj = cwjlyj;
        }

        public int getCwzjsp() {
            return cwzjsp;
        }

        public void setCwzjsp(int cwzjsp) {
            this.cwzjsp = cwzjsp;
        }

        public String getCwzjyj() {
            return cwzjyj;
        }

        public void setCwzjyj(String cwzjyj) {
            this.cwzjyj = cwzjyj;
        }

        public int getDsz() {
            return dsz;
        }

        public void setDsz(int dsz) {
            this.dsz = dsz;
        }

        public int getDszsp() {
            return dszsp;
        }

        public void setDszsp(int dszsp) {
            this.dszsp = dszsp;
        }

        public String getDszyj() {
            return dszyj;
        }

        public void setDszyj(String dszyj) {
            this.dszyj = dszyj;
        }

        public int getSflp() {
            return sflp;
        }

        public void setSflp(int sflp) {
            this.sflp = sflp;
        }

        public int getCjId() {
            return cjId;
        }

        public void setCjId(int cjId) {
            this.cjId = cjId;
        }

        public double getSsje() {
            return ssje;
        }

        public void setSsje(double ssje) {
            this.ssje = ssje;
        }

        public double getLpje() {
            return lpje;
        }

        public void setLpje(double lpje) {
            this.lpje = lpje;
        }

        public double getCustomerssje() {
            return customerssje;
        }

        public void setCustomerssje(double customerssje) {
            this.customerssje = customerssje;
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

        public String getSsqkms() {
            return ssqkms;
        }

        public void setSsqkms(String ssqkms) {
            this.ssqkms = ssqkms;
        }

        public double getLped() {
            return lped;
        }

        public void setLped(double lped) {
            this.lped = lped;
        }

        /**
         * Returns 0 because the record writes no file descriptors; only ints, doubles and Strings
         * go into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes by position, not by name: all 35 fields in declaration order. The Parcel
            // constructor reads them back in exactly this order, so adding, removing or moving a
            // field here without the same change there shifts every later read and garbles the
            // rebuilt record.
            dest.writeInt(this.id);
            dest.writeInt(this.cuId);
            dest.writeString(this.yhbh);
            dest.writeString(this.yhmc);
            dest.writeInt(this.clbz);
            dest.writeInt(this.opuser);
            dest.writeString(this.uptime);
            dest.writeString(this.qrsj);
            dest.writeString(this.yhdz);
            dest.writeString(this.note);
            dest.writeInt(this.lpyid);
            dest.writeInt(this.lpyyj);
            dest.writeString(this.zxshyj);
            dest.writeInt(this.swshid);
            dest.writeString(this.swshyj);
            dest.writeInt(this.jlspid);
            dest.writeInt(this.jlsp);
            dest.writeString(this.jlspyj);
            dest.writeInt(this.cwjlid);
            dest.writeInt(this.cwjlsp);
            dest.writeString(this.cwjlyj);
            dest.writeInt(this.cwzjsp);
            dest.writeString(this.cwzjyj);
            dest.writeInt(this.dsz);
            dest.writeInt(this.dszsp);
            dest.writeString(this.dszyj);
            dest.writeInt(this.sflp);
            dest.writeInt(this.cjId);
            // Each double is written as 8 bytes and read back bit for bit, so an amount such as
            // 1234.5 comes out of the round trip unchanged.
            dest.writeDouble(this.ssje);
            dest.writeDouble(this.lpje);
            dest.writeDouble(this.customerssje);
            dest.writeString(this.lxr);
            dest.writeString(this.lxdh);
            dest.writeString(this.ssqkms);
            dest.writeDouble(this.lped);
        }

        /**
         * Declared because writing the Parcel constructor removes Java's implicit no-arg
         * constructor; this keeps new LipeiBean() available.
         */
        public LipeiBean() {
        }

        /**
         * Protected, so it is reached through CREATOR, subclasses or the package; it must read in
         * the same order writeToParcel wrote. A String written as null reads back as null.
         */
        protected LipeiBean(Parcel in) {
            this.id = in.readInt();
            this.cuId = in.readInt();
            this.yhbh = in.readString();
            this.yhmc = in.readString();
            this.clbz = in.readInt();
            this.opuser = in.readInt();
            this.uptime = in.readString();
            this.qrsj = in.readString();
            this.yhdz = in.readString();
            this.note = in.readString();
            this.lpyid = in.readInt();
            this.lpyyj = in.readInt();
            this.zxshyj = in.readString();
            this.swshid = in.readInt();
            this.swshyj = in.readString();
            this.jlspid = in.readInt();
            this.jlsp = in.readInt();
            this.jlspyj = in.readString();
            this.cwjlid = in.readInt();
            this.cwjlsp = in.readInt();
            this.cwjlyj = in.readString();
            this.cwzjsp = in.readInt();
            this.cwzjyj = in.readString();
            this.dsz = in.readInt();
            this.dszsp = in.readInt();
            this.dszyj = in.readString();
            this.sflp = in.readInt();
            this.cjId = in.readInt();
            this.ssje = in.readDouble();
            this.lpje = in.readDouble();
            this.customerssje = in.readDouble();
            this.lxr = in.readString();
            this.lxdh = in.readString();
            this.ssqkms = in.readString();
            this.lped = in.readDouble();
        }

        /**
         * The static CREATOR field is what Parcelable readers look up to rebuild instances;
         * createFromParcel hands the Parcel to the constructor above, and newArray returns an
         * array of nulls of the asked size, so size 3 gives three empty slots.
         */
        public static final Creator<LipeiBean> CREATOR = new Creator<LipeiBean>() {
            @Override
            public LipeiBean createFromParcel(Parcel source) {
                return new LipeiBean(source);
            }

            @Override
            public LipeiBean[] newArray(int size) {
                return new LipeiBean[size];
            }
        };
    }
}
