package com.lanvitor.android.sdk.shareaction.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * A platform is set up when the app declares the activity its SDK calls back into.
 */
public class ShareConfigUtil {

    public static boolean isConfigWeChat(Context context) {
        return hasActivity(context, context.getPackageName() + ".wxapi.WXEntryActivity");
    }

    public static boolean isConfigDingDing(Context context) {
        return hasActivity(context, context.getPackageName() + ".ddshare.DDShareActivity");
    }

    static boolean hasActivity(Context context, String className) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context, className), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
