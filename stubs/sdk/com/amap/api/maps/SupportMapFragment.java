/*
 * Stand-in for the AMap 3D Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back. The map is loaded once its view is attached.
 */
package com.amap.api.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final AMap map = new AMap();

    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFE8EEF2);
        view.post(() -> {
            if (map.mapLoadedListener != null) {
                map.mapLoadedListener.onMapLoaded();
            }
        });
        return view;
    }
}
