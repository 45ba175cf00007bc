/*
 * Turns a device position record into a DeviceVO and gives the device exactly one status.
 * transform first copies and converts the fields, then applies the status rules in a fixed order
 * and returns at the first rule that matches: unused, offline, no trip, stopped, and otherwise
 * driving. A zero timestamp counts as absent and becomes a null date before the rules run, and
 * several rules depend on that.
 */
package com.lanvitor.app.iov.model.dto;

import android.text.TextUtils;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.DeviceStatus;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import app.map.util.CoordinateUtils;

import java.util.Date;

import com.lanvitor.android.iov.network.transform.Transformable;

public class DeviceDTO implements Transformable<DeviceVO> {

    public double lat;
    public double lon;
    public String imei;
    public double altitude;
    public float heading;
    public String plateNumber;
    public long serverTimeStamp;
    /**
     * Boxed, so an absent speed stays null; transform turns null into 0.0, and the speed rule then
     * reads that as stopped.
     */
    public Double speed;
    public long tripTimeStamp;
    /**
     * Null means no alarm, and only then are the alarm trigger time, type name and duration left
     * unset.
     */
    public Long triggerTimeStamp;
    public long gpsTimeStamp;
    public String vin;
    public long heartbeatTimeStamp;
    public int locationType;
    public double travelDistance;
    public String ownerName;
    public String geoHash;
    public String lbs;
    public int active;
    public int acc;
    public String alarmTypeName;
    public String alarmInfo;
    public Integer miniWireLess;
    public int lastPower;

    @Override
    public DeviceVO transform() {
        DeviceVO deviceVO = new DeviceVO();
        deviceVO.setAltitude(altitude);
        // A zero timestamp is treated as missing and becomes null, which the unused check below
        // relies on.
        deviceVO.setGpsTime(gpsTimeStamp == 0 ? null : new Date(gpsTimeStamp));
        deviceVO.setHeartbeatTime(heartbeatTimeStamp == 0 ? null : new Date(heartbeatTimeStamp));
        deviceVO.setTripTime(tripTimeStamp == 0 ? null : new Date(tripTimeStamp));
        deviceVO.setHeading(heading);
        deviceVO.setImei(imei);
        // The raw lat/lon pair is kept as the origin, and the pair returned by
        // CoordinateUtils.wgsToGcj02 becomes latLng.
        deviceVO.setOriginLatLng(new LatLng(lat, lon));
        deviceVO.setLatLng(CoordinateUtils.wgsToGcj02(deviceVO.getOriginLatLng()));
        deviceVO.setLocationType(locationType);
        deviceVO.setPlateNumber(TextUtils.isEmpty(plateNumber) ? "暂无车牌" : plateNumber);
        deviceVO.setServerTime(serverTimeStamp != 0 ? new Date(serverTimeStamp) : null);
        deviceVO.setSpeed(speed == null ? 0.0 : speed);
        deviceVO.setVin(vin);

        deviceVO.setLastPower(lastPower);
        // True only when miniWireLess is present and equals 4; null or any other value gives
        // false.
        deviceVO.setMiniWireLess(miniWireLess != null && miniWireLess == 4);
        deviceVO.setWireless(lastPower >= 0);

        if (triggerTimeStamp != null) {
            deviceVO.setAlarmTriggerTime(new Date(triggerTimeStamp));
            deviceVO.setAlarmTypeName(alarmTypeName);
            // Alarm duration in milliseconds is the server time minus the trigger time, e.g. 60000
            // for a trigger one minute before the server stamp.
            deviceVO.setAlarmTimeMillis(serverTimeStamp - triggerTimeStamp);
        }

        // A device with neither a heartbeat time nor a GPS time is unused and skips every later
        // rule.
        if (deviceVO.getHeartbeatTime() == null && deviceVO.getGpsTime() == null) {
            // 未使用过的设备
            deviceVO.setStatus(DeviceStatus.UNUSED);

            return deviceVO;
        }

        // A missing time becomes epoch 0 here, so its gap to server time is huge and the min below
        // picks the other source.
        deviceVO.setGpsTime(deviceVO.getGpsTime() == null ? new Date(0) : deviceVO.getGpsTime());
        deviceVO.setHeartbeatTime(deviceVO.getHeartbeatTime() == null ? new Date(0) : deviceVO.getHeartbeatTime());


        //离线检测
        long offlineTimeMillis = Math.min(deviceVO.getServerTime().getTime() - deviceVO.getGpsTime().getTime(),
                deviceVO.getServerTime().getTime() - deviceVO.getHeartbeatTime().getTime());

        // Offline uses the more recent of the GPS and heartbeat times: server 10:30, GPS 10:00 and
        // heartbeat 10:20 give min(30, 10) = 10 minutes, which is under the 25-minute (1,500,000
        // ms) limit, so the device is not offline.
        if (offlineTimeMillis > 25 * 60 * 1000) {
            deviceVO.setStatus(DeviceStatus.OFFLINE);
            deviceVO.setOfflineTimeMillis(offlineTimeMillis);
            return deviceVO;
        }

        //行程时间为空的设备，定义为无行程
        if (deviceVO.getTripTime() == null) {
            deviceVO.setStatus(DeviceStatus.UN_TRIP);
            return deviceVO;
        }

        // Time since the last trip timestamp; e.g. 40,000 ms exceeds 35,000 and marks STOP with
        // that stop time.
        long stopTimeMillis = deviceVO.getServerTime().getTime() - deviceVO.getTripTime().getTime();
        //行程时间超过35s的设备，定义为静止
        if (stopTimeMillis > 35 * 1000) {
            deviceVO.setStatus(DeviceStatus.STOP);
            deviceVO.setStopTimeMillis(stopTimeMillis);
            return deviceVO;
        }

        //速度小于5的设备，定义为静止
        if (deviceVO.getSpeed() < 5) {
            deviceVO.setStatus(DeviceStatus.STOP);
            deviceVO.setStopTimeMillis(stopTimeMillis);
            return deviceVO;
        }

        // Reached only when the device is online, its trip was updated within 35 seconds and its
        // speed is at least 5.
        deviceVO.setStatus(DeviceStatus.DRIVING);

        return deviceVO;
    }
}
