/*
 * Holds the detail record for one device: identifiers, SIM number, remark, department name, and
 * the linked car and model, each kept both as an object and as a numeric id. It is a plain data
 * holder with no validation or derived values, and unlike DeviceVO it is not Parcelable.
 */
package com.lanvitor.app.iov.model.vo;

import java.util.Date;

/**
 * Simple JavaBean domain class
 */
public class DeviceDetailsVO {

    /**
     * car and carId are set independently; nothing here keeps the id in step with the object, so
     * either may be present without the other.
     */
    public CarVO car;

    public long carId;

    public Date createTime;

    public String departmentName;

    public long id;

    public String imei;

    public int isActive;

    /**
     * As with car, model and modelId are stored separately and may disagree or be missing
     * independently.
     */
    public ModelVO model;

    public long modelId;

    public String remark;

    public String simNumber;

    public DeviceDetailsVO() {
    }

    public CarVO getCar() {
        return car;
    }

    public long getCarId() {
        return carId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public long getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public int getIsActive() {
        return isActive;
    }

    public ModelVO getModel() {
        return model;
    }

    public long getModelId() {
        return modelId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public void setCar(final CarVO car) {
        this.car = car;
    }

    public void setCarId(final long carId) {
        this.carId = carId;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setDepartmentName(final String departmentName) {
        this.departmentName = departmentName;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setImei(final String imei) {
        this.imei = imei;
    }

    public void setIsActive(final int isActive) {
        this.isActive = isActive;
    }

    public void setModel(final ModelVO model) {
        this.model = model;
    }

    public void setModelId(final long modelId) {
        this.modelId = modelId;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setSimNumber(final String simNumber) {
        this.simNumber = simNumber;
    }
}
