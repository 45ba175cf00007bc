/*
 * Orders devices by lastPower ascending, the same as DeviceLastPowerComparator; getDevicesByVin
 * uses it, and lastPower 80 against 15 gives 65, so 15 sorts first.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import java.util.Comparator;

public final class DeviceLastPowerSortComparator implements Comparator<DeviceVO> {
    public static final DeviceLastPowerSortComparator INSTANCE = new DeviceLastPowerSortComparator();

    @Override
    public final int compare(DeviceVO o1, DeviceVO o2) {
        int lastPower = o1.getLastPower();
        return lastPower - o2.getLastPower();
    }
}
