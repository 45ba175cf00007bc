/*
 * Looks up location details for a coordinate through ApiService.getGpsLocationDetail and unwraps
 * the result.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.GeoLocationVO;

import network.core.ServiceCache;
import network.transform.RxTransformers;
import app.iov.api.GeoLocationApi;
import app.iov.network.ApiService;

import io.reactivex.Observable;

public final class GeoLocationApiImpl implements GeoLocationApi {

    final public static GeoLocationApiImpl INSTANCE = new GeoLocationApiImpl();

    @Override
    public Observable<GeoLocationVO> getGeoLocation(double latitude, double longitude) {
        return ServiceCache.getService(ApiService.class)
                .getGpsLocationDetail(latitude, longitude, "baidu")
                .compose(RxTransformers.modelUnwrapper(true));
    }
}
