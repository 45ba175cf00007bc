/*
 * Emits each LatestPointVO of the unwrapped list as its own item, in list order, so
 * getLatestPoints can sort and number the points one by one.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.LatestPointVO;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class LatestPointFlattener implements Function<List<LatestPointVO>, Observable<LatestPointVO>> {
    public static final LatestPointFlattener INSTANCE = new LatestPointFlattener();

    @Override
    public final Observable<LatestPointVO> apply(List<LatestPointVO> it) {
        return Observable.fromIterable(it);
    }
}
