/*
 * Stand-in for the Baidu Location SDK (not served by a package registry): only the members this app calls.
 * A location SDK is a device: fixes come from the setting "map.location" ("lat,lng", GCJ-02), read when location starts.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String LOCATION_SETTING = "map.location";

    public final Context context;
    public LocationClientOption option;
    public final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    public boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /** Reports one fix from the setting, on the main thread; no setting, no fix. */
    public void start() {
        // Baidu's client keeps reporting while started; this one reports once.
        started = true;
        final BDLocation location = currentLocation();
        if (location == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    static BDLocation currentLocation() {
        String setting = System.getProperty(LOCATION_SETTING);
        if (setting == null || !setting.contains(",")) {
            return null;
        }
        String[] parts = setting.split(",");
        BDLocation location = new BDLocation();
        // The option's coorType is ignored here; Baidu converts fixes to it.
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        location.radius = 10f;
        return location;
    }
}
