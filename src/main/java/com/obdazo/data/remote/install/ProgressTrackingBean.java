/*
 * Models the response of InstallService.getProgressTrackingList: a desc and a state string
 * alongside a list of entries. Each entry is Parcelable, so it can travel in an Intent or Bundle
 * and be rebuilt on the other side through CREATOR. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.obdazo.data.remote.install;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Only the entries implement Parcelable; this wrapper is a plain holder whose list stays null
 * until it is set.
 */
public class ProgressTrackingBean {

    private String desc;
    private String state;
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Parcelable {

        private int id;
        private String yhmc;
        private String yhdz;
        private String sqtime;
        private String zgshtime;
        private String swshtime;
        private String pfsj;
        private String cbjltime;
        private String clbzName;

        public String getClbzName() {
            return clbzName;
        }

        public void setClbzName(String clbzName) {
            this.clbzName = clbzName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getPfsj() {
            return pfsj;
        }

        public void setPfsj(String pfsj) {
            this.pfsj = pfsj;
        }

        public String getCbjltime() {
            return cbjltime;
        }

        public void setCbjltime(String cbjltime) {
            this.cbjltime = cbjltime;
        }

        /**
         * Returns 0 because no entry holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id first and then eight strings in a fixed order; the Parcel constructor reads
         * them back by position, not by name, so adding or moving a field means changing both
         * methods together, or every later value lands in the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.yhmc);
            dest.writeString(this.yhdz);
            dest.writeString(this.sqtime);
            dest.writeString(this.zgshtime);
            dest.writeString(this.swshtime);
            dest.writeString(this.pfsj);
            dest.writeString(this.cbjltime);
            dest.writeString(this.clbzName);
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument one.
         */
        public ListBean() {
        }

        /**
         * A null string written by writeString comes back as null from readString, so unset fields
         * survive the round trip unchanged.
         */
        protected ListBean(Parcel in) {
            this.id = in.readInt();
            this.yhmc = in.readString();
            this.yhdz = in.readString();
            this.sqtime = in.readString();
            this.zgshtime = in.readString();
            this.swshtime = in.readString();
            this.pfsj = in.readString();
            this.cbjltime = in.readString();
            this.clbzName = in.readString();
        }

        /**
         * Android finds this public static field by its exact name CREATOR when rebuilding entries
         * from a Parcel; newArray supplies typed arrays for parcelled lists.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
