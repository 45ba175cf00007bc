package com.lanvitor.android.iov.map.bmap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.map.listener.MapReadyListener;
import com.baidu.mapapi.map.MapView;

import map.lifecycle.MapFragmentHost;

/**
 * Map fragment that hands out a BMapControllerImpl once the Baidu map finishes loading.
 */
public class BMapFragment extends Fragment implements MapFragmentHost {

    public MapReadyListener mapReadyListener;

    public MapView mapView;

    /**
     * Create a map fragment.
     */
    public static BMapFragment newInstance() {
        return new BMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        // As with AMapFragment, the controller is created once the map has loaded and while the
        // fragment is attached, bound to the view lifecycle.
        mapView.getMap().setOnMapLoadedCallback(() -> {
            // Without a listener the map still loads, but no controller is made.
            if (mapReadyListener != null && getContext() != null) {
                // The controller is tied to the view lifecycle, not the fragment's.
                mapReadyListener.onMapReady(new BMapControllerImpl(this, mapView, getViewLifecycleOwner()));
            }
        });
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView follows the fragment's resume and pause.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed with the view, since each onCreateView makes a new MapView.
        mapView.onDestroy();
    }

    @Override
    public void setOnMapReadyListener(MapReadyListener mapReadyListener) {
        this.mapReadyListener = mapReadyListener;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
