/*
 * Works on one buffer(2, 1) window of moving GPS points sorted by time. It writes the stay fields,
 * the running driving time and the running distance, then returns the window's first point so each
 * point is emitted once.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.GpsVO;

import app.map.util.MapNavigation;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;

import java.util.Date;
import java.util.List;

/**
 * Marks stay points and accumulates driving time and distance over a pair of consecutive GPS points.
 */
public final class DrivingStatsAccumulator implements Function<List<GpsVO>, GpsVO> {
    /**
     * Shared stay number, read and then incremented for each new stay point; getGpsTrack starts it
     * at 1.
     */
    public final Ref.IntRef stayCounter;
    /**
     * Running driving time in millis over all pairs so far, copied into each later point.
     */
    public final Ref.LongRef drivingTime;

    @Override
    public final GpsVO apply(List<GpsVO> vos) {
        GpsVO current = vos.get(0);
        // The last window holds one point, which is returned unchanged.
        if (vos.size() <= 1) {
            return current;
        } else {
            GpsVO next = vos.get(1);
            long duration;
            Date nextTime;
            Date currentTime;
            int distance;

            nextTime = next.getGpsTime();
            duration = nextTime.getTime();
            currentTime = current.getGpsTime();
            duration -= currentTime.getTime();
            // A gap of 10 minutes or more marks current as a stay; for example 10:00:00 to
            // 10:12:00 is 720000 ms, which is above 600000.
            if (duration >= 10 * 60_000L) {
                current.setStayPoint(true);
                current.setStayTimeMillis(duration);
                current.setStayEndTime(next.getGpsTime());
                current.setStayPointNo(stayCounter.element++);
            }

            // Stay gaps are not added to driving time, and a point already flagged as a stay also
            // skips the sum.
            if (!current.isStayPoint()) {
                long drivenSoFar = drivingTime.element;
                drivingTime.element = drivenSoFar + (next.getGpsTime().getTime() - current.getGpsTime().getTime());
            }

            next.setDrivingTimeMillis(drivingTime.element);

            {
                long movingTime = next.getGpsTime().getTime();
                movingTime -= current.getGpsTime().getTime();

                {

                    // Windows overlap, so next becomes current in the following window, and its
                    // driving distance builds on this running total.
                    distance = MathKt.roundToInt(MapNavigation.distance(next.getOriginLatLng(), current.getOriginLatLng()));
                    // Distance is only added when the implied speed stays below the threshold.
                    if (movingTime == 0 || (double) distance / movingTime >= 0.0555555556) {
                        next.setDrivingDistance(current.getDrivingDistance());
                    } else {
                        next.setDrivingDistance(current.getDrivingDistance() + distance);
                    }
                }
            }
            return current;
        }
    }

    public DrivingStatsAccumulator(Ref.IntRef stayCounter, Ref.LongRef drivingTime) {
        this.stayCounter = stayCounter;
        this.drivingTime = drivingTime;
    }
}
