/*
 * Takes the follow-mode result of DeviceListCallback, the list holding only the entry whose IMEI
 * matches the tapped device, and makes it the presenter's devices list.
 */
package com.lanvitor.app.iov.module.main;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import network.lifecycle.DisposableOwner;
import network.observer.BaseObserver;

import java.util.List;

public class FilteredDevicesCallback extends BaseObserver<List<DeviceVO>> {
    public final DeviceListCallback parent;

    public FilteredDevicesCallback(DeviceListCallback parent, DisposableOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.parent = parent;
    }

    @Override
    public void onSuccess(List<DeviceVO> data) {
        parent.presenter.devices = data;
    }
}
