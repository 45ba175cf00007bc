/*
 * Combines map controls, projection, overlay management and lifecycle observation into one
 * controller contract, and adds setters for the map-click, marker-click and camera-change
 * listeners.
 */
package com.lanvitor.android.iov.map.controller;

import androidx.lifecycle.DefaultLifecycleObserver;

import map.overlay.MapControls;
import map.overlay.MapOverlayManager;
import map.overlay.MapProjection;
import app.map.listener.CameraListener;
import app.map.listener.MapClickListener;
import app.map.listener.MarkerClickListener;

/**
 * 地图控制器接口
 */
public interface IMapController extends MapControls, MapProjection, MapOverlayManager, DefaultLifecycleObserver {
    void setOnMapClickListener(MapClickListener listener);

    void setOnMarkerClickListener(MarkerClickListener listener);

    void setOnCameraChangeListener(CameraListener listener);
}
