/*
 * Emits each point of a GPS slice list in list order, so getGpsTrack can filter, sort and pair the
 * individual points.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.GpsVO;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class GpsSegmentFlattener implements Function<List<? extends GpsVO>, Observable<GpsVO>> {
	public static final GpsSegmentFlattener INSTANCE = new GpsSegmentFlattener();

	@Override
	public final Observable<GpsVO> apply(List<? extends GpsVO> it) {
		return Observable.fromIterable(it);
	}
}
