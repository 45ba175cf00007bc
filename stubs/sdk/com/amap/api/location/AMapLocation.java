/*
 * Stand-in for the AMap Location SDK (not served by a package registry): only the members this app calls.
 * A location SDK is a device: fixes come from the setting "map.location" ("lat,lng", GCJ-02), read when location starts, then every interval.
 */
package com.amap.api.location;

/**
 * Not a subclass of android.location.Location here, unlike the SDK's AMapLocation.
 */
public class AMapLocation {

    public int errorCode;
    public double latitude;
    public double longitude;
    public float accuracy;
    public float bearing;
    public String district;
    public String city;
    public String province;
    public String address;

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getBearing() {
        return bearing;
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

    public String getAddress() {
        return address;
    }
}
