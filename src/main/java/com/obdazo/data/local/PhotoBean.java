package com.obdazo.data.local;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture shown in a grid or the image viewer: a remote url or a local uri (the url wins when
 * both are set), an optional name and time, and the review result approvalStatus (0 not reviewed, 1
 * rejected, 2 passed). Parcelable, so lists of it go into a Bundle.
 */
public class PhotoBean implements Parcelable {

    private Uri uri;
    private String url;
    private String imageName;
    private String imageTime;
    /**
     * Defaults to 0 (not reviewed) for pictures built locally.
     */
    private int approvalStatus;

    public PhotoBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later value.
     */
    protected PhotoBean(Parcel in) {
        // The Uri class loader is needed to rebuild the Uri. A null uri written by writeParcelable
        // comes back as null.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.url = in.readString();
        this.imageName = in.readString();
        this.imageTime = in.readString();
        this.approvalStatus = in.readInt();
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageTime() {
        return imageTime;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.url);
        dest.writeString(this.imageName);
        dest.writeString(this.imageTime);
        dest.writeInt(this.approvalStatus);
    }

    /**
     * Parcelable requires this static field by this name; the system uses it to recreate instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<PhotoBean> CREATOR = new Parcelable.Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel source) {
            return new PhotoBean(source);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
