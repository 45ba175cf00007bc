/*
 * Sets each latest point's No from the shared counter and then increments it, so points are
 * numbered in the order they arrive; apply casts to LatestPointVO and returns the same object.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.LatestPointVO;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Ref;

public final class LatestPointNumbering<T, R> implements Function<T, R> {
	public final Ref.IntRef counter;

	public final LatestPointVO assignNo(LatestPointVO point) {
		point.setNo(counter.element++);
		return point;
	}

	@Override
	public Object apply(Object o) {
		LatestPointVO point = (LatestPointVO) o;
		assignNo(point);
		return point;
	}

	public LatestPointNumbering(Ref.IntRef counter) {
		this.counter = counter;
	}
}
