/*
 * Stand-in for the Baidu Map SDK (not served by a package registry): only the members this app calls.
 * Initialisation only records its settings.
 */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    public static Context context;
    public static CoordType coordType = CoordType.BD09LL;
    public static boolean httpsEnabled;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static void setCoordType(CoordType coordType) {
        SDKInitializer.coordType = coordType;
    }

    public static void setHttpsEnable(boolean enabled) {
        httpsEnabled = enabled;
    }
}
