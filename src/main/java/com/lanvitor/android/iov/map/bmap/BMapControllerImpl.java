/*
 * Adapts the Baidu map SDK to the app's IMapController interface. It turns app option and
 * coordinate models into SDK options and overlays, wraps the resulting overlays in BMap wrappers,
 * and forwards SDK camera, marker and map click events to listeners supplied through setters. The
 * constructor installs the SDK listeners once, and they read the listener fields when each event
 * arrives, so listeners can be set or replaced at any later time. Marker info windows are tracked
 * through activeMarker and infoWindowShown. Location tracking pairs a CompassOverlay with a
 * BMapLocator and is stopped by onDestroy, which runs on lifecycle destroy and before each
 * restart.
 */
package com.lanvitor.android.iov.map.bmap;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.lanvitor.android.iov.map.controller.IMapController;
import com.lanvitor.android.iov.map.helper.LocationPermissionHelper;
import com.lanvitor.android.iov.map.model.CircleOptions;
import com.lanvitor.android.iov.map.model.ICircle;
import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.IPolyLine;
import com.lanvitor.android.iov.map.model.MarkerOptions;
import com.lanvitor.android.iov.map.model.MyLocationData;
import com.lanvitor.android.iov.map.model.PolylineOptions;

import app.map.callback.InfoWindowAdapter;
import app.map.bmap.BMapCircle;
import app.map.bmap.BMapLocator;
import app.map.bmap.BMapMarker;
import app.map.bmap.BMapPolyline;
import app.map.listener.CameraListener;
import app.map.listener.LocationListener;
import app.map.listener.MapClickListener;
import app.map.listener.MarkerClickListener;
import app.map.location.CompassOverlay;
import app.map.util.CoordinateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 百度地图的 IMapController 实现
 */
public class BMapControllerImpl implements IMapController {

    /**
     * Taken from mapView once in the constructor; every overlay, camera and UI setting call goes
     * through this instance.
     */
    public BaiduMap baiduMap;
    public MarkerClickListener markerClickListener;
    public MapClickListener mapClickListener;
    public CameraListener cameraListener;

    public MapView mapView;
    /**
     * The marker whose info window was last shown by showMarkerInfoWindow. It works together with
     * infoWindowShown: both are set when a window is shown and both are cleared by
     * hideInfoWindowOf.
     */
    public BMapMarker activeMarker;
    public boolean infoWindowShown;
    public InfoWindowAdapter infoWindowAdapter;
    /**
     * Maps each SDK Marker created by addMarker to its wrapper, so the SDK marker click callback
     * can hand the app listener the wrapper instead of the raw SDK object.
     */
    public final Map<Marker, BMapMarker> markerWrappers = new HashMap<>();

    public BMapLocator locationClient;
    public CompassOverlay locationOverlay;
    public Fragment fragment;
    public LifecycleOwner lifecycleOwner;

    /**
     * A null mapView fails here with a NullPointerException before anything else is set up.
     * Registering as a lifecycle observer is what lets onDestroy stop location tracking when the
     * owner is destroyed.
     */
    public BMapControllerImpl(Fragment fragment, MapView mapView, LifecycleOwner lifecycleOwner) {
        this.fragment = fragment;
        this.mapView = Objects.requireNonNull(mapView);
        this.baiduMap = mapView.getMap();
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);
        setupMapListeners();
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    public MapView getMapView() {
        return mapView;
    }

    /**
     * Does nothing unless the given marker is the one currently holding the info window, so a
     * stale wrapper cannot close a window that belongs to another marker.
     */
    public void hideInfoWindowOf(BMapMarker marker) {
        if (marker == null || marker != activeMarker) {
            return;
        }

        getBaiduMap().hideInfoWindow();
        activeMarker = null;
        infoWindowShown = false;
    }

    public boolean isInfoWindowShownFor(BMapMarker marker) {
        return marker != null && marker == activeMarker && infoWindowShown;
    }

