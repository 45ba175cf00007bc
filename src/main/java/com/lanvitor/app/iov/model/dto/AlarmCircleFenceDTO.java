/*
 * Turns a circular fence received with an alarm into an AlarmCircleFenceVO. Only the center and
 * radius are carried over; the type and value strings are not copied.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.AlarmCircleFenceVO;

import app.map.util.CoordinateUtils;

import com.lanvitor.android.iov.network.transform.Transformable;

public class AlarmCircleFenceDTO implements Transformable<AlarmCircleFenceVO> {

    public CenterBean center;
    public int radius;
    public String type;
    public String value;

    @Override
    public AlarmCircleFenceVO transform() {
        AlarmCircleFenceVO vo = new AlarmCircleFenceVO();
        // The center's y becomes the latitude and x the longitude, and the point is then converted
        // to GCJ-02. center must be non-null here.
        LatLng center = CoordinateUtils.toGcj02(new LatLng(this.center.y, this.center.x));
        vo.setCenter(center);
        vo.setRadius(radius);
        return vo;
    }

    public static class CenterBean {

        public double x;
        public double y;
        public String type;
        public String value;
    }
}
