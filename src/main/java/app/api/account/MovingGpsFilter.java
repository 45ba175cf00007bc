/*
 * Keeps only GPS points whose latitude and longitude are both at least 1.0 and whose speed is
 * above 5; getGpsTrack applies it before sorting and pairing points.
 */
package app.api.account;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.GpsVO;

import io.reactivex.functions.Predicate;

public final class MovingGpsFilter implements Predicate<GpsVO> {
    public static final MovingGpsFilter INSTANCE = new MovingGpsFilter();

    @Override
    public final boolean test(GpsVO it) {
        LatLng latLng = it.getLatLng();
        boolean moving;
        if (latLng.getLat() >= 1.0D
                && it.getLatLng().getLng() >= 1.0D
                && it.getSpeed() > 5) {
            moving = true;
        } else {
            moving = false;
        }
        return moving;
    }
}
