/*
 * Data holder for a customer list response. The outer class is read and written only through plain
 * getters and setters. Each customer row can also be written into an Android Parcel and rebuilt
 * from one, so a chosen row can travel between screens. The Parcel constructor and writeToParcel
 * must handle the three fields in the same order (id, account, name), or a rebuilt row gets its
 * values in the wrong fields.
 */
package com.obdazo.data.remote.test;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response of a customer list request: status in state and desc, customers in list.
 */
public class GetCustomerListBean {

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
     * A customer: id, account (yhbh) and name. Parcelable, so it can be handed to the next screen.
     */
    public static class ListBean implements Parcelable {

        /**
         * Boxed Integer, so a row can carry no id at all; the parcel code below keeps that null
         * through a round trip.
         */
        private Integer id;
        private String yhbh;
        private String yhmc;

        /**
         * The Parcel constructor is protected, so this public no-argument constructor is the one
         * other code can call to build an empty row.
         */
        public ListBean() {
        }

        protected ListBean(Parcel in) {
            // readValue pairs with writeValue in writeToParcel; it restores a null id as null,
            // where readInt could not.
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.yhbh = in.readString();
            this.yhmc = in.readString();
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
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

        @Override
        public int describeContents() {
            // The row holds no file descriptors, so it reports no special contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeString(this.yhbh);
            dest.writeString(this.yhmc);
        }

        /**
         * Parcelable looks up this static field by name to rebuild rows; newArray lets typed
         * arrays of rows be rebuilt as well.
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
