/*
 * Takes the zipped list, with negative-power devices first and each group renumbered, and makes it
 * the presenter's devices list, replacing the list that onSuccess built.
 */
package com.lanvitor.app.iov.module.main;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import network.lifecycle.DisposableOwner;
import network.observer.BaseObserver;

import java.util.List;

public class ReorderedDevicesCallback extends BaseObserver<List<DeviceVO>> {
    public final DeviceListCallback parent;

    public ReorderedDevicesCallback(DeviceListCallback parent, DisposableOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.parent = parent;
    }

    @Override
    public void onSuccess(List<DeviceVO> data) {
        parent.presenter.devices = data;
    }
}
