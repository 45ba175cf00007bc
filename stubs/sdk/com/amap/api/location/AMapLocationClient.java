/*
 * Stand-in for the AMap Location SDK (not served by a package registry): only the members this app calls.
 * A location SDK is a device: fixes come from the setting "map.location" ("lat,lng", GCJ-02), read when location starts, then every interval.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final String LOCATION_SETTING = "map.location";

    public final Context context;
    public AMapLocationClientOption option = new AMapLocationClientOption();
    public AMapLocationListener listener;
    public boolean started;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started || listener == null) {
                return;
            }
            listener.onLocationChanged(currentLocation());
            handler.postDelayed(this, option.interval);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** Error 12 (no location permission / no fix) when the setting is absent. */
    static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation();
        String setting = System.getProperty(LOCATION_SETTING);
        if (setting == null || !setting.contains(",")) {
            location.errorCode = 12;
            return location;
        }
        String[] parts = setting.split(",");
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        // Only position and accuracy are set. The address stays null even with needAddress,
        // whereas the SDK would fill it in.
        location.accuracy = 10f;
        return location;
    }
}
