/*
 * Turns one device list into an Observable that emits each device in list order, so
 * getDevicesByImei can sort the devices one by one before collecting them again.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class DeviceListFlattener implements Function<List<? extends DeviceVO>, Observable<DeviceVO>> {
	public static final DeviceListFlattener INSTANCE = new DeviceListFlattener();

	@Override
	public final Observable<DeviceVO> apply(List<? extends DeviceVO> it) {
		return Observable.fromIterable(it);
	}
}
