package com.lanvitor.app.iov.model.bo;

/**
 * 设备详情的一行：名称和值
 */
public class DeviceDetailsItem {

    /**
     * Both fields are final; to change a row, build a new item.
     */
    public final String name;
    public final String value;

    public DeviceDetailsItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
