/*
 * Fragment version of the map base. initViews, which BaseFragment.onCreateView calls after
 * binding, finds fragmentContainer in the root view, adds a BMAP or AMAP map fragment as a child
 * and registers for its ready callback. onMapReady stores the controller, marks the map ready and
 * turns off zoom, compass, scale controls and rotation. It then centers on the last known location
 * when there is one and hands off to the subclass's onMapReady.
 */
package com.lanvitor.app.iov.module.base;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.lanvitor.android.iov.map.controller.IMapController;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.R;

import map.lifecycle.MapFragmentHost;
import app.map.MapHelper;
import app.map.listener.MapReadyListener;
import view.error.ViewNotFoundException;

import kotlin.UninitializedPropertyAccessException;

import java.util.HashMap;

public abstract class BaseMapFragment extends BaseFragment implements MapReadyListener {

    public boolean mapReady;

    public IMapController mapController;

    public ViewGroup mapContainer;

    public final ViewGroup getMapContainer() {
        return mapContainer;
    }

    public final IMapController getMapController() {
        if (mapController == null) {
            throw new UninitializedPropertyAccessException("lateinit property mapController has not been initialized");
        }
        return mapController;
    }

    public boolean isMapReady() {
        return mapReady;
    }

    public void setMapReady(boolean ready) {
        this.mapReady = ready;
    }

    /**
     * Final alias of isMapReady, which subclasses may override along with setMapReady.
     */
    public final boolean isMapLoaded() {
        return isMapReady();
    }

    @Override
    public void initViews() {
        // initViews runs inside onCreateView, so a subclass layout without fragmentContainer makes
        // view creation fail.
        mapContainer = getRootView() != null ? getRootView().findViewById(R.id.fragmentContainer) : null;
        if (mapContainer == null) {
            throw new ViewNotFoundException(FrameLayout.class);
        }

        // The map fragment is added through getChildFragmentManager, so it lives inside this fragment
        // and goes with its view.
        MapFragmentHost bridge = MapHelper.createFragment(useAmap() ? MapHelper.MapType.AMAP : MapHelper.MapType.BMAP);
        // 天才的 androidx.fragment 居然可能返回 null
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().add(R.id.fragmentContainer, bridge.getFragment()).commit();
            // The listener is registered only when the transaction was made; with no child
            // manager, onMapReady never fires and mapReady stays false.
            bridge.setOnMapReadyListener(this);
        }
    }

    /**
     * 地图页面默认使用百度地图，如果需要使用高德，请覆写这个方法返回true
     *
     * @return 是否使用高德
     */
    public boolean useAmap() {
        return false;
    }


    /**
     * Final here, unlike in BaseMapActivity, so map fragments always center on the last location
     * when one exists.
     */
    public final boolean shouldCenterOnLocation() {
        return true;
    }

    @Override
    public void onMapReady(IMapController map) {
        // There is no finishing or attachment check here, unlike in the activity, so every
        // callback stores the controller and runs the subclass hook.
        mapController = map;
        // Goes through setMapReady, so a subclass that overrides it sees the change.
        setMapReady(true);

        map.setZoomControlsEnabled(false);
        map.setCompassEnabled(false);
        map.setScaleControlsEnabled(false);

        map.setRotateGesturesEnabled(false); // Disable rotation

        // Center to location
        LatLng lastLocation = MapHelper.getLastLocation(getContext());
        if (lastLocation != null && shouldCenterOnLocation()) {
            map.animateTo(lastLocation, false, 13.0f);
        }
        onMapReady();
    }

    public abstract void onMapReady();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // BaseFragment.onDestroyView already reaches the override below, so this call clears the
        // same field again.
        clearCachedViews();
    }

    /**
     * Hides BaseFragment.cachedViews; the override below clears this field, not the base one.
     */
    public HashMap cachedViews;

    @Override
    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }
}
