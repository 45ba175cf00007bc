package com.lanvitor.app.iov.module.track;

import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @description: 最新上报点provider
 */
public final class LatestPointApiProvider extends Lambda<DeviceApi> implements Function0<DeviceApi> {
    public static final LatestPointApiProvider INSTANCE = new LatestPointApiProvider();

    @Override
    public final DeviceApi invoke() {
        return ApiProvider.deviceApi();
    }

    public LatestPointApiProvider() {
        // The argument is the function's arity; invoke takes no parameters.
        super(0);
    }
}
