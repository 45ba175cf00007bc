/*
 * Looks up installed package information through a PackageManager held in a static field, and
 * exposes the package's version code and version name.
 */
package app.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

public final class AppPackage {
    /**
     * Set by setPackageManager; until then, each lookup throws on the null manager, and the catch
     * turns that into null.
     */
    public static PackageManager packageManager;

    public final PackageInfo info;

    public AppPackage(PackageInfo packageInfo) {
        this.info = packageInfo;
    }

    @Nullable
    public static AppPackage find(String packageName) {
        return findWithFlags(packageName, 0);
    }

    @Nullable
    public static AppPackage findWithFlags(String packageName, int flags) {
        try {
            return new AppPackage(packageManager.getPackageInfo(packageName, flags));
        } catch (Exception e) {
            return null;
        }
    }

    public static void setPackageManager(PackageManager manager) {
        packageManager = manager;
    }

    public int getVersionCode() {
        return info.versionCode;
    }

    public String getVersionName() {
        return info.versionName;
    }

}
