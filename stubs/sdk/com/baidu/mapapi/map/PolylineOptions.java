/*
 * Stand-in for the Baidu Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {

    List<LatLng> points;
    int color = 0xFF000000;
    int width = 5;
    boolean dottedLine;
    boolean keepScale;
    BitmapDescriptor customTexture;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions keepScale(boolean keepScale) {
        this.keepScale = keepScale;
        return this;
    }

    public PolylineOptions customTexture(BitmapDescriptor customTexture) {
        this.customTexture = customTexture;
        return this;
    }

    @Override
    Overlay newOverlay() {
        Polyline polyline = new Polyline();
        polyline.setPoints(points);
        polyline.color = color;
        polyline.width = width;
        polyline.dottedLine = dottedLine;
        polyline.keepScale = keepScale;
        polyline.customTexture = customTexture;
        return polyline;
    }
}
