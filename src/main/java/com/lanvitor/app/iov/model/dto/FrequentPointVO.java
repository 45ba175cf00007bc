/*
 * Holds one frequent stop point for display: two coordinate pairs, a sequence number and the stop
 * statistics. Both LatLng properties must be set before they are read, because their getters throw
 * UninitializedPropertyAccessException through kotlin Intrinsics while the field is null. Their
 * setters reject null through checkNotNullParameter. The remaining fields are plain values with
 * direct accessors.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.android.iov.map.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class FrequentPointVO {

    /**
     * The field is public, so writing it directly bypasses the null checks in the accessors below.
     */
    public LatLng latLng;
    public LatLng originLatLng;
    /**
     * FrequentPointDTO does not set this, so it stays 0 until setNo is called.
     */
    public int no;

    public int stopNum; // 停留次数
    public String regularStopTime; // 该地点一般多在什么时间点停留
    public String regularStopDate; // 该地点一般多在什么周几停留
    /**
     * Copied as-is from FrequentPointDTO.range.
     */
    public float range;

    public final LatLng getLatLng() {
        LatLng latLng = this.latLng;
        if (latLng == null) {
            Intrinsics.throwUninitializedPropertyAccessException("latLng");
        }
        return latLng;
    }

    public final void setLatLng(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "<set-?>");
        this.latLng = latLng;
    }

    public final LatLng getOriginLatLng() {
        LatLng latLng = this.originLatLng;
        if (latLng == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originLatLng");
        }
        return latLng;
    }

    public final void setOriginLatLng(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "<set-?>");
        this.originLatLng = latLng;
    }

    public final int getNo() {
        return no;
    }

    public final void setNo(int i) {
        this.no = i;
    }

    public final int getStopNum() {
        return stopNum;
    }

    public final void setStopNum(int stopNum) {
        this.stopNum = stopNum;
    }

    public final String getRegularStopTime() {
        return regularStopTime;
    }

    public final void setRegularStopTime(String regularStopTime) {
        this.regularStopTime = regularStopTime;
    }

    public final String getRegularStopDate() {
        return regularStopDate;
    }

    public final void setRegularStopDate(String regularStopDate) {
        this.regularStopDate = regularStopDate;
    }

    public final float getRange() {
        return range;
    }

    public final void setRange(float range) {
        this.range = range;
    }
}
