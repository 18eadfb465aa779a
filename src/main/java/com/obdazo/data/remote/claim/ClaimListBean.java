/*
 * Holds one page of claim orders: state and desc carry the request status, and list carries the
 * rows. Only the rows are Parcelable, so a single ListBean can go into an Intent or Bundle, while
 * the outer response cannot. writeToParcel and the Parcel constructor must handle the same four
 * fields in the same order: id, yhmc, yhdz, pdsj. A Parcel is read back by position, not by name.
 */
package com.obdazo.data.remote.claim;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response of a claim-order list request: status in state and desc, rows in list.
 */
public class ClaimListBean {

    private String state;
    private String desc;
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

    /**
     * One claim order: id, customer name and address, and pdsj, the dispatch time as text.
     * Parcelable, so a row can be handed to the progress screen.
     */
    public static class ListBean implements Parcelable {

        private int id;
        private String yhmc;
        private String yhdz;
        private String pdsj;

        /**
         * Leaves id at 0 and the three strings null until the setters are called.
         */
        public ListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. Swapping two reads would silently put
         * one string into the other's field.
         */
        protected ListBean(Parcel in) {
            this.id = in.readInt();
            this.yhmc = in.readString();
            this.yhdz = in.readString();
            this.pdsj = in.readString();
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

        public String getPdsj() {
            return pdsj;
        }

        public void setPdsj(String pdsj) {
            this.pdsj = pdsj;
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When adding a field, write it here and read it at the same position in the Parcel
            // constructor. Otherwise every later field is read shifted.
            dest.writeInt(this.id);
            dest.writeString(this.yhmc);
            dest.writeString(this.yhdz);
            dest.writeString(this.pdsj);
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild rows from a
         * Parcel. newArray lets arrays of rows be restored too.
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
