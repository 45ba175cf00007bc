package com.lanvitor.app.iov.module.track;

import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @description: 最新上报点provider
 */
public final class LatestPointDbProvider extends Lambda<DeviceApi> implements Function0<DeviceApi> {
    public static final LatestPointDbProvider INSTANCE = new LatestPointDbProvider();

    @Override
    public final DeviceApi invoke() {
        return ApiProvider.deviceApi();
    }

    public LatestPointDbProvider() {
        // The argument is the function's arity; invoke takes no parameters.
        super(0);
    }
}
