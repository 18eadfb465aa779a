/*
 * Holds one uninstall detail result: two top-level Strings, a single ChaijiBean and four lists of
 * SbxxBean, SxsBean, FlowBean and NoteBean entries. Accessors only store and return references, so
 * the lists are shared with callers and are null until set. The only boolean here is SbxxBean's
 * isSelected, which callers toggle per entry through setSelected. Only NoteBean implements
 * Parcelable; it matches the RepairDetailBean class of the same name field for field and in Parcel
 * order, yet is a distinct type.
 */
package com.obdazo.data.remote.outing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No constructor is declared, so after new UninstallDetailBean() chaiji, desc, state and all four
 * lists are null.
 */
public class UninstallDetailBean {

    /**
     * Lowercase, unlike RepairDetailBean's Weixiu, so the field name and the bean property name
     * chaiji coincide.
     */
    private ChaijiBean chaiji;
    private String desc;
    private String state;
    private List<SbxxBean> sbxx;
    private List<SxsBean> sxs;
    private List<FlowBean> flow;
    /**
     * The element type is this class's own NoteBean, not RepairDetailBean.NoteBean; a list of one
     * cannot be passed to the other class's setNote.
     */
    private List<NoteBean> note;

    public ChaijiBean getChaiji() {
        return chaiji;
    }

