/*
 * Gives empty onCameraChange and onCameraIdle bodies, so subclasses need only implement
 * onCameraMove.
 */
package app.map.listener;

import com.lanvitor.android.iov.map.model.LatLng;

public abstract class CameraListenerAdapter implements CameraListener {
    @Override
    public void onCameraChange(LatLng position, float zoom) {

    }

    @Override
    public void onCameraIdle(LatLng position, float zoom) {

    }
}
