/*
 * Stateless RxJava function for device lists: it passes the list to
 * HistoryAlarmPresenterImpl.numberDevices and returns that same list object, shared through
 * INSTANCE.
 */
package app.iov.module.alarm.mapper;

import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.alarm.HistoryAlarmPresenterImpl;

import io.reactivex.functions.Function;

import java.util.List;

public final class AlarmFilterMapper implements Function<List<DeviceVO>, List<DeviceVO>> {
    private AlarmFilterMapper() {
    }

    public static final AlarmFilterMapper INSTANCE = new AlarmFilterMapper();

    @Override
    public final List<DeviceVO> apply(List<DeviceVO> list) {
        HistoryAlarmPresenterImpl.numberDevices(list);
        return list;
    }
}
