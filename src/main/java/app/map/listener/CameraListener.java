package app.map.listener;

import com.lanvitor.android.iov.map.model.LatLng;

/**
 * 地图镜头变动监听
 */
public interface CameraListener {
    // 地图在移动状态时被调用
    void onCameraMove(LatLng lat, float zoom);

    // 地图状态变化
    void onCameraChange(LatLng lat, float zoom);

    // 停止移动, 地图完成
    void onCameraIdle(LatLng lat, float zoom);
}
