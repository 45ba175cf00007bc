/*
 * Converts a location lookup result into a LocationAnalysisVO whose success flag tells whether a
 * position was found.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.LocationAnalysisVO;

import app.map.util.CoordinateUtils;

import com.lanvitor.android.iov.network.transform.Transformable;

public class LocationAnalysisDTO implements Transformable<LocationAnalysisVO> {

    @Override
    public LocationAnalysisVO transform() {

        LocationAnalysisVO vo = new LocationAnalysisVO();
        if (analysis != null) {
            // Success needs analysis to be present and both coordinates to be nonzero; a point
            // with lat 0 or lon 0 counts as a failure, and then neither latLng nor address is set.
            if (analysis.lat != 0d && analysis.lon != 0d) {
                vo.setSuccess(true);
                // Only the converted coordinate is stored; the raw pair is dropped.
                vo.setLatLng(CoordinateUtils.wgsToGcj02(new LatLng(analysis.lat, analysis.lon)));
                vo.setAddress(analysis.addr);
            } else {
                vo.setSuccess(false);
            }
        } else {
            vo.setSuccess(false);
        }

        return vo;
    }

    public AnalysisBean analysis;

    public static class AnalysisBean {
        public double lon;
        public double lat;
        public String addr;
    }
}
