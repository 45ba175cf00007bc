/*
 * Maps one alarm record into an AlarmVO. It turns epoch-millisecond timestamps into Dates,
 * converts the alarm coordinates to GCJ-02 and attaches a circle fence when one is present.
 */
package com.lanvitor.app.iov.model.dto;

import android.text.TextUtils;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.AlarmVO;

import app.map.util.CoordinateUtils;

import java.util.Date;

import com.lanvitor.android.iov.network.transform.Transformable;

public class AlarmDTO implements Transformable<AlarmVO> {
    public int alarmId;
    public int alarmStatus;
    public int alarmTypeId;
    public String alarmTypeName;
    public String imei;
    public String gpsTime;
    public int locationType;
    public String plateNumber;
    public int readStatus;
    public String triggerTime;
    public String alarmAddress;
    public double alarmLat;
    public double alarmLon;
    public AlarmCircleFenceDTO circleObj;
    public String vin;
    public int wire;

    public long gpsTimeStamp;
    public long triggerTimeStamp;
    public long serverTimeStamp;

    @Override
    public AlarmVO transform() {
        AlarmVO alarmVO = new AlarmVO();
        alarmVO.setId(alarmId);
        alarmVO.setStatus(alarmStatus);
        alarmVO.setTypeId(alarmTypeId);
        alarmVO.setTypeName(alarmTypeName);
        alarmVO.setImei(imei);
        // The Date is built from the millisecond timestamp field, so an unset value of 0 gives the
        // epoch.
        alarmVO.setGpsTime(new Date(gpsTimeStamp));
        // A null or empty plate number is replaced by a fixed placeholder label.
        alarmVO.setPlateNumber(
                TextUtils.isEmpty(plateNumber) ? "暂无车牌" : plateNumber
        );
        alarmVO.setReadStatus(readStatus);

        alarmVO.setTriggerTime(new Date(triggerTimeStamp));
        alarmVO.setAddress(alarmAddress);
        alarmVO.setLatLng(CoordinateUtils.toGcj02(
                new LatLng(alarmLat, alarmLon))
        );
        // The fence is optional; when circleObj is null the VO's fence is never set.
        if (circleObj != null) {
            alarmVO.setCircleFence(circleObj.transform());
        }
        alarmVO.setLocationType(locationType);
        alarmVO.setVin(vin);
        // Only a wire value of exactly 1 counts as true; 0, 2 or any other number gives false.
        alarmVO.setWire(wire == 1);
        // Elapsed time since the trigger. For example, server 1,000,000 and trigger 940,000 give
        // 60,000 ms. The value is negative if the trigger stamp is the later one.
        alarmVO.setAlarmTimeMillis(serverTimeStamp - triggerTimeStamp);
        return alarmVO;
    }
}