    public void setChaiji(ChaijiBean chaiji) {
        this.chaiji = chaiji;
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

    public List<SbxxBean> getSbxx() {
        return sbxx;
    }

    public void setSbxx(List<SbxxBean> sbxx) {
        this.sbxx = sbxx;
    }

    public List<SxsBean> getSxs() {
        return sxs;
    }

    public void setSxs(List<SxsBean> sxs) {
        this.sxs = sxs;
    }

    /**
     * Returns the live list; sorting or filtering it in place changes this bean's data too.
     */
    public List<FlowBean> getFlow() {
        return flow;
    }

    public void setFlow(List<FlowBean> flow) {
        this.flow = flow;
    }

    public List<NoteBean> getNote() {
        return note;
    }

    public void setNote(List<NoteBean> note) {
        this.note = note;
    }

    /**
     * Every numeric field is a primitive int that reads 0 when unset; there are no Integer fields,
     * so unlike WeixiuBean no numeric getter here can return null.
     */
    public static class ChaijiBean {

        private int id;
        private int cuId;
        private int cjzl;
        private int cjlx;
        private int opuser;
        private String optime;
        private int clbz;
        private int status;
        private String yhbh;
        private String yhmc;
        private String opuserName;
        private String yhdz;
        /**
         * clbzName is stored independently of clbz; setClbz does not change it, so the two can
         * disagree if only one is set.
         */
        private String clbzName;
        private String cjfl;
        private int dxfs;
        private int fszt;
        private String beizhu;
        private String sbhdqk;
        private String receiveTime;
        private String yhbhself;
        /**
         * cjzlstr and cjlxstr sit beside the int fields cjzl and cjlx, and neither setter touches
         * the other field, so each must be set on its own.
         */
        private String cjzlstr;
        private String cjlxstr;

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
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

        public int getCjzl() {
            return cjzl;
        }

        public void setCjzl(int cjzl) {
            this.cjzl = cjzl;
        }

        public int getCjlx() {
            return cjlx;
        }

        public void setCjlx(int cjlx) {
            this.cjlx = cjlx;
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

        public String getOpuserName() {
            return opuserName;
        }

        public void setOpuserName(String opuserName) {
            this.opuserName = opuserName;
        }

        public String getYhdz() {
            return yhdz;
        }

        public void setYhdz(String yhdz) {
            this.yhdz = yhdz;
        }

        public String getClbzName() {
            return clbzName;
        }

        public void setClbzName(String clbzName) {
            this.clbzName = clbzName;
        }

        public String getCjfl() {
            return cjfl;
        }

        public void setCjfl(String cjfl) {
            this.cjfl = cjfl;
        }

        public int getDxfs() {
            return dxfs;
        }

        public void setDxfs(int dxfs) {
            this.dxfs = dxfs;
        }

        public int getFszt() {
            return fszt;
        }

        public void setFszt(int fszt) {
            this.fszt = fszt;
        }


        public String getSbhdqk() {
            return sbhdqk;
        }

        public void setSbhdqk(String sbhdqk) {
            this.sbhdqk = sbhdqk;
        }

        /**
         * receiveTime also appears as a String in UninstallListBean.ListBean.
         */
        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getYhbhself() {
            return yhbhself;
        }

        public void setYhbhself(String yhbhself) {
            this.yhbhself = yhbhself;
        }

        public String getCjzlstr() {
            return cjzlstr;
        }

        public void setCjzlstr(String cjzlstr) {
            this.cjzlstr = cjzlstr;
        }

        public String getCjlxstr() {
            return cjlxstr;
        }

        public void setCjlxstr(String cjlxstr) {
            this.cjlxstr = cjlxstr;
        }
    }

    /**
     * One entry of the sbxx list. Besides its data fields it carries isSelected, which stays false
     * until setSelected(true) is called on that entry.
     */
    public static class SbxxBean {

        private int id;
        private int pid;
        private int sbid;
        private int sbsl;
        private String sbmc;
        private String sbxh;
        private int sfwh;
        private int qssl;
        private int sfcc;
        private int sblx;
        private int customerSbid;
        /**
         * The getter isSelected and setter setSelected give the JavaBeans property name selected,
         * while the field itself is isSelected, so code matching by field name and code matching
         * by accessor name see different spellings.
         */
        private boolean isSelected;//是否选中

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The parameter is named selected, so the assignment needs no this. qualifier to reach the
         * field.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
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

        public int getSbid() {
            return sbid;
        }

        public void setSbid(int sbid) {
            this.sbid = sbid;
        }

        /**
         * sbsl and qssl are plain ints with no range check, so zero or negative values are stored
         * as given.
         */
        public int getSbsl() {
            return sbsl;
        }

        public void setSbsl(int sbsl) {
            this.sbsl = sbsl;
        }

        public String getSbmc() {
            return sbmc;
        }

        public void setSbmc(String sbmc) {
            this.sbmc = sbmc;
        }

        public String getSbxh() {
            return sbxh;
        }

        public void setSbxh(String sbxh) {
            this.sbxh = sbxh;
        }

        public int getSfwh() {
            return sfwh;
        }

        public void setSfwh(int sfwh) {
            this.sfwh = sfwh;
        }

        public int getQssl() {
            return qssl;
        }

        public void setQssl(int qssl) {
            this.qssl = qssl;
        }

        public int getSfcc() {
            return sfcc;
        }

        public void setSfcc(int sfcc) {
            this.sfcc = sfcc;
        }

        public int getSblx() {
            return sblx;
        }

        public void setSblx(int sblx) {
            this.sblx = sblx;
        }

        /**
         * customerSbid is separate from sbid; setting one leaves the other unchanged.
         */
        public int getCustomerSbid() {
            return customerSbid;
        }

        public void setCustomerSbid(int customerSbid) {
            this.customerSbid = customerSbid;
        }
    }

    /**
     * One entry of the sxs list and not Parcelable; compared with RepairDetailBean.SxcjBean it
     * lacks shr and shsj.
     */
    public static class SxsBean {

        private int rid;
        private int suId;
        private int shjg;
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
    }

    /**
     * One entry of the flow list. It has every NoteBean field plus clbz but does not implement
     * Parcelable, so flow entries cannot be written to a Parcel the way note entries can.
     */
    public static class FlowBean {

        private int id;
        private int pid;
        private int clbz;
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

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    /**
     * Same fields, constructors and Parcel layout as RepairDetailBean.NoteBean, so bytes written
     * by either can be read by the other's CREATOR, yet the types are not assignable; a layout
     * change must be made in both classes to keep that.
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
         * Needed because the Parcel constructor removes the implicit no-argument constructor; a
         * new instance has ints at 0 and Strings null.
         */
        public NoteBean() {
        }

        /**
         * Read order must match writeToParcel: ints id, pid, opuser, then Strings optime, note,
         * opuserName; any mismatch shifts every later field onto the wrong data.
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
         * Found by name by the Android framework when unparcelling this type; it must stay public,
         * static and final and keep the name CREATOR.
         */
        public static final Creator<NoteBean> CREATOR = new Creator<NoteBean>() {
            @Override
            public NoteBean createFromParcel(Parcel source) {
                return new NoteBean(source);
            }

            @Override
            public NoteBean[] newArray(int size) {
                return new NoteBean[size];
            }
        };

        /**
         * Returns 0 because only ints and Strings are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags are not used; a null String is written and read back as null.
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
}
