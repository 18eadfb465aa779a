// Stand-in for AMap's AMapLocationClient, written from the app's calls (not AMap's code). The
// device position comes from JVM system properties, read at each fix:
//   amap.latitude, amap.longitude  degrees (default 39.908823, 116.39747: Tian'anmen, Beijing)
//   amap.address                    the address reported with it
//   amap.errorCode                  0 = a good fix (default); another code = no fix, e.g. 12
//                                   (no location permission), reported with coordinates 0
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String DEFAULT_LATITUDE = "39.908823";
    public static final String DEFAULT_LONGITUDE = "116.39747";
    public static final String DEFAULT_ADDRESS = "北京市东城区东长安街天安门";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports the first fix on the main thread, then (unless once) one per interval until stopped. */
    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The position the settings give now. */
    static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(Integer.parseInt(System.getProperty("amap.errorCode", "0")));
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            location.setLatitude(Double.parseDouble(System.getProperty("amap.latitude", DEFAULT_LATITUDE)));
            location.setLongitude(Double.parseDouble(System.getProperty("amap.longitude", DEFAULT_LONGITUDE)));
            location.setAddress(System.getProperty("amap.address", DEFAULT_ADDRESS));
            location.setTime(System.currentTimeMillis());
        }
        return location;
    }
}
