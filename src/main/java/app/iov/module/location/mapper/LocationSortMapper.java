/*
 * Stateless RxJava function for device lists: it passes the list to
 * DeviceListCallback.numberDevices and returns the same list object, shared through INSTANCE.
 */
package app.iov.module.location.mapper;

import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.main.DeviceListCallback;

import io.reactivex.functions.Function;

import java.util.List;

public final class LocationSortMapper implements Function<List<DeviceVO>, List<DeviceVO>> {
    private LocationSortMapper() {
    }

    public static final LocationSortMapper INSTANCE = new LocationSortMapper();

    @Override
    public final List<DeviceVO> apply(List<DeviceVO> list) {
        DeviceListCallback.numberDevices(list);
        return list;
    }
}
