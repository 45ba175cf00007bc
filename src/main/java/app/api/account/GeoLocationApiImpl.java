package app.api.account;

import com.lanvitor.app.iov.model.vo.GeoLocationVO;

import com.fleet.android.iov.network.ApiManager;
import network.transform.RxTransformers;
import app.iov.api.GeoLocationApi;
import app.iov.network.ApiService;

import e.a.j_2;

/**
 * Stateless singleton for reverse geocoding requests.
 */
public final class GeoLocationApiImpl implements GeoLocationApi {

    final public static GeoLocationApiImpl INSTANCE = new GeoLocationApiImpl();

    @Override
    public j_2<GeoLocationVO> getGeoLocation(double latitude, double longitude) {
        return ApiManager.from(ApiService.class)
                .getGpsLocationDetail(latitude, longitude, "baidu")
                .l(RxTransformers.modelUnwrapper(true));
    }
}
