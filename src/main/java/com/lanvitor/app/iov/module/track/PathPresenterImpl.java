/*
 * Drives the track playback screen. Each range loader checks the range with isValidRange, requests
 * GPS points for the device, and refills pathPoints, latLngs and stayPoints. When at least two
 * points arrive, it builds a new SmoothMovingHelper over them. The helper animates playback and
 * reports back through OverlayEvents callbacks, which forward to the view. If the first loaded
 * range has too few points, it looks up the most recent day with data once, and loadSelectedDay
 * can then load that day. Changing speed pauses the helper and records whether it was running, so
 * resumePlayback can pick up again; setDevice must run before any load because every request reads
 * the device's IMEI.
 */
package com.lanvitor.app.iov.module.track;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.map.helper.SmoothMovingHelper;
import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.mvp.BasePresenter;
import com.lanvitor.app.iov.App;
import com.lanvitor.app.iov.model.bo.PathPointMarkerData;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GeoLocationVO;
import com.lanvitor.app.iov.model.vo.GpsVO;
import com.lanvitor.app.iov.model.vo.RecentlyPathInfoVO;

import app.map.location.OverlayEvents;
import network.observer.BaseObserver;
import app.util.DateKt;
import app.device2.AnalyticsTracker;
import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;
import app.iov.api.GeoLocationApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PathPresenterImpl extends BasePresenter<PathContract.View> implements PathContract.Presenter {
    /**
     * Must be set through setDevice before any load call, since loadRange, loadSelectedDay and
     * loadRecently dereference it without a check.
     */
    public DeviceVO      device;
    /**
     * Created in the constructor and replaced after every successful load with two or more points,
     * so playback methods never see null.
     */
    public SmoothMovingHelper movingHelper;
    /**
     * Used only as the modulus in switchSpeed, so it must be positive before a speed switch.
     */
    public int selectedIndex;
    /**
     * 轨迹起始时间
     */
    public Date startDate;
    /**
     * 轨迹结束时间
     */
    public Date endDate;
    /**
     * 播放速度
     */
    public float speed;
    /**
     * Passed straight to the helper as its step size and to the view as the speed type to show.
     */
    public int   speedIndex = 1;
    /**
     * 是否暂停
     */
    public boolean paused;
    /**
     * 是否轨迹移动中
     */
    public boolean wasMoving;

    /**
     * pathPoints and latLngs are parallel: latLngs[i] is the coordinate of pathPoints[i].
     * stayPoints is the subset flagged as stays. updatePoints keeps this true by rebuilding all
     * three together.
     */
    public List<GpsVO>  pathPoints = new ArrayList<>();
    public List<GpsVO>  stayPoints = new ArrayList<>();
    public List<LatLng> latLngs    = new ArrayList<>();

    public DeviceApi   pathApi = ApiProvider.deviceApi();
    public GeoLocationApi geoApi  = ApiProvider.geoLocationApi();
    /**
     * 近期轨迹参考时间
     */
    public Date selectedDay;
    /**
     * 是否需要展示“近期轨迹”
     */
    public boolean recentlyPending = true;

    public PathPresenterImpl(@NonNull PathContract.View view) {
        super(view);
        // The constructor already calls the view through showSpeedType, so the view must be usable
        // at construction time.
        initMovingHelper();
    }

    /**
     * 当前区间有 2+ 个点，才需要展示轨迹
     */
    public final boolean hasEnoughPoints() {
        // With fewer than two points there is no segment to animate, and every playback method
        // returns early on this check.
        return pathPoints.size() >= 2;
    }

    @Override
    public DeviceVO getDevice() {
        return device;
    }

    @Override
    public void setDevice(DeviceVO device) {
        this.device = device;
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * 上一天
     */
    @Override
    public void loadPrevDay() {
        // Shifts both ends back by one day, keeping the span; does nothing until a range has
        // loaded once.
        if (startDate == null || endDate == null) {
            return;
        }
        AnalyticsTracker.onEvent(App.instance, "path_range_before_day");
        loadRange(addDays(startDate, -1), addDays(endDate, -1));
    }

    /**
     * 下一天
     */
    @Override
    public void nextDay() {
        if (startDate == null || endDate == null) {
            return;
        }
        AnalyticsTracker.onEvent(App.instance, "path_range_after_day");
        loadRange(addDays(startDate, 1), addDays(endDate, 1));
    }

    /**
     * 加载一周轨迹
     */
    @Override
    public void loadLastWeek() {
        AnalyticsTracker.onEvent(App.instance, "path_range_week");
        // The first calendar becomes the range start (midnight seven days ago) and the second the
        // range end (23:59:59 today), giving a span of 8 days minus one second, just within
        // isValidRange's 8-day limit.
        Calendar end = DateKt.startOfToday();
        end.add(Calendar.DAY_OF_YEAR, -7);

        Calendar start = DateKt.startOfToday();
        start.add(Calendar.DAY_OF_YEAR, 1);
        start.add(Calendar.SECOND, -1);

        loadRange(end.getTime(), start.getTime());
    }

    /**
     * 加载今天的轨迹
     */
    @Override
    public void loadToday() {
        AnalyticsTracker.onEvent(App.instance, "path_range_today");
        // Today from 00:00:00 to 23:59:59: midnight plus one day minus one second.
        Calendar start = DateKt.startOfToday();
        Calendar end = DateKt.startOfToday();
        end.add(Calendar.DAY_OF_YEAR, 1);
        end.add(Calendar.SECOND, -1);

        loadRange(start.getTime(), end.getTime());
    }

    /**
     * 显示设备轨迹
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    @Override
    public void loadRange(Date start, Date end) {
        // isValidRange shows its own tip on failure, so this just returns.
        if (!isValidRange(start, end)) {
            return;
        }

        pathApi.getGpsTrack(device.getImei(), DateKt.formatOrEmpty(start, "yyyy-MM-dd HH:mm:ss"), DateKt.formatOrEmpty(end, "yyyy-MM-dd HH:mm:ss"))
                .subscribe(new BaseObserver<List<GpsVO>>(this, getView()) {
                    @Override
                    public void onSuccess(List<GpsVO> routeList) {
                        // startDate and endDate are updated only on success, so after a failed
                        // request the previous/next day buttons still shift the last range that
                        // loaded.
                        updatePoints(routeList);
                        startDate = start;
                        endDate = end;
                        getView().onRangeChanged(start, end, hasEnoughPoints());

                        if (!hasEnoughPoints()) {
                            if (recentlyPending) {
                                /* 当前时间段数据为空时，展示“近期轨迹”的入口*/
                                loadRecently();
                            }
                        } else {
                            // Only this branch rebuilds the helper; an empty result leaves the
                            // existing helper in place while the point lists are emptied.
                            initMovingHelper();
                            // 添加地图坐标
                            movingHelper.setPoints(latLngs);
                        }
                        recentlyPending = false;
                    }
                });
    }

    /**
     * 加载设备轨迹
     */
    @Override
    public void loadSelectedDay() {
        if (selectedDay == null) {
            return;
        }

        // startOfToday only supplies a Calendar; setTime replaces its value. For a selectedDay at
        // 00:00, the end becomes 23:59:59 the same day.
        Calendar end = DateKt.startOfToday();
        end.setTime(selectedDay);
        end.add(Calendar.DAY_OF_YEAR, 1);
        end.add(Calendar.SECOND, -1);

        Date start = selectedDay;
        Date endTime = end.getTime();
        if (!isValidRange(start, endTime)) {
            return;
        }
        pathApi.getGpsTrack(device.getImei(), DateKt.formatOrEmpty(start, "yyyy-MM-dd HH:mm:ss"), DateKt.formatOrEmpty(endTime, "yyyy-MM-dd HH:mm:ss"))
                .subscribe(new BaseObserver<List<GpsVO>>(this, getView()) {
                    @Override
                    public void onSuccess(List<GpsVO> pathPointVOs) {
                        // Unlike loadRange, this clears the drawn path before reporting the range,
                        // and it neither looks up recent tracks nor touches recentlyPending.
                        startDate = start;
                        endDate = endTime;
                        updatePoints(pathPointVOs);
                        getView().clearPath();
                        getView().onRangeChanged(start, endTime, hasEnoughPoints());

                        // 添加地图坐标
                        if (hasEnoughPoints()) {
                            initMovingHelper();
                            movingHelper.setPoints(latLngs);
                        }
                    }
                });
    }

    /**
     * Checks in order: view input (no tip shown here), start strictly before end, then span. The
     * limit is 8 days = 691,200,000 ms, so exactly 8 days passes and 8 days plus 1 ms is rejected.
     * Both dates must be non-null, since compareTo is called on start with end as its argument.
     */
    public final boolean isValidRange(Date start, Date end) {
        if (!getView().isInputValid()) {
            return false;
        }
        if (start.compareTo(end) >= 0) {
            getView().showInvalidRangeTip();
            return false;
        }
        long days = 8 * 24 * 60 * 60 * 1000L;
        if (end.getTime() - start.getTime() > days) {
            getView().showRangeTooLongTip();
            return false;
        }
        return true;
    }

    /**
     * Works on a fresh Calendar in the default time zone and returns a new Date, leaving the
     * argument unchanged.
     */
    public final Date addDays(Date date, int value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, value);
        return calendar.getTime();
    }

    /**
     * Returns what computeAngle gives for the segment from index to index+1. It returns null for
     * the last index and for a segment whose two ends are equal. With 3 points, index 2 gives null
     * because 2 < 2 fails.
     */
    public final Float getSegmentDistance(int index) {
        if (index < latLngs.size() - 1) {
            LatLng begin = latLngs.get(index);
            LatLng end = latLngs.get(index + 1);
            if (!begin.equals(end)) {
                double distance = movingHelper.computeAngle(begin, end);
                return (float) distance;
            }
        }
        return null;
    }

    /**
     * Replaces all three lists from scratch, so stale points never mix with a new range. For
     * example, points A, B(stay), C give latLngs of size 3 and stayPoints [B].
     */
    public final void updatePoints(List<GpsVO> points) {
        pathPoints.clear();
        stayPoints.clear();
        latLngs.clear();

        pathPoints.addAll(points);
        for (GpsVO point : pathPoints) {
            latLngs.add(point.getLatLng());
        }
        for (GpsVO pathPoint : pathPoints) {
            if (pathPoint.isStayPoint()) {
                stayPoints.add(pathPoint);
            }
        }
    }

    /**
     * Starts the helper. At progress 0 (not yet played) or 100 (finished), the camera first jumps
     * to the first point at zoom 14 so playback begins in view.
     */
    @Override
    public void stopPlayback() {
        if (!hasEnoughPoints()) {
            return;
        }
        if (movingHelper.getProgress() == 0 || movingHelper.getProgress() == 100) {
            getView().moveCamera(latLngs.get(0), false, 14f);
        }
        movingHelper.start();
    }

    /**
     * Clears the paused flag set by setPlaybackSpeed. It restarts playback only if the helper was
     * running when the speed change began and had not reached the end.
     */
    @Override
    public void resumePlayback() {
        if (!hasEnoughPoints()) {
            return;
        }
        paused = false;
        if (wasMoving && movingHelper.getProgress() != 100) {
            movingHelper.start();
        }
        getView().setSpeedText(speed);
    }

    /**
     * With exactly one point the list is not empty, but both stopPlayback and pause return early,
     * so a tap does nothing. While paused is set, the tap is ignored until resumePlayback clears
     * it.
     */
    @Override
    public void togglePlayback() {
        if (pathPoints.isEmpty()) {
            getView().showEmptyTip();
            return;
        }
        if (paused) {
            return;
        }
        if (!movingHelper.isRunning()) {
            stopPlayback();
        } else {
            pause();
        }
    }

    public final void initMovingHelper() {
        // The helper is rebuilt on every new range. The current speedIndex is reapplied so the
        // chosen speed persists. The old helper is paused first, or its steps would index the
        // new range's points.
        if (movingHelper != null) {
            movingHelper.pause();
        }
        movingHelper = new SmoothMovingHelper(getView());
        movingHelper.setStepSize(speedIndex);
        // 播放速度提示
        getView().showSpeedType(speedIndex);

        // Maps helper events onto view calls: start and stop update the play state, resume redraws
        // the whole path with stay points, and pause shows the first point, or null when there are
        // none.
        movingHelper.setOnMovingListener(new OverlayEvents() {
            @Override
            public void start() {
                getView().onPlayStarted();
            }

            @Override
            public void stop() {
                getView().onPlayStopped();
            }

            @Override
            public void resume() {
                getView().drawMovingPath(pathPoints, latLngs, stayPoints);
            }

            @Override
            public void pause() {
                GpsVO gpsVO = pathPoints.isEmpty() ? null : pathPoints.get(0);
                getView().showFirstPoint(gpsVO);
            }

            @Override
            public void drawRoute(int position, List<LatLng> currentLatLngs) {
                // position indexes pathPoints directly, relying on it matching the latLngs list
                // handed to the helper.
                GpsVO gpsVO = pathPoints.get(position);
                getView().showPointSegment(gpsVO, currentLatLngs, getSegmentDistance(position));
            }

            @Override
            public void drawWaypoint(int progress, LatLng wayPoint, int position, List<LatLng> currentLatLngs) {
                getView().showMovingPoint(progress, wayPoint, pathPoints.get(position), currentLatLngs, getSegmentDistance(position));
                // At progress 100 the full path is drawn, so the finished animation leaves the
                // complete route on the map.
                if (progress == 100) {
                    getView().drawPath(latLngs);
                }
            }
        });
    }

    /**
     * 查询最近轨迹
     */
    public final void loadRecently() {
        // Only a non-null date is stored, so a response without a date leaves selectedDay as it
        // was and the entry stays hidden.
        pathApi.getRecentPath(device.getImei()).subscribe(new BaseObserver<RecentlyPathInfoVO>(this) {
            @Override
            public void onSuccess(RecentlyPathInfoVO recentlyPathInfoVO) {
                if (recentlyPathInfoVO.getDate() != null) {
                    selectedDay = recentlyPathInfoVO.getDate();
                    getView().showRecentlyDate(selectedDay);
                }
            }
        });
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        if (!hasEnoughPoints()) {
            return;
        }
        // paused blocks togglePlayback until resumePlayback. The running state is read before the
        // helper is paused, otherwise it would always be false.
        paused = true;
        wasMoving = movingHelper.isRunning();
        movingHelper.pause();
        // Stored for the speed text shown by resumePlayback; the helper's step size changes only
        // through speedIndex.
        this.speed = speed;
        if (!latLngs.isEmpty()) {
            getView().drawPath(latLngs);
        }
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    @Override
    public void onMarkerClick(IMarker marker) {
        // A GpsVO marker pauses playback and shows that point's details. A PathPointMarkerData
        // marker is reverse-geocoded, and the address is written into that same data object before
        // the marker is redrawn.
        if (marker.getData() instanceof GpsVO) {
            pause();
            getView().showPointInfo(((GpsVO) marker.getData()));
        } else if (marker.getData() instanceof PathPointMarkerData) {
            LatLng position = ((PathPointMarkerData) marker.getData()).getOriginPosition();
            if (position == null) {
                return;
            }

            geoApi.getGeoLocation(position.getLat(), position.getLng())
                    .subscribe(new BaseObserver<GeoLocationVO>(this, getView()) {
                        @Override
                        public void onSuccess(GeoLocationVO geoLocationVO) {
                            ((PathPointMarkerData) marker.getData()).setAddress(geoLocationVO.getFormatAddress());
                            getView().refreshMarker(marker);
                        }
                    });
        }
    }

    @Override
    public void seekTo(int position) {
        if (!hasEnoughPoints()) {
            return;
        }
        // Pausing after the seek leaves playback stopped at the chosen position instead of running
        // on from it.
        movingHelper.seekToProgress(position);
        movingHelper.pause();
    }

    @Override
    public void pause() {
        if (!hasEnoughPoints()) {
            return;
        }
        movingHelper.pause();
    }

    @Override
    public void switchSpeed() {
        // Cycles through selectedIndex choices: with selectedIndex 3, speedIndex goes 1 → 2 → 0 →
        // 1. A selectedIndex of 0 throws ArithmeticException from the modulus.
        int index = ++speedIndex;
        index %= selectedIndex;
        speedIndex = index;
        movingHelper.setStepSize(speedIndex);
        // 播放速度提示
        getView().showSpeedType(speedIndex);
    }
}
