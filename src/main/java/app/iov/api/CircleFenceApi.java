package app.iov.api;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.app.iov.model.vo.CircleFenceVO;

import io.reactivex.Observable;

import java.util.List;

/**
 * 电子围栏相关 API
 */
public interface CircleFenceApi {

    /**
     * 删除圆形围栏
     *
     * @param imei       设备 imei
     */
    Observable<Object> deleteCircleFence(String imei);

    /**
     * 获取圆形围栏
     *
     * @param imei       设备 imei
     */
    Observable<CircleFenceVO> getCircleFence(String imei);

    /**
     * 设置圆形围栏
     *
     * @param imei       设备 imei
     * @param center     圆心
     * @param radius     半径
     * @param mobileTels 手机号数组
     * @param inFlag     进入时触发
     * @param outFlag    离开时触发
     */
    Observable<CircleFenceVO> createCircleFence(String imei, LatLng center, int radius, List<String> mobileTels, boolean inFlag, boolean outFlag);
    /**
     * Same parameters as createCircleFence. The implementation converts the center to WGS-84 and
     * maps inFlag/outFlag through fenceType, so both flags false is sent as type 3, the same as
     * leaving only.
     */
    Observable<CircleFenceVO> updateCircleFence(String imei, LatLng center, int radius, List<String> mobileTels, boolean inFlag, boolean outFlag);
}
