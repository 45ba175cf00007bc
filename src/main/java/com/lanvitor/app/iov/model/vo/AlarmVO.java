/*
 * A single alarm record with its type, device and vehicle identifiers, times, read state, position
 * and an optional circle fence. Identity is the numeric id only: equals and hashCode ignore every
 * other field, so a newer copy with the same id matches the old one in lists, sets and maps. The
 * object is Parcelable; writeToParcel and the Parcel constructor walk the same sixteen fields in
 * the same order, and nested LatLng and AlarmCircleFenceVO values travel as Parcelables inside it.
 */
package com.lanvitor.app.iov.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvitor.android.iov.map.model.LatLng;

import java.util.Date;
import java.util.Objects;

/**
 * 报警信息
 */
public class AlarmVO implements Parcelable {

    /**
     * 未读标记
     */
    public static final int UN_READ = 1;

    /**
     * 已读标记
     */
    public static final int READ = 2;

    /**
     * The only field equals and hashCode look at; two alarms with id 7 are equal even if every
     * other field differs.
     */
    public long id;
    public int status;
    public long typeId;
    public String typeName;
    public String imei;
    public Date gpsTime;
    public String plateNumber;
    /**
     * UN_READ (1) and READ (2) above name its values; the setter accepts any int.
     */
    public int readStatus;
    /**
     * Like gpsTime, sent through a Parcel as epoch milliseconds with -1 standing for null.
     */
    public Date triggerTime;
    public String address;
    public LatLng latLng;
    /**
     * Optional nested fence; writeParcelable allows null here and the reader returns null for it.
     */
    public AlarmCircleFenceVO circleFence;
    public int locationType;
    public String vin;
    /**
     * Carried through a Parcel as one byte, 1 for true and 0 for false.
     */
    public boolean wire;

    /**
     * 报警的时间
     */
    public long alarmTimeMillis;

    public AlarmVO() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AlarmVO.class != o.getClass()) return false;
        AlarmVO alarm = (AlarmVO) o;
        // Compares ids only, matching hashCode below; changing one without the other would break
        // hash lookups.
        return id == alarm.id;
    }

    public String getAddress() {
        return address;
    }

    public long getAlarmTimeMillis() {
        return alarmTimeMillis;
    }

    public AlarmCircleFenceVO getCircleFence() {
        return circleFence;
    }

    public Date getGpsTime() {
        return gpsTime;
    }

    public long getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getStatus() {
        return status;
    }

    public Date getTriggerTime() {
        return triggerTime;
    }

    public long getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVin() {
        return vin;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public boolean isWire() {
        return wire;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmTimeMillis(long alarmTimeMillis) {
        this.alarmTimeMillis = alarmTimeMillis;
    }

    public void setCircleFence(AlarmCircleFenceVO circleFence) {
        this.circleFence = circleFence;
    }

    public void setGpsTime(Date gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTriggerTime(Date triggerTime) {
        this.triggerTime = triggerTime;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWire(boolean wire) {
        this.wire = wire;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: every write must be matched by a read of the same type
     * in the same position in the Parcel constructor, so a new field has to be added at the same
     * place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.status);
        dest.writeLong(this.typeId);
        dest.writeString(this.typeName);
        dest.writeString(this.imei);
        // Null dates become -1; a real Date is written as its getTime() milliseconds.
        dest.writeLong(gpsTime != null ? gpsTime.getTime() : -1);
        dest.writeString(this.plateNumber);
        dest.writeInt(this.readStatus);
        dest.writeLong(triggerTime != null ? triggerTime.getTime() : -1);
        dest.writeString(this.address);
        // Nested Parcelables are written with the flags passed in, so the outer caller's flags
        // reach LatLng and the fence too.
        dest.writeParcelable(this.latLng, flags);
        dest.writeParcelable(this.circleFence, flags);
        dest.writeInt(this.locationType);
        dest.writeString(this.vin);
        dest.writeByte(this.wire ? (byte) 1 : (byte) 0);
        dest.writeLong(this.alarmTimeMillis);
    }

    public AlarmVO(Parcel in) {
        this.id = in.readLong();
        this.status = in.readInt();
        this.typeId = in.readLong();
        this.typeName = in.readString();
        this.imei = in.readString();
        // Reads the slot written from gpsTime and maps -1 back to null.
        long tmpGpsTime = in.readLong();
        this.gpsTime = tmpGpsTime == -1 ? null : new Date(tmpGpsTime);
        this.plateNumber = in.readString();
        this.readStatus = in.readInt();
        long tmpTriggerTime = in.readLong();
        this.triggerTime = tmpTriggerTime == -1 ? null : new Date(tmpTriggerTime);
        this.address = in.readString();
        // Each nested object is read with its own class loader so its CREATOR can be found.
        this.latLng = in.readParcelable(LatLng.class.getClassLoader());
        this.circleFence = in.readParcelable(AlarmCircleFenceVO.class.getClassLoader());
        this.locationType = in.readInt();
        this.vin = in.readString();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.wire = in.readByte() != 0;
        this.alarmTimeMillis = in.readLong();
    }

    /**
     * Android finds this public static final CREATOR field by name when unparceling an AlarmVO or
     * an array of them.
     */
    public static final Creator<AlarmVO> CREATOR = new Creator<AlarmVO>() {
        @Override
        public AlarmVO createFromParcel(Parcel source) {
            return new AlarmVO(source);
        }

        @Override
        public AlarmVO[] newArray(int size) {
            return new AlarmVO[size];
        }
    };
}
