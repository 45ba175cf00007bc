/*
 * Emits each FrequentPointVO of the unwrapped list as its own item, in list order, so
 * getFrequentPoints can rank the points by stopNum and number them.
 */
package app.api.account;

import com.lanvitor.app.iov.model.dto.FrequentPointVO;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class FrequentPointFlattener implements Function<List<FrequentPointVO>, Observable<FrequentPointVO>> {
	public static final FrequentPointFlattener INSTANCE = new FrequentPointFlattener();

	@Override
	public final Observable<FrequentPointVO> apply(List<FrequentPointVO> it) {
		return Observable.fromIterable(it);
	}
}
