/*
 * Orders GPS points by gpsTime ascending with Date.compareTo; getGpsTrack needs this order before
 * it pairs consecutive points.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.GpsVO;

import java.util.Comparator;
import java.util.Date;

public final class GpsTimeComparator implements Comparator<GpsVO> {
    public static final GpsTimeComparator INSTANCE = new GpsTimeComparator();

    @Override
    public final int compare(GpsVO o1, GpsVO o2) {
        Date gpsTime = o1.getGpsTime();
        return gpsTime.compareTo(o2.getGpsTime());
    }
}
