/*
 * Plain holder for one vehicle: its identity (id, plate number, VIN), description, owner contact,
 * a numeric status and creation and update times. Each getter and setter reads or writes the
 * matching public field, so the fields and the accessors are always the same data.
 */
package com.lanvitor.app.iov.model.vo;

import java.util.Date;

/**
 * 车辆信息
 */
public class CarVO {
    public long id;
    public String type;
    public String color;
    /**
     * The getters return and the setters store the same Date instance, so changing a returned Date
     * also changes this object; updateTime behaves the same way.
     */
    public Date createTime;
    public String ownerName;
    public String ownerPhone;
    public String plateNumber;
    /**
     * Status is a bare int with no named values in this class; an unset status reads as 0.
     */
    public int status;
    public Date updateTime;
    public String vin;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
