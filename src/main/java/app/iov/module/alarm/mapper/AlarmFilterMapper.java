package app.iov.module.alarm.mapper;

import com.lanvitor.app.iov.module.alarm.HistoryAlarmPresenterImpl;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless mapper that numbers an alarm list in place and returns that same list instance.
 */
public final class AlarmFilterMapper implements Function {
    private AlarmFilterMapper() {
    }

    public static final AlarmFilterMapper INSTANCE = new AlarmFilterMapper();

    @Override
    public final Object apply(Object o) {
        List list = (List) o;
        HistoryAlarmPresenterImpl.numberDevices(list);
        return list;
    }
}