    /**
     * The adapter creates the info window view only on the first show for a marker, and the view
     * is cached on the marker. bindInfoWindow runs on every show so the cached view reflects
     * current data. If there is no adapter, or the adapter returns null, nothing is shown and the
     * tracking state is left unchanged.
     */
    public void showMarkerInfoWindow(BMapMarker marker, @NonNull Integer zIndex) {
        if (getInfoWindowAdapter() == null) {
            return;
        }

        if (marker.getInfoWindowView() == null) {
            View infoWindow = getInfoWindowAdapter().createInfoWindow(marker);
            if (infoWindow == null) {
                return;
            }
            marker.setInfoWindowView(infoWindow);
        }

        getInfoWindowAdapter().bindInfoWindow(marker, marker.getInfoWindowView());
        activeMarker = marker;
        // zIndex is passed as the InfoWindow's third constructor argument, the same slot that
        // refreshInfoWindow fills with a fixed -30.
        InfoWindow infoWindow = new InfoWindow(marker.getInfoWindowView(), CoordinateUtils.toBaidu(activeMarker.getPosition()), zIndex);
        getBaiduMap().showInfoWindow(infoWindow);
        infoWindowShown = true;
    }

    /**
     * Re-shows the cached view at the marker's current position, for example after the marker
     * moves. It acts only while that marker holds the shown window, and it uses -30 rather than
     * the value passed when the window was first shown.
     */
    public void refreshInfoWindow(BMapMarker marker) {
        if (isInfoWindowShownFor(marker)) {
            InfoWindow infoWindow = new InfoWindow(marker.getInfoWindowView(), CoordinateUtils.toBaidu(marker.getPosition()), -30);
            getBaiduMap().showInfoWindow(infoWindow);
        }
    }

    /**
     * Static accessors used by the anonymous SDK listeners. They read the field at event time, so
     * a listener set after construction still receives events.
     */
    public static CameraListener getCameraListener(BMapControllerImpl mapController){
        return mapController.cameraListener;
    }

    public static MapClickListener getMapClickListener(BMapControllerImpl mapController) {
        return mapController.mapClickListener;
    }

    /**
     * 添加 polyline
     */
    @Override
    public IPolyLine addPolyline(PolylineOptions options) {
        // Null options produce no overlay and a null result rather than an exception.
        if (options == null) {
            return null;
        }
        com.baidu.mapapi.map.PolylineOptions baiduOptions = new com.baidu.mapapi.map.PolylineOptions();
        baiduOptions.points(CoordinateUtils.toBaiduList(options.getPoints()));
        baiduOptions.color(options.getColor());
        baiduOptions.dottedLine(options.isDottedLine());
        baiduOptions.keepScale(options.isKeepScale());
        baiduOptions.width(options.getWidth());

        // A custom texture is applied only when the options carry a bitmap; otherwise the line is
        // drawn from color, width and dash settings alone.
        if (options.getBitmap() != null) {
            baiduOptions.customTexture(BitmapDescriptorFactory.fromBitmap(options.getBitmap()));
        }

        Polyline polyLine = (Polyline) getBaiduMap().addOverlay(baiduOptions);
        return new BMapPolyline(polyLine);
    }

    @Override
    public void moveToPoints(List<com.lanvitor.android.iov.map.model.LatLng> latLngs, boolean autoAnimate) {
        // Uses 150 as both paddings, so fitPointsWithPadding receives 150 for left, right, top and
        // bottom.
        fitPoints(latLngs, autoAnimate, 150, 150);
    }

    @Override
    public void clear() {
        // Removes overlays from the SDK map. markerWrappers is not emptied here.
        getBaiduMap().clear();
    }

    @Override
    public void addListener(InfoWindowAdapter listener) {
        this.infoWindowAdapter = listener;
    }

    @Override
    public com.lanvitor.android.iov.map.model.LatLng fromScreenLocation(Point point) {
        return CoordinateUtils.fromBaidu(getBaiduMap().getProjection().fromScreenLocation(point));
    }

