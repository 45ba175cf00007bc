/*
 * Drives a map tab of devices: it loads either the devices inside the visible map bounds or all
 * devices, depending on the view's following flag, and merges each result into an IMEI-keyed
 * lookup used by marker clicks. A selected device, its index and the devices list feed the detail
 * pager. The lifecycle owner's start and stop add and remove a Handler task that repeats the load.
 * Network results arrive in BaseObserver subclasses, which update devices, devicesByImei and the
 * view together.
 */
package com.lanvitor.app.iov.module.main;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.android.iov.mvp.BasePresenter;
import com.lanvitor.app.iov.model.event.DeviceInfoUpdateEvent;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import network.observer.BaseObserver;
import network.transform.RxTransformers;
import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LocationTabPresenterImpl extends BasePresenter<LocationTabContract.View> implements LocationTabContract.Presenter, DefaultLifecycleObserver {
    /**
     * True until the first onLocationChanged, so only that first fix moves the camera to zoom 17.
     */
    public boolean firstFix = true;
    public Location myLocation;
    /**
     * The no-argument Handler uses the Looper of the constructing thread, so refreshTask runs on
     * that thread.
     */
    public Handler handler = new Handler();
    /**
     * The detail pager's list; null until the first DeviceListCallback result arrives.
     */
    public List<DeviceVO> devices;
    // Reloads the devices every 11 seconds while started.
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (!getView().isFollowing()) {
                loadDevicesInView(false);
            } else {
                loadAllDevices(false, false);
            }

            // Reposts itself, so the loop keeps running until cancelRefresh or scheduleRefresh
            // removes it.
            handler.postDelayed(refreshTask, 11000);
        }
    };

    /**
     * Null means no device detail is shown; it is matched against fresh lists with equals.
     */
    public DeviceVO selectedDevice;
    /**
     * Marker-click lookup; each put overwrites an earlier entry with the same IMEI.
     */
    public Map<String, DeviceVO> devicesByImei = new HashMap<>();
    /**
     * Position of selectedDevice in devices, or -1 after a detail load that did not contain the
     * tapped device.
     */
    public int selectedIndex;

    public DeviceApi deviceRepository;
    /**
     * The pending bounds request, kept so that the next loadDevicesInView can dispose it.
     */
    public Disposable requestDisposable;

    public LocationTabPresenterImpl(@NonNull LocationTabContract.View view) {
        super(view);
        // Registering here lets onStart, onStop and onDestroy below start and stop the refresh
        // loop.
        view.getLifecycle().addObserver(this);
        deviceRepository = ApiProvider.deviceApi();
    }

    @Override
    public DeviceVO getDeviceByImei(String imei) {
        return devicesByImei.get(imei);
    }

    /**
     * Fresh results take priority: entries from devices are added only when their IMEI is absent.
     * Example: nearby {A1}, devices {A0, B} gives A→A1 and B→B.
     */
    public final void updateDeviceMap(@NonNull List<DeviceVO> nearbyDevices, boolean clearOriginal) {
        if (clearOriginal) {
            devicesByImei.clear();
        }
        for (DeviceVO device : nearbyDevices) {
            devicesByImei.put(device.getImei(), device);
        }

        if (devices != null) {
            for (DeviceVO device : devices) {
                if (!devicesByImei.containsKey(device.getImei())) {
                    devicesByImei.put(device.getImei(), device);
                }
            }
        }
    }

    @Override
    public void onDevicePageSelected(int index) {
        // Guards only an empty or null list; index itself is not range-checked.
        if (devices == null || devices.isEmpty()) return;
        selectedIndex = index;
        selectedDevice = devices.get(index);
        getView().showDeviceDetail(selectedDevice, index);
    }

    public final void clearSelection() {
        getView().hideDeviceDetail();
        selectedDevice = null;
    }

    public void loadDeviceDetail(final DeviceVO device, final boolean following) {
        // Devices without an IMEI cannot be queried, so no detail load happens for them.
        if (TextUtils.isEmpty(device.getImei())) {
            return;
        }
        deviceRepository.getDevicesByVin(device.getImei())
                .subscribe(new DeviceListCallback(this, this, getView(), following, device));
    }

    public final void loadAllDevices(final boolean showLoading, final boolean following) {
        // The loading indicator is shown only when showLoading is true; otherwise null is passed
        // instead of the view.
        deviceRepository.getDevicesByStatus(0).subscribe(new BaseObserver<List<DeviceVO>>(this, showLoading ? getView() : null) {
            @Override
            public void onSuccess(final List<DeviceVO> data) {
                if (selectedDevice != null) {
                    // A selection missing from the fresh list is dropped, so the detail panel
                    // never shows a device that the map no longer has.
                    if (data.indexOf(selectedDevice) == -1) {
                        clearSelection();
                    }
                }

                // Rebuilds the lookup from the full list, with clearOriginal set to true.
                updateDeviceMap(data, true);

                getView().showDevicesAndFollow(data, following);

                EventBus.getDefault().post(new DeviceInfoUpdateEvent(data));

                // An empty result still updates the view and posts the event before it is reported
                // as a load error.
                if (data.isEmpty()) {
                    getView().showLoadError();
                }
            }
        });
    }

    public final void loadDevicesInView(boolean showLoading) {
        LatLng[] bounds = getView().getMapBounds();
        // Without bounds, no request is made.
        if (bounds == null) return;

        final LatLng leftTop = bounds[0];
        final LatLng rightBottom = bounds[1];
        Observable<List<DeviceVO>> nearbyDevices = deviceRepository.getNearbyDevices(leftTop.getLat(),
                leftTop.getLng(),
                rightBottom.getLat(),
                rightBottom.getLng(),
                1);

        Observable<List<DeviceVO>> selectedDeviceFlowable;
        if (selectedDevice != null) {
            selectedDeviceFlowable = deviceRepository.getDevicesByVin(selectedDevice.getImei());
        } else {
            // With nothing selected, an empty list lets the zip emit from the nearby result alone.
            selectedDeviceFlowable = Observable.just(Collections.<DeviceVO>emptyList());
        }

        // Cancels the previous bounds request, so an older response cannot arrive after a newer
        // one.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

        // At most 20 devices in view, plus the selected one.
        Observable.zip(nearbyDevices, selectedDeviceFlowable, (nearby, selected) -> {
                    // The HashSet drops a selected device that is also nearby, based on DeviceVO
                    // equality, and loses the order. Example: 25 nearby devices become the first
                    // 20, plus the selected one, for at most 21.
                    Set<DeviceVO> set = new HashSet<>();
                    set.addAll(nearby.size() > 20 ? nearby.subList(0, 20) : nearby);
                    set.addAll(selected);
                    return set;
                }).compose(RxTransformers.<Set<DeviceVO>>threadTransformer())
                .subscribe(new BaseObserver<Set<DeviceVO>>(this, showLoading ? getView() : null) {
                    @Override
                    public void showLoading(Disposable d) {
                        super.showLoading(d);
                        // The disposable passed here is what the next call disposes.
                        requestDisposable = d;
                    }

                    @Override
                    public void onSuccess(Set<DeviceVO> data) {
                        List<DeviceVO> resultList = new ArrayList<>(data);

                        updateDeviceMap(resultList, true);

                        getView().showDevicesWithoutFollow(resultList);

                        if (devices != null && !devices.isEmpty()) {
                            // Swaps in the newer object at the same index, so the pager order and
                            // selectedIndex stay valid.
                            for (DeviceVO deviceVO : data) {
                                int index = devices.indexOf(deviceVO);
                                if (index != -1) {
                                    devices.remove(index);
                                    devices.add(index, deviceVO);
                                }
                            }
                        }

                        EventBus.getDefault().post(new DeviceInfoUpdateEvent(resultList));

                    }
                });
    }

    public final void scheduleRefresh(boolean delay) {
        // Removing the task first keeps at most one pending post; a delay of false runs it on the
        // next loop pass.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, delay ? 11000 : 0);
    }

    public final void cancelRefresh() {
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onSearchClick() {
        if (!getView().isMapReady()) {
            return;
        }
        getView().openSearch();
    }

    @Override
    public void onRefreshClick() {
        if (!getView().isMapReady()) {
            return;
        }
        if (!getView().isFollowing()) {
            loadDevicesInView(true);
        } else {
            loadAllDevices(true, false);
        }
    }

    @Override
    public void onMapClick(LatLng point) {
        clearSelection();
    }

    @Override
    public Location getMyLocation() {
        return myLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        myLocation = location;
        if (firstFix) {
            getView().moveCamera(myLocation.getLatLng(), true, 17f);
        }
        firstFix = false;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        cancelRefresh();
        getView().hideDeviceDetail();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        scheduleRefresh(false);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        cancelRefresh();
    }

    @Override
    public void onResetClick() {
        if (!getView().isMapReady()) {
            return;
        }
        if (myLocation == null) return;
        getView().moveCamera(myLocation.getLatLng(), true, null);
    }

    @Override
    public void onCameraChanged(LatLng center, float zoomLevel) {

        // No devices are loaded before the first location fix.
        if (myLocation == null) return;

        if (!getView().isFollowing()) {
            loadDevicesInView(false);
            // Restarts the countdown, so the timed refresh fires 11 s after the last camera move.
            scheduleRefresh(true);
        }
    }

    @Override
    public void onMarkerClick(final String imei) {
        DeviceVO device = getDeviceByImei(imei);
        if (device == null) return;

        // Tapping the device that is already selected does nothing.
        if (device.equals(selectedDevice)) {
            return;
        }

        // Both branches pass the view's current following flag on to loadDeviceDetail.
        if (!getView().isFollowing()) {
            loadDeviceDetail(device, false);
        } else {
            loadDeviceDetail(device, true);
        }
    }

    @Override
    public void onFollowClick() {
        if (!getView().isMapReady()) {
            return;
        }
        clearSelection();

        if (getView().isFollowing()) {
            // Before the first location fix there is nowhere to move the camera to.
            if (myLocation != null) {
                getView().moveCamera(myLocation.getLatLng(), false, 17f);
            }

            // Waits 300 ms after the camera move is requested before it reads the map bounds and
            // loads.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .compose(RxTransformers.<Long>threadTransformer())
                    .subscribe(new BaseObserver<Long>(this) {
                        @Override
                        public void onSuccess(Long data) {
                            loadDevicesInView(true);
                        }
                    });
        } else {
            // Here the view is not following, yet true is passed, so showDevicesAndFollow is asked
            // to follow.
            loadAllDevices(true, true);
        }
    }

    @Override
    public void switchMapRoad() {
        if (!getView().isMapReady()) {
            return;
        }
        // Toggles the traffic layer from the view's current state.
        getView().setTrafficOff(!getView().isTrafficOff());
    }

    @Override
    public void switchMapType() {
        if (!getView().isMapReady()) {
            return;
        }
        getView().setSatelliteMode(!getView().isSatelliteMode());
    }

}
