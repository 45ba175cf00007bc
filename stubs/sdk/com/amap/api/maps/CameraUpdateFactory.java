/*
 * Stand-in for the AMap 3D Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom, null);
    }

    /**
     * The padding is ignored here, unlike AMap, which fits the bounds inside it.
     */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        return new CameraUpdate(null, null, bounds);
    }
}
