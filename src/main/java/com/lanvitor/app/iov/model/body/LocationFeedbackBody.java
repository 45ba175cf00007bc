/*
 * Mutable request body for a location report about one device. It carries the imei, a reported
 * location, a remark, a time, a type code and an analysis flag.
 */
package com.lanvitor.app.iov.model.body;

import com.lanvitor.android.iov.map.model.LatLng;

public class LocationFeedbackBody {
    public String imei;
    public LatLng realLocation;
    public String remark;
    /**
     * time is a boxed Long, so it can be left null. type and analysis are primitives and default
     * to 0 and false when never set.
     */
    public Long time;
    public int type;
    public boolean analysis;

    public String getImei() {
        return imei;
    }
    public LatLng getRealLocation() {
        return realLocation;
    }
    public String getRemark() {
        return remark;
    }
    public Long getTime() {
        return time;
    }
    public int getType() {
        return type;
    }
    public boolean isAnalysis() {
        return analysis;
    }
    public void setAnalysis(boolean analysis) {
        this.analysis = analysis;
    }
    public void setImei(String imei) {
        this.imei = imei;
    }
    public void setRealLocation(LatLng realLocation) {
        this.realLocation = realLocation;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setTime(Long time) {
        this.time = time;
    }
    public void setType(int type) {
        this.type = type;
    }
}
