package com.lanvitor.app.iov.module.track;

import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;

import kotlin.jvm.functions.Function0;

/**
 * @description: 最新上报点provider
 */
public final class LatestPointDbProvider implements Function0<DeviceApi> {
    public static final LatestPointDbProvider INSTANCE = new LatestPointDbProvider();

    @Override
    public final DeviceApi invoke() {
        return ApiProvider.deviceApi();
    }
}
