/*
 * Drives the device-finding map page. It fetches a device once and then polls it on a fixed
 * interval, keeping the latest device and the user's own location in fields that the view's
 * callbacks read. Each device result is compared with the previous one: a change of coordinates
 * re-resolves the address and, once both positions are known, extends the drawn track. The device
 * is drawn only when both the device and the user's location are present, so whichever of
 * loadDevice and updateMyLocation completes second triggers the first draw. A recommended point
 * chosen from the drawer is held separately as an alternate navigation target until it is cleared.
 */
package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.android.iov.mvp.BasePresenter;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GeoLocationVO;
import com.lanvitor.app.iov.model.vo.RecommendPointVO;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.iov.api.ApiProvider;
import app.map.util.CoordinateUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import network.observer.BaseObserver;

/**
 * 寻车页：设备位置（定时刷新，轨迹随新位置增长）、我的位置、推荐寻车点和位置反馈
 */
public class TrackPresenterImpl extends BasePresenter<TrackContract.View> implements TrackContract.Presenter {

    /**
     * Also the delay before the first poll: the first re-fetch happens 10 seconds after the
     * initial load succeeds, then every 10 seconds after that.
     */
    private static final long REFRESH_SECONDS = 10;

    /**
     * Latest result from the first fetch or a poll; null until the first fetch succeeds.
     */
    private DeviceVO device;
    /**
     * Null until the view reports a position; its first non-null value is what lets showDevice
     * draw.
     */
    private Location myLocation;
    /**
     * Set by selectRecommendPoint and cleared by deleteCalibratedLocation and
     * resetLocationCorrection; navigateToRecommend does nothing while it is null.
     */
    private RecommendPointVO selectedRecommendPoint;

    public TrackPresenterImpl(TrackContract.View view) {
        super(view);
    }

    @Override
    public void loadDevice(String imei) {
        // Only the first fetch shows the loading indicator; polls never do.
        getView().showLoading();
        ApiProvider.deviceApi().getDevice(imei).subscribe(new BaseObserver<DeviceVO>(this) {
            @Override
            public void onSuccess(DeviceVO data) {
                getView().hideLoading();
                updateDevice(data);
                // Polling starts only after the first fetch succeeds, so a failed first fetch
                // never starts it. concatMap waits for each request to finish before issuing the
                // next tick's request, so poll results arrive in order.
                Observable.interval(REFRESH_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                        .concatMap(tick -> ApiProvider.deviceApi().getDevice(imei))
                        .subscribe(new BaseObserver<DeviceVO>(TrackPresenterImpl.this) {
                            @Override
                            public void onSuccess(DeviceVO data) {
                                // Each poll result takes the same path as the first result.
                                updateDevice(data);
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before the loading indicator is hidden.
                super.onError(e);
                getView().hideLoading();
            }
        });
    }

    /**
     * 设备位置变化时地址重新解析，已画出车辆后轨迹线延长到新位置
     */
    private void updateDevice(DeviceVO data) {
        DeviceVO previous = device;
        device = data;
        // moved is true for the first result because previous is null, so the address is resolved
        // at least once. If a poll returns the same coordinates as before, moved is false: nothing
        // is appended, no geocoding request is made, and showDevice runs.
        boolean moved = previous == null || !data.getLatLng().equals(previous.getLatLng());
        // A track point is added only for a real move after the first result, and only once
        // myLocation exists, which is when showDevice can already have drawn the vehicle.
        if (previous != null && moved && myLocation != null) {
            getView().appendTrackPoint(data.getLatLng());
        }
        // Runs on every update, whether or not the device moved.
        showDevice();
        if (moved) {
            // Geocoding uses the origin coordinate when the device supplies one and falls back to
            // the display coordinate otherwise.
            LatLng origin = data.getOriginLatLng() != null ? data.getOriginLatLng() : data.getLatLng();
            ApiProvider.geoLocationApi().getGeoLocation(origin.getLat(), origin.getLng())
                    .subscribe(new BaseObserver<GeoLocationVO>(this) {
                        @Override
                        public void onSuccess(GeoLocationVO geo) {
                            getView().setLocationText(geo.getFormatAddress());
                        }
                    });
        }
    }

    /**
     * 设备信息里有离我的距离，所以设备和我的位置（地图就绪后才有）都有了才显示
     */
    private void showDevice() {
        // Works in either arrival order: updateDevice calls this for every device result, and
        // updateMyLocation calls it for the first location.
        if (device != null && myLocation != null) {
            LatLng latLng = device.getLatLng();
            getView().showDeviceLocation(myLocation, device,
                    CoordinateUtils.outOfChina(latLng.getLat(), latLng.getLng()));
        }
    }

    @Override
    public DeviceVO getDevice() {
        return device;
    }

    @Override
    public Location getMyLocation() {
        return myLocation;
    }

    @Override
    public void updateMyLocation(Location location) {
        // first is true only for the first location. The view receives this flag, and only then is
        // the device drawn; later locations just move the map.
        boolean first = myLocation == null;
        myLocation = location;
        getView().moveMapToLocation(location, first);
        if (first) {
            showDevice();
        }
    }

    @Override
    public void startNavigation() {
        // Expects a loaded device, because device.getLatLng() is read directly. The start point is
        // passed as null when no location has been received.
        getView().showNavigationChooser(myLocation != null ? myLocation.getLatLng() : null, device.getLatLng());
    }

    @Override
    public void navigateToRecommend() {
        if (selectedRecommendPoint != null) {
            getView().showNavigationChooser(myLocation != null ? myLocation.getLatLng() : null,
                    selectedRecommendPoint.getLatLng());
        }
    }

    @Override
    public void markRecommendPoint() {
        // The request needs the device's IMEI, so nothing is fetched before the first load
        // succeeds.
        if (device == null) {
            return;
        }
        ApiProvider.deviceApi().getRecommendPoints(device.getImei())
                .subscribe(new BaseObserver<List<RecommendPointVO>>(this, getView()) {
                    @Override
                    public void onSuccess(List<RecommendPointVO> points) {
                        // An empty list shows a toast and leaves the drawer closed; otherwise the
                        // drawer is filled with the points and opened.
                        if (points.isEmpty()) {
                            getView().showToast();
                            return;
                        }
                        getView().setRecommendPoints(points);
                        getView().openDrawer();
                    }
                });
    }

    @Override
    public void selectRecommendPoint(RecommendPointVO rp) {
        selectedRecommendPoint = rp;
        getView().closeDrawer();
        getView().showRecommendPoint(rp);
    }

    @Override
    public void deleteCalibratedLocation() {
        // Both this method and resetLocationCorrection clear the selection, but only the reset
        // redraws the device.
        selectedRecommendPoint = null;
        getView().hideRecommendPoint();
    }

    /**
     * 服务端没有重置接口：去掉推荐点，回到设备上报的位置
     */
    @Override
    public void resetLocationCorrection() {
        selectedRecommendPoint = null;
        getView().hideRecommendPoint();
        // Redraws from the stored device and myLocation without a network request; showDevice
        // still needs myLocation to draw anything.
        if (device != null) {
            showDevice();
        }
    }

    @Override
    public void openFeedback() {
        if (device == null) {
            return;
        }
        // Uses the same out-of-China test that showDevice uses.
        LatLng latLng = device.getLatLng();
        getView().showLocationMenu(device, CoordinateUtils.outOfChina(latLng.getLat(), latLng.getLng()));
    }
}
