/*
 * Writes the shared counter into each GPS point's wirelessPointNo and then increments it, so a
 * counter starting at 1 numbers the points 1, 2, 3 in the order they arrive. apply casts its input
 * to GpsVO and returns the same object.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.GpsVO;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Ref;

/**
 * GPS points should be sorted in ascending order.
 */
public final class WirelessPointNumbering<T, R> implements Function<T, R> {
    public final Ref.IntRef counter;

    public final GpsVO assignWirelessNo(GpsVO vo) {
        vo.setWirelessPointNo(counter.element++);
        return vo;
    }

    @Override
    public Object apply(Object o) {
        GpsVO vo = (GpsVO) o;
        assignWirelessNo(vo);
        return vo;
    }

    public WirelessPointNumbering(Ref.IntRef counter) {
        this.counter = counter;
    }
}
