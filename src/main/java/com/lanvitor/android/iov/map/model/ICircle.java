/*
 * Lets callers move, resize or remove a circle already drawn.
 */
package com.lanvitor.android.iov.map.model;

/**
 * 地图上的圆
 */
public interface ICircle {

    LatLng getCenter();

    void setCenter(LatLng center);

    void setRadius(int radius);

    void remove();
}
