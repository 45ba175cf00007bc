/*
 * Carries a list of DeviceVO objects as the payload of a device information update.
 */
package com.lanvitor.app.iov.model.event;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息更新事件
 * */
public class DeviceInfoUpdateEvent {

    public List<DeviceVO> mDeviceInfos;

    public DeviceInfoUpdateEvent(List<DeviceVO> deviceInfos) {
        // A null argument becomes an empty list, so a newly built event never returns null, though
        // setDeviceInfos still accepts null.
        this.mDeviceInfos = deviceInfos == null ? new ArrayList<DeviceVO>() : deviceInfos;
    }

    public List<DeviceVO> getDeviceInfos() {
        return mDeviceInfos;
    }

    public void setDeviceInfos(List<DeviceVO> deviceInfos) {
        this.mDeviceInfos = deviceInfos;
    }
}
