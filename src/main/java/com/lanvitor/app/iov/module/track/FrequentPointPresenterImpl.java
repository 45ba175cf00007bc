/*
 * Presents a device's frequent points. Each range query (3, 6 or 12 months back from the start of
 * today, or any start and end pair) asks the device API for points by IMEI, replaces the cached
 * list and tells the view to show the points or an empty state. loadPoints re-shows that cache
 * without a request. Address lookups use the geolocation API, and each new lookup disposes the
 * previous one, so at most one stays live.
 */
package com.lanvitor.app.iov.module.track;

import androidx.lifecycle.LifecycleOwner;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.android.iov.mvp.BasePresenter;
import com.lanvitor.app.iov.model.dto.FrequentPointVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GeoLocationVO;

import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;
import app.util.DateKt;
import network.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @description: 常停车点实现
 */
 public final class FrequentPointPresenterImpl extends BasePresenter<FrequentPointContract.View> implements FrequentPointContract.Presenter {

    public final DeviceVO device;
    /**
     * Only stored and returned by the setter and getter; nothing else in this class reads it.
     */
    public Location lastLocation;
    public final Lazy<DeviceApi> trackApiLazy;
    /**
     * Shared by loadPoints and queryBetween; it is cleared and refilled in place, so the view
     * always receives this same list instance.
     */
    public final ArrayList<FrequentPointVO> points;
    /**
     * Subscription of the latest address lookup, kept so a newer lookup can cancel it.
     */
    public Disposable geoDisposable;



    @Override
    public DeviceVO getDevice() {
        return this.device;
    }

    @Override
    public Location getLocation() {
        return this.lastLocation;
    }

    @Override
    public void setLocation(Location location) {
        this.lastLocation = location;
    }

    @Override
    public void loadPoints() {
        this.getView().showLoading();
        // Shows what the last successful query stored; before any query this is an empty list.
        this.getView().showCachedPoints((ArrayList)this.points);
    }

    @Override
    public void queryLast3Months() {
        // Start is midnight today minus three months and end is now, so the range covers three
        // months plus the hours already passed today; Calendar.add clamps the day, so going back
        // from the 31st into a 30-day month gives the 30th.
        Calendar startTime = DateKt.startOfToday();
        startTime.add(Calendar.MONTH, -3);
        Date start = startTime.getTime();
        Date end = new Date();
        this.queryBetween(start, end);
    }

    @Override
    public void queryLast6Months() {
        Calendar startTime = DateKt.startOfToday();
        startTime.add(Calendar.MONTH, -6);
        Date start = startTime.getTime();
        Date end = new Date();
        this.queryBetween(start, end);
    }

    @Override
    public void queryLastYear() {
        Calendar startTime = DateKt.startOfToday();
        // Same pattern with a one-year step back from midnight today.
        startTime.add(Calendar.YEAR, -1);
        Date start = startTime.getTime();
        Date end = new Date();
        this.queryBetween(start, end);
    }

    @Override
    public void queryAddress(LatLng latLng) {
        // Disposing the earlier lookup keeps a slow old reply from showing its address in place of
        // the newer point's.
        if (this.geoDisposable != null && !this.geoDisposable.isDisposed()) {
            this.geoDisposable.dispose();
        }

        ApiProvider.geoLocationApi().getGeoLocation(latLng.getLat(), latLng.getLng()).subscribe(
                new BaseObserver<GeoLocationVO>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored as soon as the request is subscribed, before any result arrives,
                        // so the next queryAddress call can cancel it.
                        FrequentPointPresenterImpl.this.geoDisposable = d;
                    }

                    @Override
                    public void onSuccess(GeoLocationVO bean) {
                        FrequentPointPresenterImpl.this.getView().showAddress(bean);
                    }
                }
        );
    }

    @Override
    public void queryBetween(Date startTime, Date endTime) {

                    BaseObserver<List<FrequentPointVO>> dataObserver = new BaseObserver<List<FrequentPointVO>>(this, this.getView()) {

                        @Override
                        public void onSuccess(List<FrequentPointVO> frequentPoints) {
                            // The range label is updated only on success, so a failed query leaves
                            // the previous range shown.
                            FrequentPointPresenterImpl.this.getView().showQueryRange(startTime, endTime);
                            // clear followed by addAll replaces the cache rather than appending to
                            // it.
                            FrequentPointPresenterImpl.this.points.clear();
                            FrequentPointPresenterImpl.this.points.addAll(frequentPoints);
                            if (!FrequentPointPresenterImpl.this.points.isEmpty()) {
                                FrequentPointPresenterImpl.this.getView().showPoints((List)FrequentPointPresenterImpl.this.points);
                            } else {
                                FrequentPointPresenterImpl.this.getView().showEmpty();
                            }

                        }
                    };
                    // Both bounds reach the API as text in the form yyyy-MM-dd HH:mm:ss, so a
                    // start at midnight ends in 00:00:00. getTrackApi resolves the lazy device API
                    // here on the first query.
                    this.getTrackApi().getFrequentPoints(this.device.getImei(), DateKt.formatOrDefault(startTime, "yyyy-MM-dd HH:mm:ss", ""), DateKt.formatOrDefault(endTime, "yyyy-MM-dd HH:mm:ss", "")).subscribe(dataObserver);

    }

    @Override
    public void onItemClicked(Object position) {
        // A clicked item that is not a FrequentPointVO is ignored.
        if (position instanceof FrequentPointVO) {
            this.getView().showPointDetail((FrequentPointVO)position);
        }
    }

    @Override
    public void showPointOnMap(FrequentPointVO point) {
        // The route start is passed as null; only the point's own coordinates are supplied.
        this.getView().showRoute((LatLng)null, point.getLatLng());
    }
    public final DeviceApi getTrackApi() {
        // The first call invokes FrequentPointDbProvider, and later calls reuse that result.
        return this.trackApiLazy.getValue();
    }

    public FrequentPointPresenterImpl(FrequentPointContract.View view, DeviceVO deviceInfo) {
        super(view);
        this.device = deviceInfo;
        // With lazy, deviceApi() is not called until the first query needs it.
        this.trackApiLazy = LazyKt.lazy(FrequentPointDbProvider.INSTANCE);
        this.points = new ArrayList<>();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }
}
