/*
 * Mutable holder for one point drawn on a path. It keeps a displayed position, a second origin
 * position, whether this is the start point, and an address that can be filled in later.
 */
package com.lanvitor.app.iov.model.bo;

import com.lanvitor.android.iov.map.model.LatLng;

public class PathPointMarkerData {
    public LatLng position;
    public LatLng originPosition;
    public boolean isStartPoint;
    /**
     * The constructor leaves this null; only setAddress fills it in.
     */
    public String address;

    public PathPointMarkerData(LatLng position, LatLng originPosition, boolean isStartPoint) {
        this.position = position;
        this.originPosition = originPosition;
        this.isStartPoint = isStartPoint;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getOriginPosition() {
        return originPosition;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isStartPoint() {
        return isStartPoint;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOriginPosition(LatLng originPosition) {
        this.originPosition = originPosition;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setStartPoint(boolean startPoint) {
        isStartPoint = startPoint;
    }
}
