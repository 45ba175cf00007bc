/*
 * Declares both sides of the wireless points screen. The view renders time ranges, point markers,
 * a recent-points notice and a point dialog; the presenter answers the preset range buttons, a
 * custom range, the recent-points jump and marker clicks. The presenter also holds the device.
 */
package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GpsVO;

import java.util.Date;
import java.util.List;

/**
 * 无线设备点位
 */
public interface WirelessPointsContract {

    interface View extends BaseContract.View {
        /**
         * The activity checks this before toggling the map type.
         */
        boolean isInputValid();

        /**
         * 开始时间不早于结束时间
         */
        void showErrorState();

        /**
         * 时间跨度超过8天
         */
        void showEmptyState();

        void updateTimeRange(Date start, Date end);

        /**
         * points supply the marker positions and data; latLngs is what the activity fits the
         * camera to.
         */
        void drawPoints(List<GpsVO> points, List<LatLng> latLngs);

        /**
         * 显示近期点位的日期
         */
        void showRecentlyInfo(Date date);

        void hideRecentlyInfo();

        void showPointDialog(GpsVO point);
    }

    interface Presenter extends BaseContract.Presenter {
        void loadWeekPoints();

        void loadTodayPoints();

        void loadPreviousPeriod();

        void loadNextPeriod();

        void loadPointsBetween(Date start, Date end);

        /**
         * 加载近期点位那一天
         */
        void showRecentlyDetail();

        /**
         * Receives the raw marker; the activity stores each point's GpsVO as that marker's data.
         */
        void onMarkerClick(IMarker marker);

        DeviceVO getDevice();

        void setDevice(DeviceVO device);
    }
}
