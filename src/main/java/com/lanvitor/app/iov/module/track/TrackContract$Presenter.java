package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.RecommendPointVO;

/**
 * Operations TrackActivity asks of its presenter; getDevice and getMyLocation may return null
 * until data has arrived.
 */
public interface TrackContract$Presenter extends BaseContract.Presenter {
    void loadDevice(String imei);

    DeviceVO getDevice();

    Location getMyLocation();

    void startNavigation();

    void updateMyLocation(Location location);

    void navigateToRecommend();

    void markRecommendPoint();

    void selectRecommendPoint(RecommendPointVO rp);

    void deleteCalibratedLocation();

    void resetLocationCorrection();

    void openFeedback();
}
