package com.lanvitor.app.iov.module.main;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.DeviceVO;

public interface LocationTabContract$Presenter extends BaseContract.Presenter {
    DeviceVO getDeviceByImei(String imei);

    void onCameraChanged(LatLng target, float zoom);

    void onDevicePageSelected(int position);

    void onResetClick();

    void onSearchClick();

    void onRefreshClick();

    void onMapClick(LatLng latLng);

    void onFollowClick();

    void onMarkerClick(String imei);

    void onLocationChanged(Location location);

    Location getMyLocation();

    void switchMapRoad();

    void switchMapType();
}
