/*
 * Helpers that check values and read the host app's own package info and manifest meta-data.
 * Package lookups that fail give 0 or null rather than throwing. Only checkNotNull, and a required
 * meta-data key that is absent, throw.
 */
package app.sdk.config;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * <p>Checks and manifest reads of host</p>
 */
final class SdkUtils {

    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * A required meta-data entry that the manifest lacks throws.
     */
    static void checkMetaData(Application application, String key, boolean required) {
        Bundle metaData = getMetaData(application);
        // A key whose value is null counts as absent; when the key is not required, the method
        // does nothing.
        if (required && (metaData == null || metaData.get(key) == null)) {
            throw new IllegalStateException("meta-data " + key + " is missing in AndroidManifest.xml");
        }
    }

    static int getVersionCode(Application application) {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 here means the package could not be read.
            return 0;
        }
    }

    static String getScheme(Application application) {
        Bundle metaData = getMetaData(application);
        // Null when the meta-data or the key is absent, or when the value is not a string.
        return metaData == null ? null : metaData.getString("com.lanvitor.sdk.scheme");
    }

    private static Bundle getMetaData(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
