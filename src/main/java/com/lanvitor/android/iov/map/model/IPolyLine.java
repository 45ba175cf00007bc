/*
 * Polyline handle whose points can be read, replaced or removed.
 */
package com.lanvitor.android.iov.map.model;

import java.util.List;

/**
 * 地图上的折线
 */
public interface IPolyLine {

    List<LatLng> getPoints();

    void setPoints(List<LatLng> latlngs);

    void remove();
}
