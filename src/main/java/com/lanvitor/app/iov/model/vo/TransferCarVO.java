/*
 * Describes a vehicle offered for transfer between departments: its id, device count, plate, VIN
 * and department, plus a selection state and an expandable device list used locally. Identity is
 * the carId alone, so lists and hash-based collections treat two instances with the same carId as
 * one car. The object can travel in a Parcel, but only the server fields and the selection state
 * are written; devices and expand are left out.
 */
package com.lanvitor.app.iov.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvitor.android.iov.widget.model.TreeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 可转移车辆：同一 carId 视为同一辆车；选择状态和展开的设备列表只在本地使用
 */
public class TransferCarVO implements Parcelable {
    public long carId;
    public long deviceNumber;
    public String plateNumber;
    public String vin;
    public String departmentId;
    /**
     * Each car starts unselected; the value is one of the tree item states.
     */
    public TreeItem.Status status = TreeItem.Status.UN_SELECTED;
    /**
     * The device list starts as an empty list rather than null, so getDevices() is non-null unless
     * setDevices(null) is called.
     */
    public List<DeviceVO> devices = new ArrayList<>();
    public boolean expand;

    public TransferCarVO() {
    }

    public TransferCarVO(long carId) {
        this.carId = carId;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public long getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(long deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public TreeItem.Status getStatus() {
        return status;
    }

    public void setStatus(TreeItem.Status status) {
        this.status = status;
    }

    public List<DeviceVO> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceVO> devices) {
        this.devices = devices;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Only carId is compared. For example, cars {carId 7, plate A} and {carId 7, plate B} are
     * equal, so indexOf, remove and contains match either one.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof TransferCarVO && ((TransferCarVO) o).carId == carId;
    }

    @Override
    public int hashCode() {
        // The hash is derived from carId alone, which keeps it consistent with equals for HashSet
        // and HashMap use.
        return Long.valueOf(carId).hashCode();
    }

    /**
     * This must read in exactly the order writeToParcel writes: long carId, long deviceNumber, the
     * strings plate, VIN and department, then the status ordinal. After a round trip, devices is a
     * new empty list and expand is false.
     */
    public TransferCarVO(Parcel in) {
        carId = in.readLong();
        deviceNumber = in.readLong();
        plateNumber = in.readString();
        vin = in.readString();
        departmentId = in.readString();
        // The status is restored by its position in the enum, so reordering the TreeItem.Status
        // constants would change which status a parcelled car comes back with.
        status = TreeItem.Status.values()[in.readInt()];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(carId);
        dest.writeLong(deviceNumber);
        dest.writeString(plateNumber);
        dest.writeString(vin);
        dest.writeString(departmentId);
        // This writes the enum ordinal, which the Parcel constructor maps back through values();
        // status must be non-null here.
        dest.writeInt(status.ordinal());
    }

    public static final Creator<TransferCarVO> CREATOR = new Creator<TransferCarVO>() {
        @Override
        public TransferCarVO createFromParcel(Parcel source) {
            return new TransferCarVO(source);
        }

        @Override
        public TransferCarVO[] newArray(int size) {
            return new TransferCarVO[size];
        }
    };
}
