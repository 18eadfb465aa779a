// Stand-in for AMap's TraceListener (track correction callbacks), written from the app's calls
// (not AMap's code). Nothing in the app starts a trace, so nothing calls it.
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {
    void onRequestFailed(int lineId, String errorInfo);

    void onTraceProcessing(int lineId, int index, List<LatLng> segment);

    void onFinished(int lineId, List<LatLng> points, int distance, int waitingTime);
}
