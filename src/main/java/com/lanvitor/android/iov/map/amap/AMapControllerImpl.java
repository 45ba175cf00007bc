/*
 * Translates calls on the app's map interface into AMap calls, converting model types with
 * CoordinateUtils and wrapping the created overlays in AMapMarker, AMapPolyline and AMapCircle.
 * The AMap click and camera listeners are installed once, from the constructor, and read the
 * listener fields on every event, so a listener set later still takes effect. Location tracking
 * pairs a CompassOverlay with an AMapLocator and feeds each fix into the overlay. The lifecycle's
 * onDestroy stops both. Each marker carries its AMapMarker as the AMap object, and the info-window
 * and marker-click paths cast it back.
 */
package com.lanvitor.android.iov.map.amap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.map.amap.AMapCircle;
import app.map.amap.AMapLocator;
import app.map.amap.AMapMarker;
import app.map.amap.AMapPolyline;
import map.lifecycle.LocationService;
import app.map.listener.CameraListener;
import app.map.listener.LocationListener;
import app.map.listener.MapClickListener;
import app.map.listener.MarkerClickListener;
import app.map.callback.InfoWindowAdapter;
import app.map.location.CompassOverlay;
import app.map.util.CoordinateUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.lanvitor.android.iov.map.controller.IMapController;
import com.lanvitor.android.iov.map.helper.LocationPermissionHelper;
import com.lanvitor.android.iov.map.model.CircleOptions;
import com.lanvitor.android.iov.map.model.ICircle;
import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.IPolyLine;
import com.lanvitor.android.iov.map.model.MarkerOptions;
import com.lanvitor.android.iov.map.model.MyLocationData;
import com.lanvitor.android.iov.map.model.PolylineOptions;

import java.util.List;

/**
 * Adapts an AMap instance to IMapController. Registered as a lifecycle observer of the given
 * owner; its destruction stops the location tracking.
 */
public class AMapControllerImpl implements IMapController {

    /**
     * Every method reaches the map through getMap(). The constructor takes it as non-null, yet
     * setupMapListeners still checks it for null.
     */
    public AMap map;

    /**
     * Read from the fragment once, at construction, and later used to build the overlay and the
     * locator. Fragment.getContext() returns null when the fragment is not attached.
     */
    public Context context;
    /**
     * This field and locationSource stay null until startLocationTracking runs. Each later call
     * replaces both, which is why onDestroy checks them for null.
     */
    public CompassOverlay locationClient;
    public LocationService locationSource;

    public Fragment fragment;
    public LifecycleOwner lifecycleOwner;
    /**
     * The only marker that hideInfoWindow acts on. It is set only through setCurrentMarker, and
     * clear() does not reset it.
     */
    public AMapMarker currentMarker;
    /**
     * These listener fields are read when an event arrives, not when the map listener is
     * installed. If a field is null, that event is dropped.
     */
    public InfoWindowAdapter infoWindowAdapter;
    public CameraListener cameraChangeListener;
    public MarkerClickListener markerClickListener;
    public MapClickListener mapClickListener;


