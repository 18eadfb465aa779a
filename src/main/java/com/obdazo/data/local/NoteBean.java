/*
 * Carries one note record, holding ids, an operator, a time and text, and implements Android's
 * Parcelable so it can be written to a Parcel and rebuilt from one. writeToParcel and the Parcel
 * constructor handle the six fields in the same order, three ints and then three strings, and
 * CREATOR is the factory Android calls to rebuild instances.
 */
package com.obdazo.data.local;

import android.os.Parcel;
import android.os.Parcelable;

public class NoteBean implements Parcelable {

    private int id;
    private int pid;
    private int opuser;
    private String optime;
    private String note;
    private String opuserName;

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

    public String getOpuserName() {
        return opuserName;
    }

    public void setOpuserName(String opuserName) {
        this.opuserName = opuserName;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the contents hold no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in NoteBean(Parcel). Parcel data carries no field names,
        // so a field swapped or added here without the same change there shifts every later value.
        dest.writeInt(this.id);
        dest.writeInt(this.pid);
        dest.writeInt(this.opuser);
        dest.writeString(this.optime);
        dest.writeString(this.note);
        dest.writeString(this.opuserName);
    }

    public NoteBean() {
    }

    protected NoteBean(Parcel in) {
        this.id = in.readInt();
        this.pid = in.readInt();
        this.opuser = in.readInt();
        // readString returns null where null was written, so null strings survive the round trip.
        this.optime = in.readString();
        this.note = in.readString();
        this.opuserName = in.readString();
    }

    /**
     * Android looks up this static field named CREATOR to unparcel a NoteBean, and newArray must
     * return an array of exactly the requested size.
     */
    public static final Parcelable.Creator<NoteBean> CREATOR = new Parcelable.Creator<NoteBean>() {
        @Override
        public NoteBean createFromParcel(Parcel source) {
            return new NoteBean(source);
        }

        @Override
        public NoteBean[] newArray(int size) {
            return new NoteBean[size];
        }
    };
}
