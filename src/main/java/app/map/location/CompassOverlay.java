/*
 * Draws a my-location marker on the map and turns it with orientation sensor readings.
 * setLocationData creates the marker through the map controller on its first call and afterwards
 * only moves it, while onSensorChanged sets its rotation. The caller must register and unregister
 * the sensor listener itself. Sensor readings that arrive before the first location are dropped,
 * because no marker exists yet to rotate.
 */
package app.map.location;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.map.R;
import com.lanvitor.android.iov.map.controller.IMapController;
import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.MarkerOptions;
import com.lanvitor.android.iov.map.model.MyLocationData;

public class CompassOverlay implements SensorEventListener {
    public Context context;
    // 地图对象
    public IMapController mapController;
    /**
     * 罗盘Marker
     */
    public IMarker marker;
    public MyLocationData locationData;
    // 是否要始终位于最顶端
    public boolean setToTop = true;

    // 方向传感器
    public SensorManager sensorManager;
    public Sensor sensor;

    /**
     * Looks up the deprecated orientation sensor; on a device without one, sensor stays null and
     * registerListener and unregisterListener do nothing.
     */
    public CompassOverlay(@NonNull Context context, @NonNull IMapController mapController) {
        this.context = context;
        this.mapController = mapController;
        // 获取方向传感器
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    /**
     * 设置罗盘是否置顶, 默认true
     */
    public void setSetToTop(boolean setToTop){
        // Read only when the marker is first created, so changing it later has no effect on a
        // marker that already exists.
        this.setToTop = setToTop;
    }

    /**
     * 设置位置信息
     */
    public void setLocationData(MyLocationData locationData) {
        this.locationData = locationData;
        updateMarker();
    }

    /**
     * 注册方向传感器监听
     */
    public void registerListener() {
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 取消方向传感器监听
     */
    public void unregisterListener() {
        if (sensor != null) {
            sensorManager.unregisterListener(this);
        }
    }

    // 更新标签位置
    public final void updateMarker() {
        // locationData must be non-null by now, since its lat and lng are read without a check.
        LatLng position = new LatLng(locationData.getLat(), locationData.getLng());
        if (marker==null){
            MarkerOptions options = new MarkerOptions();
            options.setPosition(position);
            options.setSetToTop(setToTop);
            options.setIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_map_my_location));
            marker = mapController.addMarker(options);
        }else {
            marker.setPosition(position);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float rotate = event.values[0];
        if (marker != null) {
            // values[0] is the azimuth in degrees, 0 to 360; the marker is turned the opposite
            // way, e.g. azimuth 90 gives rotation 270.
            marker.setRotate(360f - rotate);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
