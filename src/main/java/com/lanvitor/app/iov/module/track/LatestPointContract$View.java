package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.mvp.BaseContract$View;
import com.lanvitor.app.iov.model.vo.GeoLocationVO;
import com.lanvitor.app.iov.model.vo.LatestPointVO;

import java.util.List;

/**
 * @description: 最新上报点view
 */
 public interface LatestPointContract$View extends BaseContract$View {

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

    /**
     * The location argument may be null, as it is in showPointOnMap.
     */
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
