// Stand-in for AMap's LocationSource, written from the app's calls (not AMap's code).
package com.amap.api.maps;

import android.location.Location;

/**
 * Supplies the map's own-position dot: the map activates it when the my-location layer is
 * enabled, and the source then reports each position to the listener it was given.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
