/*
 * Base activity for map screens. After BaseActivity.onCreate has set the layout, it finds
 * fragmentContainer and adds a BMAP or AMAP map fragment there, chosen by useAmap. When the map
 * reports ready, the controller is stored and zoom, compass, scale and rotation are turned off.
 * The camera moves to the last known location if there is one, and then the subclass's onMapReady
 * runs.
 */
package com.lanvitor.app.iov.module.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanvitor.android.iov.map.controller.IMapController;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.R;

import app.map.MapHelper;
import map.lifecycle.MapFragmentHost;
import app.map.listener.MapReadyListener;
import view.error.ViewNotFoundException;

import kotlin.UninitializedPropertyAccessException;

/**
 * 地图基类 Activity
 */
public abstract class BaseMapActivity extends BaseActivity implements MapReadyListener {

    public boolean mapReady; // 地图是否已经准备完毕

    public IMapController mapController;

    public ViewGroup mapContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mapContainer = (ViewGroup) findViewById(R.id.fragmentContainer);
        // The subclass layout must contain a fragmentContainer view; without one the activity
        // fails here rather than in the fragment transaction.
        if (mapContainer == null) {
            throw new ViewNotFoundException(FrameLayout.class);
        }
        MapFragmentHost bridge = MapHelper.createFragment(useAmap() ? MapHelper.MapType.AMAP : MapHelper.MapType.BMAP);
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, bridge.getFragment()).commit();
        // commit is asynchronous, so the map fragment is not yet attached when the listener is
        // registered.
        bridge.setOnMapReadyListener(this);
    }

    /**
     * 地图页面默认使用百度地图，如果需要使用高德，请覆写这个方法返回true
     *
     * @return 是否使用高德
     */
    public boolean useAmap() {
        return false;
    }

    public boolean shouldCenterOnLocation() {
        return true;
    }

    @Override
    public void onMapReady(IMapController map) {
        // A map that becomes ready after finish() is ignored, so mapReady stays false and the
        // subclass hook never runs.
        if (isFinishing()) return;

        mapController = map;
        mapReady = true;

        map.setZoomControlsEnabled(false);
        map.setCompassEnabled(false);
        map.setScaleControlsEnabled(false);

        map.setRotateGesturesEnabled(false); // Disable rotation

        // Center to location
        LatLng lastLocation = MapHelper.getLastLocation(asContext());
        if (lastLocation != null && shouldCenterOnLocation()) {
            map.animateTo(lastLocation, false, 13.0f);
        }
        // Subclasses get onMapReady only after the controller is stored and the defaults are
        // applied.
        onMapReady();
    }

    public abstract void onMapReady();

    public final ViewGroup getMapContainer() {
        return mapContainer;
    }

    /**
     * True once onMapReady has stored the controller; stays false if the activity was finishing
     * when the map came up.
     */
    public final boolean isInputValid() {
        return mapReady;
    }

    public final IMapController getMapController() {
        // Works like a Kotlin lateinit: a call before onMapReady throws instead of returning null.
        if (mapController == null) {
            throw new UninitializedPropertyAccessException("lateinit property mapController has not been initialized");
        }
        return mapController;
    }
}
