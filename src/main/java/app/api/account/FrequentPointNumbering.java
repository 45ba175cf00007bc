/*
 * Numbers frequent points in the order they arrive by writing the shared counter into setNo and
 * then incrementing it; apply casts its input to FrequentPointVO and returns the same object.
 */
package app.api.account;

import com.lanvitor.app.iov.model.dto.FrequentPointVO;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Ref;

public final class FrequentPointNumbering<T, R> implements Function<T, R> {
	public final Ref.IntRef counter;

	public final FrequentPointVO assignNo(FrequentPointVO point) {
		point.setNo(counter.element++);
		return point;
	}

	@Override
	public Object apply(Object o) {
		FrequentPointVO point = (FrequentPointVO) o;
		assignNo(point);
		return point;
	}

	public FrequentPointNumbering(Ref.IntRef counter) {
		this.counter = counter;
	}
}
