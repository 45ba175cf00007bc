/*
 * Keeps GPS points whose latitude and longitude are both at least 1.0, with no speed check; a
 * point at lat 0.5 is dropped before getGpsPoints sorts and numbers.
 */
package app.api.account;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.GpsVO;

import io.reactivex.functions.Predicate;

public final class ValidGpsFilter implements Predicate<GpsVO> {
    public static final ValidGpsFilter INSTANCE = new ValidGpsFilter();

    @Override
    public final boolean test(GpsVO it) {
        LatLng latLng = it.getLatLng();
        boolean valid;
        if (latLng.getLat() >= 1.0D
                && it.getLatLng().getLng() >= 1.0D) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }
}
