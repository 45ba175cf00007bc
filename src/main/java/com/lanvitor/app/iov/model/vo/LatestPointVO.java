/*
 * Holds the most recent position fix of a device: heading, the position as received and the
 * position used, GPS time, a numeric location type, speed and a sequence number. Getters and
 * setters pass the public fields straight through.
 */
package com.lanvitor.app.iov.model.vo;

import com.lanvitor.android.iov.map.model.LatLng;
import java.util.Date;

/**
 * 最近定位点
 */
public class LatestPointVO {
    public float heading;
    public LatLng originLatLng;
    public LatLng latLng;
    public Date gpsTime;
    /**
     * The location type is a bare int with no named values here, and an unset value reads as 0.
     */
    public int locationType;
    public double speed;
    /**
     * The sequence number defaults to 0 when unset.
     */
    public int no;

    public float getHeading() {
        return heading;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public LatLng getOriginLatLng() {
        return originLatLng;
    }

    public void setOriginLatLng(LatLng originLatLng) {
        this.originLatLng = originLatLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public Date getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(Date gpsTime) {
        this.gpsTime = gpsTime;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }
}
