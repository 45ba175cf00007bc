/*
 * Stand-in for the AMap trace SDK (not served by a package registry): only the members this app calls.
 */
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {

    void onRequestFailed(int lineId, String errorMsg);

    void onTraceProcessing(int lineId, int index, List<LatLng> segments);

    void onFinished(int lineId, List<LatLng> points, int distance, int waitingTime);
}
