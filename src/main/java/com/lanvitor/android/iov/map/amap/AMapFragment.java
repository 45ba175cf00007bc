/*
 * Hosts an AMap SupportMapFragment and hands a new controller to the registered listener once the
 * map has finished loading.
 */
package com.lanvitor.android.iov.map.amap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.map.listener.MapReadyListener;
import com.amap.api.maps.SupportMapFragment;

import map.lifecycle.MapFragmentHost;

public class AMapFragment extends SupportMapFragment implements MapFragmentHost {

    public MapReadyListener mapReadyListener;

    /**
     * Create a map fragment.
     */
    public static AMapFragment newInstance() {
        return new AMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A new load listener, and with it a new controller, is set up each time the view is
        // created. The controller is bound to the view's lifecycle.
        getMap().setOnMapLoadedListener(() -> {
            // The controller is skipped if no listener was set before the map loaded, or if the
            // fragment has no context by then.
            if (mapReadyListener != null && getContext() != null) {
                mapReadyListener.onMapReady(new AMapControllerImpl(this, getMap(), getViewLifecycleOwner()));
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setOnMapReadyListener(MapReadyListener mapReadyListener) {
        this.mapReadyListener = mapReadyListener;
    }

    @Override
    public Fragment getFragment() {
        // Returns this fragment itself.
        return this;
    }
}
