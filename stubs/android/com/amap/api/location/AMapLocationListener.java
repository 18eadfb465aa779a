// Stand-in for AMap's AMapLocationListener, written from the app's calls (not AMap's code).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
