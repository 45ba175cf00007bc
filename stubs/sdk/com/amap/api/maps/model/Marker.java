/*
 * Stand-in for the AMap 3D Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {

    final AMap map;
    public LatLng position;
    public BitmapDescriptor icon;
    public final float anchorU;
    public final float anchorV;
    public Object object;
    public float rotateAngle;
    public boolean visible = true;
    public boolean infoWindowShown;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
    }

    public void setToTop() {
        map.overlays.remove(this);
        map.overlays.add(this);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** The adapter's view is what would be drawn above the marker. */
    public void showInfoWindow() {
        infoWindowShown = map.infoWindowAdapter != null && map.infoWindowAdapter.getInfoWindow(this) != null;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        map.overlays.remove(this);
    }
}
