package com.lanvitor.app.iov.database.room.entity;

/**
 * 地址解析结果
 */
public class GeoLocation {

    public String provinceName;
    public String cityName;
    public String districtName;
    public String streetName;
    public String formatAddress;

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
