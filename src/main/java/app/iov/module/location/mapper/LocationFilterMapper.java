package app.iov.module.location.mapper;

import com.lanvitor.app.iov.module.main.LocationTabPresenterImpl.DeviceListCallback;

import e.a.u.d_2;

import java.util.List;

/**
 * Stateless mapper that renumbers a device list in place and returns that same list instance.
 */
public final class LocationFilterMapper implements d_2 {
    private LocationFilterMapper() {
    }

    public static final LocationFilterMapper INSTANCE = new LocationFilterMapper();

    @Override
    public final Object apply(Object o) {
        List list = (List) o;
        DeviceListCallback.renumberDevices(list);
        return list;
    }
}
