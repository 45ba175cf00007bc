/*
 * Converts a frequently visited stop point into a FrequentPointVO. It keeps the raw lat/lon as the
 * origin, stores the CoordinateUtils.wgsToGcj02 result as latLng, and copies the stop count, the
 * usual stop time and weekday text, and the range unchanged.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.android.iov.map.model.LatLng;

import app.map.util.CoordinateUtils;


import com.lanvitor.android.iov.network.transform.Transformable;

public final class FrequentPointDTO implements Transformable<FrequentPointVO> {

    public double lon;
    public double lat;
    public String regularStopTime;
    public String regularStopDate;
    public int stopNum;
    public float range;

    @Override
    public FrequentPointVO transform() {
        FrequentPointVO vo = new FrequentPointVO();
        // The origin must be set before the next line reads it back, because getOriginLatLng
        // throws while it is unset.
        vo.setOriginLatLng(new LatLng(lat, lon));
        LatLng latLng = CoordinateUtils.wgsToGcj02(vo.getOriginLatLng());
        vo.setLatLng(latLng);
        vo.setStopNum(stopNum);
        vo.setRegularStopTime(regularStopTime);
        vo.setRegularStopDate(regularStopDate);
        vo.setRange(range);

        return vo;
    }
}
