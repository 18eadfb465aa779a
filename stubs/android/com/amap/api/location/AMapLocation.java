// Stand-in for AMap's AMapLocation, written from the app's calls (not AMap's code).
package com.amap.api.location;

import android.location.Location;

/**
 * A position fix with its address; an error code other than {@link #LOCATION_SUCCESS} means the
 * fix failed and the coordinates are 0.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    private String address = "";
    private int errorCode = LOCATION_SUCCESS;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", latitude=" + getLatitude()
                + ", longitude=" + getLongitude() + ", address=" + address + "}";
    }
}
