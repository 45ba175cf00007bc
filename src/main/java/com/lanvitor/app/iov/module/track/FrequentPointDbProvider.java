package com.lanvitor.app.iov.module.track;

import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @description: 常停车点provider
 */
public final class FrequentPointDbProvider extends Lambda<DeviceApi> implements Function0<DeviceApi> {
    public static final FrequentPointDbProvider INSTANCE = new FrequentPointDbProvider();

    @Override
    public final DeviceApi invoke() {
        return ApiProvider.deviceApi();
    }

    public FrequentPointDbProvider() {
        // The argument is the function's arity; invoke takes no parameters.
        super(0);
    }
}
