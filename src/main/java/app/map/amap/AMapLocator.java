/*
 * Turns AMap location updates into the shared Location model. The constructor builds the client
 * with high-accuracy mode, a 2000 ms interval and address lookup, then registers a callback. start
 * and stop only drive the client. Each successful fix is saved with MapHelper.saveLastLocation and
 * then handed to the single registered listener. A listener must be registered before fixes
 * matter: without one, fixes are neither forwarded nor saved.
 */
package app.map.amap;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.Location;

import app.map.MapHelper;
import map.lifecycle.LocationService;
import app.map.listener.LocationListener;

public class AMapLocator implements LocationService {

    public AMapLocationClient client;
    public LocationListener listener;

    public AMapLocator(Context context) {
        super();
        client = new AMapLocationClient(context);
        //设置定位参数
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        //高精确模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置2秒定位间隔
        clientOption.setInterval(2000L);
        //返回地址信息
        clientOption.setNeedAddress(true);
        client.setLocationOption(clientOption);
        // 设置定位回调监听
        client.setLocationListener(aMapLocation -> {
            // A fix is discarded when no listener is set, so the last-location cache is not
            // updated either.
            if (aMapLocation != null) {
                if (listener != null) {
                    //可在其中解析amapLocation获取相应内容。
                    if (aMapLocation.getErrorCode() == 0) {
                        Location location = new Location();
                        location.setLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                        //精度
                        location.setAccuracy(aMapLocation.getAccuracy());
                        //方向
                        location.setDirection(aMapLocation.getBearing());
                        // 区域
                        location.setDistrict(aMapLocation.getDistrict());
                        //城市
                        location.setCity(aMapLocation.getCity());
                        //省份
                        location.setProvince(aMapLocation.getProvince());
                        //地址
                        location.setAddress(aMapLocation.getAddress());
                        // Saved before notifying, so a listener that calls
                        // MapHelper.getLastLocation already sees this fix.
                        MapHelper.saveLastLocation(context, location.getLatLng());
                        listener.onLocationChanged(location);
                    }
                }
            }
        });
    }

    @Override
    public void stop() {
        if (client != null)
            client.stopLocation();
    }

    @Override
    public void start() {
        if (client != null)
            client.startLocation();
    }

    @Override
    public void registerLocationListener(LocationListener listener) {
        // Replaces any earlier listener, because only one receives fixes; passing null stops
        // forwarding and saving.
        this.listener = listener;
    }
}
