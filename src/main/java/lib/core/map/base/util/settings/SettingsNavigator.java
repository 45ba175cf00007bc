/*
 * Starts a system settings screen and reports false when no activity can handle the intent, so
 * callers can fall back.
 */
package lib.core.map.base.util.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开系统设置页；没有可打开的页面时返回 false
 */
public final class SettingsNavigator {

    public static boolean openLocationSettings(Context context) {
        return open(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static boolean openAppSettings(Context context) {
        // The package: URI names this app, so the details page opens for it.
        return open(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
    }

    /**
     * Only ActivityNotFoundException becomes false; any other exception still propagates.
     */
    private static boolean open(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
