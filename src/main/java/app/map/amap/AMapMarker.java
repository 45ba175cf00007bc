/*
 * Adapts an AMap Marker to IMarker. Positions are converted through CoordinateUtils, and an
 * arbitrary data payload is kept alongside. Showing, hiding and querying the info window go to the
 * AMap marker itself. Showing one also reports this wrapper to AMapControllerImpl as its current
 * marker.
 */
package app.map.amap;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.lanvitor.android.iov.map.amap.AMapControllerImpl;
import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.LatLng;

import app.map.util.CoordinateUtils;

import java.util.Objects;

public class AMapMarker implements IMarker {

    public Marker marker;
    /**
     * Opaque payload for callers; nothing in this class reads it.
     */
    public Object data;
    public AMapControllerImpl controller;
    public View infoWindowView;

    public AMapMarker(Marker marker, AMapControllerImpl controller) {
        super();
        // A null marker fails here with NullPointerException, because every method dereferences
        // it; the controller is not checked and is first used in showInfoWindow.
        this.marker = Objects.requireNonNull(marker);
        this.controller = controller;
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
        return CoordinateUtils.fromAMap(marker.getPosition());
    }

    @Override
    public float getRotate() {
        return marker.getRotateAngle();
    }

    @Override
    public void hideInfoWindow() {
        marker.hideInfoWindow();
    }

    @Override
    public boolean infoWindowIsShown() {
        return marker.isInfoWindowShown();
    }

    @Override
    public boolean isVisible() {
        return marker.isVisible();
    }

    @Override
    public void remove() {
        marker.remove();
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
        marker.setPosition(CoordinateUtils.toAMap(position));
    }

    @Override
    public void setRotate(float rotate) {
        marker.setRotateAngle(rotate);
    }

    @Override
    public void setVisible(boolean isVisible) {
        marker.setVisible(isVisible);
    }

    @Override
    public void showInfoWindow() {
        // The no-argument form passes an offset of 0, while the Baidu marker's default is -30.
        showInfoWindow(0);
    }

    @Override
    public void showInfoWindow(@NonNull Integer offset) {
        marker.showInfoWindow();
        // Called after the window opens, so the controller learns which wrapper last showed its
        // info window.
        controller.setCurrentMarker(this);
    }
}
