/*
 * Builds a DeviceDetailsVO from device detail fields, parsing createTime with the pattern
 * yyyy-MM-dd HH:mm:ss through DateKt.parseOrNow and converting the nested car and model DTOs
 * through their own transform.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.CarVO;
import com.lanvitor.app.iov.model.vo.DeviceDetailsVO;
import com.lanvitor.app.iov.model.vo.ModelVO;

import app.util.DateKt;

import com.lanvitor.android.iov.network.transform.Transformable;

public class DeviceDetailsDTO implements Transformable<DeviceDetailsVO> {

    public String imei;
    public String createTime;
    public long carId;
    public long id;
    public int deviceModel;
    public String remark;
    public int isActive;
    public String simNumber;
    public String departmentName;
    public ModelDTO model;
    public CarDTO car;

    @Override
    public DeviceDetailsVO transform() {
        DeviceDetailsVO vo = new DeviceDetailsVO();

        vo.setImei(imei);
        vo.setId(id);
        vo.setCarId(carId);
        // The numeric deviceModel is stored as the model id, separately from the nested model
        // object.
        vo.setModelId(deviceModel);
        vo.setCreateTime(DateKt.parseOrNow(createTime, "yyyy-MM-dd HH:mm:ss"));
        vo.setDepartmentName(departmentName);
        vo.setIsActive(isActive);
        vo.setRemark(remark);
        vo.setSimNumber(simNumber);
        // A missing car or model yields an empty CarVO or ModelVO rather than null, so the result
        // always holds both objects.
        if (car != null) {
            vo.setCar(car.transform());
        } else {
            vo.setCar(new CarVO());
        }

        if (model != null) {
            vo.setModel(model.transform());
        } else {
            vo.setModel(new ModelVO());
        }
        return vo;
    }
}
