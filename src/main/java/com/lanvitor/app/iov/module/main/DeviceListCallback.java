package com.lanvitor.app.iov.module.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import io.reactivex.Observable;

import network.lifecycle.DisposableOwner;
import network.observer.BaseObserver;
import app.listener.ConfirmCallback;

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

    public DeviceListCallback(LocationTabPresenterImpl presenter, DisposableOwner lifecycleOwner, ConfirmCallback loadingView, boolean following, DeviceVO device) {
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
            // In follow mode only the entry with the tapped IMEI is kept; the filter runs on this
            // thread, so presenter.devices is set before the lines after this read it.
            Observable.fromIterable(data)
                    .filter(deviceVO -> TextUtils.equals(deviceVO.getImei(), device.getImei()))
                    .toList()
                    .toObservable()
                    .subscribe(new FilteredDevicesCallback(this, presenter));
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

        // Wired devices (a negative last power) come first; each group is numbered on its own.
        Observable<List<DeviceVO>> wiredDevices = Observable.fromIterable(presenter.devices)
                .filter(deviceVO -> deviceVO.getLastPower() < 0)
                .toList()
                .map(DeviceListCallback::numberDevices)
                .toObservable();
        Observable<List<DeviceVO>> wirelessDevices = Observable.fromIterable(presenter.devices)
                .filter(deviceVO -> deviceVO.getLastPower() >= 0)
                .toList()
                .map(DeviceListCallback::renumberDevices)
                .toObservable();
        // The zip puts negative-power devices before the others in one list; like the filter it
        // runs on this thread, so showDeviceList below gets the reordered list.
        Observable.zip(wiredDevices, wirelessDevices, (wired, wireless) -> {
            List<DeviceVO> allDevices = new ArrayList<>();
            allDevices.addAll(wired);
            allDevices.addAll(wireless);
            return allDevices;
        }).subscribe(new ReorderedDevicesCallback(this, presenter));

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
