/*
 * Answers whether a given package is on the device, in two ways. checkInstalled asks the package
 * manager for that one package and treats any exception as absent. isInstallTarget scans every
 * installed package and also requires its application to be enabled. The two named helpers use the
 * scan with the two package-name constants.
 */
package com.lanvitor.android.sdk.shareaction.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class SharePkgUtil {
    public static final String QQ_PKG_NAME = "com.tencent.mobileqq";
    public static final String WECHAT_PKG_NAME = "com.tencent.mm";

    public static boolean checkInstalled(Context context,String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            return true;
        }
        return false;
    }

    public static boolean isInstallQQ(Context context) {
        return isInstallTarget(context,QQ_PKG_NAME);
    }

    public static boolean isInstallTarget(Context context,String targetPkgName) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pinfo = manager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                PackageInfo pn = pinfo.get(i);
                // Both the name match and the enabled flag are needed, so a disabled install
                // counts as absent.
                if (pn.packageName.equals(targetPkgName) && pn.applicationInfo.enabled) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isInstallWeChat(Context context) {
        return isInstallTarget(context,WECHAT_PKG_NAME);
    }
}
