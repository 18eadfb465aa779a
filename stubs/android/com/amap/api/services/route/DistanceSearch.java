// Stand-in for AMap's DistanceSearch, written from the app's calls (not AMap's code). It has no
// road network: every distance, driving ones included, is the great-circle (haversine) distance.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DistanceSearch {
    /** Straight-line distance. */
    public static final int TYPE_DISTANCE = 0;
    /** Driving distance (the stand-in measures it in a straight line too). */
    public static final int TYPE_DRIVING_DISTANCE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int resultCode);
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    /** Measures each origin to the destination and reports the result on the main thread. */
    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        LatLng destination = new LatLng(query.destination.getLatitude(), query.destination.getLongitude());
        final List<DistanceItem> items = new ArrayList<>();
        for (LatLonPoint origin : query.origins) {
            // Distances are worked out here on the calling thread and need no network. AMap
            // fetches them by a web request and can report a failure code; this stub always
            // reports success.
            items.add(new DistanceItem(items.size() + 1, AMapUtils.calculateLineDistance(
                    new LatLng(origin.getLatitude(), origin.getLongitude()), destination)));
        }
        final OnDistanceSearchListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onDistanceSearched(new DistanceResult(items), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;

        public void addOrigins(LatLonPoint... points) {
            origins.addAll(Arrays.asList(points));
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        /** {@link #TYPE_DISTANCE} or {@link #TYPE_DRIVING_DISTANCE}: measured alike here. */
        public void setType(int type) {
        }
    }
}
