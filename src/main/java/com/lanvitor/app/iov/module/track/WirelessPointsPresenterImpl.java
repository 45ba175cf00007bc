/*
 * Loads GPS track points for one device over a date range and hands them to the view for drawing.
 * Each range method builds start and end Dates, validates them in checkRange, then requests points
 * through the device API with both ends formatted as "yyyy-MM-dd HH:mm:ss". The range last loaded
 * successfully is kept in rangeStart/rangeEnd, and the previous/next day shifts start from it.
 * setDevice must be called before any load, because every request reads the device IMEI. When the
 * very first load returns no points, the most recent date with a path is fetched and offered to
 * the view.
 */
package com.lanvitor.app.iov.module.track;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.mvp.BasePresenter;
import com.lanvitor.app.iov.App;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GpsVO;
import com.lanvitor.app.iov.model.vo.RecentlyPathInfoVO;

import app.device2.AnalyticsTracker;
import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;
import app.util.DateKt;
import network.observer.BaseObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WirelessPointsPresenterImpl extends BasePresenter<WirelessPointsContract.View> implements WirelessPointsContract.Presenter {

    public DeviceVO               device;
    public DeviceApi trackRepository = ApiProvider.deviceApi();
    /**
     * True until the first loadPointsBetween succeeds; only that first result can trigger
     * fetchRecentPathDate.
     */
    public boolean  firstLoad      = true;
    /**
     * Bounds of the last successfully loaded range; while either is null, the previous/next shifts
     * do nothing.
     */
    public Date     rangeStart;
    public Date     rangeEnd;
    public Date     selectedDate;

    public WirelessPointsPresenterImpl(@NonNull WirelessPointsContract.View view) {
        super(view);
    }

    @Override
    public void loadWeekPoints() {
        AnalyticsTracker.onEvent(App.context, "path_range_week");
        // The range runs from midnight seven days ago to one second before tomorrow's midnight,
        // eight days minus one second, which stays under the eight-day limit in checkRange.
        Calendar startCal = DateKt.startOfToday();
        startCal.add(Calendar.DAY_OF_YEAR, -7);
        Calendar endCal = DateKt.startOfToday();
        endCal.add(Calendar.DAY_OF_YEAR, 1);
        endCal.add(Calendar.SECOND, -1);
        loadPointsBetween(startCal.getTime(), endCal.getTime());
    }

    @Override
    public void showRecentlyDetail() {
        if (selectedDate == null) {
            return;
        }
        // startOfToday only supplies a Calendar here; setTime replaces its time, so the range is
        // selectedDate up to selectedDate plus one day minus one second, e.g. 00:00:00 to 23:59:59
        // when selectedDate is a midnight.
        Calendar startCal = DateKt.startOfToday();
        Date start = selectedDate;
        startCal.setTime(selectedDate);
        startCal.add(Calendar.DAY_OF_YEAR, 1);
        startCal.add(Calendar.SECOND, -1);
        Date end = startCal.getTime();
        if (!checkRange(start, end)) {
            return;
        }
        // Same request as loadPointsBetween, but on success it hides the recent-path hint and
        // never consults firstLoad.
        trackRepository.getGpsPoints(device.getImei(),
                DateKt.format(start, "yyyy-MM-dd HH:mm:ss"),
                DateKt.format(end, "yyyy-MM-dd HH:mm:ss"))
                .subscribe(new BaseObserver<List<GpsVO>>(this, getView()) {
                    @Override
                    public void onSuccess(List<GpsVO> result) {
                        rangeStart = start;
                        rangeEnd = end;
                        List<LatLng> points = new ArrayList<>();
                        for (GpsVO gpsVO : result) {
                            points.add(gpsVO.getLatLng());
                        }
                        getView().updateTimeRange(start, end);
                        getView().drawPoints(result, points);
                        getView().hideRecentlyInfo();
                    }
                });
    }

    @Override
    public void loadPreviousPeriod() {
        if (rangeStart == null || rangeEnd == null) {
            return;
        }
        AnalyticsTracker.onEvent(App.context, "path_range_before_day");
        // Both ends move by one day, so a one-week range slides by a day rather than by a week.
        loadPointsBetween(shiftDate(rangeStart, -1), shiftDate(rangeEnd, -1));
    }

    @Override
    public void loadTodayPoints() {
        AnalyticsTracker.onEvent(App.context, "path_range_today");
        Calendar startCal = DateKt.startOfToday();

        Calendar endCal = DateKt.startOfToday();
        endCal.add(Calendar.DAY_OF_YEAR, 1);
        endCal.add(Calendar.SECOND, -1);
        loadPointsBetween(startCal.getTime(), endCal.getTime());
    }

    @Override
    public void onMarkerClick(IMarker iMarker) {
        if (iMarker.getData() instanceof GpsVO) {
            getView().showPointDialog((GpsVO) iMarker.getData());
        }
    }

    @Override
    public DeviceVO getDevice() {
        return device;
    }

    @Override
    public void loadPointsBetween(final Date start, final Date end) {
        if (!checkRange(start, end)) {
            return;
        }
        trackRepository.getGpsPoints(device.getImei(),
                DateKt.format(start, "yyyy-MM-dd HH:mm:ss"),
                DateKt.format(end, "yyyy-MM-dd HH:mm:ss"))
                .subscribe(new BaseObserver<List<GpsVO>>(this, getView()) {
                    @Override
                    public void onSuccess(List<GpsVO> result) {
                        rangeStart = start;
                        rangeEnd = end;
                        List<LatLng> points = new ArrayList<>();
                        for (GpsVO gpsVO : result) {
                            points.add(gpsVO.getLatLng());
                        }
                        getView().updateTimeRange(start, end);
                        getView().drawPoints(result, points);
                        // Only an empty first result asks for the most recent path date; the flag
                        // is cleared after the first success whether or not it had points.
                        if (points.isEmpty() && firstLoad) {
                            fetchRecentPathDate();
                        }
                        firstLoad = false;
                    }
                });
    }

    /**
     * Checks run in order: the view's own input check, then start strictly before end (otherwise
     * an error state), then a span of at most 8 days, 691,200,000 ms (otherwise an empty state).
     * Returns true only when all three pass.
     */
    public final boolean checkRange(Date start, Date end) {
        if (!getView().isInputValid()) {
            return false;
        }
        if (start.compareTo(end) >= 0) {
            getView().showErrorState();
            return false;
        }
        long diff = end.getTime() - start.getTime();
        if (diff > 1000 * 60 * 60 * 24 * 8) {
            getView().showEmptyState();
            return false;
        }
        return true;
    }

    @Override
    public void setDevice(DeviceVO device) {
        this.device = device;
    }

    @Override
    public void loadNextPeriod() {
        if (rangeStart == null || rangeEnd == null) {
            return;
        }
        AnalyticsTracker.onEvent(App.context, "path_range_after_day");
        loadPointsBetween(shiftDate(rangeStart, 1), shiftDate(rangeEnd, 1));
    }

    /**
     * Calendar.add carries into larger fields, so shifting 31 December by +1 gives 1 January of
     * the next year; the default time zone is used.
     */
    public final Date shiftDate(Date date, int diff) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, diff);
        return c.getTime();
    }

    public final void fetchRecentPathDate() {
        trackRepository.getRecentPath(device.getImei())
                .subscribe(new BaseObserver<RecentlyPathInfoVO>(this) {
                    @Override
                    public void onSuccess(RecentlyPathInfoVO recentlyPathInfoVO) {
                        // A null date leaves selectedDate and the view unchanged.
                        if (recentlyPathInfoVO.getDate() != null) {
                            selectedDate = recentlyPathInfoVO.getDate();
                            getView().showRecentlyInfo(selectedDate);
                        }
                    }
                });
    }
}
