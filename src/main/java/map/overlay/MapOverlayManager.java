package map.overlay;

import app.map.callback.InfoWindowAdapter;

import com.lanvitor.android.iov.map.model.CircleOptions;
import com.lanvitor.android.iov.map.model.ICircle;
import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.IPolyLine;
import com.lanvitor.android.iov.map.model.MarkerOptions;
import com.lanvitor.android.iov.map.model.PolylineOptions;

/**
 * 地图上的覆盖物管理
 */
public interface MapOverlayManager {
    /**
     * 添加一个地图覆盖物标记
     */
    IMarker addMarker(MarkerOptions markerOptions);

    /**
     * 添加一个圆
     */
    ICircle addCircle(CircleOptions circleOptions);

    /**
     * 添加一条折线
     */
    IPolyLine addPolyline(PolylineOptions polylineOptions);

    /**
     * 设置自定义的气泡适配器
     */
    void addListener(InfoWindowAdapter infoWindowAdapter);

    /**
     * 隐藏覆盖物的气泡
     */
    void hideInfoWindow();


    /**
     * 清除地图上的所有覆盖物
     */
    void clear();
}
