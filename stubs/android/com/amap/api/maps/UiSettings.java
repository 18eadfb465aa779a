// Stand-in for AMap's UiSettings, written from the app's calls (not AMap's code).
package com.amap.api.maps;

/**
 * The map's on-screen controls; the stand-in keeps the switches only.
 */
public final class UiSettings {
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
