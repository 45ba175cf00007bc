/*
 * Stand-in for the AMap SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer and a location device; this file keeps values in memory.
 */
package com.amap.api.maps.model;

/** A latitude / longitude pair of the map SDK. */
public final class LatLng {

    /**
     * Equality here is identity, unlike AMap's LatLng, which compares coordinates.
     */
    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
