// Stand-in for AMap's CameraPosition, written from the app's calls (not AMap's code).
package com.amap.api.maps.model;

/**
 * Where the map looks: its centre and zoom level.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
