/*
 * Polyline drawing values with defaults: an empty point list, width 10, a fixed opaque color, a
 * solid line and keepScale on.
 */
package com.lanvitor.android.iov.map.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线的参数；bitmap 为纹理，可为空
 */
public class PolylineOptions {

    /**
     * Starts as an empty list, so getPoints is non-null until setPoints(null) is called.
     */
    public List<LatLng> points = new ArrayList<>();
    public int width = 10;
    public int color = 0xFF2F6BFF;
    /**
     * dottedLine, keepScale and bitmap have getters but no setters, so they are set through the
     * public fields.
     */
    public boolean dottedLine;
    public boolean keepScale = true;
    public Bitmap bitmap;

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public boolean isKeepScale() {
        return keepScale;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
