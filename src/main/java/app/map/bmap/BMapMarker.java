/*
 * Adapts a Baidu Marker to IMarker, converting positions through CoordinateUtils and keeping a
 * data payload and an info-window view on the wrapper. Unlike AMapMarker, all info-window work
 * goes through BMapControllerImpl, with this wrapper as the key. Show, hide and the shown-state
 * query are all delegated to it. Moving the marker asks the controller to refresh, so any state it
 * keeps for this marker follows the new position.
 */
package app.map.bmap;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.lanvitor.android.iov.map.bmap.BMapControllerImpl;
import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.LatLng;

import app.map.util.CoordinateUtils;

public class BMapMarker implements IMarker {

    public Marker marker;
    /**
     * Opaque payload for callers; nothing in this class reads it.
     */
    public Object data;
    public BMapControllerImpl controller;
    public View infoWindowView;

    public BMapMarker(Marker marker, BMapControllerImpl controller) {
        super();
        this.marker = marker;
        this.controller = controller;
    }

    public View getInfoWindowView() {
        return infoWindowView;
    }

    public void setInfoWindowView(View infoWindowView) {
        this.infoWindowView = infoWindowView;
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public LatLng getPosition() {
        return CoordinateUtils.fromBaidu(marker.getPosition());
    }

    @Override
    public float getRotate() {
        return marker.getRotate();
    }

    @Override
    public void hideInfoWindow() {
        // The controller, not the Baidu marker, decides what hiding means for this wrapper.
        controller.hideInfoWindowOf(this);
    }

    @Override
    public boolean infoWindowIsShown() {
        return controller.isInfoWindowShownFor(this);
    }

    @Override
    public boolean isVisible() {
        return marker.isVisible();
    }

    @Override
    public void remove() {
        marker.remove();
        // The map marker is removed first, then the controller is told to hide any window tied to
        // this wrapper, so no window is left behind after removal.
        hideInfoWindow();
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public void setIcon(Bitmap icon) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
    }

    @Override
    public void setPosition(LatLng position) {
        marker.setPosition(CoordinateUtils.toBaidu(position));
        // Refreshing after the move lets the controller update whatever it shows for this marker
        // at the new position.
        controller.refreshInfoWindow(this);
    }

    @Override
    public void setRotate(float rotate) {
        marker.setRotate(rotate);
    }

    @Override
    public void setVisible(boolean isVisible) {
        marker.setVisible(isVisible);
    }

    @Override
    public void showInfoWindow() {
        // The default offset is -30, passed to the controller; AMapMarker uses 0.
        showInfoWindow(-30);
    }

    @Override
    public void showInfoWindow(@NonNull Integer offset) {
        controller.showMarkerInfoWindow(this, offset);
    }
}
