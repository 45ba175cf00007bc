/*
 * Circle fence attached to an alarm: a center point and an integer radius, made Parcelable so it
 * can be written into a Parcel on its own or nested inside AlarmVO. The Parcel constructor reads
 * the fields back in the same order writeToParcel writes them.
 */
package com.lanvitor.app.iov.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvitor.android.iov.map.model.LatLng;

/**
 * 电子围栏
 */
public class AlarmCircleFenceVO implements Parcelable {

    /**
     * center : {"lat":34.2548,"lng":114.54}
     * radius : 1000
     */

    public LatLng center;
    public int radius;

    public AlarmCircleFenceVO() {
    }

    public LatLng getCenter() {
        return center;
    }

    public int getRadius() {
        return radius;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes center first and radius second; the Parcel constructor must read in exactly this
        // order, or radius would be read from the wrong bytes.
        dest.writeParcelable(this.center, flags);
        dest.writeInt(this.radius);
    }

    public AlarmCircleFenceVO(Parcel in) {
        // The LatLng class loader is passed so the nested object can be rebuilt; a null center
        // written above comes back null.
        this.center = in.readParcelable(LatLng.class.getClassLoader());
        this.radius = in.readInt();
    }

    public static final Creator<AlarmCircleFenceVO> CREATOR = new Creator<AlarmCircleFenceVO>() {
        @Override
        public AlarmCircleFenceVO createFromParcel(Parcel source) {
            return new AlarmCircleFenceVO(source);
        }

        @Override
        public AlarmCircleFenceVO[] newArray(int size) {
            return new AlarmCircleFenceVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
