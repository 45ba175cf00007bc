/*
 * Stand-in for the Baidu Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public final List<Overlay> overlays = new ArrayList<>();
    public int mapType = MAP_TYPE_NORMAL;
    public boolean trafficEnabled;
    public InfoWindow infoWindow;
    public MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    public final UiSettings uiSettings = new UiSettings();
    public OnMapStatusChangeListener mapStatusChangeListener;
    public OnMarkerClickListener markerClickListener;
    public OnMapClickListener mapClickListener;
    public OnMapLoadedCallback mapLoadedCallback;
    /**
     * The map size is fixed at 1080 by 1920 pixels in this stub, while the Baidu SDK uses the size
     * of its view, so camera updates such as fitting bounds are computed for this fixed size.
     */
    int widthPx = 1080;
    int heightPx = 1920;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        infoWindow = null;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.apply(mapStatus, widthPx, heightPx);
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChangeStart(mapStatus);
        }
        mapStatus = next;
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChange(next);
            mapStatusChangeListener.onMapStatusChangeFinish(next);
        }
    }

    /**
     * This stub jumps to the new status at once and calls the start, change and finish callbacks
     * synchronously, unlike the Baidu SDK, which animates the camera over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }

    /** The overlays of one type, in drawing order. */
    public <T extends Overlay> List<T> getOverlays(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (type.isInstance(overlay)) {
                result.add(type.cast(overlay));
            }
        }
        return result;
    }

    static double mercatorY(double latitude) {
        double rad = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + rad / 2)));
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(mercatorY))) - Math.PI / 2);
    }

    /** The largest zoom (3..21) at which the bounds fit into the map. */
    static float zoomToFit(LatLngBounds bounds, int widthPx, int heightPx) {
        double lngSpan = Math.max(1e-6, bounds.northeast.longitude - bounds.southwest.longitude);
        double ySpan = Math.max(1e-6, mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude));
        double zoomX = Math.log(widthPx * 360.0 / (256 * lngSpan)) / Math.log(2);
        double zoomY = Math.log(heightPx * 360.0 / (256 * ySpan)) / Math.log(2);
        return (float) Math.max(3, Math.min(21, Math.floor(Math.min(zoomX, zoomY))));
    }
}
