/*
 * Singleton supplier that returns ApiProvider.deviceApi(); the frequent-point presenter wraps it
 * in LazyKt.lazy, so the lookup happens on first use.
 */
package com.lanvitor.app.iov.module.track;

import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;

import kotlin.jvm.functions.Function0;

/**
 * @description: 常停车点provider
 */
public final class FrequentPointDbProvider implements Function0<DeviceApi> {
    public static final FrequentPointDbProvider INSTANCE = new FrequentPointDbProvider();

    @Override
    public final DeviceApi invoke() {
        return ApiProvider.deviceApi();
    }
}
