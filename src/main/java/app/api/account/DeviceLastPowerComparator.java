/*
 * Orders DeviceVO items by lastPower ascending by returning the difference, so lastPower 30
 * against 50 gives -20 and 30 sorts first.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import java.util.Comparator;

public final class DeviceLastPowerComparator implements Comparator<DeviceVO> {
	public static final DeviceLastPowerComparator INSTANCE = new DeviceLastPowerComparator();

	@Override
	public final int compare(DeviceVO o1, DeviceVO o2) {
		int lastPower = o1.getLastPower();
		return lastPower - o2.getLastPower();
	}
}
