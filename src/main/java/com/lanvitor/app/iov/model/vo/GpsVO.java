/*
 * Holds one point of a track: position and heading, the position as received beside the position
 * actually used, speed and GPS time. It also carries stay-point data (a flag, duration, end time
 * and sequence number), accumulated driving time and distance, and a wireless point number. All
 * accessors read or write the public fields directly.
 */
package com.lanvitor.app.iov.model.vo;

import com.lanvitor.android.iov.map.model.LatLng;
import java.util.Date;

/**
 * 轨迹点
 */
public class GpsVO {
    public float heading;
    public LatLng latLng;
    /**
     * The latLng and originLatLng fields are two separate LatLng values, and nothing in this class
     * converts between them, so whoever fills them decides how they relate.
     */
    public LatLng originLatLng;
    public Date gpsTime;
    public double speed;
    /**
     * The stay fields that follow are not tied to this flag; a point with stayPoint false can
     * still carry stay values if a caller sets them, and unset fields read as 0 or null.
     */
    public boolean stayPoint;
    public long stayTimeMillis;
    public Date stayEndTime;
    public int stayPointNo;
    /**
     * The driving time is a long count of milliseconds. The driving distance is an int whose unit
     * is set by whoever fills it.
     */
    public long drivingTimeMillis;
    public int drivingDistance;
    public int wirelessPointNo;

    public float getHeading() {
        return heading;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getOriginLatLng() {
        return originLatLng;
    }

    public void setOriginLatLng(LatLng originLatLng) {
        this.originLatLng = originLatLng;
    }

    public Date getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(Date gpsTime) {
        this.gpsTime = gpsTime;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public boolean isStayPoint() {
        return stayPoint;
    }

    public void setStayPoint(boolean stayPoint) {
        this.stayPoint = stayPoint;
    }

    public long getStayTimeMillis() {
        return stayTimeMillis;
    }

    public void setStayTimeMillis(long stayTimeMillis) {
        this.stayTimeMillis = stayTimeMillis;
    }

    public Date getStayEndTime() {
        return stayEndTime;
    }

    public void setStayEndTime(Date stayEndTime) {
        this.stayEndTime = stayEndTime;
    }

    public int getStayPointNo() {
        return stayPointNo;
    }

    public void setStayPointNo(int stayPointNo) {
        this.stayPointNo = stayPointNo;
    }

    public long getDrivingTimeMillis() {
        return drivingTimeMillis;
    }

    public void setDrivingTimeMillis(long drivingTimeMillis) {
        this.drivingTimeMillis = drivingTimeMillis;
    }

    public int getDrivingDistance() {
        return drivingDistance;
    }

    public void setDrivingDistance(int drivingDistance) {
        this.drivingDistance = drivingDistance;
    }

    public int getWirelessPointNo() {
        return wirelessPointNo;
    }

    public void setWirelessPointNo(int wirelessPointNo) {
        this.wirelessPointNo = wirelessPointNo;
    }
}
