/*
 * Turns an address record into a GeoLocationVO and passes every text field through requireNotNull,
 * so no field of the result is null.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.GeoLocationVO;

import com.lanvitor.android.iov.network.transform.Transformable;

public class GeoLocationDTO implements Transformable<GeoLocationVO> {
    public String location;
    public String formattedAddress;
    public String provinceName;
    public String cityName;
    public String district;
    public String streetName;

    /**
     * Returns an empty string for null and for any text that contains the two characters [], e.g.
     * "[]" or "a[]b" both become ""; any other input is returned unchanged.
     */
    public String requireNotNull(String str) {
        if (str == null) {
            return "";
        } else if (str.contains("[]")) {
            return "";
        }
        return str;
    }

    @Override
    public GeoLocationVO transform() {
        GeoLocationVO geoLocationVO = new GeoLocationVO();
        geoLocationVO.setProvinceName(requireNotNull(provinceName));
        geoLocationVO.setCityName(requireNotNull(cityName));
        // The district field feeds districtName, and formattedAddress feeds formatAddress below.
        geoLocationVO.setDistrictName(requireNotNull(district));
        geoLocationVO.setStreetName(requireNotNull(streetName));
        geoLocationVO.setLocation(requireNotNull(location));
        geoLocationVO.setFormatAddress(requireNotNull(formattedAddress));
        return geoLocationVO;
    }
}
