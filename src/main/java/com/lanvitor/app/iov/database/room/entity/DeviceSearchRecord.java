package com.lanvitor.app.iov.database.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * 设备搜索记录，按用户保存
 */
@Entity(tableName = "device_search", primaryKeys = {"user_id", "imei"})
public class DeviceSearchRecord {

    @NonNull
    @ColumnInfo(name = "user_id")
    public final String userId;

    @NonNull
    @ColumnInfo(name = "imei")
    public final String imei;

    @ColumnInfo(name = "plate_number")
    public String plateNumber;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    public DeviceSearchRecord(@NonNull String userId, @NonNull String imei) {
        this.userId = userId;
        this.imei = imei;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getImei() {
        return imei;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
