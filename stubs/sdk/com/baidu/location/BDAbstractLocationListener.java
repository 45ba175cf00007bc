/*
 * Stand-in for the Baidu Location SDK (not served by a package registry): only the members this app calls.
 * A location SDK is a device: fixes come from the setting "map.location" ("lat,lng", GCJ-02), read when location starts.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
