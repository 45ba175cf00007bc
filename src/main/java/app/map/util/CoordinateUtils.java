/*
 * Converts the app's LatLng to and from the Baidu and AMap SDK LatLng types, one at a time or in
 * lists, copying latitude and longitude unchanged. It also shifts coordinates between WGS-84 and
 * GCJ-02: the forward shift evaluates two polynomial-plus-sine series around a reference point,
 * scales them by the Krasovsky ellipsoid radius and eccentricity, and leaves points outside a
 * rough China bounding box untouched. The reverse shift is a one-step approximation built on the
 * forward one. circlePoints relies on MapNavigation.distance to turn a radius in metres into
 * degrees of longitude.
 */
package app.map.util;

import com.lanvitor.android.iov.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class CoordinateUtils {
    // 克拉索夫斯基椭球参数长半轴
    public static double EARTH_RADIUS = 6378245.0;
    // 椭球体的第一偏心率的平方
    public static double ECCENTRICITY_SQ = 0.00669342162296594323;

    /**
     * @param latLng 要转换的坐标
     * @return 转换为百度地图的LatLng
     */
    public static com.baidu.mapapi.model.LatLng toBaidu(LatLng latLng) {
        // Copies lat and lng as they are; no coordinate-system shift happens in any of the SDK
        // type conversions.
        return new com.baidu.mapapi.model.LatLng(latLng.getLat(), latLng.getLng());
    }

    /**
     * @param baiduLatlng 百度地图的LatLng
     */
    public static LatLng fromBaidu(com.baidu.mapapi.model.LatLng baiduLatlng) {
        return new LatLng(baiduLatlng.latitude, baiduLatlng.longitude);
    }

    /**
     * @param baiduLatlngs 百度地图的LatLng的list
     */
    public static List<LatLng> fromBaiduList(List<com.baidu.mapapi.model.LatLng> baiduLatlngs) {
        // A null input list throws NullPointerException in the loop; an empty one gives an empty
        // list.
        List<LatLng> latLngs = new ArrayList<>();
        for (com.baidu.mapapi.model.LatLng baiduLatlng : baiduLatlngs) {
            latLngs.add(fromBaidu(baiduLatlng));
        }
        return latLngs;
    }

    /**
     * @param latLng 要转换的坐标
     * @return 转换为高德地图的LatLng
     */
    public static com.amap.api.maps.model.LatLng toAMap(LatLng latLng) {
        return new com.amap.api.maps.model.LatLng(latLng.getLat(), latLng.getLng());
    }

    /**
     * @param aMapLatlng 高德地图的LatLng
     */
    public static LatLng fromAMap(com.amap.api.maps.model.LatLng aMapLatlng) {
        return new LatLng(aMapLatlng.latitude, aMapLatlng.longitude);
    }

    /**
     * @param aMapLatlngs 高德地图的LatLng的list集合
     */
    public static List<LatLng> fromAMapList(List<com.amap.api.maps.model.LatLng> aMapLatlngs) {
        List<LatLng> latLngs = new ArrayList<>();
        for (com.amap.api.maps.model.LatLng aMapLatlng : aMapLatlngs) {
            latLngs.add(fromAMap(aMapLatlng));
        }
        return latLngs;
    }

    /**
     * 转换为高德地图类型坐标
     */
    public static List<com.amap.api.maps.model.LatLng> toAMapList(List<LatLng> latLngs) {
        List<com.amap.api.maps.model.LatLng> aMapLatlngs = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            com.amap.api.maps.model.LatLng aMapLatlng = toAMap(latLng);
            aMapLatlngs.add(aMapLatlng);
        }
        return aMapLatlngs;
    }

    /**
     * 转换为百度地图类型坐标
     */
    public static List<com.baidu.mapapi.model.LatLng> toBaiduList(List<LatLng> latLngs) {
        List<com.baidu.mapapi.model.LatLng> aMapLatlngs = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            com.baidu.mapapi.model.LatLng aMapLatlng = toBaidu(latLng);
            aMapLatlngs.add(aMapLatlng);
        }
        return aMapLatlngs;
    }

    /**
     * 获取圆的中心点和水平方向上的两个端点
     */
    public static List<LatLng> circlePoints(LatLng center, int radius) {
        // Metres per 0.001° of longitude at this latitude come from distance(), and radiusLat is
        // how many such steps make up radius. Example: if 0.001° measures 100 m, radius 250 gives
        // 2.5, so the two points sit 0.0025° of longitude either side of the center.
        float radiusLat = (float) radius / MapNavigation.distance(center, new LatLng(center.getLat(), center.getLng() + 0.001));
        LatLng leftLatLng = new LatLng(center.getLat(), center.getLng() + 0.001 * radiusLat);
        LatLng rightLatLng = new LatLng(center.getLat(), center.getLng() - 0.001 * radiusLat);
        List<LatLng> resultLatLng = new ArrayList<>();
        // Result order is center, then the point at greater longitude, then the point at smaller
        // longitude.
        resultLatLng.add(center);
        resultLatLng.add(leftLatLng);
        resultLatLng.add(rightLatLng);
        return resultLatLng;
    }

    /**
     * WGS-84坐标转换为GCJ-02坐标
     */
    public static LatLng wgsToGcj02(LatLng latlng) {
        double wgsLat = latlng.getLat();
        double wgsLng = latlng.getLng();

        // Outside the box no shift is applied and the same object is returned, not a copy.
        if (outOfChina(wgsLat, wgsLng)) {
            return latlng;
        }
        // Offsets are computed relative to 105°E, 35°N, and both transform methods take longitude
        // first.
        double dLat = transformLat(wgsLng - 105.0, wgsLat - 35.0);
        double dLng = transformLng(wgsLng - 105.0, wgsLat - 35.0);
        double radLat = wgsLat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        // magic is 1 − e²·sin²(lat); together with its square root it forms the curvature radius
        // terms used below.
        magic = 1 - ECCENTRICITY_SQ * magic * magic;

        double sqrtMagic = Math.sqrt(magic);

        // Divides the offset by the meridian radius of curvature a(1−e²)/magic^1.5 times π/180,
        // turning it into degrees of latitude.
        double dch = (dLat * 180.0) / ((EARTH_RADIUS * (1 - ECCENTRICITY_SQ)) / (magic * sqrtMagic) * Math.PI);
        // Same conversion for longitude, using the parallel radius a·cos(lat)/√magic.
        double dej = (dLng * 180.0) / (EARTH_RADIUS / sqrtMagic * Math.cos(radLat) * Math.PI);
        double latitude = wgsLat + dch;
        double longitude= wgsLng + dej;
        return new LatLng(latitude,longitude);
    }

    /**
     * GCJ-02坐标转换为WGS-84坐标
     */
    public static LatLng gcjToWgs84(LatLng latlng){
        double latitude = latlng.getLat();
        double longitude= latlng.getLng();

        // Treats the GCJ point as WGS, shifts it forward and mirrors the shift: result = 2·gcj −
        // shifted(gcj). This is a single-step approximation, not an exact inverse; outside the box
        // the shift is zero, so the input comes back unchanged.
        LatLng gps2mLatLng = wgsToGcj02(latlng);
        double tempLon = longitude*2 - gps2mLatLng.getLng();
        double tempLat = latitude*2 - gps2mLatLng.getLat();
        return new LatLng(tempLat,tempLon);

    }

    public static LatLng toGcj02(LatLng latlng) {
        return wgsToGcj02(latlng);
    }

    public static boolean outOfChina(double wgsLat, double wgsLng) {
        // Rectangular bounds in degrees; the comparisons are strict, so a point exactly on an edge
        // counts as inside.
        return (wgsLng < 72.004 || wgsLng > 137.8347 || wgsLat < 0.8293 || wgsLat > 55.8271);
    }

    /**
     * Takes longitude first; wgsToGcj02 passes offsets from 105°E and 35°N, so a point at 116.4°E,
     * 39.9°N enters as (11.4, 4.9).
     */
    public static double transformLat(double lng, double lat) {
        double ret = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * Math.sqrt(Math.abs(lng));
        ret += ((20.0 * Math.sin(6.0 * lng * Math.PI)) + (20.0 * Math.sin(2.0 * lng * Math.PI))) * 2.0 / 3.0;
        ret += ((20.0 * Math.sin(lat * Math.PI)) + (40.0 * Math.sin(lat / 3.0 * Math.PI))) * 2.0 / 3.0;
        ret += ((160.0 * Math.sin(lat / 12.0 * Math.PI)) + (320 * Math.sin(lat * Math.PI / 30.0))) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Longitude counterpart of transformLat with the same argument order; its later sine terms
     * depend on lng only, where transformLat's use lat.
     */
    public static double transformLng(double lng, double lat) {
        double ret = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1 * Math.sqrt(Math.abs(lng));
        ret += ((20.0 * Math.sin(6.0 * lng * Math.PI)) + (20.0 * Math.sin(2.0 * lng * Math.PI))) * 2.0 / 3.0;
        ret += ((20.0 * Math.sin(lng * Math.PI)) + (40.0 * Math.sin(lng / 3.0 * Math.PI))) * 2.0 / 3.0;
        ret += ((150.0 * Math.sin(lng / 12.0 * Math.PI)) + (300.0 * Math.sin(lng / 30.0 * Math.PI))) * 2.0 / 3.0;
        return ret;
    }
}
