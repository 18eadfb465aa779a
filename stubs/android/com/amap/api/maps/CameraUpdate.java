// Stand-in for AMap's CameraUpdate, written from the app's calls (not AMap's code).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * A change of the map's camera, made by {@link CameraUpdateFactory}: a new centre, a new zoom,
 * or both; or a box the view is to fit.
 */
public final class CameraUpdate {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this change, for a view of the given size in pixels. */
    CameraPosition apply(CameraPosition camera, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target != null ? target : camera.target,
                    zoom != null ? clamp(zoom) : camera.zoom);
        }
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        if (width <= 2 * padding || height <= 2 * padding) {
            // Not laid out yet: there is no size to fit the box into, so only the centre moves.
            return new CameraPosition(centre, camera.zoom);
        }
        double spanX = AMap.worldX(bounds.northeast.longitude) - AMap.worldX(bounds.southwest.longitude);
        double spanY = AMap.worldY(bounds.southwest.latitude) - AMap.worldY(bounds.northeast.latitude);
        double scale = Math.min((width - 2 * padding) / (spanX * AMap.TILE),
                (height - 2 * padding) / (spanY * AMap.TILE));
        return new CameraPosition(centre, clamp((float) (Math.log(scale) / Math.log(2))));
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
