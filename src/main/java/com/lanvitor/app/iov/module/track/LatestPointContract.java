/*
 * Declares the MVP pair for a device's latest reported points. The Presenter loads a fixed count
 * of recent points (10, 20 or 50), selects one point, steps to the previous or next one and
 * queries the address of a coordinate. The View shows the list or cached list, one point, an
 * address, a route and the empty state, plus a notice when there is no previous or no next point.
 */
package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GeoLocationVO;
import com.lanvitor.app.iov.model.vo.LatestPointVO;

import java.util.List;

public interface LatestPointContract {

    /**
     * @description: 最新上报点view
     */
    interface View extends BaseContract.View {

        /**
         * 显示数据
         * @param points 数据
         */
        void showPoints(List<LatestPointVO> points);

        /**
         * 显示单个点
         * @param point 点
         */
        void showPoint(LatestPointVO point);

        void showRoute(LatLng location, LatLng latLng);

        /**
         * 显示地址
         */
        void showAddress(GeoLocationVO geoLocation);

        /**
         * 显示加载中
         */
        void showLoading();

        /**
         * 显示缓存数据
         */
        void showCachedPoints(List<LatestPointVO> points);

        /**
         * 显示没有数据
         */
        void showEmpty();

        /**
         * 显示没有前一个点
         */
        void showNoPreviousPoint();

        /**
         * 显示没有后一个点
         */
        void showNoNextPoint();
    }

    /**
     * @description: 最新上报点接口
     */
    interface Presenter extends BaseContract.Presenter {

        DeviceVO getDevice();

        /**
         * 加载数据，实现类只需调用 [showLoading] 和 [showCachedPoints] 即可
         */
        void loadPoints();

        void loadLatestTen();

        void loadLatestTwenty();

        void loadLatestFifty();

        /**
         * Takes the list item itself rather than an index, while moveToPrevious and moveToNext
         * take no argument at all.
         */
        void selectPoint(LatestPointVO data);

        void queryAddress(LatLng latLng);

        void showPointOnMap(LatestPointVO point);

        void moveToPrevious();

        void moveToNext();
    }
}
