/*
 * Emits each device of the range query result in list order, so getNearbyDevices can drop devices
 * whose coordinates are below 1.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class NearbyDeviceFlattener implements Function<List<? extends DeviceVO>, Observable<DeviceVO>> {
	public static final NearbyDeviceFlattener INSTANCE = new NearbyDeviceFlattener();

	@Override
	public final Observable<DeviceVO> apply(List<? extends DeviceVO> it) {
		return Observable.fromIterable(it);
	}
}
