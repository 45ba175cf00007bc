package com.lanvitor.app.iov.model.vo;

/**
 * Lists device states, each bound to one shared DeviceStatusKit constant; DeviceVO parcels these
 * by ordinal, so reordering the constants changes how parceled devices decode.
 */
public enum DeviceStatus {
    /**
     * OFFLINE
     */
    OFFLINE(DeviceStatusKit.OFFLINE),
    /**
     * 未使用
     */
    UNUSED(DeviceStatusKit.UNUSED),
    /**
     * 未行驶
     */
    UN_TRIP(DeviceStatusKit.UN_TRIP),
    /**
     * 行驶中
     */
    DRIVING(DeviceStatusKit.DRIVING),
    /**
     * 停车中
     */
    STOP(DeviceStatusKit.STOP),
    ;

    public DeviceStatusKit mStatusKit;

    DeviceStatus(final DeviceStatusKit statusKit) {
        this.mStatusKit = statusKit;
    }

    public DeviceStatusKit getStatusKit() {
        return mStatusKit;
    }
}
