/*
 * Maps one GPS point with shortened JSON keys (h, s, gt) into a GpsVO, keeping the raw position as
 * the origin and the CoordinateUtils.wgsToGcj02 result as latLng.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.GpsVO;

import com.google.gson.annotations.SerializedName;

import app.map.util.CoordinateUtils;

import java.util.Date;

import com.lanvitor.android.iov.network.transform.Transformable;

public class GpsDTO implements Transformable<GpsVO> {

    @SerializedName("h")
    public float heading;

    @SerializedName("s")
    public double speed;

    @SerializedName("gt")
    public long gpsTimeStamp;

    @SerializedName("lat")
    public double lat;

    @SerializedName("lon")
    public double lng;

    @Override
    public GpsVO transform() {
        GpsVO vo = new GpsVO();

        vo.setHeading(heading);
        vo.setOriginLatLng(new LatLng(lat,lng));
        vo.setLatLng(CoordinateUtils.wgsToGcj02(vo.getOriginLatLng()));
        // The timestamp is used as milliseconds with no zero check, so a missing gt gives the
        // epoch date.
        vo.setGpsTime(new Date(gpsTimeStamp));
        vo.setSpeed(speed);

        return vo;
    }
}
