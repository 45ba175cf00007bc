/*
 * Orders latest points by gpsTime ascending with Date.compareTo, so the earliest point comes first
 * before getLatestPoints numbers them.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.LatestPointVO;

import java.util.Comparator;

public final class LatestPointTimeComparator implements Comparator<LatestPointVO> {
    public static final LatestPointTimeComparator INSTANCE = new LatestPointTimeComparator();

    @Override
    public final int compare(LatestPointVO o1, LatestPointVO o2) {
        return o1.getGpsTime().compareTo(o2.getGpsTime());
    }
}
