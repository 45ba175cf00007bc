/*
 * Wraps a Baidu Polyline behind IPolyLine. Point lists are converted between the shared LatLng
 * model and Baidu's type through CoordinateUtils in both directions, so callers never handle Baidu
 * coordinates.
 */
package app.map.bmap;

import com.baidu.mapapi.map.Polyline;
import com.lanvitor.android.iov.map.model.IPolyLine;
import com.lanvitor.android.iov.map.model.LatLng;

import app.map.util.CoordinateUtils;

import java.util.List;

public class BMapPolyline implements IPolyLine {

    public Polyline polyline;

    public BMapPolyline(Polyline polyline) {
        super();
        this.polyline = polyline;
    }

    @Override
    public List<LatLng> getPoints() {
        return CoordinateUtils.fromBaiduList(polyline.getPoints());
    }

    @Override
    public void remove() {
        polyline.remove();
    }

    @Override
    public void setPoints(List<LatLng> latlngs) {
        polyline.setPoints(CoordinateUtils.toBaiduList(latlngs));
    }
}
