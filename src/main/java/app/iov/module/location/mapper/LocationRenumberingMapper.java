package app.iov.module.location.mapper;

import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.main.DeviceListCallback;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless mapper that renumbers a device list in place and returns that same list instance.
 */
public final class LocationRenumberingMapper implements Function<List<DeviceVO>, List<DeviceVO>> {
    private LocationRenumberingMapper() {
    }

    public static final LocationRenumberingMapper INSTANCE = new LocationRenumberingMapper();

    @Override
    public final List<DeviceVO> apply(List<DeviceVO> list) {
        DeviceListCallback.renumberDevices(list);
        return list;
    }
}
