/*
 * Holds the parts of an address, from province down to street, plus a formatted address and a
 * location string. The from factory copies these fields from a stored GeoLocation entity, except
 * location, which it leaves null.
 */
package com.lanvitor.app.iov.model.vo;

import com.lanvitor.app.iov.database.room.entity.GeoLocation;

/**
 * Simple JavaBean domain class
 */
public class GeoLocationVO {
    public String cityName;

    public String districtName;

    public String formatAddress;

    /**
     * Null whenever the object came from the from factory; its format is not interpreted anywhere
     * in this class.
     */
    public String location;

    public String provinceName;

    public String streetName;

    /**
     * The entity must be non-null. The strings are copied by reference and location is set to null
     * explicitly, so a value built here carries no location until setLocation is called.
     */
    public static GeoLocationVO from(GeoLocation geoLocation) {
        GeoLocationVO geoLocationVO = new GeoLocationVO();
        geoLocationVO.setProvinceName(geoLocation.getProvinceName());
        geoLocationVO.setCityName(geoLocation.getCityName());
        geoLocationVO.setDistrictName(geoLocation.getDistrictName());
        geoLocationVO.setStreetName(geoLocation.getStreetName());
        geoLocationVO.setLocation(null);
        geoLocationVO.setFormatAddress(geoLocation.getFormatAddress());
        return geoLocationVO;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getLocation() {
        return location;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setCityName(final String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(final String districtName) {
        this.districtName = districtName;
    }

    public void setFormatAddress(final String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public void setLocation(final String location) {
        this.location = location;
    }

    public void setProvinceName(final String provinceName) {
        this.provinceName = provinceName;
    }

    public void setStreetName(final String streetName) {
        this.streetName = streetName;
    }
}
