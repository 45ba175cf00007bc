package com.lanvitor.app.iov.model.bo;

/**
 * 设备详情的分组标题
 */
public class DeviceLabelItem {

    /**
     * Final and set once; a changed title needs a new item.
     */
    public final String label;

    public DeviceLabelItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
