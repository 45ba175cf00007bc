package com.lanvitor.app.iov.module.track;

import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @description: 常停车点provider
 */
public final class FrequentPointApiProvider extends Lambda<DeviceApi> implements Function0<DeviceApi> {
    public static final FrequentPointApiProvider INSTANCE = new FrequentPointApiProvider();

    @Override
    public final DeviceApi invoke() {
        return ApiProvider.deviceApi();
    }

    public FrequentPointApiProvider() {
        // The argument is the function's arity; invoke takes no parameters.
        super(0);
    }
}
