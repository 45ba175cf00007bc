/*
 * Lifecycle calls start, stop, pause and resume, plus drawing a route or a waypoint icon for a
 * given step along a path.
 */
package app.map.location;

import com.lanvitor.android.iov.map.model.LatLng;

import java.util.List;

/**
 * 对某些覆盖物的调用回调
 */
public interface OverlayEvents {
    void start();

    void stop();

    void pause();

    void resume();

    /**
     * 绘制路线图
     */
    void drawRoute(int step, List<LatLng> resultPath);

    /**
     * 绘制途径点
     */
    void drawWaypoint(int step, LatLng latLng, int iconRes, List<LatLng> resultPath);
}