    @Override
    public int getMapType() {
        // SDK types 1 and 2 are reported as they are; any other SDK value is reported as 0.
        int mapType = getBaiduMap().getMapType();
        switch (mapType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * InfoWindow 隐藏
     */
    @Override
    public void hideInfoWindow() {
        // Hides whatever window the SDK shows but leaves activeMarker and infoWindowShown as they
        // were; hideInfoWindowOf is the path that resets them.
        getBaiduMap().hideInfoWindow();
    }

    @Override
    public boolean isTrafficEnabled() {
        return getBaiduMap().isTrafficEnabled();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setLocationTracking(LocationListener locationListener, boolean setToTop, boolean needPermission) {
        // When a permission check is needed, tracking starts only from the callback given to
        // LocationPermissionHelper, not directly from this call.
        if (needPermission) {
            LocationPermissionHelper locationPermissionHelper = new LocationPermissionHelper(fragment, lifecycleOwner,
                    () -> startLocationTracking(locationListener, setToTop));
            locationPermissionHelper.requestLocationPermission();
        } else {
            startLocationTracking(locationListener, setToTop);
        }
    }

    /**
     * Each call creates a new CompassOverlay and BMapLocator and replaces the fields, after
     * stopping the pair of an earlier call.
     */
    public final void startLocationTracking(LocationListener locationListener, boolean setToTop) {
        // Stops the locator and unregisters the overlay from any earlier call before the fields
        // are replaced, so two locators are not left reporting at once.
        onDestroy(lifecycleOwner);
        locationOverlay = new CompassOverlay(getMapView().getContext(), this);
        locationOverlay.setSetToTop(setToTop);

        locationClient = new BMapLocator(getMapView().getContext());
        // The overlay is registered before the locator starts, so the first location fix already
        // has an overlay to receive it.
        locationOverlay.registerListener();
        locationClient.registerLocationListener(location -> {
            // Each fix is copied into MyLocationData (latitude, longitude, accuracy, direction)
            // and pushed to the overlay first. The optional app listener then receives the
            // original location object.
            MyLocationData locData = new MyLocationData.Builder()
                    .lat(location.getLatLng().getLat())
                    .lng(location.getLatLng().getLng())
                    .accuracy(location.getAccuracy())
                    .direction(location.getDirection())
                    .build();
            locationOverlay.setLocationData(locData);
            if (locationListener != null) {
                locationListener.onLocationChanged(location);
            }
        });
        locationClient.start();
    }

    @Override
    public IMarker addMarker(MarkerOptions options) {
        com.baidu.mapapi.map.MarkerOptions baiduOptions = new com.baidu.mapapi.map.MarkerOptions();
        baiduOptions.position(CoordinateUtils.toBaidu(options.getPosition()));
        // The icon bitmap is required here. Unlike addPolyline, this method has no null check on
        // options or on the bitmap.
        baiduOptions.icon(BitmapDescriptorFactory.fromBitmap(options.getIcon()));
        baiduOptions.anchor(options.getAnchorX(), options.getAnchorY());
        Marker marker = (Marker) getBaiduMap().addOverlay(baiduOptions);
        // setToTop is applied after the marker exists, because it is a call on the created SDK
        // Marker rather than an option.
        if (options.isSetToTop()) {
            marker.setToTop();
        }
        BMapMarker bMapMarker = new BMapMarker(marker, this);
        markerWrappers.put(marker, bMapMarker);
        return bMapMarker;
    }

    /**
     * 注册地图状态变化、marker 点击和地图点击的监听，并转发给对应的监听器
     */
    public final void setupMapListeners() {
        if (getBaiduMap() == null) {
            return;
        }
        getBaiduMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Start, move and finish of a camera change map to onCameraChange, onCameraMove
                // and onCameraIdle. Each passes the SDK target converted to the app LatLng type,
                // plus the zoom.
                if (getCameraListener(BMapControllerImpl.this) != null) {
                    getCameraListener(BMapControllerImpl.this).onCameraChange(CoordinateUtils.fromBaidu(mapStatus.target), mapStatus.zoom);
                }
            }

            // The SDK overload that also carries a reason code is left empty, so those start
            // events reach the listener only through the single-argument overload.
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (getCameraListener(BMapControllerImpl.this) != null) {
                    getCameraListener(BMapControllerImpl.this).onCameraIdle(CoordinateUtils.fromBaidu(mapStatus.target), mapStatus.zoom);
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                if (getCameraListener(BMapControllerImpl.this) != null) {
                    getCameraListener(BMapControllerImpl.this).onCameraMove(CoordinateUtils.fromBaidu(mapStatus.target), mapStatus.zoom);
                }
            }
        });

        // Returning true tells the map SDK the click is consumed, so it does no default marker
        // handling. The wrapper comes from markerWrappers and is null for any marker that
        // addMarker did not add.
        getBaiduMap().setOnMarkerClickListener(marker -> {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(markerWrappers.get(marker));
            }
            return true;
        });

        getBaiduMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (getMapClickListener(BMapControllerImpl.this) != null) {
                    getMapClickListener(BMapControllerImpl.this).onMapClick(CoordinateUtils.fromBaidu(latLng));
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // A POI click is reported to the app listener as a plain map click at the POI's
                // position. Returning false leaves the event unconsumed for the SDK.
                if (getMapClickListener(BMapControllerImpl.this) != null) {
                    getMapClickListener(BMapControllerImpl.this).onMapClick(CoordinateUtils.fromBaidu(mapPoi.getPosition()));
                }
                return false;
            }
        });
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
     * Runs both on lifecycle destroy and at the start of startLocationTracking. Null checks make
     * it a no-op before tracking has ever started.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (locationClient != null) {
            locationClient.stop();
        }

        if (locationOverlay != null) {
            locationOverlay.unregisterListener();
        }
    }

    @Override
    public void animateTo(com.lanvitor.android.iov.map.model.LatLng latLng, boolean animated, Float zoom) {
        MapStatusUpdate update;
        // With no zoom given, only the center moves and the current zoom is kept. animated chooses
        // between an animated transition and an immediate jump.
        if (zoom == null) {
            update = MapStatusUpdateFactory.newLatLng(CoordinateUtils.toBaidu(latLng));
        } else {
            update = MapStatusUpdateFactory.newLatLngZoom(CoordinateUtils.toBaidu(latLng), zoom);
        }
        if (animated) {
            getBaiduMap().animateMapStatus(update);
        } else {
            getBaiduMap().setMapStatus(update);
        }
    }

    @Override
    public float getZoom() {
        return getBaiduMap().getMapStatus().zoom;
    }

    @Override
    public void setMapType(int mapType) {
        // Only types 1 and 2 are forwarded to the SDK; any other value leaves the current map type
        // unchanged.
        switch (mapType) {
            case 1:
                getBaiduMap().setMapType(1);
                break;
            case 2:
                getBaiduMap().setMapType(2);
            default:
                break;
        }
    }

    @Override
    public void setOnCameraChangeListener(CameraListener listener) {
        this.cameraListener = listener;
    }

    @Override
    public void setOnMapClickListener(MapClickListener listener) {
        mapClickListener = listener;
    }

    @Override
    public void setOnMarkerClickListener(MarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
        getBaiduMap().getUiSettings().setRotateGesturesEnabled(enabled);
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        getBaiduMap().getUiSettings().setCompassEnabled(enabled);
    }

    @Override
    public void setScaleControlsEnabled(boolean enabled) {
        getMapView().showScaleControl(enabled);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        getBaiduMap().setTrafficEnabled(enabled);
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        getMapView().showZoomControls(enabled);
    }

    @Override
    public ICircle addCircle(CircleOptions options) {
        com.baidu.mapapi.map.CircleOptions baiduOptions = new com.baidu.mapapi.map.CircleOptions();
        baiduOptions.center(CoordinateUtils.toBaidu(options.getCenter()));
        baiduOptions.radius(options.getRadius());
        baiduOptions.fillColor(options.getFillColor());
        // Stroke width and stroke color from the options are combined into a single SDK Stroke
        // object.
        Stroke stroke = new Stroke(options.getStrokeWidth(), options.getStrokeColor());
        baiduOptions.stroke(stroke);

        Circle circle = (Circle)getBaiduMap().addOverlay(baiduOptions);
        return new BMapCircle(circle);
    }

    @Override
    public void setBuildingEnabled(boolean enabled) {
        // Controls the SDK's overlooking gesture setting; it does not switch a building layer.
        getBaiduMap().getUiSettings().setOverlookingGesturesEnabled(enabled);
    }

    @Override
    public void fitPointsWithPadding(List<com.lanvitor.android.iov.map.model.LatLng> latLngs, boolean autoAnimate, int left, int right, int top, int bottom) {
        // Every point is added to the bounds builder, so the camera fits the box that spans all of
        // them.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng what : CoordinateUtils.toBaiduList(latLngs)) {
            builder.include(what);
        }
        // The SDK takes the paddings in the order left, top, right, bottom, while this method's
        // parameters run left, right, top, bottom. For example, a call with (10, 20, 30, 40)
        // passes left 10, top 30, right 20, bottom 40.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build(), left, top, right, bottom);
        if (autoAnimate) {
            getBaiduMap().animateMapStatus(update);
        } else {
            getBaiduMap().setMapStatus(update);
        }
    }

    @Override
    public void fitPoints(List<com.lanvitor.android.iov.map.model.LatLng> latLngs, boolean autoAnimate, int horizentalPadding, int verticalPadding) {
        // The horizontal padding is used for both left and right, and the vertical padding for
        // both top and bottom.
        fitPointsWithPadding(latLngs, autoAnimate, horizentalPadding, horizentalPadding, verticalPadding, verticalPadding);
    }
}
