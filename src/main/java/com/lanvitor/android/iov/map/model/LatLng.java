/*
 * An immutable coordinate pair with value equality and Parcel support, written and read as lat
 * then lng.
 */
package com.lanvitor.android.iov.map.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 与地图 SDK 无关的经纬度
 */
public class LatLng implements Parcelable {

    public final double lat;

    public final double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * 有效坐标：纬度、经度在范围内且不同时为 0（未保存的位置读出为 0,0）
     */
    public boolean isValid() {
        // For example, (0, 0) is rejected while (0, 116.4) passes. NaN fails the range checks,
        // because comparisons with NaN are false.
        return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 && !(lat == 0 && lng == 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).lat == lat && ((LatLng) o).lng == lng;
    }

    @Override
    public int hashCode() {
        // Combines both Double hash codes, so pairs that are equal here hash alike.
        return Double.valueOf(lat).hashCode() * 31 + Double.valueOf(lng).hashCode();
    }

    @Override
    public String toString() {
        return "LatLng(" + lat + ", " + lng + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first double read becomes lat,
            // matching the order in writeToParcel.
            return new LatLng(source.readDouble(), source.readDouble());
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };
}
