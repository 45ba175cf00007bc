package app.api.account;

import com.lanvitor.app.iov.model.dto.FrequentPointVO;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Turns one list of frequent points into a stream emitting each point in list order.
 */
public final class FrequentPointFlattener<T, R> implements Function {
	public static final FrequentPointFlattener INSTANCE = new FrequentPointFlattener();

	@Override
	public Object apply(Object obj) {
		return apply((List) obj);
	}

	public final Observable<FrequentPointVO> apply(List<FrequentPointVO> it) {
		return Observable.fromIterable(it);
	}
}
