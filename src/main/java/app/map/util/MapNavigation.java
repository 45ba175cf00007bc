/*
 * Wraps map SDK utilities: polygon containment goes through Baidu's SpatialRelationUtil and point
 * distance through AMap's calculateLineDistance, each after converting the app's LatLng with
 * CoordinateUtils. openNavigation hands a route to the external AMap or Baidu Map app selected by
 * mapType and shows a toast when that launch throws.
 */
package app.map.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMapUtils;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.lanvitor.android.iov.map.model.LatLng;

import java.util.List;

import app.map.MapHelper;

// 获取两点距离, 区域判定等
public class MapNavigation {

    /**
     * 点是否被包含在多边形内
     *
     * @param polygonPoints 多边形的顶点
     * @param point         要判定的点
     * @return 该点是否在多边形内
     */
    public static boolean isInPolygon(List<LatLng> polygonPoints, LatLng point) {
        // Coordinates are copied with no datum shift before Baidu's check, so the polygon and the
        // point must use the same coordinate system.
        return SpatialRelationUtil.isPolygonContainsPoint(CoordinateUtils.toBaiduList(polygonPoints), CoordinateUtils.toBaidu(point));
    }

    /**
     * 测量两点之间的距离
     *
     * @param p1 地理坐标点1
     * @param p2 地理坐标点2
     * @return 返回两点之间的距离
     */
    public static float distance(LatLng p1, LatLng p2) {
        // AMap returns the distance in metres; CoordinateUtils.circlePoints depends on this value
        // to size its radius.
        return AMapUtils.calculateLineDistance(CoordinateUtils.toAMap(p1), CoordinateUtils.toAMap(p2));
    }

    /**
     * 打开地图导航
     *
     * @param mapType       地图类型
     * @param iov_location  路线起点, 为null时使用我的位置
     * @param endLatlng     终点
     */
    @SuppressLint("DefaultLocale")
    public static void openNavigation(Activity activity,
                                      MapHelper.MapType mapType,
                                      @Nullable LatLng iov_location,
                                      @NonNull LatLng endLatlng) {
        // Any map type other than AMAP and BMAP falls through both branches and does nothing.
        if (mapType == MapHelper.MapType.AMAP) {
            try {
                Intent intent = new Intent();
                // iov_location is not used on this branch, and only the destination goes into the
                // URI; %f prints six decimal places, e.g. 39.9 becomes 39.900000.
                intent.setData(Uri.parse(String.format(
                        "androidamap://route?sourceApplication=sampleapp&dlat=%f&dlon=%f&dev=0&t=%d"
                        , endLatlng.getLat(), endLatlng.getLng(), 2)));
                activity.startActivity(intent);
            } catch (Exception e) {
                // Any exception from startActivity, such as no app handling the URI, is reported
                // as AMap not being installed.
                Toast.makeText(activity, "未安装高德地图", Toast.LENGTH_SHORT).show();
            }
        } else if (mapType == MapHelper.MapType.BMAP) {
            RouteParaOption routeParaOption;
            // Without a start point, Baidu is given the start name 我的位置 in place of coordinates.
            if (iov_location == null) {
                routeParaOption = new RouteParaOption()
                        .startName("我的位置")
                        .endPoint(CoordinateUtils.toBaidu(endLatlng));
            } else {
                routeParaOption = new RouteParaOption()
                        .startPoint(CoordinateUtils.toBaidu(iov_location))
                        .endPoint(CoordinateUtils.toBaidu(endLatlng));
            }

            try {
                BaiduMapRoutePlan.openBaiduMapDrivingRoute(routeParaOption, activity);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "未安装百度地图", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
