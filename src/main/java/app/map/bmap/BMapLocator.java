/*
 * Turns Baidu location updates into the shared Location model. The constructor configures the
 * client for GPS, gcj02 coordinates, address lookup, no device-direction sensor, automatic
 * notification and high accuracy. It then registers a callback, while start and stop only drive
 * the client. Each non-null fix is saved with MapHelper.saveLastLocation and then passed to the
 * single registered listener. Without a listener, fixes are neither forwarded nor saved.
 */
package app.map.bmap;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.Location;

import app.map.MapHelper;
import map.lifecycle.LocationService;
import app.map.listener.LocationListener;

public class BMapLocator implements LocationService {

    public LocationClient client;
    public LocationListener listener;

    public BMapLocator(Context context) {
        super();
        client = new LocationClient(context);
        //设置定位参数
        LocationClientOption clientOption = new LocationClientOption();
        // 打开GPS
        clientOption.setOpenGps(true);
        // 坐标系：gcj02
        clientOption.setCoorType("gcj02");
        // 返回地址信息
        clientOption.setIsNeedAddress(true);
        // 不使用设备方向传感器
        clientOption.setNeedDeviceDirect(false);
        // 开启自动回调模式
        clientOption.setOpenAutoNotifyMode();
        // 高精
        clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        client.setLocOption(clientOption);
        // 设置定位回调监听
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // There is no error-code check here, unlike AMapLocator, so every non-null
                // BDLocation is forwarded; saveLastLocation still skips points that LatLng.isValid
                // rejects.
                if (bdLocation != null) {
                    if (listener != null) {
                        Location location = new Location();
                        location.setLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                        location.setDirection(bdLocation.getDirection());
                        // Baidu reports accuracy as getRadius, which fills the same accuracy field
                        // AMapLocator sets from getAccuracy.
                        location.setAccuracy(bdLocation.getRadius());
                        location.setDistrict(bdLocation.getDistrict());
                        location.setCity(bdLocation.getCity());
                        location.setProvince(bdLocation.getProvince());
                        location.setAddress(bdLocation.getAddrStr());
                        // Saved before notifying, so a listener reading MapHelper.getLastLocation
                        // sees this fix.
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
            client.stop();
    }

    @Override
    public void start() {
        if (client != null)
            client.start();
    }

    @Override
    public void registerLocationListener(LocationListener listener) {
        // Replaces any earlier listener; passing null stops both forwarding and saving.
        this.listener = listener;
    }
}
