/*
 * Stand-in for the Baidu Location SDK (not served by a package registry): only the members this app calls.
 * A location SDK is a device: fixes come from the setting "map.location" ("lat,lng", GCJ-02), read when location starts.
 */
package com.baidu.location;

public class BDLocation {

    public double latitude;
    public double longitude;
    public float direction;
    public float radius;
    public String district;
    public String city;
    public String province;
    public String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getDirection() {
        return direction;
    }

    public float getRadius() {
        return radius;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
