/*
 * Carries the values for drawing a circle (center, radius, fill and stroke colors, and stroke
 * width) as public fields with matching accessors.
 */
package com.lanvitor.android.iov.map.model;

/**
 * 圆的参数，半径单位为米
 */
public class CircleOptions {

    public LatLng center;
    /**
     * An integer in meters, so radii below one meter cannot be expressed.
     */
    public int radius;
    /**
     * Colors and stroke width stay 0 unless set, since no defaults are assigned.
     */
    public int fillColor;
    public int strokeColor;
    public int strokeWidth;

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
