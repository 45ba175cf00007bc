/*
 * Builds the shared "app_config" PrefsStore from the application context each time it is invoked.
 * It is exposed as one singleton Function0 so Kotlin lazy can take it, as BaseFragment does.
 */
package com.lanvitor.app.iov.module.base;

import com.lanvitor.app.iov.App;

import app.util.PrefsStore;

import kotlin.jvm.functions.Function0;

public final class AppConfigProvider implements Function0<PrefsStore> {

    public static final AppConfigProvider instance = new AppConfigProvider();

    @Override
    public final PrefsStore invoke() {
        return PrefsStore.Companion.getInstance(App.Companion.getContext(), "app_config");
    }
}
