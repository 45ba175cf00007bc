/*
 * Stateless RxJava function for device lists: it passes the list to
 * HistoryAlarmPresenterImpl.renumberDevices and returns the same list object, shared through
 * INSTANCE.
 */
package app.iov.module.alarm.mapper;

import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.alarm.HistoryAlarmPresenterImpl;

import io.reactivex.functions.Function;

import java.util.List;

public final class AlarmSortMapper implements Function<List<DeviceVO>, List<DeviceVO>> {
    private AlarmSortMapper() {
    }

    public static final AlarmSortMapper INSTANCE = new AlarmSortMapper();

    @Override
    public final List<DeviceVO> apply(List<DeviceVO> list) {
        HistoryAlarmPresenterImpl.renumberDevices(list);
        return list;
    }
}