    /**
     * The fields must be assigned before setupMapListeners, because it reads the map through
     * getMap(). The observer is added last, so lifecycle callbacks only ever see a fully built
     * instance.
     */
    public AMapControllerImpl(Fragment fragment, @NonNull AMap map, LifecycleOwner lifecycleOwner) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.lifecycleOwner = lifecycleOwner;
        this.map = map;
        setupMapListeners();
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    /**
     * Also called by startLocationTracking to stop a previous session. The fields are not cleared
     * afterwards, so they still refer to the stopped objects.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (locationSource != null) {
            locationSource.stop();
        }
        if (locationClient != null) {
            locationClient.unregisterListener();
        }
    }

    @Override
    public void setOnMapClickListener(MapClickListener mapClickListener) {
        this.mapClickListener = mapClickListener;
    }

    @Override
    public void setOnMarkerClickListener(MarkerClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }

    @Override
    public void setOnCameraChangeListener(CameraListener cameraChangeListener) {
        this.cameraChangeListener = cameraChangeListener;
    }

    /**
     * When checkPermission is true, tracking starts only when the helper invokes the callback it
     * was given. This method can therefore return before tracking begins.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setLocationTracking(LocationListener locationListener, boolean setToTop, boolean checkPermission) {
        if (checkPermission) {
            LocationPermissionHelper helper = new LocationPermissionHelper(this.fragment, lifecycleOwner, () -> startLocationTracking(locationListener, setToTop));
            helper.requestLocationPermission();
        } else {
            startLocationTracking(locationListener, setToTop);
        }
    }

    /**
     * locationClient is registered before locationSource starts, so the overlay is listening
     * before the first fix can arrive.
     */
    public final void startLocationTracking(LocationListener locationListener, boolean setToTop) {
        // Each call builds a new overlay and locator; those of an earlier call are stopped first.
        onDestroy(lifecycleOwner);
        locationClient = new CompassOverlay(context, this);
        locationClient.setSetToTop(setToTop);
        locationSource = new AMapLocator(context);
        locationClient.registerListener();
        locationSource.registerLocationListener(location -> {
            // Each fix is first copied into MyLocationData for the overlay, and only then reported
            // to the caller's listener, which may be null.
            MyLocationData locData = new MyLocationData.Builder()
                .lat(location.getLatLng().getLat())
                .lng(location.getLatLng().getLng())
                .accuracy(location.getAccuracy())
                .direction(location.getDirection())
                .build();
            locationClient.setLocationData(locData);
            if (locationListener != null) {
                locationListener.onLocationChanged(location);
            }
        });
        // Tracking starts right after the listener is registered, within the same call.
        locationSource.start();
    }

    /**
     * Returns 2 for satellite and 1 for every other AMap type. A map in any non-satellite mode
     * therefore reads as 1, not only normal.
     */
    @Override
    public int getMapType() {
        return (getMap().getMapType() != AMap.MAP_TYPE_SATELLITE) ? 1 : 2;
    }

    /**
     * Only 1 and 2 are mapped. Any other value falls through the switch and leaves the map type
     * unchanged.
     */
    @Override
    public void setMapType(int mapType) {
        switch (mapType) {
            case 1: {
                getMap().setMapType(AMap.MAP_TYPE_NORMAL);
                break;
            }
            case 2: {
                getMap().setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
            }
        }
    }

    @Override
    public boolean isTrafficEnabled() {
        return getMap().isTrafficEnabled();
    }

    @Override
    public void setTrafficEnabled(boolean isTrafficEnabled) {
        getMap().setTrafficEnabled(isTrafficEnabled);
    }

