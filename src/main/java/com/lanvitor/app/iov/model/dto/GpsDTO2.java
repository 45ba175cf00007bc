package com.lanvitor.app.iov.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Same fields under full JSON names; only lon is renamed to lng.
 */
public class GpsDTO2 {

    public float heading;
    public double speed;
    public long gpsTimeStamp;
    public double lat;
    @SerializedName("lon")
    public double lng;
}
