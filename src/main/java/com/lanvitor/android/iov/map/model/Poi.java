/*
 * A named place that travels through Parcels. The Parcel constructor reads name, address and then
 * latLng, in the same order writeToParcel writes them.
 */
package com.lanvitor.android.iov.map.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地点：名称、地址与坐标
 */
public class Poi implements Parcelable {

    public String name;
    public String address;
    public LatLng latLng;

    /**
     * Leaves all three fields null.
     */
    public Poi() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public Poi(Parcel in) {
        name = in.readString();
        address = in.readString();
        // Read last because it is written last; moving either side alone would misread the
        // strings.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(latLng, flags);
    }

    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel source) {
            return new Poi(source);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
