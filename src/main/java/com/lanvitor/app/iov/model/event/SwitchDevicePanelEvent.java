package com.lanvitor.app.iov.model.event;

/**
 * 切换车辆面板展示事件
 * */
public class SwitchDevicePanelEvent {
}
