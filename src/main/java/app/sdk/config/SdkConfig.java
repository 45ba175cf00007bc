/*
 * Holds the host application and its build type, checks two required manifest meta-data entries,
 * and caches the version code and scheme read from the application at construction.
 */
package app.sdk.config;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * <p>Configuration of host</p>
 *
 */
public final class SdkConfig {

    public final Application application;

    public final BuildType buildType;

    public final int versionCode;

    public final String scheme;

    /**
     * Both arguments pass through SdkUtils.checkNotNull before use, and all fields are final, so
     * the values stay fixed for the lifetime of this config.
     */
    public SdkConfig(Application application, BuildType buildType) {
        this.application = SdkUtils.checkNotNull(application);
        this.buildType = SdkUtils.checkNotNull(buildType);

        SdkUtils.checkMetaData(this.application, "com.lanvitor.sdk.appName", true);
        SdkUtils.checkMetaData(this.application, "com.lanvitor.sdk.scheme", true);

        // Cache values.
        this.versionCode = SdkUtils.getVersionCode(this.application);
        this.scheme = SdkUtils.getScheme(this.application);
    }

    @NonNull
    public Application getApplication() {
        return application;
    }

    @NonNull
    public BuildType getBuildType() {
        return buildType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getScheme() {
        return scheme;
    }
}
