/*
 * Fills the device card at the bottom of the location page from the device passed in its
 * arguments. initViews reads the device back and sets the plate, status, connection and location
 * type, and the last GPS and heartbeat times. It then binds the action buttons and asks for a
 * street address for the device's coordinates. Create it with newInstance, because initViews reads
 * the parcelable from the arguments.
 */
package com.lanvitor.app.iov.module.device;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GeoLocationVO;
import com.lanvitor.app.iov.module.base.BaseFragment;

import app.device2.DeviceDisplayText;
import app.device2.DeviceText;
import app.iov.api.ApiProvider;
import app.util.DateKt;
import network.observer.BaseObserver;

/**
 * 定位页底部的设备卡片：车牌、状态、定位与心跳时间、地址，以及功能入口
 */
public class DeviceFragment extends BaseFragment {

    public static final String EXTRA_DEVICE = "com.lanvitor.app.iov.extra_device";

    public DeviceVO device;

    public static DeviceFragment newInstance(DeviceVO device) {
        DeviceFragment fragment = new DeviceFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_DEVICE, device);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    public void initViews() {
        device = getArguments().getParcelable(EXTRA_DEVICE);
        TextView plate = getRootView().findViewById(R.id.tv_plate_number);
        // A positive display number prefixes the plate; for example, number 2 gives "2. " followed
        // by the plate. Zero or below shows only the plate.
        plate.setText(device.getNo() > 0 ? device.getNo() + ". " + device.getPlateNumber() : device.getPlateNumber());
        TextView status = getRootView().findViewById(R.id.tv_status);
        status.setText(DeviceText.getStatusText(device, true));
        // Text and colour come from separate helpers, but both follow the device's status.
        status.setTextColor(ContextCompat.getColor(getContext(), device.getStatus().getStatusKit().getColorRes()));
        ((TextView) getRootView().findViewById(R.id.tv_connect_type)).setText(DeviceDisplayText.getConnectTypeText(device)
                + " · " + DeviceDisplayText.getLocateTypeText(device.getLocationType()));
        ((TextView) getRootView().findViewById(R.id.tv_gps_time)).setText(getString(R.string.device_gps_time,
                device.getGpsTime() == null || device.getGpsTime().getTime() == 0 ? "--" : DateKt.format(device.getGpsTime(), "yyyy-MM-dd HH:mm:ss")));
        ((TextView) getRootView().findViewById(R.id.tv_heartbeat_time)).setText(getString(R.string.device_heartbeat_time,
                device.getHeartbeatTime() == null || device.getHeartbeatTime().getTime() == 0 ? "--" : DateKt.format(device.getHeartbeatTime(), "yyyy-MM-dd HH:mm:ss")));
        DeviceEntrances.bind(getRootView().findViewById(R.id.layout_entrances), device);
        // The address lookup runs only for a non-null, valid coordinate. Otherwise the address
        // view is left untouched.
        if (device.getOriginLatLng() != null && device.getOriginLatLng().isValid()) {
            ApiProvider.geoLocationApi().getGeoLocation(device.getOriginLatLng().getLat(), device.getOriginLatLng().getLng())
                    .subscribe(new BaseObserver<GeoLocationVO>(this) {
                        @Override
                        public void onSuccess(GeoLocationVO location) {
                            ((TextView) getRootView().findViewById(R.id.tv_address)).setText(location.getFormatAddress());
                        }
                    });
        }
    }
}
