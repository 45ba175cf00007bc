/*
 * Shows tracked devices as rotating car markers on a map, with a swipeable pager of device cards
 * below, and forwards user actions and map events to a LocationTabPresenterImpl created in
 * initViews. Markers are kept in markerMap by IMEI, and each marker stores that IMEI as its data,
 * which is how marker clicks and info windows find their device through the presenter. The
 * presenter pushes device lists back through updateMarkers, showDeviceList and the detail show and
 * hide calls. The follow button's selected state is the follow flag that isFollowing reports.
 */
package com.lanvitor.app.iov.module.main;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.android.iov.map.model.MarkerOptions;
import com.lanvitor.android.iov.widget.listener.BaseOnPageChangeListener;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.base.BaseMapFragment;
import com.lanvitor.app.iov.module.device.DeviceFragment;
import com.lanvitor.app.iov.module.device.DeviceSearchActivity;
import com.lanvitor.app.iov.support.widget.SwitchIconView;

import app.util.StatusBarUtil;
import app.ext.DimensionKt;
import app.map.callback.InfoWindowAdapter;
import app.map.listener.CameraListenerAdapter;
import app.device2.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocationTabFragment extends BaseMapFragment  implements LocationTabContract.View {
    @BindView(R.id.view_statusbar)
    public View mPlaceHolderView;

    @BindView(R.id.iv_map_type)
    public ImageView mMapTypeBtn;
    @BindView(R.id.iv_map_road)
    public ImageView mMapRoadBtn;
    @BindView(R.id.iv_map_follow)
    public ImageView mMapFollowBtn;
    @BindView(R.id.switch_icon_view)
    public SwitchIconView mSwitchIconView;

    @BindView(R.id.view_pager)
    public ViewPager mDeviceViewPager;
    @BindView(R.id.btn_search)
    public ImageButton mSearchBtn;
    @BindView(R.id.btn_refresh)
    public ImageButton mRefreshBtn;

    /**
     * Assigned in initViews; the listeners registered there and in onMapReady all call it.
     */
    public LocationTabContract.Presenter presenter;
    /**
     * Marker whose info window is open, or null; it is cleared when that marker is removed or its
     * window is hidden, and its window is reopened after each marker refresh.
     */
    public IMarker selectedMarker;
    public MyDeviceAdapter deviceAdapter;
    /**
     * 这里使用IMEI作为key
     */
    public Map<String, IMarker> markerMap = new HashMap<>();

    @Override
    public boolean useAmap() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void initViews() {
        super.initViews();

        presenter = new LocationTabPresenterImpl(this);

        ViewGroup.LayoutParams layoutParams = mPlaceHolderView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity());
        mPlaceHolderView.setLayoutParams(layoutParams);

        deviceAdapter = new MyDeviceAdapter(getChildFragmentManager());
        mDeviceViewPager.setAdapter(deviceAdapter);
        mDeviceViewPager.setClipToPadding(false);
        mDeviceViewPager.setPadding(0, 0, 0, 0);
        // A negative page margin of 24 dp makes neighbouring cards overlap by that amount.
        mDeviceViewPager.setPageMargin(DimensionKt.dpToPx(-24));

        mDeviceViewPager.addOnPageChangeListener(new BaseOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selections made while the pager is hidden, such as when hideDeviceDetail clears
                // its fragments, are neither sent to the presenter nor logged.
                if (mDeviceViewPager.isShown()) {
                    presenter.onDevicePageSelected(position);
                    AnalyticsTracker.onEvent(getContext(), "a_location.slide");
                }
            }
        });

        mMapTypeBtn.setOnClickListener(v -> {
            presenter.switchMapType();
            AnalyticsTracker.onEvent(getContext(), "a_location.satellite");
        });

        mMapRoadBtn.setOnClickListener(v -> {
            presenter.switchMapRoad();
            AnalyticsTracker.onEvent(getContext(), "a_location.traffic");
        });

        mSearchBtn.setOnClickListener(v -> {
            presenter.onSearchClick();
            AnalyticsTracker.onEvent(getContext(), "a_location.search");
        });

        mRefreshBtn.setOnClickListener(v -> {
            presenter.onRefreshClick();
            AnalyticsTracker.onEvent(getContext(), "a_location.refresh");
        });

        mMapFollowBtn.setOnClickListener(v -> {
            presenter.onFollowClick();
            AnalyticsTracker.onEvent(getContext(), "a_location.attention");
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMapReady() {
        // Without a controller the method returns early, and none of the map listeners below are
        // registered.
        if (getMapController() == null) {
            return;
        }

        getMapController().setLocationTracking(location -> presenter.onLocationChanged(location), false, true);

        getMapController().setOnMarkerClickListener(marker -> {
            // Only markers whose data is a String are device markers; that data is the IMEI set in
            // showDeviceInfo or updateMarkers, and clicks on any other marker are ignored.
            if (marker.getData() != null && marker.getData() instanceof String) {
                String imei = (String) marker.getData();
                presenter.onMarkerClick(imei);
            }
        });
        getMapController().addListener(new InfoWindowAdapter() {
            @Override
            public void bindInfoWindow(IMarker marker, View view) {
                if (marker.getData() != null && marker.getData() instanceof String) {
                    String imei = (String) marker.getData();
                    DeviceVO deviceVO = presenter.getDeviceByImei(imei);
                    // If the presenter has no device for this IMEI, the window keeps its layout
                    // defaults.
                    if (deviceVO == null) {
                        return;
                    }
                    TextView iconTv = view.findViewById(R.id.tv_plate_number);
                    iconTv.setText(deviceVO.getPlateNumber());
                    iconTv.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), deviceVO.getStatus().getStatusKit().getDevicePlateNumberIndicator()), null, null, null);
                }
            }

            @Override
            public View createInfoWindow(IMarker marker) {
                // Only device markers get the info window layout; null is returned for any other
                // marker.
                if (marker.getData() != null && marker.getData() instanceof String) {
                    return LayoutInflater.from(getContext()).inflate(R.layout.map_info_window, null);
                }
                return null;
            }

        });

        getMapController().setOnCameraChangeListener(new CameraListenerAdapter() {
            @Override
            public void onCameraMove(LatLng target, float zoom) {
            }

            // The presenter is told only once the camera stops, not on every move.
            @Override
            public void onCameraIdle(LatLng target, float zoom) {
                presenter.onCameraChanged(target, zoom);
            }
        });

        getMapController().setOnMapClickListener(latLng -> {
            presenter.onMapClick(latLng);
        });

        // The switch view holds one item whose action asks the presenter to reset; the click block
        // separately logs the analytics event.
        List<SwitchIconView.IconItem> list = new ArrayList<>();
        list.add(new SwitchIconView.IconItem(R.drawable.selector_location, () -> {
            presenter.onResetClick();
        }));
        mSwitchIconView.setItems(list);
        mSwitchIconView.setClickBlock(() -> {
            AnalyticsTracker.onEvent(getContext(), "a_location.reset");
            return null;
        });
    }

    /**
     * 隐藏信息窗口
     */
    public void hideSelectedInfoWindow() {
        if (selectedMarker != null) {
            selectedMarker.hideInfoWindow();
            selectedMarker = null;
        }
    }

    @Override
    public LatLng[] getMapBounds() {
        // Returns null until the map is ready; otherwise entry 0 is the top-right and entry 1 the
        // bottom-left corner of the map container, converted from pixel points to coordinates. For
        // a container at x 0, y 100 that is 1080 by 1600, the points are (1080, 100) and (0,
        // 1700).
        if (!isMapReady()) {
            return null;
        }
        ViewGroup container = getMapContainer();

        LatLng[] bounds = new LatLng[2];
        Point topRight = new Point((int) container.getX() + container.getWidth(), (int) container.getY());
        bounds[0] = getMapController().fromScreenLocation(topRight);
        Point bottomLeft = new Point((int) container.getX(), (int) (container.getY() + container.getHeight()));
        bounds[1] = getMapController().fromScreenLocation(bottomLeft);
        return bounds;
    }

    @Override
    public void moveCamera(LatLng cameraLocation, boolean animate, Float zoom) {
        // A null zoom is passed straight through, as showDeviceDetail does.
        getMapController().animateTo(cameraLocation, animate, zoom);
    }

    @Override
    public void openSearch() {
        // 进入搜索界面
        DeviceSearchActivity.start(getContext(), null);
    }

    /**
     * 展示选中的设备信息
     */
    public void showDeviceInfo(DeviceVO deviceVO) {
        // Runs only while the pager is shown. A device with no marker yet gets one set up the same
        // way as in updateMarkers, then its info window opens and it becomes the selected marker.
        if (mDeviceViewPager.isShown() && (selectedMarker == null || !selectedMarker.getData().equals(deviceVO))) {
            IMarker marker = markerMap.get(deviceVO.getImei());
            if (marker == null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.setPosition(deviceVO.getLatLng());
                markerOptions.setIcon(deviceVO.getStatus().getStatusKit().getMapCarBitmap());
                marker = getMapController().addMarker(markerOptions);
                markerMap.put(deviceVO.getImei(), marker);
                marker.setRotate(-deviceVO.getHeading());
                marker.setData((Object) deviceVO.getImei());
            }
            marker.showInfoWindow();
            selectedMarker = marker;
        }
    }

    public final void updateMarkers(List<DeviceVO> deviceList, boolean zoomToSpan) {
        // Every known IMEI starts as a removal candidate, and the IMEIs present in deviceList are
        // taken out after the loop, so only markers for devices no longer listed are removed. With
        // markers for A and B and a list of B and C, B is updated, C is created and A is removed.
        Set<String> removeItem = new HashSet<>(markerMap.keySet());
        Set<String> resultDeviceList = new HashSet<>();
        for (DeviceVO deviceVO : deviceList) {
            resultDeviceList.add(deviceVO.getImei());
            IMarker marker = markerMap.get(deviceVO.getImei());
            if (marker == null) {
                MarkerOptions options = new MarkerOptions();
                options.setPosition(deviceVO.getLatLng());
                options.setIcon(deviceVO.getStatus().getStatusKit().getMapCarBitmap());
                marker = getMapController().addMarker(options);
                markerMap.put(deviceVO.getImei(), marker);
                marker.setRotate(-deviceVO.getHeading());
                marker.setData((Object) deviceVO.getImei());
            } else {
                // Existing markers always get their icon refreshed from the device status, but are
                // moved only when the position has changed.
                marker.setIcon(deviceVO.getStatus().getStatusKit().getMapCarBitmap());
                LatLng newPosition = deviceVO.getLatLng();
                if (!marker.getPosition().equals(newPosition)) {
                    marker.setPosition(newPosition);
                }
                if (marker.getRotate() != 360F - deviceVO.getHeading()) {
                    marker.setRotate(-deviceVO.getHeading());
                }
            }
        }
        // 根据余下的数据移除标记
        removeItem.removeAll(resultDeviceList);
        // Removing the selected marker also clears selectedMarker, so the last step does not
        // reopen a window on a removed marker.
        for (String key : removeItem) {
            IMarker marker = markerMap.get(key);
            if (marker != null) {
                marker.remove();
                if (marker == selectedMarker) {
                    selectedMarker = null;
                }
            }
            markerMap.remove(key);
        }
        // Fits the camera to all listed device positions, plus the user's location when the
        // presenter has one.
        if (zoomToSpan) {
            List<LatLng> markers = new ArrayList<>();
            for (DeviceVO deviceVO : deviceList) {
                markers.add(deviceVO.getLatLng());
            }
            Location myLocation = presenter.getMyLocation();
            if (myLocation != null) {
                markers.add(myLocation.getLatLng());
            }
            getMapController().moveToPoints(markers, true);
        }

        // Keeps the selection visible after the markers have changed.
        if (this.selectedMarker != null) {
            this.selectedMarker.showInfoWindow();
        }
    }

    @Override
    public boolean isTrafficOff() {
        return getMapController().isTrafficEnabled() == false;
    }

    @Override
    public void showLoadError() {
        showToast(R.string.msg_fetch_load_fail);
    }

    @Override
    public void showDevicesWithoutFollow(List<DeviceVO> deviceList) {
        // Clearing the follow button's selected state is what makes isFollowing report false
        // afterwards.
        mMapFollowBtn.setSelected(false);
        updateMarkers(deviceList, false);
    }

    @Override
    public boolean isFollowing() {
        return mMapFollowBtn.isSelected();
    }

    @Override
    public void setTrafficOff(boolean off) {
        getMapController().setTrafficEnabled(!off);
        // The road button ends up selected exactly when traffic is shown.
        mMapRoadBtn.setSelected(!off);
    }

    @Override
    public void showDeviceList(List<DeviceVO> deviceList) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (DeviceVO deviceVO : deviceList) {
            fragmentList.add(DeviceFragment.newInstance(deviceVO));
        }
        deviceAdapter.setFragments(fragmentList);
        // The offscreen limit equals the device count, so every card stays alive; ViewPager raises
        // values below 1 to 1, so an empty list still gets a limit of 1.
        mDeviceViewPager.setOffscreenPageLimit(deviceList.size());
    }

    @Override
    public boolean isSatelliteMode() {
        return getMapController().getMapType() == 1;
    }

    @Override
    public void setSatelliteMode(boolean isSatellite) {
        // Type 1 is satellite and 2 is used otherwise, matching isSatelliteMode; the type button
        // ends up selected only when the map is not in satellite mode.
        getMapController().setMapType(isSatellite ? 1 : 2);
        mMapTypeBtn.setSelected(!isSatellite);
    }

    @Override
    public void showDevicesAndFollow(List<DeviceVO> deviceList, boolean zoomToSpan) {
        mMapFollowBtn.setSelected(true);
        updateMarkers(deviceList, zoomToSpan);
    }

    @Override
    public void showDeviceDetail(DeviceVO device, int followTo) {
        // Centres on the device with no zoom given, shows the pager at page followTo, and opens
        // the info window 350 ms later; if the pager has been hidden again by then, showDeviceInfo
        // does nothing.
        moveCamera(device.getLatLng(), true, null);
        mDeviceViewPager.setVisibility(View.VISIBLE);
        mDeviceViewPager.setCurrentItem(followTo);
        mDeviceViewPager.postDelayed(() -> showDeviceInfo(device), 350);
    }

    @Override
    public void hideDeviceDetail() {
        // The window closes and the pager hides at once, while its fragments are cleared 350 ms
        // later; because the pager is already hidden, page changes caused by the clearing are not
        // reported to the presenter.
        hideSelectedInfoWindow();
        mDeviceViewPager.setVisibility(View.GONE);
        mDeviceViewPager.postDelayed(() -> {
            deviceAdapter.setFragments(new ArrayList<>());
        }, 350);
    }
}
