/*
 * Stand-in for the AMap 3D Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {

    final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /** Screen pixel to coordinate, linear around the camera target (256 px tiles). */
    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double degreesPerPixel = 360.0 / (256 * Math.pow(2, camera.zoom));
        return new LatLng(camera.target.latitude - (point.y - map.heightPx / 2.0) * degreesPerPixel / 2,
                camera.target.longitude + (point.x - map.widthPx / 2.0) * degreesPerPixel);
    }
}
