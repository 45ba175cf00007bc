package app.map.listener;

import com.lanvitor.android.iov.map.model.LatLng;

/**
 * 地图 map 点击事件
 */
public interface MapClickListener {
    /**
     * 单击地图回调.
     *
     * @param point 被点击的地理坐标
     */
    void onMapClick(LatLng point);
}
