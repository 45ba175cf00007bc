/*
 * Stateless RxJava function for device lists: it passes the list to
 * DeviceListCallback.renumberDevices and returns that same list object, shared through INSTANCE.
 */
package app.iov.module.location.mapper;

import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.main.DeviceListCallback;

import io.reactivex.functions.Function;

import java.util.List;

public final class LocationFilterMapper implements Function<List<DeviceVO>, List<DeviceVO>> {
    private LocationFilterMapper() {
    }

    public static final LocationFilterMapper INSTANCE = new LocationFilterMapper();

    @Override
    public final List<DeviceVO> apply(List<DeviceVO> list) {
        DeviceListCallback.renumberDevices(list);
        return list;
    }
}
