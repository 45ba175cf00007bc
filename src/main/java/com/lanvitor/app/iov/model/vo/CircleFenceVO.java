/*
 * A named circular fence tied to a device IMEI, holding center, radius, type, address, creation
 * time and a list of strings in tels. It is Parcelable; writeToParcel and the Parcel constructor
 * share a field order that differs from the declaration order, so edits must follow the write and
 * read sequence, not the field list. equals is not overridden, so two fences with the same id are
 * still different objects to collections.
 */
package com.lanvitor.app.iov.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvitor.android.iov.map.model.LatLng;

import java.util.Date;
import java.util.List;

/**
 * 电子围栏
 *
 */
public class CircleFenceVO implements Parcelable {

    public LatLng center;
    public Date createTime;
    /**
     * Boxed, so it may be null; writeValue below records a type tag with it and handles null,
     * unlike writeLong.
     */
    public Long id;
    public String imei;
    public String name;
    public int radius;
    public List<String> tels;
    public String address;
    public int type;

    public CircleFenceVO() {
    }


    public String getAddress() {
        return address;
    }

    public LatLng getCenter() {
        return center;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public int getRadius() {
        return radius;
    }

    public List<String> getTels() {
        return tels;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setTels(List<String> tels) {
        this.tels = tels;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Paired with readValue and a cast to Long in the constructor; a null id survives the
        // round trip.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        // writeStringList handles a null list, and createStringArrayList on the read side rebuilds
        // it as a new ArrayList or null.
        dest.writeStringList(this.tels);
        dest.writeString(this.imei);
        // -1 stands for a null createTime and is mapped back to null when read.
        dest.writeLong(createTime != null ? createTime.getTime() : -1);
        dest.writeParcelable(this.center, flags);
        dest.writeInt(this.radius);
        dest.writeString(this.address);
        dest.writeInt(this.type);
    }

    public CircleFenceVO(Parcel in) {
        // Must stay first, matching the write order above: id, name, tels, imei, createTime,
        // center, radius, address, type.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.tels = in.createStringArrayList();
        this.imei = in.readString();
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.center = in.readParcelable(LatLng.class.getClassLoader());
        this.radius = in.readInt();
        this.address = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<CircleFenceVO> CREATOR = new Creator<CircleFenceVO>() {
        @Override
        public CircleFenceVO createFromParcel(Parcel source) {
            return new CircleFenceVO(source);
        }

        @Override
        public CircleFenceVO[] newArray(int size) {
            return new CircleFenceVO[size];
        }
    };
}
