// Stand-in for AMap's DistanceItem, written from the app's calls (not AMap's code).
package com.amap.api.services.route;

/**
 * The distance in metres from one origin (numbered from 1, in query order) to the destination.
 */
public class DistanceItem {
    private final int originId;
    private final float distance;

    DistanceItem(int originId, float distance) {
        this.originId = originId;
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "DistanceItem{originId=" + originId + ", distance=" + distance + "}";
    }
}
