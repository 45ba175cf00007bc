package map.overlay;

import app.map.listener.LocationListener;

/**
 * 地图控件
 */
public interface MapControls {

    /**
     * 设置地图类型
     */
    void setMapType(int mapType);

    /**
     * 获取当前地图的类型
     */
    int getMapType();

    /**
     * 设置是否显示缩放控件
     */
    void setZoomControlsEnabled(boolean enabled);

    /**
     * 设置是否显示比例尺控件
     */
    void setScaleControlsEnabled(boolean enabled);

    /**
     * 设置是否可旋转
     */
    void setRotateGesturesEnabled(boolean enabled);

    /**
     * 指南针
     */
    void setCompassEnabled(boolean enabled);

    /**
     * 设置是否显示实时交通路况
     */
    void setTrafficEnabled(boolean enabled);

    /**
     * 获取当前实时交通状况是否已被启用
     *
     * @return 如果交通状况已启用，则为true；否则为false
     */
    boolean isTrafficEnabled();

    /**
     * 是否显示建筑物绘图
     *
     * @param isBuilding 是否显示建筑物绘图
     */
    void setBuildingEnabled(boolean isBuilding);

    /**
     * 设置位置追踪模式
     *
     * @param listener               位置更新的回调
     * @param enable                 是否打开位置追踪
     * @param showCenterOnLocationUpdate 位置更新的时候是否要居中显示此位置
     */
    void setLocationTracking(LocationListener listener, boolean enable, boolean showCenterOnLocationUpdate);
}
