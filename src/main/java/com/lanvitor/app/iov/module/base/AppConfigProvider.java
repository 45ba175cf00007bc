package com.lanvitor.app.iov.module.base;

import com.lanvitor.app.iov.App;

import app.util.PrefsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One shared factory that builds the "app_config" store from the application context, so it is not
 * tied to any screen.
 */
public final class AppConfigProvider extends Lambda<PrefsStore> implements Function0<PrefsStore> {

    public AppConfigProvider() {
        super(0);
    }

    public static final AppConfigProvider instance = new AppConfigProvider();

    @Override
    public final PrefsStore invoke() {
        PrefsStore.Companion companion = PrefsStore.Companion;
        // Uses the application context rather than an activity, so the store outlives any screen.
        return companion.getInstance(App.Companion.getContext(), "app_config");
    }
}
