package app.sdk.config;

import android.app.Application;

/**
 * <p>Manager of host on initializing and configurations</p>
 *
 */
public final class SdkManager {
    /**
     * Null until init runs; getConfig callers such as resolveUrl and ShareSdk.getContext depend
     * on init being called first.
     */
    public static SdkConfig config;

    /**
     * @param application Application to be used, cannot be null.
     */
    public static void init(Application application, BuildType buildType, InitListener listener) {
        config = new SdkConfig(application, buildType);
        // Only validates that the listener is non-null; the assignment to the parameter is not
        // stored anywhere.
        listener = SdkUtils.checkNotNull(listener);
    }


    public static SdkConfig getConfig() {
        return config;
    }

    public interface InitListener {
    }
}
