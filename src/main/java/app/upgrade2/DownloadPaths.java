package app.upgrade2;

import android.net.Uri;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

import app.upgrade.UpgradeManager;

/**
 * Where the upgrade keeps its files: the config's download path, or the app's files/upgrade
 * folder (which the APK FileProvider shares with the installer).
 */
public class DownloadPaths {

    /**
     * Last path segment of the URL, without query; "upgrade.apk" when the URL has no path segment.
     */
    public static String getFileName(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(path) ? "upgrade.apk" : path;
    }

    public static String getDownloadDir() {
        String dir = UpgradeManager.config.getDownloadPath();
        if (TextUtils.isEmpty(dir)) {
            dir = new File(UpgradeManager.getContext().getFilesDir(), "upgrade").getAbsolutePath();
        }
        // Created on every call so callers can write straight into the folder; a failed mkdirs is
        // not reported here.
        new File(dir).mkdirs();
        return dir;
    }

    public static String getUpgradeInfoPath() {
        return new File(getDownloadDir(), "upgrade_info.json").getAbsolutePath();
    }

    public static String getTargetFilePath(String dir, String name) {
        if (dir == null || name == null) {
            return null;
        }
        return new File(dir, name).getAbsolutePath();
    }

    public static String getTempFilePath(String targetPath) {
        // The download is written here first, e.g. /x/app.apk gives /x/app.apk.temp.
        return targetPath + ".temp";
    }

    public static String getInfoFilePath(String targetPath) {
        return targetPath + ".info";
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /**
     * Locale.ENGLISH keeps digits and separators ASCII whatever the device locale.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }

    /** Bytes free on the volume of path (its folder when the file is not there yet). */
    public static long getAvailableSpace(String path) {
        File file = new File(path);
        // A file not written yet is not a directory, so its parent folder is measured; StatFs
        // needs an existing path.
        File dir = file.isDirectory() ? file : file.getParentFile();
        return new StatFs(dir.getAbsolutePath()).getAvailableBytes();
    }
}
