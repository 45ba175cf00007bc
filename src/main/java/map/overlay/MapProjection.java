package map.overlay;

import android.graphics.Point;

import com.lanvitor.android.iov.map.model.LatLng;

import java.util.List;

/**
 * 地图投影
 * <p>
 * Screen(屏幕坐标)
 * Screen Location represents a location on the screen. These co-ordinates are measured from the top-left corner of the screen, in pixels.
 * <p>
 * LatLng
 * LatLng represents an absolute location on the surface of the Earth by latitude and longitude measured in degrees.
 */
public interface MapProjection {
    /**
     * 获取当前地图缩放级别
     */
    float getZoom();

    /**
     * 将点从屏幕像素换算为地理坐标
     *
     * @param screenLocation 屏幕上的一个像素点
     * @return 返回地图上的一个地理坐标点
     */
    LatLng fromScreenLocation(Point screenLocation);

    /**
     * 显示在给定的地理范围内所有的点
     *
     * @param latLngs 点列表
     * @param animate 使用动画过渡
     */
    void fitPoints(List<LatLng> latLngs, boolean animate, int width, int height);

    /**
     * 在给定的范围内显示所有的点
     */
    void fitPointsWithPadding(List<LatLng> latLngs, boolean animate, int left, int top, int right, int bottom);

    /**
     * 将地图画面的中心点移动指定的地理坐标
     *
     * @param latLng  一个地理坐标
     * @param animate 使用动画过渡
     * @param zoom    缩放级别
     */
    void animateTo(LatLng latLng, boolean animate, Float zoom);

    /**
     * 移动到一个点集合, 显示所有的点
     *
     * @param latLngs 地图上的点集合
     * @param animate 是否使用动画移动
     */
    void moveToPoints(List<LatLng> latLngs, boolean animate);
}
