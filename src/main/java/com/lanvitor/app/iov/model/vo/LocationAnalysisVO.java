/*
 * Holds the result of resolving a location: a success flag, a coordinate and an address string.
 */
package com.lanvitor.app.iov.model.vo;

import com.lanvitor.android.iov.map.model.LatLng;

/**
 * 位置解析结果
 */
public class LocationAnalysisVO {
    /**
     * Defaults to false. Nothing here clears latLng or address when success is false, so callers
     * should check this flag before using them.
     */
    public boolean success;
    public LatLng latLng;
    public String address;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
