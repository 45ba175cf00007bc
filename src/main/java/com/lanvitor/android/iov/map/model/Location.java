/*
 * A location result with public mutable fields and accessors, sent through Parcels. The Parcel
 * constructor must read in exactly the order writeToParcel writes: latLng, accuracy, direction,
 * then district, city, province and address. Any change to one side must be mirrored on the other,
 * or the fields shift.
 */
package com.lanvitor.android.iov.map.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 定位结果：坐标、精度、方向与地址
 */
public class Location implements Parcelable {

    /**
     * May be null; writeParcelable and readParcelable carry a null through.
     */
    public LatLng latLng;
    public float accuracy;
    public float direction;
    public String district;
    public String city;
    public String province;
    public String address;

    /**
     * The empty constructor leaves both floats at 0 and the other fields null.
     */
    public Location() {
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Location(Parcel in) {
        // LatLng's class loader lets readParcelable find its CREATOR.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        accuracy = in.readFloat();
        direction = in.readFloat();
        // The four strings share one type, so swapping their read order would silently mix up the
        // address parts instead of failing.
        district = in.readString();
        city = in.readString();
        province = in.readString();
        address = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the flags on to the nested LatLng.
        dest.writeParcelable(latLng, flags);
        dest.writeFloat(accuracy);
        dest.writeFloat(direction);
        dest.writeString(district);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(address);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
