/*
 * Stand-in for the AMap Location SDK (not served by a package registry): only the members this app calls.
 * A location SDK is a device: fixes come from the setting "map.location" ("lat,lng", GCJ-02), read when location starts, then every interval.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
