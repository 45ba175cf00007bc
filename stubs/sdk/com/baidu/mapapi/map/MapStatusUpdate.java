/*
 * Stand-in for the Baidu Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    /** left, top, right, bottom: the bounds fit into the map less this padding. */
    final int[] padding;

    MapStatusUpdate(LatLng target, Float zoom, LatLngBounds bounds, int... padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding.length == 4 ? padding : new int[4];
    }

    /** The status after this update is applied to a map of the given size. */
    MapStatus apply(MapStatus current, int widthPx, int heightPx) {
        if (bounds != null && bounds.northeast == null) {
            return current;
        }
        if (bounds != null) {
            float fitZoom = BaiduMap.zoomToFit(bounds, Math.max(1, widthPx - padding[0] - padding[2]),
                    Math.max(1, heightPx - padding[1] - padding[3]));
            // the bounds' centre goes to the middle of the padded area
            double degreesPerPixel = 360.0 / (256 * Math.pow(2, fitZoom));
            double y = (BaiduMap.mercatorY(bounds.northeast.latitude) + BaiduMap.mercatorY(bounds.southwest.latitude)) / 2
                    + (padding[1] - padding[3]) / 2.0 * degreesPerPixel;
            double lng = (bounds.northeast.longitude + bounds.southwest.longitude) / 2
                    - (padding[0] - padding[2]) / 2.0 * degreesPerPixel;
            return new MapStatus(new LatLng(BaiduMap.latitudeOf(y), lng), fitZoom);
        }
        return new MapStatus(target, zoom == null ? current.zoom : zoom);
    }
}
