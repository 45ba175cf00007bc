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
                listener.onTraceProcessing(lineId, 0, points);
                listener.onFinished(lineId, points, total, wait);
            }
        });
    }

    /** The published WGS-84 to GCJ-02 offset (Krasovsky ellipsoid); points outside China stay. */
    static LatLng wgsToGcj(LatLng p) {
        double lat = p.latitude;
        double lng = p.longitude;
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return p;
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = lng - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(lat + dLat, lng + dLng);
    }
}
