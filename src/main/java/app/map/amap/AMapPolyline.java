/*
 * Wraps an AMap Polyline behind IPolyLine. Point lists are converted between the shared LatLng
 * model and AMap's type through CoordinateUtils in both directions, so callers never handle AMap
 * coordinates.
 */
package app.map.amap;

import com.amap.api.maps.model.Polyline;
import com.lanvitor.android.iov.map.model.IPolyLine;
import com.lanvitor.android.iov.map.model.LatLng;

import app.map.util.CoordinateUtils;

import java.util.List;

public class AMapPolyline implements IPolyLine {

    public Polyline polyline;

    public AMapPolyline(Polyline polyline) {
        super();
        this.polyline = polyline;
    }

    @Override
    public List<LatLng> getPoints() {
        return CoordinateUtils.fromAMapList(polyline.getPoints());
    }

    @Override
    public void remove() {
        polyline.remove();
    }

    @Override
    public void setPoints(List<LatLng> latlngs) {
        polyline.setPoints(CoordinateUtils.toAMapList(latlngs));
    }
}
