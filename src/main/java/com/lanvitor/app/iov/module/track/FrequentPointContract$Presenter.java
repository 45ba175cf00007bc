package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.android.iov.mvp.BaseContract$Presenter;
import com.lanvitor.app.iov.model.dto.FrequentPointVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import java.util.Date;

/**
 * @description: 常停车点contract
 */
 public interface FrequentPointContract$Presenter extends BaseContract$Presenter {

    /**
     * 设备信息
     */
    DeviceVO getDevice();

    /**
     * @return 上次经纬度
     */
    Location getLocation();

    /**
     * Stores the last known position so the presenter can hand it back through getLocation.
     */
    void setLocation(Location location);

    /**
     * 加载数据，实现类只需调用 [showLoading] 和 [showCachedPoints] 即可
     */
    void loadPoints();

    /**
     * The preset ranges are expected to end in a queryBetween call covering the chosen period.
     */
    void queryLast3Months();

    void queryLast6Months();

    void queryLastYear();

    void queryAddress(LatLng latLng);

    void queryBetween(Date startTime, Date endTime);

    /**
     * Takes an untyped item, so implementations must check the type before using it.
     */
    void onItemClicked(Object position);

    void showPointOnMap(FrequentPointVO point);

}
