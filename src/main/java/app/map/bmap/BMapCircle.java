/*
 * Wraps a Baidu Circle behind ICircle. Centers are converted between the shared LatLng model and
 * Baidu's type through CoordinateUtils on every get and set. Radius changes and removal pass
 * straight to the Baidu circle.
 */
package app.map.bmap;

import com.baidu.mapapi.map.Circle;
import com.lanvitor.android.iov.map.model.ICircle;
import com.lanvitor.android.iov.map.model.LatLng;

import app.map.util.CoordinateUtils;

public class BMapCircle implements ICircle {

    public Circle circle;
    
    public BMapCircle(Circle circle) {
        super();
        this.circle = circle;
    }
    
    @Override
    public LatLng getCenter() {
        return CoordinateUtils.fromBaidu(circle.getCenter());
    }

    @Override
    public void remove() {
        circle.remove();
    }

    @Override
    public void setCenter(LatLng center) {
        circle.setCenter(CoordinateUtils.toBaidu(center));
    }

    @Override
    public void setRadius(int radius) {
        circle.setRadius(radius);
    }
}
