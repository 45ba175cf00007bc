/*
 * Holds process-wide network settings that other classes read at run time: the environment URL
 * selector that RetrofitHolder needs before it first loads, a toast callback that BaseObserver
 * uses for failure messages, and an error callback that RxTransformers posts for the login-expired
 * code.
 */
package network.core;

import app.sdk.config.EnvironmentUrls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BaseUrlConfig {

    /**
     * Must be set before RetrofitHolder is first touched, because its static initializer reads
     * this once and throws if it is null.
     */
    public static EnvironmentUrls baseUrlSelector;

    public static Function1<? super String, Unit> toastCallback;

    public static Function1<? super String, Unit> errorCallback;

    public static final BaseUrlConfig INSTANCE = new BaseUrlConfig();

    public final EnvironmentUrls getBaseUrlSelector() {
        return baseUrlSelector;
    }

    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getToastCallback() {
        return (Function1<String, Unit>) toastCallback;
    }

    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getErrorCallback() {
        return (Function1<String, Unit>) errorCallback;
    }

    public final void setBaseUrlSelector(EnvironmentUrls baseUrlSelector) {
        BaseUrlConfig.baseUrlSelector = baseUrlSelector;
    }

    public final void setToastCallback(Function1<? super String, Unit> toastCallback) {
        BaseUrlConfig.toastCallback = toastCallback;
    }

    public final void setErrorCallback(Function1<? super String, Unit> errorCallback) {
        BaseUrlConfig.errorCallback = errorCallback;
    }
}
