package app.api.account;

import com.lanvitor.app.iov.model.vo.LatestPointVO;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Turns one list of latest points into a stream emitting each point in list order.
 */
public final class LatestPointFlattener<T, R> implements Function {
    public static final LatestPointFlattener INSTANCE = new LatestPointFlattener();

    public final Observable<LatestPointVO> apply(List<LatestPointVO> it) {
        return Observable.fromIterable(it);
    }

    @Override
    public Object apply(Object obj) {
        return apply((List) obj);
    }
}
