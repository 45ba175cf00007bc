package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.mvp.BaseContract$View;
import com.lanvitor.app.iov.model.dto.FrequentPointVO;
import com.lanvitor.app.iov.model.vo.GeoLocationVO;

import java.util.Date;
import java.util.List;

/**
 * @description: 常停车点contract
 */
 public interface FrequentPointContract$View extends BaseContract$View {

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

    /**
     * The first argument may be null, in which case only the target position is given.
     */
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
