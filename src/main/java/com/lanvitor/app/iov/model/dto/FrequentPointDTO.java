package com.lanvitor.app.iov.model.dto;

import com.lanvitor.android.iov.map.model.LatLng;

import app.map.util.LatLngUtil;

import kotlin.jvm.internal.Intrinsics;

import app.model.Transformer;

/**
 * Maps a frequent stop point, keeping the raw WGS-84 point and the GCJ-02 point for the map.
 */
public final class FrequentPointDTO implements Transformer<FrequentPointVO> {

    public double lon;
    public double lat;
    public String regularStopTime;
    public String regularStopDate;
    public int stopNum;
    public float range;

    @Override
    public FrequentPointVO transform() {
        FrequentPointVO vo = new FrequentPointVO();
        vo.setOriginLatLng(new LatLng(lat, lon));
        LatLng latLng = LatLngUtil.WGS2GCJ(vo.getOriginLatLng());
        // Fails fast if the conversion returns null, since setLatLng rejects null.
        Intrinsics.checkNotNullExpressionValue(latLng, "LatLngUtil.WGS2GCJ(vo.originLatLng)");
        vo.setLatLng(latLng);
        vo.setStopNum(stopNum);
        vo.setRegularStopTime(regularStopTime);
        vo.setRegularStopDate(regularStopDate);
        vo.setRange(range);

        return vo;
    }
}
