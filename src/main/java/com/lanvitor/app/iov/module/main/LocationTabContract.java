/*
 * Declares the MVP pair for the main map tab of devices. The View exposes map state it owns, such
 * as bounds, satellite and traffic switches, readiness and follow mode, so the Presenter can read
 * it. It draws device lists with or without following and a detail card for one device. The
 * Presenter takes camera, map, marker, page and button events plus the user's own location, and
 * finds devices by IMEI.
 */
package com.lanvitor.app.iov.module.main;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.android.iov.map.model.Location;

import java.util.List;

public interface LocationTabContract {

    interface View extends BaseContract.View {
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

        /**
         * zoom is a boxed Float, so callers may pass null.
         */
        void moveCamera(LatLng cameraLocation, boolean animate, Float zoom);
    }

    interface Presenter extends BaseContract.Presenter {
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
}
