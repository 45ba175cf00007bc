/*
 * Starts and stops location updates and accepts a listener for new locations.
 */
package map.lifecycle;

import app.map.listener.LocationListener;

/**
 * 定位服务
 */
public interface LocationService {
    void start();

    void stop();

    void registerLocationListener(LocationListener locationListener);
}
