/*
 * Helpers for the upgrade flow: handing a downloaded APK to the system installer, checking
 * connectivity and whether notifications are enabled, and reading and comparing version names. The
 * network checks use the upgrade manager's stored context, while install and isNotificationEnabled
 * take the caller's. Versions are compared as numbers, one dotted part at a time.
 */
package app.upgrade2;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

import app.upgrade.UpgradeManager;

public class ApkInstaller {

    /** The FileProvider (res/xml/provider_apk) that hands the APK to the installer. */
    public static final String AUTHORITY_SUFFIX = ".upgrade.provider";

    public static void install(Context context, File apk) {
        // The authority must match a FileProvider declared with this suffix, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, apk);
        // The read grant lets the installer open the content URI, and NEW_TASK allows a start from
        // a non-activity context.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        // Only the active network is checked, so Wi-Fi that is connected but not the active
        // network counts as false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) UpgradeManager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no connectivity service or no active network, and both checks treat
        // that as offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNotificationEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }

    /** The config's version name when set, else the installed one. */
    public static String getVersionName() {
        // A non-empty configured name overrides the installed one, which is read only when no name
        // is configured.
        if (!TextUtils.isEmpty(UpgradeManager.config.getVersionName())) {
            return UpgradeManager.config.getVersionName();
        }
        Context context = UpgradeManager.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Dotted versions compared part by part as numbers ("1.10" after "1.9"; a missing part is 0):
     * below 0 when a is older, 0 when equal, above 0 when newer.
     */
    public static int compareVersion(String a, String b) {
        String[] partsA = a == null ? new String[0] : a.split("\\.");
        String[] partsB = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            // The loop runs to the length of the longer array, so extra parts count; for example,
            // 1.2.1 against 1.2 compares 1 with a missing 0 and returns a positive number.
            int diff = Integer.compare(number(partsA, i), number(partsB, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    static int number(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        // Drops everything from the first non-digit on, so 3-beta gives 3 and rc1 gives 0. A
        // leading number too large for int makes parseInt throw.
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
