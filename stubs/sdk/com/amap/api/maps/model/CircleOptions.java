/*
 * Stand-in for the AMap 3D Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back.
 */
package com.amap.api.maps.model;

public final class CircleOptions {

    LatLng center;
    double radius;
    int fillColor = 0xFF000000;
    int strokeColor = 0xFF000000;
    float strokeWidth = 10f;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }
}
