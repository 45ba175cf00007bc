/*
 * Stand-in for the Baidu Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    /** Coordinate to screen pixel, the inverse of fromScreenLocation. */
    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double degreesPerPixel = 360.0 / (256 * Math.pow(2, status.zoom));
        int x = (int) Math.round(map.widthPx / 2.0 + (latLng.longitude - status.target.longitude) / degreesPerPixel);
        int y = (int) Math.round(map.heightPx / 2.0 - (BaiduMap.mercatorY(latLng.latitude) - BaiduMap.mercatorY(status.target.latitude)) / degreesPerPixel);
        return new Point(x, y);
    }

    /** Screen pixel to coordinate, Web Mercator around the camera target (256 px tiles). */
    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double degreesPerPixel = 360.0 / (256 * Math.pow(2, status.zoom));
        double lng = status.target.longitude + (point.x - map.widthPx / 2.0) * degreesPerPixel;
        double centerY = BaiduMap.mercatorY(status.target.latitude);
        double y = centerY - (point.y - map.heightPx / 2.0) * degreesPerPixel;
        return new LatLng(BaiduMap.latitudeOf(y), lng);
    }
}
