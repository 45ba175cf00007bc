/*
 * Declares the MVP pair for a device's frequent parking points. The Presenter holds the device and
 * a last known location and loads points for a fixed span (3 months, 6 months, one year) or for
 * any start and end date. It also looks up the address of a coordinate. The View shows the list or
 * the cached list, the empty state, the chosen range, one point's details, an address and a route
 * between two coordinates.
 */
package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.dto.FrequentPointVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GeoLocationVO;
import java.util.Date;
import java.util.List;

public interface FrequentPointContract {

    /**
     * @description: 常停车点contract
     */
    interface View extends BaseContract.View {

        /**
         * 显示数据
         * @param points 停车点
         */
        void showPoints(List<FrequentPointVO> points);

        /**
         * 显示地址
         */
        void showAddress(GeoLocationVO geoLocation);

        /**
         * 显示加载中
         */
        void showLoading();

        /**
         * 显示范围
         */
        void showQueryRange(Date startTime, Date endTime);

        void showRoute(LatLng location, LatLng latLng);

        /**
         * 显示详情
         * @param item 停车点
         */
        void showPointDetail(FrequentPointVO item);

        /**
         * 显示缓存数据
         * @param points 停车点
         */
        void showCachedPoints(List<FrequentPointVO> points);

        /**
         * 显示没有数据
         */
        void showEmpty();
    }

    /**
     * @description: 常停车点contract
     */
    interface Presenter extends BaseContract.Presenter {

        /**
         * 设备信息
         */
        DeviceVO getDevice();

        /**
         * @return 上次经纬度
         */
        Location getLocation();

        /**
         * Pairs with getLocation, so the location read later is whichever one was last set here.
         */
        void setLocation(Location location);

        /**
         * 加载数据，实现类只需调用 [showLoading] 和 [showCachedPoints] 即可
         */
        void loadPoints();

        void queryLast3Months();

        void queryLast6Months();

        void queryLastYear();

        void queryAddress(LatLng latLng);

        /**
         * Takes the same Date pair that PathActivity.pickRange hands back from its two pickers.
         */
        void queryBetween(Date startTime, Date endTime);

        /**
         * position is typed Object, so an implementation has to cast it to whatever type the list
         * passes.
         */
        void onItemClicked(Object position);

        void showPointOnMap(FrequentPointVO point);
    }
}
