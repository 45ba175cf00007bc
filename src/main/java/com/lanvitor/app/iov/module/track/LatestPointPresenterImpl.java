/*
 * Presents a device's latest reported points. loadLatestTen, loadLatestTwenty and loadLatestFifty
 * fetch that many points by IMEI, replace the cached list and show either the points or an empty
 * state. selectPoint sets currentPoint, and moveToPrevious and moveToNext then step through the
 * cached list from that point's index. Address lookups keep only the newest geolocation
 * subscription live.
 */
package com.lanvitor.app.iov.module.track;

import androidx.lifecycle.LifecycleOwner;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.mvp.BasePresenter;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GeoLocationVO;
import com.lanvitor.app.iov.model.vo.LatestPointVO;

import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;
import network.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 最新上报点
 */
 public final class LatestPointPresenterImpl extends BasePresenter<LatestPointContract.View> implements LatestPointContract.Presenter {

    public final DeviceVO device;
    public final Lazy<DeviceApi> trackApiLazy;
    public final ArrayList<LatestPointVO> points;
    /**
     * Subscription of the latest address lookup, kept so a newer lookup can dispose it.
     */
    public Disposable geoDisposable;



    @Override
    public DeviceVO getDevice() {
        return this.device;
    }

    @Override
    public void loadPoints() {
        this.getView().showLoading();
        // Re-shows the list from the last successful fetch without a request; before any fetch it
        // is empty.
        this.getView().showCachedPoints((ArrayList)this.points);
    }

    @Override
    public void loadLatestTen() {
        this.fetchPoints(10);
    }

    @Override
    public void loadLatestTwenty() {
        this.fetchPoints(20);
    }

    @Override
    public void loadLatestFifty() {
        this.fetchPoints(50);
    }

    public final void fetchPoints(int limit) {
                    // On success the cache is replaced in place, and the same list instance goes
                    // to the view.
                    BaseObserver<List<LatestPointVO>> dataObserver = new BaseObserver<List<LatestPointVO>>(this, this.getView()) {
                        @Override
                        public void onSuccess(List<LatestPointVO> data) {
                            LatestPointPresenterImpl.this.points.clear();
                            LatestPointPresenterImpl.this.points.addAll(data);
                            if (!LatestPointPresenterImpl.this.points.isEmpty()) {
                                LatestPointPresenterImpl.this.getView().showPoints((List)LatestPointPresenterImpl.this.points);
                            } else {
                                LatestPointPresenterImpl.this.getView().showEmpty();
                            }

                        }
                    };
                    // The limit is passed straight through; for example, loadLatestTwenty requests
                    // 20 points for this device's IMEI.
                    this.getTrackApi().getLatestPoints(this.device.getImei(), limit).subscribe(dataObserver);

    }

    @Override
    public void queryAddress(LatLng latLng) {
        // Disposing the earlier lookup keeps a slow old reply from overwriting the newer point's
        // address.
        if (this.geoDisposable != null && !this.geoDisposable.isDisposed()) {
            this.geoDisposable.dispose();
        }

        ApiProvider.geoLocationApi().getGeoLocation(latLng.getLat(), latLng.getLng()).subscribe(
                new BaseObserver<GeoLocationVO>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LatestPointPresenterImpl.this.geoDisposable = d;
                    }

                    @Override
                    public void onSuccess(GeoLocationVO bean) {
                        LatestPointPresenterImpl.this.getView().showAddress(bean);
                    }
                });
    }

    @Override
    public void showPointOnMap(LatestPointVO point) {
        // The route start is passed as null; only the point's coordinates are supplied.
        this.getView().showRoute((LatLng)null, point.getLatLng());
    }
    /**
     * Set by selectPoint and by each successful step. It is found with indexOf, so matching uses
     * LatestPointVO equality, and the first match wins if equal points repeat.
     */
    public LatestPointVO currentPoint;

    @Override
    public void moveToPrevious() {
        // An index of -1, because nothing is selected or the point is absent from a reloaded list,
        // makes this call do nothing.
        int previousIndex = this.points.indexOf(this.currentPoint);
        if (previousIndex < 0) {
            return;
        }
        // At index 0 there is no earlier point, so the view is told so and no wrap-around happens.
        if (previousIndex == 0) {
            this.getView().showNoPreviousPoint();
            return;
        }
        // Example: with currentPoint at index 3, the point at index 2 is shown and becomes
        // current.
        Object previous = this.points.get(previousIndex - 1);
        LatestPointVO previousPoint = (LatestPointVO)previous;
        this.getView().showPoint(previousPoint);
        this.currentPoint = previousPoint;
    }

    @Override
    public void moveToNext() {
        int nextIndex = this.points.indexOf(this.currentPoint);
        if (nextIndex < 0) {
            return;
        }
        // Example: with 10 points, index 9 is the last, so the view is told there is no next
        // point.
        if (nextIndex == this.points.size() - 1) {
            this.getView().showNoNextPoint();
            return;
        }
        Object next = this.points.get(nextIndex + 1);
        LatestPointVO nextPoint = (LatestPointVO)next;
        this.getView().showPoint(nextPoint);
        this.currentPoint = nextPoint;
    }
    public final DeviceApi getTrackApi() {
        return this.trackApiLazy.getValue();
    }

    public LatestPointPresenterImpl(LatestPointContract.View view, DeviceVO deviceInfo) {
        super(view);
        this.device = deviceInfo;
        // With lazy, deviceApi() is not called until the first fetch.
        this.trackApiLazy = LazyKt.lazy(LatestPointDbProvider.INSTANCE);
        this.points = new ArrayList<>();
    }


    @Override
    public void selectPoint(LatestPointVO data) {
        // Navigation depends on this field, so selection must go through here for moveToPrevious
        // and moveToNext to act.
        this.currentPoint = data;
        this.getView().showPoint(data);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }
}
