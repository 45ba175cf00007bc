package com.lanvitor.app.iov.module.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import e.a.j_2;

import lib.common.core.base.rx.lifecycle.SubscriptionOwner;
import network.observer.BaseObserver;
import lib.common.core.base.ui.loading.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the device lookup result: stores it in the presenter, numbers the devices and shows the
 * list and detail for the tapped device.
 */
public class DeviceListCallback extends BaseObserver<List<DeviceVO>> {
    public final LocationTabPresenterImpl presenter;
    public final DeviceVO device;
    public final boolean following;

    public DeviceListCallback(LocationTabPresenterImpl presenter, SubscriptionOwner lifecycleOwner, LoadingView loadingView, boolean following, DeviceVO device) {
        super(lifecycleOwner, loadingView);
        this.presenter = presenter;
        this.following = following;
        this.device = device;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onSuccess(final List<DeviceVO> data) {
        // More than 10 results are discarded and the presenter state is left as it was.
        if (data.size() > 10) {
            return;
        }

        if (following) {
            // In follow mode only the entry with the tapped IMEI is kept; the lines after this
            // read presenter.devices, which this async filter may not have set yet.
            j_2.B(data)
                    .r(deviceVO -> TextUtils.equals(deviceVO.getImei(), device.getImei()))
                    .X()
                    .g()
                    .d(new FilteredDevicesCallback(this, presenter));
        } else {
            presenter.devices = data;
        }

        presenter.updateDeviceMap(presenter.devices, false);

        // selectedIndex -1 means the tapped device is not in the list, and the view is left
        // unchanged below.
        presenter.selectedIndex = presenter.devices.indexOf(device);
        if (presenter.selectedIndex != -1) {
            presenter.selectedDevice = presenter.devices.get(presenter.selectedIndex);
        }

        // Devices with a negative last power come first; each group is numbered on its own.
        j_2<List<DeviceVO>> onlineDevices = j_2.B(presenter.devices)
                .r(deviceVO -> deviceVO.getLastPower() < 0)
                .X()
                .c(DeviceListCallback::numberDevices)
                .g();
        j_2<List<DeviceVO>> offlineDevices = j_2.B(presenter.devices)
                .r(deviceVO -> deviceVO.getLastPower() >= 0)
                .X()
                .c(DeviceListCallback::renumberDevices)
                .g();
        // The zip puts negative-power devices before the others in one list, but the assignment
        // happens in the callback, after showDeviceList below may already have run.
        j_2.a0(onlineDevices, offlineDevices, (data1, data2) -> {
            List<DeviceVO> allDevices = new ArrayList<>();
            allDevices.addAll(data1);
            allDevices.addAll(data2);
            return allDevices;
        }).d(new ReorderedDevicesCallback(this, presenter));

        if (presenter.devices.isEmpty() ||
                presenter.selectedIndex == -1) {
            return;
        }
        presenter.getView().showDeviceList(presenter.devices);

        presenter.getView().showDeviceDetail(device, presenter.selectedIndex);
    }


    /**
     * Numbers from 1 only when there are at least two devices; a single device keeps its number.
     */
    public static List<DeviceVO> numberDevices(List<DeviceVO> d) {
        if (d.size() >= 2) {
            int n = 0;
            for (DeviceVO vo : d) {
                vo.setNo(++n);
            }
        }

        return d;
    }

    /**
     * Same rule as numberDevices, applied to the non-negative-power group, so numbering restarts
     * at 1.
     */
    public static List<DeviceVO> renumberDevices(List<DeviceVO> d) {
        if (d.size() >= 2) {
            int n = 0;
            for (DeviceVO vo : d) {
                vo.setNo(++n);
            }
        }

        return d;
    }
}
