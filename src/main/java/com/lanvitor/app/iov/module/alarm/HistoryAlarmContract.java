/*
 * Declares the view and presenter roles for the history alarm screen. The presenter's loadAlarms
 * drives the view, which first receives the device pages and then the alarms keyed by IMEI.
 */
package com.lanvitor.app.iov.module.alarm;

import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.AlarmVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import java.util.List;
import java.util.Map;

public interface HistoryAlarmContract {

    interface View extends BaseContract.View {

        /**
         * 一辆车的设备，每个设备一页
         */
        void showDevices(List<DeviceVO> devices);

        /**
         * 按 IMEI 分组的报警
         */
        void showAlarms(Map<String, List<AlarmVO>> alarmsByImei);
    }

    interface Presenter extends BaseContract.Presenter {

        void loadAlarms(DeviceVO device);
    }
}
