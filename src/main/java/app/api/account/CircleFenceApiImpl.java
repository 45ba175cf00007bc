/*
 * Implements the circular fence calls on top of ApiService, unwrapping each response with
 * RxTransformers. createCircleFence and updateCircleFence build the same request. The center goes
 * through CoordinateUtils.gcjToWgs84 and is packed with the radius into one options string. Phone
 * numbers are comma-joined, and the two trigger flags are reduced to a code by fenceType.
 */
package app.api.account;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.CircleFenceVO;

import app.map.util.CoordinateUtils;
import network.core.ServiceCache;
import network.transform.RxTransformers;
import app.iov.api.CircleFenceApi;
import app.iov.network.ApiService;

import com.google.common.base.Joiner;

import io.reactivex.Observable;

import java.util.List;

public final class CircleFenceApiImpl implements CircleFenceApi {

    final public static CircleFenceApiImpl INSTANCE = new CircleFenceApiImpl();

    @Override
    public Observable<Object> deleteCircleFence(String imei) {
        return ServiceCache.getService(ApiService.class)
                .deleteFence(imei)
                .compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<CircleFenceVO> getCircleFence(String imei) {
        return ServiceCache.getService(ApiService.class)
                .getCircleFence(imei)
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<CircleFenceVO> createCircleFence(String imei, LatLng center, int radius, List<String> tels, boolean inFlag, boolean outFlag) {
        LatLng finalCenter = CoordinateUtils.gcjToWgs84(center);
        // Longitude comes before latitude: a converted center (116.4, 39.9) with radius 500
        // becomes "116.4,39.9;500".
        String options = String.valueOf(finalCenter.getLng()) + "," + String.valueOf(finalCenter.getLat()) + ";" + radius;
        return ServiceCache.getService(ApiService.class)
                .updateCircleFence(imei, options, Joiner.on(",").join(tels), fenceType(inFlag, outFlag))
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<CircleFenceVO> updateCircleFence(String imei, LatLng center, int radius, List<String> tels, boolean inFlag, boolean outFlag) {
        LatLng finalCenter = CoordinateUtils.gcjToWgs84(center);
        String options = String.valueOf(finalCenter.getLng()) + "," + String.valueOf(finalCenter.getLat()) + ";" + radius;
        return ServiceCache.getService(ApiService.class)
                .addCircleFence(imei, options, Joiner.on(",").join(tels), fenceType(inFlag, outFlag))
                .compose(RxTransformers.modelUnwrapper(true));
    }

    /**
     * 根据进出标记计算围栏类型：进出都触发为 1，仅进入为 2，其余为 3
     */
    public final int fenceType(boolean inFlag, boolean outFlag) {
        if (inFlag && outFlag) {
            return 1;
        } else if (inFlag) {
            return 2;
        } else {
            // Out-only and neither flag both end here, so (false, true) and (false, false) send
            // the same code 3.
            return 3;
        }
    }

}
