// Stand-in for AMap's Marker, written from the app's calls (not AMap's code).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * A marker on the map; the map view shows it as a clickable icon view.
 */
public final class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /** Asks the map's info window adapter for this marker's window and marks it shown. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.getInfoWindowMarker() == this;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
