/*
 * Turns a wrapped circular fence record into a CircleFenceVO. Names and imei are trimmed, the
 * phone string is split into a list and the center is converted to GCJ-02. When the wrapper or its
 * circleObj is null, the VO comes back with no fields set.
 */
package com.lanvitor.app.iov.model.dto;

import android.text.TextUtils;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.CircleFenceVO;

import app.map.util.CoordinateUtils;
import app.util.DateKt;

import java.util.ArrayList;
import java.util.Arrays;

import com.lanvitor.android.iov.network.transform.Transformable;

public class CircleFenceDTO implements Transformable<CircleFenceVO> {
    public CircleFence circleFence;

    @Override
    public CircleFenceVO transform() {
        CircleFenceVO vo = new CircleFenceVO();
        if (circleFence != null && circleFence.circleObj != null) {
            vo.setId(circleFence.id);
            vo.setName(circleFence.name.trim());
            // A null phone is first replaced with an empty string. The trimmed result is then
            // written back into this DTO, so transform changes its own input.
            if (circleFence.phone == null) {
                circleFence.phone = "";
            }
            circleFence.phone = circleFence.phone.trim();
            if (!TextUtils.isEmpty(circleFence.phone)) {
                // Splits on commas without trimming each part: " 123, 456 " trims to "123, 456"
                // and yields "123" and " 456". Arrays.asList returns a fixed-size list, while the
                // empty case below uses a growable ArrayList.
                vo.setTels(Arrays.asList(circleFence.phone.split(",")));
            } else {
                vo.setTels(new ArrayList<>());
            }
            vo.setImei(circleFence.imei.trim());
            vo.setCreateTime(DateKt.parseOrNow(circleFence.createTime, "yyyy-MM-dd HH:mm:ss"));
            if (circleFence.circleObj != null && circleFence.circleObj.center != null) {
                // The center's y is the latitude and x the longitude before the GCJ-02 conversion.
                // Without a center, the VO keeps its default center and radius.
                vo.setCenter(CoordinateUtils.toGcj02(new LatLng(circleFence.circleObj.center.y, circleFence.circleObj.center.x)));
                // The float radius is cut toward zero, so 150.9 becomes 150.
                vo.setRadius((int) circleFence.circleObj.radius);
            }
            vo.setType(circleFence.alarmType);
            vo.setAddress(circleFence.fenceAddress);
        }
        return vo;
    }

    public static class CircleFence {

        public String circle;
        public CircleObjBean circleObj;
        public String createTime;
        public Long id;
        public String name;
        public String phone;
        public String imei;
        public String polygon;
        public int type;
        public int alarmType;
        public String fenceAddress;

        public static class CircleObjBean {

            public CenterBean center;
            public float radius;
            public String type;
            public String value;

            public static class CenterBean {

                public double x;
                public double y;
                public String type;
                public String value;
            }
        }
    }
}
