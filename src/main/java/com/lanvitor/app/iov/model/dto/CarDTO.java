/*
 * Maps a car record into a CarVO field by field and parses its two time strings into dates.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.CarVO;

import app.util.DateKt;

import com.lanvitor.android.iov.network.transform.Transformable;

public class CarDTO implements Transformable<CarVO> {
    public long carId;
    public String carType;
    public String color;
    public String createTime;
    public String ownerName;
    public String ownerPhone;
    public String plateNumber;
    public int status;
    public String updateTime;
    public String vin;

    @Override
    public CarVO transform() {
        CarVO carVO = new CarVO();
        carVO.setId(carId);
        carVO.setType(carType);
        carVO.setColor(color);
        // Both time strings are parsed through DateKt.parseOrNow with the pattern yyyy-MM-dd
        // HH:mm:ss. The id and status are copied as numbers.
        carVO.setCreateTime(DateKt.parseOrNow(createTime, "yyyy-MM-dd HH:mm:ss"));
        carVO.setOwnerName(ownerName);
        carVO.setOwnerPhone(ownerPhone);
        carVO.setPlateNumber(plateNumber);
        carVO.setStatus(status);
        carVO.setUpdateTime(DateKt.parseOrNow(updateTime, "yyyy-MM-dd HH:mm:ss"));
        carVO.setVin(vin);
        return carVO;
    }
}
