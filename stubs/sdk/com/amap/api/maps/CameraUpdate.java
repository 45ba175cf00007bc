/*
 * Stand-in for the AMap 3D Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition current, int widthPx, int heightPx) {
        if (bounds != null) {
            LatLng center = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                    (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
            double lngSpan = Math.max(1e-6, bounds.northeast.longitude - bounds.southwest.longitude);
            double latSpan = Math.max(1e-6, bounds.northeast.latitude - bounds.southwest.latitude);
            double zoomX = Math.log(widthPx * 360.0 / (256 * lngSpan)) / Math.log(2);
            double zoomY = Math.log(heightPx * 180.0 / (256 * latSpan)) / Math.log(2);
            return new CameraPosition(center, (float) Math.max(3, Math.min(20, Math.floor(Math.min(zoomX, zoomY)))));
        }
        return new CameraPosition(target, zoom == null ? current.zoom : zoom);
    }
}
