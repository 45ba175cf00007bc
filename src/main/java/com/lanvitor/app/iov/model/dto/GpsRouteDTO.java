package com.lanvitor.app.iov.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A route point of GpsDTO's fields under their full JSON names; only lon is renamed to lng.
 */
public class GpsRouteDTO {

    public float heading;
    public double speed;
    public long gpsTimeStamp;
    public double lat;
    /**
     * Gson reads the JSON key lon into this field; the others keep their names.
     */
    @SerializedName("lon")
    public double lng;
}
