/*
 * Stand-in for the AMap trace SDK (not served by a package registry): only the members this app calls.
 * The real client sends the points to AMap's trace service, which snaps them to roads. This one corrects
 * them here: GPS (WGS-84) points are moved into the map's GCJ-02 frame, points in time order that would
 * need a jump faster than a car drives are dropped as drift, repeats are merged, and the distance (m) and
 * the waiting time (s, while the speed is 0) are summed. Results come back on the main thread.
 */
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import app.map.util.CoordinateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LBSTraceClient {

    public static final int TYPE_AMAP = 1;
    public static final int TYPE_GPS = 2;

    /** Faster than this (m/s, 180 km/h) between two fixes counts as drift. */
    static final double MAX_SPEED = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    public void queryProcessedTrace(int lineId, List<TraceLocation> locations, int coordType, TraceListener listener) {
        List<TraceLocation> sorted = new ArrayList<>(locations);
        Collections.sort(sorted, Comparator.comparingLong(TraceLocation::getTime));
        List<LatLng> points = new ArrayList<>();
        List<TraceLocation> kept = new ArrayList<>();
        double distance = 0;
        long waiting = 0;
        for (TraceLocation location : sorted) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (coordType == TYPE_GPS) {
                point = wgsToGcj(point);
            }
            if (!points.isEmpty()) {
                TraceLocation previous = kept.get(kept.size() - 1);
                double meters = AMapUtils.calculateLineDistance(points.get(points.size() - 1), point);
                double seconds = Math.max(1, (location.getTime() - previous.getTime()) / 1000.0);
                if (meters / seconds > MAX_SPEED) {
                    continue;
                }
                if (previous.getSpeed() == 0) {
                    waiting += (long) seconds;
                }
                if (meters == 0) {
                    continue;
                }
                distance += meters;
            }
            points.add(point);
            kept.add(location);
        }
        int total = (int) Math.round(distance);
        int wait = (int) waiting;
        handler.post(() -> {
            if (points.size() < 2) {
                listener.onRequestFailed(lineId, "too few points to correct");
            } else {
                // One call with index 0 and every kept point, where AMap reports the corrected
                // track segment by segment.
                listener.onTraceProcessing(lineId, 0, points);
                listener.onFinished(lineId, points, total, wait);
            }
        });
    }

    static LatLng wgsToGcj(LatLng p) {
        com.lanvitor.android.iov.map.model.LatLng gcj = CoordinateUtils.wgsToGcj02(new com.lanvitor.android.iov.map.model.LatLng(p.latitude, p.longitude));
        return new LatLng(gcj.getLat(), gcj.getLng());
    }
}
