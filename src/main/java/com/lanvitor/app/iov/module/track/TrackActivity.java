/*
 * Shows one device's live position on a map and lets the user frame, follow, correct and navigate
 * to it; all data comes from a TrackContract presenter, which calls back into the View methods
 * here. onCreate builds the presenter, asks it to load the device named by the IMEI extra that
 * start puts in the Intent, then wires the bottom sheet, drawer and recommend-point list. The map
 * markers and the track line are created on their first call and reused after that. The switch
 * icon's current index decides whether a new device fix or my-location fix moves the camera.
 * appendTrackPoint reads the car marker's position, so showDeviceLocation must have created that
 * marker first.
 */
package com.lanvitor.app.iov.module.track;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.IPolyLine;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.android.iov.map.model.MarkerOptions;
import com.lanvitor.android.iov.map.model.PolylineOptions;
import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.android.iov.widget.LoadingWrapLayout;
import com.lanvitor.android.iov.widget.dialog.BottomListMenuDialog;
import com.lanvitor.android.iov.widget.dialog.IovAlertDialog;
import com.lanvitor.android.iov.widget.model.MenuItem;
import com.lanvitor.android.iov.widget.recyclerview.adapter.common.CommonAdapter;
import com.lanvitor.android.iov.widget.recyclerview.adapter.common.ViewHolder;
import com.lanvitor.android.iov.widget.recyclerview.decoration.CommonItemDecoration;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.RecommendPointVO;
import com.lanvitor.app.iov.module.base.BaseMapActivity;
import com.lanvitor.app.iov.support.widget.SwitchIconView;

