/*
 * Sets up the Baidu map SDK for the application. SDKInitializer.initialize is called before the
 * coordinate and HTTPS settings. A BMapManager is then initialised with a listener that ignores
 * permission results. GCJ02 matches the coordinate type BMapLocator requests.
 */
package app.map;

import android.app.Application;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

public final class MapInitializer {
    public static final MapInitializer INSTANCE = new MapInitializer();

    /**
     * 初始化地图
     */
    public void initialize(Application application) {
        // 百度
        SDKInitializer.initialize(application);
        // 坐标类型设置为gcj02
        SDKInitializer.setCoordType(CoordType.GCJ02);
        SDKInitializer.setHttpsEnable(true);
        BMapManager mapManager = new BMapManager(application);
        mapManager.init(PermissionListener.INSTANCE);
    }

    public static final class PermissionListener implements MKGeneralListener {

        public static final PermissionListener INSTANCE = new PermissionListener();

        /**
         * The state code is ignored, so permission results have no effect.
         */
        @Override
        public final void onGetPermissionState(int i) {
        }
    }
}