    /**
     * Each call installs a new AMap adapter. The field is read on every callback, so the most
     * recently passed adapter is the one that answers.
     */
    @Override
    public void addListener(InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;

        // Every marker's object must be an AMapMarker, as set by addMarker; a marker added
        // directly to the AMap without one would fail the cast here. The view is stored on the
        // marker before binding so the adapter can find it while binding.
        getMap().setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // The view is created and bound on every call, and the marker keeps whichever view
                // was created last.
                AMapMarker aMapMarker = (AMapMarker) marker.getObject();
                View view = AMapControllerImpl.this.infoWindowAdapter.createInfoWindow(aMapMarker);
                aMapMarker.setInfoWindowView(view);
                AMapControllerImpl.this.infoWindowAdapter.bindInfoWindow(aMapMarker, view);
                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Content comes only from getInfoWindow, which builds the whole window.
                return null;
            }
        });
    }

    /**
     * The icon, position and anchor are all set before the marker is added. setToTop can only run
     * afterwards, because it acts on the created Marker.
     */
    @Override
    public IMarker addMarker(MarkerOptions markerOptions) {
        com.amap.api.maps.model.MarkerOptions options = new com.amap.api.maps.model.MarkerOptions();
        options.position(CoordinateUtils.toAMap(markerOptions.getPosition()));
        options.icon(BitmapDescriptorFactory.fromBitmap(markerOptions.getIcon()));
        options.anchor(markerOptions.getAnchorX(), markerOptions.getAnchorY());

        Marker marker = getMap().addMarker(options);
        if (markerOptions.isSetToTop()) {
            marker.setToTop();
        }
        AMapMarker aMapMarker = new AMapMarker(marker, this);
        // This link is what lets the marker-click and info-window handlers recover the wrapper
        // from a raw AMap marker.
        marker.setObject(aMapMarker);
        return aMapMarker;
    }

    /**
     * Uses a fixed 150-pixel padding on all four sides, routed through fitPoints.
     */
    @Override
    public void moveToPoints(List<com.lanvitor.android.iov.map.model.LatLng> latLngList, boolean needAmin) {
        fitPoints(latLngList, needAmin, 150, 150);
    }

    /**
     * A null options object adds nothing and returns null. A custom texture is applied only when a
     * bitmap is present, and the colour, width and dotted flag are set in either case.
     */
    @Override
    public IPolyLine addPolyline(PolylineOptions polylineOptions) {
        if (polylineOptions == null) {
            return null;
        }
        com.amap.api.maps.model.PolylineOptions options = new com.amap.api.maps.model.PolylineOptions();
        options.setPoints(CoordinateUtils.toAMapList(polylineOptions.getPoints()));
        options.color(polylineOptions.getColor());
        options.setDottedLine(polylineOptions.isDottedLine());
        options.width(polylineOptions.getWidth());
        if (polylineOptions.getBitmap() != null) {
            options.setCustomTexture(BitmapDescriptorFactory.fromBitmap(polylineOptions.getBitmap()));
        }
        return new AMapPolyline(getMap().addPolyline(options));
    }

    @Override
    public ICircle addCircle(CircleOptions circleOptions) {
        // The radius in metres comes from circleOptions.
        Circle circle = getMap().addCircle(new com.amap.api.maps.model.CircleOptions()
                .center(CoordinateUtils.toAMap(circleOptions.getCenter()))
                .radius(circleOptions.getRadius())
                .fillColor(circleOptions.getFillColor())
                .strokeColor(circleOptions.getStrokeColor())
                .strokeWidth(circleOptions.getStrokeWidth()));

        // The wrapper holds the Circle returned by the map, not the options used to create it.
        return new AMapCircle(circle);
    }

    /**
     * Removes every overlay from the map but leaves currentMarker and the location objects as they
     * are.
     */
    @Override
    public void clear() {
        getMap().clear();
    }

    @Override
    public float getZoom() {
        return getMap().getCameraPosition().zoom;
    }

    /**
     * A null zoom keeps the current zoom and only recentres the camera. For example, a zoom of 15f
     * both moves the camera and sets zoom 15. needAnim chooses between an animated and an instant
     * camera change.
     */
    @Override
    public void animateTo(com.lanvitor.android.iov.map.model.LatLng latLng, boolean needAnim, Float zoom) {
        CameraUpdate update;
        if (zoom == null) {
            update = CameraUpdateFactory.newLatLng(CoordinateUtils.toAMap(latLng));
        } else {
            update = CameraUpdateFactory.newLatLngZoom(CoordinateUtils.toAMap(latLng), zoom);
        }
        if (needAnim) {
            getMap().animateCamera(update);
        } else {
            getMap().moveCamera(update);
        }
    }

    /**
     * Converts a screen pixel to a map coordinate through the map's current projection, then into
     * the app's LatLng.
     */
    @Override
    public com.lanvitor.android.iov.map.model.LatLng fromScreenLocation(Point point) {
        return CoordinateUtils.fromAMap(getMap().getProjection().fromScreenLocation(point));
    }

    /**
     * Mirrors the two values. For example, fitPoints(list, true, 40, 80) pads 40 on the left and
     * right and 80 on the top and bottom.
     */
    @Override
    public void fitPoints(List<com.lanvitor.android.iov.map.model.LatLng> latLngList, boolean needAnim, int horizontalPadding, int verticalPadding) {
        fitPointsWithPadding(latLngList, needAnim, horizontalPadding, horizontalPadding, verticalPadding, verticalPadding);
    }

    @Override
    public void fitPointsWithPadding(List<com.lanvitor.android.iov.map.model.LatLng> latLngList, boolean needAnim, int leftPadding, int rightPadding, int topPadding, int bottomPadding) {
        // Every point is included in the builder, so the bounds are the smallest box that contains
        // them all.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : CoordinateUtils.toAMapList(latLngList)) {
            builder.include(latLng);
        }
        // The paddings are passed in the order left, right, top, bottom.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(builder.build(), leftPadding, rightPadding, topPadding, bottomPadding);

        if (needAnim) {
            getMap().animateCamera(cameraUpdate);
        } else {
            getMap().moveCamera(cameraUpdate);
        }
    }

    @Override
    public void setScaleControlsEnabled(boolean isEnabled) {
        getMap().getUiSettings().setScaleControlsEnabled(isEnabled);
    }

    @Override
    public void setZoomControlsEnabled(boolean isEnabled) {
        getMap().getUiSettings().setZoomControlsEnabled(isEnabled);
    }

    @Override
    public void setCompassEnabled(boolean isEnabled) {
        getMap().getUiSettings().setCompassEnabled(isEnabled);
    }

    @Override
    public void setRotateGesturesEnabled(boolean isEnabled) {
        getMap().getUiSettings().setRotateGesturesEnabled(isEnabled);
    }

    /**
     * Unlike the other toggles, this one calls the map directly rather than its UiSettings.
     */
    @Override
    public void setBuildingEnabled(boolean isEnabled) {
        getMap().showBuildings(isEnabled);
    }

    /**
     * hideInfoWindow depends on this field, so it only works after a marker has been recorded
     * here.
     */
    public void setCurrentMarker(AMapMarker currentMarker) {
        this.currentMarker = currentMarker;
    }

    @Override
    public void hideInfoWindow() {
        if (currentMarker != null) {
            currentMarker.hideInfoWindow();
        }
    }

    /**
     * Called from the constructor. If the map is null, it returns before installing any listener,
     * and then no click or camera event is ever forwarded.
     */
    public final void setupMapListeners() {
        if (getMap() == null) {
            return;
        }
        getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            // Tracks an ongoing camera move so the first change of each move is reported separately
            public boolean cameraMoving = false;

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (cameraChangeListener != null) {
                    // Within one move, onCameraChange is reported only on the first change, while
                    // onCameraMove is reported on every change, including that first one.
                    if (!cameraMoving) {
                        cameraChangeListener.onCameraChange(CoordinateUtils.fromAMap(cameraPosition.target), cameraPosition.zoom);
                    }
                    cameraChangeListener.onCameraMove(CoordinateUtils.fromAMap(cameraPosition.target), cameraPosition.zoom);
                }
                // The flag is set even when no listener is attached. A listener added in the
                // middle of a move therefore receives only onCameraMove until the next move
                // starts. For example, a move with three changes produces one onCameraChange,
                // three onCameraMove and one onCameraIdle.
                cameraMoving = true;
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraIdle(CoordinateUtils.fromAMap(cameraPosition.target), cameraPosition.zoom);
                }
                // Clearing the flag here makes the next change report onCameraChange again.
                cameraMoving = false;
            }
        });
        getMap().setOnMarkerClickListener(marker -> {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick((AMapMarker) marker.getObject());
            }
            // Always returns true, so every marker click is consumed and AMap's default click
            // handling never runs, even when no listener is set.
            return true;
        });
        getMap().setOnMapClickListener(latLng -> {
            if (mapClickListener != null) {
                mapClickListener.onMapClick(CoordinateUtils.fromAMap(latLng));
            }
        });
        // A tap on a point of interest is reported as an ordinary map click at that point's
        // coordinate, so the listener cannot tell the two kinds of tap apart.
        getMap().setOnPOIClickListener(poi -> {
            if (mapClickListener != null) {
                mapClickListener.onMapClick(CoordinateUtils.fromAMap(poi.getCoordinate()));
            }
        });
    }
}
