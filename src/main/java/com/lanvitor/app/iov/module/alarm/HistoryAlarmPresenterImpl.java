/*
 * Loads a device's history alarms in two steps. First it fetches the vehicle's devices and splits
 * them on whether their last power reading is negative. Each group passes through its own mapper,
 * and the groups are joined with the negative group, named wired, first. Once that list reaches
 * the view, the alarm request is sent, and its map keyed by IMEI goes to the view. The static
 * helpers give devices display numbers.
 */
package com.lanvitor.app.iov.module.alarm;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.mvp.BasePresenter;
import com.lanvitor.app.iov.model.vo.AlarmVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.iov.api.ApiProvider;
import app.iov.module.alarm.mapper.AlarmFilterMapper;
import app.iov.module.alarm.mapper.AlarmSortMapper;
import io.reactivex.Observable;
import network.observer.BaseObserver;

/**
 * 设备的历史报警：先取同一辆车的设备（有线在前，各组分别编号），再取这辆车的报警并按 IMEI 分组
 */
public class HistoryAlarmPresenterImpl extends BasePresenter<HistoryAlarmContract.View> implements HistoryAlarmContract.Presenter {

    /**
     * 每辆车最多显示的报警条数
     */
    public static final int ALARM_COUNT = 50;

    public HistoryAlarmPresenterImpl(@NonNull HistoryAlarmContract.View view) {
        super(view);
    }

    /**
     * 至少两台设备时从 1 开始编号
     */
    public static List<DeviceVO> numberDevices(List<DeviceVO> devices) {
        // A single device or an empty list keeps whatever number it already has. With two or more,
        // numbers run from 1 in list order; for example, three devices get 1, 2 and 3. The list is
        // changed in place and the same list is returned.
        if (devices.size() >= 2) {
            int no = 0;
            for (DeviceVO device : devices) {
                device.setNo(++no);
            }
        }
        return devices;
    }

    /**
     * 与 numberDevices 相同的规则，用于无线设备一组，编号重新从 1 开始
     */
    public static List<DeviceVO> renumberDevices(List<DeviceVO> devices) {
        return numberDevices(devices);
    }

    @Override
    public void loadAlarms(DeviceVO device) {
        ApiProvider.deviceApi().getDevicesByVin(device.getImei()).flatMap(devices -> {
            // Devices with last power below zero form the first group, and the rest, zero
            // included, form the second. Each group is collected to one list and passed through
            // its mapper.
            Observable<List<DeviceVO>> wired = Observable.fromIterable(devices).filter(d -> d.getLastPower() < 0)
                    .toList().map(AlarmFilterMapper.INSTANCE).toObservable();
            Observable<List<DeviceVO>> wireless = Observable.fromIterable(devices).filter(d -> d.getLastPower() >= 0)
                    .toList().map(AlarmSortMapper.INSTANCE).toObservable();
            // zip waits for both single-list streams and emits one combined list in which every
            // first-group device precedes the second group.
            return Observable.zip(wired, wireless, (wiredList, wirelessList) -> {
                List<DeviceVO> all = new ArrayList<>(wiredList);
                all.addAll(wirelessList);
                return all;
            });
        }).subscribe(new BaseObserver<List<DeviceVO>>(this, getView()) {
            @Override
            public void onSuccess(List<DeviceVO> devices) {
                // An empty device list falls back to the device that was opened, so the view
                // always gets at least one page.
                getView().showDevices(devices.isEmpty() ? java.util.Collections.singletonList(device) : devices);
                // Because this request is nested in the device success, alarms are asked for only
                // after the device pages exist. The request uses the vehicle's VIN and caps the
                // count at ALARM_COUNT.
                ApiProvider.alarmApi().getAlarmsGroupedByImei(device.getVin(), ALARM_COUNT, null)
                        .subscribe(new BaseObserver<HashMap<String, List<AlarmVO>>>(HistoryAlarmPresenterImpl.this) {
                            @Override
                            public void onSuccess(HashMap<String, List<AlarmVO>> alarmsByImei) {
                                getView().showAlarms(alarmsByImei);
                            }
                        });
            }
        });
    }
}
