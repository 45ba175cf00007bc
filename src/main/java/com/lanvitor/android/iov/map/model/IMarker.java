/*
 * Map-independent marker handle. It can carry caller data, be moved, rotated, re-iconed, hidden,
 * shown or removed, and can show an info window with an optional offset.
 */
package com.lanvitor.android.iov.map.model;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * 地图上的标记，与地图 SDK 无关
 */
public interface IMarker {

    /**
     * Arbitrary caller data kept on the marker.
     */
    Object getData();

    void setData(Object data);

    LatLng getPosition();

    void setPosition(LatLng position);

    float getRotate();

    void setRotate(float rotate);

    void setIcon(Bitmap icon);

    void hideInfoWindow();

    boolean infoWindowIsShown();

    boolean isVisible();

    void setVisible(boolean isVisible);

    void remove();

    void showInfoWindow();

    void showInfoWindow(@NonNull Integer offset);
}
