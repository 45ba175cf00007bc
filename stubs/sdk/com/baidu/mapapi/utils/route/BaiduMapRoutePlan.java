/*
 * Stand-in for the Baidu Map SDK (not served by a package registry): only the members this app calls.
 * Route hand-off to the Baidu Map app: starts its driving-route intent, which throws when the app is not installed.
 */
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public final class BaiduMapRoutePlan {

    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        String origin = option.startPoint != null
                ? String.format(Locale.US, "%f,%f", option.startPoint.latitude, option.startPoint.longitude)
                : option.startName;
        String uri = String.format(Locale.US, "baidumap://map/direction?origin=%s&destination=%f,%f&mode=driving&coord_type=gcj02",
                Uri.encode(origin), option.endPoint.latitude, option.endPoint.longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new IllegalStateException("Baidu Map is not installed");
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
