// Stand-in for AMap's AMapLocationClientOption, written from the app's calls (not AMap's code).
package com.amap.api.location;

/**
 * How the location client reports: once, or every interval (2 s) until stopped.
 */
public class AMapLocationClientOption {
    private boolean onceLocation;
    private long interval = 2000;

    public enum AMapLocationPurpose {
        /** Sign-in: a single fix. */
        SignIn,
        /** Travel: continuous fixes. */
        Transport,
        /** Sport: continuous fixes. */
        Sport
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /** A sign-in purpose asks for a single fix, the others for continuous ones. */
    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        onceLocation = purpose == AMapLocationPurpose.SignIn;
        return this;
    }

    /** The stand-in has one source of positions (the settings), so the mode changes nothing. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /** The stand-in has no cache to use: every fix is read afresh from the settings. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
