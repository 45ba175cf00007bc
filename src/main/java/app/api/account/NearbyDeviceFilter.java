/*
 * Keeps devices whose latitude and longitude are both at least 1, so getNearbyDevices drops a
 * device at lat 0, lng 0 from its result.
 */
package app.api.account;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import io.reactivex.functions.Predicate;

public final class NearbyDeviceFilter implements Predicate<DeviceVO> {
	public static final NearbyDeviceFilter INSTANCE = new NearbyDeviceFilter();

	@Override
	public final boolean test(DeviceVO it) {
		LatLng latLng = it.getLatLng();
		boolean valid;
		if (latLng.getLat() >= (double) 1
				&& it.getLatLng().getLng() >= (double) 1) {
			valid = true;
		} else {
			valid = false;
		}

		return valid;
	}
}
