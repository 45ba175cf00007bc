package app.api.account;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Turns one list of nearby devices into a stream emitting each device in list order.
 */
public final class NearbyDeviceFlattener<T, R> implements Function {
	public static final NearbyDeviceFlattener INSTANCE = new NearbyDeviceFlattener();

	@Override
	public Object apply(Object obj) {
		return apply((List) obj);
	}

	public final Observable<DeviceVO> apply(List<? extends DeviceVO> it) {
		return Observable.fromIterable(it);
	}
}