import app.device2.AnalyticsTracker;
import app.device2.DeviceDisplayText;
import app.device2.DeviceParams;
import app.device2.DeviceText;
import common.lib.android.base.ui.toast.ToastUtil;
import app.map.MapHelper;
import app.map.callback.InfoWindowAdapter;
import app.map.util.MapNavigation;
import app.util.DateKt;
import app.ext.DimensionKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrackActivity extends BaseMapActivity implements TrackContract.View {

    /**
     * The three mode values are indices into the icon list built in onMapReady; list.add(index,
     * item) needs them to be 0, 1 and 2, added in that order.
     */
    public static int MODE_DEVICE = 0;
    public static int MODE_MY_LOCATION = 1;
    public static int MODE_RECOMMEND_POINT = 2;

    public TrackContract.Presenter presenter;
    /**
     * Each marker and the polyline stay null until first shown; recommendMarker goes back to null
     * in hideRecommendPoint.
     */
    public IMarker carMarker;
    public IPolyLine trackPolyline;
    public IMarker recommendMarker;

    public BottomSheetBehavior bottomSheetBehavior;
    public CommonAdapter<RecommendPointVO> recommendPointAdapter;

    @BindView(R.id.drawer_layout) public DrawerLayout mDrawerLayout;
    @BindView(R.id.ll_rv_options) public View mDrawerContentView;

    @BindView(R.id.loading_wrap) public LoadingWrapLayout mLoadingWrapLayout;
    @BindView(R.id.rv_recommend_point) public RecyclerView mRecommendPointRv;

    @BindView(R.id.top_bar) public IovTopBar mTopBar;

    // BottomSheetLayout
    @BindView(R.id.track_bottom_sheet_parent) public View mBottomSheetLayoutView;
    @BindView(R.id.tv_plate_number) public TextView mPlateNumberTv;
    @BindView(R.id.tv_locate_type) public TextView mLocateTypeTv;
    @BindView(R.id.tv_connect_type) public TextView mConnectTypeTv;
    @BindView(R.id.tv_track_distance) public TextView mTrackDistanceTv;
    @BindView(R.id.tv_direction) public TextView mDirectionTv;
    @BindView(R.id.tv_status) public TextView mStatusTv;
    @BindView(R.id.tv_gpstime) public TextView mGpsTimeTv;
    @BindView(R.id.tv_heartbeat_time) public TextView mHeartbeatTime;
    @BindView(R.id.btn_switch_map_type) public ImageButton mMapTypeBtn;
    @BindView(R.id.btn_switch_map_road) public ImageButton mMapRoadBtn;
    @BindView(R.id.tv_car_location) public TextView mLocationTv;
    @BindView(R.id.rp_view) public CardView mRpView;
    @BindView(R.id.rp_address) public TextView mRpAddressTv;
    @BindView(R.id.rp_tv_name) public TextView mRpTitleTv;

    @BindView(R.id.layout_switch_view) public SwitchIconView mSwitchIconView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_track;
    }

    /**
     * The extra key must match the one loadDeviceByImei reads, or the presenter is asked to load a
     * null IMEI.
     */
    public static void start(Context context, @NonNull String imei) {
        Intent starter = new Intent(context, TrackActivity.class);
        starter.putExtra("com.lanvitor.app.iov.extra_imei", imei);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created before loadDeviceByImei and initViews because both of them, and
        // the listeners set up in initViews, call into it.
        presenter = new TrackPresenterImpl(this);
        loadDeviceByImei();
        initViews();
    }

    public final void initViews() {
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.track_bottom_sheet_parent));
        // Starts expanded. The peek height is posted so that the anchor view's Y is read after
        // layout; read straight away in onCreate, it would not yet reflect its laid-out position.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        getWindow().getDecorView()
                .post(() -> bottomSheetBehavior.setPeekHeight((int) findViewById(R.id.track_peek_anchor).getY()));

        // The top bar's right button asks the presenter to mark a recommend point and logs an
        // analytics event carrying the current device's parameters.
        mTopBar.setOnRightClickListener(v -> {
            presenter.markRecommendPoint();
            AnalyticsTracker.onEventObject(asContext(),
                    "a_find.recommend", DeviceParams.buildDeviceParams(presenter.getDevice()));
        });
        findViewById(R.id.rp_remove).setOnClickListener(v -> {
            presenter.navigateToRecommend();
            AnalyticsTracker.onEventObject(asContext(),
                    "a_find.recnavigation", DeviceParams.buildDeviceParams(presenter.getDevice()));
        });


        // drawer lock
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


        // recommend point list
        mRecommendPointRv.setLayoutManager(new LinearLayoutManager(asContext()));
        mRecommendPointRv.addItemDecoration(new CommonItemDecoration(
                asContext(), getColorCompat(R.color.iovColorLine), 1, 0, 0));
        recommendPointAdapter = new CommonAdapter<RecommendPointVO>(asContext(), R.layout.item_rv_recommend_points) {
            @Override
            public void convert(ViewHolder holder, RecommendPointVO recommendPoint) {
                // Each row prefixes the address with its order, e.g. order 3 with address "A"
                // shows "3. A"; the other three rows get fixed label prefixes.
                holder.setText(R.id.tv_address, recommendPoint.getOrder() + ". " + recommendPoint.getAddress());
                holder.setText(R.id.tv_device_type_name, "定位设备：" + recommendPoint.getDeviceTypeName() + "设备");
                holder.setText(R.id.tv_locate_type, "定位方式：" + recommendPoint.getLocationTypeName());
                holder.setText(R.id.tv_point_type_name, "位置类型：" + recommendPoint.getPointTypeName());
            }
        };
        // The clicked position indexes the adapter's current data, so the list passed to
        // setRecommendPoints decides which point the presenter receives.
        recommendPointAdapter.setOnItemClickListener((holder, position) -> {
            presenter.selectRecommendPoint(recommendPointAdapter.getData().get(position));
            AnalyticsTracker.onEventObject(asContext(),
                    "a_find.reclocation", DeviceParams.buildDeviceParams(presenter.getDevice()));
        });
        mRecommendPointRv.setAdapter(recommendPointAdapter);
    }

    public final void loadDeviceByImei() {
        presenter.loadDevice(getIntent().getStringExtra("com.lanvitor.app.iov.extra_imei"));
    }

    @Override
    public void showLoading() {
        mLoadingWrapLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        mLoadingWrapLayout.showContent();
    }

    @Override
    public void showToast() {
        ToastUtil.show(getString(R.string.tips_cannot_recommend_point));
    }

    @Override
    public void onMapReady() {
        List<SwitchIconView.IconItem> list = new ArrayList<>();
        // Each icon action moves the camera to the device or to my location and does nothing while
        // the presenter still holds null for it.
        list.add(MODE_DEVICE, new SwitchIconView.IconItem(R.drawable.jc_btn_car_dark, () -> {
            if (presenter.getDevice() != null) {
                getMapController().animateTo(presenter.getDevice()
                                .getLatLng(),
                        true, null);
            }
        }));
        list.add(MODE_MY_LOCATION, new SwitchIconView.IconItem(R.drawable.jc_btn_location_dark, () -> {
            if (presenter.getMyLocation() != null) {
                getMapController().animateTo(presenter.getMyLocation()
                                .getLatLng(),
                        true, null);
            }
        }));
        list.add(MODE_RECOMMEND_POINT, new SwitchIconView.IconItem(R.drawable.jc_btn_all_dark, () -> {
            fitMapToMarkers();
        }));
        // The map starts on the overview index, which showDeviceLocation checks to frame both
        // points on the first device fix.
        mSwitchIconView.initItems(list, MODE_RECOMMEND_POINT);
        mSwitchIconView.setClickBlock(() -> {
            AnalyticsTracker.onEvent(asContext(), "a_find.position");
            return null;
        });


        // Each location fix is handed to the presenter, which may then call moveMapToLocation.
        getMapController().setLocationTracking(location -> {
            presenter.updateMyLocation(location);
        }, true, true);


        // Only markers whose data is a String get an info window, and the String becomes its
        // title; showRecommendPoint sets that data on the recommend marker, and the car marker
        // sets none, so createInfoWindow returns null for it.
        getMapController().addListener(new InfoWindowAdapter() {
            @Override
            public View createInfoWindow(IMarker marker) {
                if (marker.getData() != null && marker.getData() instanceof String) {
                    View infoWindowView = LayoutInflater.from(asContext())
                            .inflate(R.layout.recommend_point_infowindow, null);
                    return infoWindowView;
                }
                return null;
            }

            @Override
            public void bindInfoWindow(IMarker marker, View infoWinView) {
                if (marker.getData() != null && marker.getData() instanceof String) {
                    ((TextView) infoWinView.findViewById(R.id.tv_info_window_title)).setText((String) marker.getData());
                }
            }
        });

        // The same String-data test limits taps to the recommend marker; the -30 dp offset matches
        // the one used in showRecommendPoint.
        getMapController().setOnMarkerClickListener(marker -> {
            if (marker.getData() != null && marker.getData() instanceof String) {
                marker.showInfoWindow(DimensionKt.dpToPx(-30));
            }
        });

        // A tap on empty map closes the recommend marker's info window when it is open.
        getMapController().setOnMapClickListener(latLng -> {
            if (recommendMarker != null && recommendMarker.infoWindowIsShown()) {
                recommendMarker.hideInfoWindow();
            }
        });
    }

    @Override
    public void showDeviceLocation(Location location, DeviceVO content, boolean isOutOfChina) {
        mTopBar.setRightVisibility(View.VISIBLE);
        // The first time the car shows, me and the car are both known: the overview frames them.
        boolean firstShown = carMarker == null;
        // The text is bound first; updateCarMarker then creates the car marker on the first call,
        // which is why firstShown had to be read before it.
        bindDeviceInfo(location, content);
        updateCarMarker(location, content);
        // 国外
        if (isOutOfChina || firstShown && mSwitchIconView.getCurrentIndex() == MODE_RECOMMEND_POINT) {
            mSwitchIconView.setCurrentIndex(MODE_RECOMMEND_POINT);
        } else if (mSwitchIconView.getCurrentIndex() == MODE_DEVICE){
            mSwitchIconView.setCurrentIndex(MODE_DEVICE);
            getMapController().animateTo(content.getLatLng(), true, null);
        }
    }

    @Override
    public void appendTrackPoint(LatLng latLng) {
        // The first point draws a two-point line from the car marker's position to the new point,
        // so carMarker must already exist. Each later point is appended to the line's current
        // point list, and that list is written back with setPoints.
        if (trackPolyline == null) {
            PolylineOptions polylineOptions = new PolylineOptions();

            List<LatLng> points = new ArrayList<>();
            points.add(carMarker.getPosition());
            points.add(latLng);

            polylineOptions.setPoints(points);
            polylineOptions.setWidth(DimensionKt.dpToPx(5));
            polylineOptions.setColor(getColorCompat(R.color.iotColorTrackPolyline));
            trackPolyline = getMapController().addPolyline(polylineOptions); // 画图
        } else {
            List<LatLng> points = trackPolyline.getPoints();
            points.add(latLng);
            trackPolyline.setPoints(points);
        }
    }


    /**
     * Framing needs both my location and the device. The recommend marker is added when shown. The
     * last padding value is the bottom sheet's current height, so the points are not framed
     * beneath the sheet.
     */
    public final void fitMapToMarkers() {
        if (presenter.getMyLocation() == null || presenter.getDevice() == null) {
            return;
        }
        List<LatLng> latLngList = new ArrayList<>();
        if (presenter.getMyLocation() != null) {
            latLngList.add(presenter.getMyLocation().getLatLng());
        }
        if (carMarker != null) {
            latLngList.add(carMarker.getPosition());
        }
        if (recommendMarker != null) {
            latLngList.add(recommendMarker.getPosition());
        }
        if (!latLngList.isEmpty()) {
            getMapController().fitPointsWithPadding(
                    latLngList,
                    true,
                    150, 150, 150,
                    mBottomSheetLayoutView.getHeight() // BottomSheet
            );
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindDeviceInfo(Location myLocation, DeviceVO device) {
        mPlateNumberTv.setText(device.getPlateNumber());
        mLocateTypeTv.setText(DeviceDisplayText.getLocateTypeText(device.getLocationType()));
        mConnectTypeTv.setText(DeviceDisplayText.getConnectTypeText(device));
        mDirectionTv.setText(getString(R.string.device_direction,
                DeviceDisplayText.getCompassDirection(device.getHeading())));
        // Both timestamps are formatted with the same pattern and placed into their string
        // resources.
        mGpsTimeTv.setText(getString(R.string.device_gps_time, DateKt.format(device.getGpsTime(), "yyyy-MM-dd HH:mm:ss")));
        mHeartbeatTime.setText(getString(R.string.device_heartbeat_time, DateKt.format(device.getHeartbeatTime(), "yyyy-MM-dd HH:mm:ss")));
        // myLocation must be non-null here. The value is divided by 1000 and shown with two
        // decimals in the default locale, e.g. 1234.5 becomes "1.23" (or "1,23" where a comma is
        // the decimal separator).
        float distance = MapNavigation.distance(device.getLatLng(), myLocation.getLatLng());
        mTrackDistanceTv.setText(getString(R.string.track_distance, String.format(Locale.getDefault(), "%.2f", distance / 1000)));

        mStatusTv.setText(DeviceText.getStatusText(device, false));
    }

    /**
     * Creates the car marker once and afterwards moves it and swaps its status icon. Callers rely
     * on carMarker being non-null after this returns.
     */
    public void updateCarMarker(Location myLocation, DeviceVO device) {
        if (carMarker == null) {
            MarkerOptions carMarkerOptions = new MarkerOptions();
            carMarkerOptions.setPosition(device.getLatLng());
            carMarkerOptions.setIcon(device.getStatus().getStatusKit().getMapCarBitmap());
            carMarker = getMapController().addMarker(carMarkerOptions);
        } else {
            carMarker.setPosition(device.getLatLng());
            carMarker.setIcon(device.getStatus().getStatusKit().getMapCarBitmap());
        }

        // The marker rotation is the heading negated, e.g. a heading of 90 gives setRotate(-90).
        carMarker.setRotate(-device.getHeading());
    }

    @OnClick(R.id.btn_feedback)
    public void showFeedbackDialog() {
        // The event is logged before the presenter handles feedback, even if getDevice is still
        // null.
        AnalyticsTracker.onEventObject(asContext(),
                "a_find.feedback", DeviceParams.buildDeviceParams(presenter.getDevice()));
        presenter.openFeedback();
    }

    @OnClick(R.id.rp_clear)
    public void showDeleteCalibrateLocationConfirmUi() {
        // Nothing is deleted unless the positive button is pressed; the analytics event below is
        // logged as soon as the dialog is shown, whether or not the user confirms.
        new IovAlertDialog(this)
                .setContent(getString(R.string.dialog_content_delete_calibrate_location))
                .setPositiveListener(dialog -> {
                    presenter.deleteCalibratedLocation();
                    dialog.dismiss();
                })
                .show();
        AnalyticsTracker.onEventObject(asContext(),
                "a_find.recdelete", DeviceParams.buildDeviceParams(presenter.getDevice()));
    }

    @OnClick(R.id.btn_switch_map_type)
    public void switchMapType() {
        if (!isInputValid()) {
            return;
        }
        AnalyticsTracker.onEventObject(asContext(),
                "a_find.satellite", DeviceParams.buildDeviceParams(presenter.getDevice()));
        // Toggles between map types 2 and 1, and the button is selected when the map is now type
        // 2, e.g. from type 1: originalChecked is false, the type is set to 2 and the button is
        // selected.
        boolean originalChecked = getMapController().getMapType() == 2;
        getMapController().setMapType(originalChecked ? 1 : 2);
        mMapTypeBtn.setSelected(!originalChecked);
    }

    @OnClick(R.id.btn_switch_map_road)
    public void switchMapRoad() {
        if (!isInputValid()) {
            return;
        }
        AnalyticsTracker.onEventObject(asContext(),
                "a_find.traffic", DeviceParams.buildDeviceParams(presenter.getDevice()));
        // Inverts traffic display and mirrors the new state in the button's selected flag.
        boolean originalChecked = getMapController().isTrafficEnabled();
        getMapController().setTrafficEnabled(!originalChecked);
        mMapRoadBtn.setSelected(!originalChecked);
    }

    @Override
    public void setLocationText(String location) {
        mLocationTv.setText(location);
    }

    @Override
    public void showNavigationChooser(LatLng currentLocation, LatLng deviceLocation) {
        // Each entry opens external navigation in the chosen map app, from currentLocation to
        // deviceLocation, then closes the dialog.
        BottomListMenuDialog bottomListMenuDialog = new BottomListMenuDialog(asContext());
        bottomListMenuDialog.setTitleText(getString(R.string.menu_title_select_map));
        bottomListMenuDialog.addMenuItem(new MenuItem(getString(R.string.menu_item_amap),
                menuDialog -> {
                    MapNavigation.openNavigation(this, MapHelper.MapType.AMAP, currentLocation, deviceLocation);
                    menuDialog.dismiss();
                }));
        bottomListMenuDialog.addMenuItem(new MenuItem(getString(R.string.menu_item_bmap),
                menuDialog -> {
                    MapNavigation.openNavigation(this, MapHelper.MapType.BMAP, currentLocation, deviceLocation);
                    menuDialog.dismiss();
                }));
        bottomListMenuDialog.show();
    }

    @Override
    public void setRecommendPoints(List<RecommendPointVO> recommendPoints) {
        // The list is replaced, not merged, and is scrolled to the top so the first point is
        // visible.
        recommendPointAdapter.replaceData(recommendPoints);
        mRecommendPointRv.scrollToPosition(0);
    }

    @Override
    public void showLocationMenu(DeviceVO device, boolean isOutOfChina) {
        BottomListMenuDialog bottomListMenuDialog = new BottomListMenuDialog(asContext());
        bottomListMenuDialog.setTitleText(getString(R.string.menu_title_feedback));
        bottomListMenuDialog.addMenuItem(new MenuItem(getString(R.string.menu_item_feedback_not_find_car),
                menuDialog -> {
                    // Wireless devices only get a toast; other devices open
                    // LocationCorrectActivity with their IMEI and the out-of-China flag.
                    if (device.isWireless()) {
                        showStringToast();
                    } else {
                        LocationCorrectActivity.start(asContext(), device.getImei(), isOutOfChina);
                    }
                    menuDialog.dismiss();
                }));
        bottomListMenuDialog.addMenuItem(new MenuItem(getString(R.string.menu_item_feedback_found_car),
                menuDialog -> {
                    // The second entry asks the presenter to undo location correction.
                    presenter.resetLocationCorrection();
                    menuDialog.dismiss();
                }));
        bottomListMenuDialog.show();
    }

    @OnClick(R.id.tv_car_location)
    public void goToAppNav() {
        // Navigation is skipped when input is not valid or no device is loaded yet, and the
        // analytics event is logged only after both checks pass.
        if (!isInputValid()) {
            return;
        }
        if (presenter.getDevice() == null) {
            return;
        }
        AnalyticsTracker.onEventObject(asContext(),
                "a_find.navigation", DeviceParams.buildDeviceParams(presenter.getDevice()));
        presenter.startNavigation();
    }

    @Override
    public void showRecommendPoint(RecommendPointVO recommendPoint) {
        // Shows the recommend card with the point's address and type name.
        mRpView.setVisibility(View.VISIBLE);

        mRpAddressTv.setText(recommendPoint.getAddress());
        mRpTitleTv.setText(recommendPoint.getPointTypeName());

        // The marker is created once, with anchor Y 1 so the icon's bottom edge sits on the point,
        // and is only moved on later calls.
        if (recommendMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.setPosition(recommendPoint.getLatLng());
            markerOptions.setIcon(BitmapFactory.decodeResource(getResources(), R.drawable.jc_marker_position));
            markerOptions.setAnchorY(1f);
            recommendMarker = getMapController().addMarker(markerOptions);
        } else {
            recommendMarker.setPosition(recommendPoint.getLatLng());
        }
        // the point type name is shown in the marker's info window
        recommendMarker.setData(recommendPoint.getPointTypeName());
        // The data is reset on every call so the info window title follows the current point; it
        // opens with the same -30 dp offset used in the marker click listener.
        recommendMarker.showInfoWindow(DimensionKt.dpToPx(-30));

        mSwitchIconView.setCurrentIndex(MODE_RECOMMEND_POINT);
    }

    @Override
    public void hideRecommendPoint() {
        mRpView.setVisibility(View.GONE);

        // The marker is removed from the map and nulled, so a later showRecommendPoint creates a
        // new one and fitMapToMarkers and the map-click listener skip it.
        if (recommendMarker != null) {
            recommendMarker.remove();
            recommendMarker = null;
        }
        mSwitchIconView.setCurrentIndex(MODE_RECOMMEND_POINT);
    }

    @Override
    public void moveMapToLocation(Location location, boolean needZoom) {
        // needZoom animates to zoom 17. In my-location mode a second animation to the same point
        // follows without a zoom, so both can run for one fix.
        if (needZoom) {
            getMapController().animateTo(location.getLatLng(), true, 17f);
        }
        if (mSwitchIconView.getCurrentIndex() == MODE_MY_LOCATION) {
            getMapController().animateTo(location.getLatLng(), true, null);
        }
    }

    @Override
    public void closeDrawer() {
        mDrawerLayout.closeDrawers();
    }

    @Override
    public void openDrawer() {
        // Opens the drawer holding the option list; the listener set in initViews then unlocks it.
        mDrawerLayout.openDrawer(mDrawerContentView);
    }

    @Override
    public void showStringToast() {
        // Used by the location menu when the device is wireless.
        showToast(R.string.tips_calibrate_not_support_wireless);
    }
}
