/*
 * Maps a device's most recent point into a LatestPointVO. The point uses the same short keys as
 * GpsDTO, plus lt for the location type, and the raw position is kept as the origin beside the
 * converted latLng.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.LatestPointVO;

import com.google.gson.annotations.SerializedName;

import app.map.util.CoordinateUtils;


import java.util.Date;

import com.lanvitor.android.iov.network.transform.Transformable;

public final class LatestPointDTO implements Transformable<LatestPointVO> {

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

    /**
     * Copied unchanged, and 0 when lt is absent.
     */
    @SerializedName("lt")
    public int locationType;

    @Override
    public LatestPointVO transform() {

        LatestPointVO vo = new LatestPointVO();

        vo.setHeading(heading);
        vo.setOriginLatLng(new LatLng(lat,lng));
        LatLng latLng = CoordinateUtils.wgsToGcj02(vo.getOriginLatLng());
        vo.setLatLng(latLng);
        // Unlike DeviceDTO, this does not treat zero as missing: a gt of 0 becomes the epoch date,
        // not null.
        vo.setGpsTime(new Date(gpsTimeStamp));
        vo.setLocationType(locationType);
        vo.setSpeed(speed);

        return vo;
    }
}
