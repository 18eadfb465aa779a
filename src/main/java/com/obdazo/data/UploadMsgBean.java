/*
 * Holds four strings with getters and setters and writes them to a Parcel and reads them back in
 * the same fixed order.
 */
package com.obdazo.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A received push message to record on the server: the receiving user, the order it is about, its
 * type and when it arrived. Parcelable, so MPushMsgService can take it as an Intent extra.
 */
public class UploadMsgBean implements Parcelable {

    private String localUserId;
    private String ticketId;
    private String msgType;
    private String msgReceiveTime;

    /**
     * All fields stay null; writeString accepts null and readString returns it, so nulls survive
     * the round trip.
     */
    public UploadMsgBean() {
    }

    public UploadMsgBean(String localUserId, String ticketId, String msgType,
            String msgReceiveTime) {
        this.localUserId = localUserId;
        this.ticketId = ticketId;
        this.msgType = msgType;
        this.msgReceiveTime = msgReceiveTime;
    }

    /**
     * Reads in the order writeToParcel writes: localUserId, ticketId, msgType, msgReceiveTime; a
     * new field must go at the same position in both, or values shift into the wrong fields.
     */
    protected UploadMsgBean(Parcel in) {
        this.localUserId = in.readString();
        this.ticketId = in.readString();
        this.msgType = in.readString();
        this.msgReceiveTime = in.readString();
    }

    public String getLocalUserId() {
        return localUserId;
    }

    public void setLocalUserId(String localUserId) {
        this.localUserId = localUserId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgReceiveTime() {
        return msgReceiveTime;
    }

    public void setMsgReceiveTime(String msgReceiveTime) {
        this.msgReceiveTime = msgReceiveTime;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localUserId);
        dest.writeString(this.ticketId);
        dest.writeString(this.msgType);
        dest.writeString(this.msgReceiveTime);
    }

    /**
     * Android rebuilds the object through this static CREATOR, e.g. when it is read from an Intent
     * extra; newArray gives typed arrays of the requested size.
     */
    public static final Parcelable.Creator<UploadMsgBean> CREATOR = new Parcelable.Creator<UploadMsgBean>() {
        @Override
        public UploadMsgBean createFromParcel(Parcel source) {
            return new UploadMsgBean(source);
        }

        @Override
        public UploadMsgBean[] newArray(int size) {
            return new UploadMsgBean[size];
        }
    };
}
