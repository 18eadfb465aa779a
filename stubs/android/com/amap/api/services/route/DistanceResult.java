// Stand-in for AMap's DistanceResult, written from the app's calls (not AMap's code).
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> distanceResults;

    DistanceResult(List<DistanceItem> distanceResults) {
        this.distanceResults = distanceResults;
    }

    /** One item per origin, in query order. */
    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }

    @Override
    public String toString() {
        return "DistanceResult" + distanceResults;
    }
}
