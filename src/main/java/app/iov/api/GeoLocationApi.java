package app.iov.api;

import com.lanvitor.app.iov.model.vo.GeoLocationVO;

import io.reactivex.Observable;

/**
 * GEO Location 相关 API
 */
public interface GeoLocationApi {

    /**
     * 获取 GEO 位置详情
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    Observable<GeoLocationVO> getGeoLocation(double latitude, double longitude);

}
