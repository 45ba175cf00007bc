package com.lanvitor.app.iov.model.event;

/**
 * 设备转移成功事件
 */
public class TransferSuccessEvent {
}
