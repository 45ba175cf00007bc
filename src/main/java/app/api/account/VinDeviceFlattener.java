/*
 * Emits each device found for a VIN in list order, so getDevicesByVin can sort the devices by
 * lastPower before gathering the list again.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class VinDeviceFlattener implements Function<List<? extends DeviceVO>, Observable<DeviceVO>> {
	public static final VinDeviceFlattener INSTANCE = new VinDeviceFlattener();

	@Override
	public final Observable<DeviceVO> apply(List<? extends DeviceVO> it) {
		return Observable.fromIterable(it);
	}
}
