package com.lanvitor.app.iov.module.main;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import java.util.List;

public interface LocationTabContract$View extends BaseContract.View {
    void setSatelliteMode(boolean isSatellite);

    void hideDeviceDetail();

    LatLng[] getMapBounds();

    void setTrafficOff(boolean off);

    boolean isSatelliteMode();

    boolean isTrafficOff();

    void openSearch();

    boolean isFollowing();

    void showDevicesWithoutFollow(List<DeviceVO> deviceList);

    void showDevicesAndFollow(List<DeviceVO> deviceList, boolean zoomToSpan);

    void showDeviceList(List<DeviceVO> deviceList);

    void showDeviceDetail(DeviceVO device, int followTo);

    void showLoadError();

    boolean isMapReady();

    void moveCamera(LatLng cameraLocation, boolean animate, Float zoom);
}
