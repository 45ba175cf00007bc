/*
 * Sorts frequent points by stopNum descending: compare returns o2 minus o1, so stopNum 9 against 4
 * gives -5 and 9 comes first.
 */
package app.api.account;

import com.lanvitor.app.iov.model.dto.FrequentPointVO;

import java.util.Comparator;

public final class FrequentPointStopNumComparator implements Comparator<FrequentPointVO> {
    public static final FrequentPointStopNumComparator INSTANCE = new FrequentPointStopNumComparator();

    @Override
    public final int compare(FrequentPointVO o1, FrequentPointVO o2) {
        return o2.getStopNum() - o1.getStopNum();
    }
}
