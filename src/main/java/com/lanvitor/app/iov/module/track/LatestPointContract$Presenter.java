package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.mvp.BaseContract$Presenter;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.LatestPointVO;

/**
 * @description: 最新上报点接口
 */
 public interface LatestPointContract$Presenter extends BaseContract$Presenter {

    DeviceVO getDevice();

    /**
     * 加载数据，实现类只需调用 [showLoading] 和 [showCachedPoints] 即可
     */
    void loadPoints();

    /**
     * The three loaders differ only in the limit they pass, which is 10, 20 or 50.
     */
    void loadLatestTen();

    void loadLatestTwenty();

    void loadLatestFifty();

    void selectPoint(LatestPointVO data);

    void queryAddress(LatLng latLng);

    void showPointOnMap(LatestPointVO point);

    /**
     * Stepping works only after a point has been selected from the loaded list.
     */
    void moveToPrevious();

    void moveToNext();

}
