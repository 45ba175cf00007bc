/*
 * Serves device, track and department queries: each method gets ApiService from ServiceCache,
 * calls one endpoint and passes the result through an RxTransformers unwrapper.
 * modelUnwrapper(true) handles single objects, listUnwrapper handles lists, and responseUnwrapper
 * handles the remaining calls. List queries that need work on the client flatten the list into
 * items and may drop items with a predicate or sort them with a comparator. They may then number
 * or enrich each item through a mapper that shares a counter made per call, and gather the items
 * back with toList().toObservable(). Coordinates passed in by callers are converted from GCJ to
 * WGS84 before they are sent.
 */
package app.api.account;

import com.google.common.base.Joiner;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.network.model.PageWrapperVO;
import com.lanvitor.app.iov.model.body.LocationFeedbackBody;
import com.lanvitor.app.iov.model.dto.FrequentPointVO;
import com.lanvitor.app.iov.model.dto.GpsRouteDTO;
import com.lanvitor.app.iov.model.vo.DepartmentSearchVO;
import com.lanvitor.app.iov.model.vo.DeviceDetailsVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.FollowStatusVO;
import com.lanvitor.app.iov.model.vo.GpsVO;
import com.lanvitor.app.iov.model.vo.LatestPointVO;
import com.lanvitor.app.iov.model.vo.RecentlyPathInfoVO;
import com.lanvitor.app.iov.model.vo.RecommendPointVO;
import com.lanvitor.app.iov.model.vo.ShareTokenVO;
import com.lanvitor.app.iov.model.vo.TransferCarVO;
import com.lanvitor.app.iov.model.vo.TransferResultVO;

import app.util.DateKt;
import app.map.util.CoordinateUtils;
import network.core.ServiceCache;
import network.transform.RxTransformers;
import app.iov.network.ApiService;
import app.iov.api.DeviceApi;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import java.util.Date;
import java.util.List;

/**
 * Singleton implementation of DeviceApi; every method builds its request through ServiceCache and
 * returns an Observable that does nothing until subscribed.
 */
public final class DeviceRepositoryImpl implements DeviceApi {
    /**
     * The class holds no instance state, so this one instance can be shared by all callers.
     */
    public static final DeviceRepositoryImpl INSTANCE = new DeviceRepositoryImpl();

    @Override
    public Observable<PageWrapperVO<DeviceVO>> getDevicePage(String departmentId, int pageNo, int pageSize, int timeout) {
        // Arguments go straight to getDepartmentDevices, and the page wrapper is unwrapped as one
        // model; nothing is sorted on the client.
        return ServiceCache.getService(ApiService.class)
                .getDepartmentDevices(departmentId, pageNo, pageSize, timeout)
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<FollowStatusVO> getFollowStatus(String imei) {
        return ServiceCache.getService(ApiService.class)
                .getWatchDeviceStatus(imei)
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<PageWrapperVO<DeviceVO>> getDevicePageByStatus(int status, int pageNo, int pageSize) {
        return ServiceCache.getService(ApiService.class)
                .getWatchDevicePage(status, pageNo, pageSize)
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<ShareTokenVO> createShareToken(String imei, int days) {
        return ServiceCache.getService(ApiService.class)
                .getShareToken(imei, days)
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<DeviceVO> getDevice(String imei) {
        return ServiceCache.getService(ApiService.class)
                .getDeviceLocation(imei)
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<PageWrapperVO<TransferCarVO>> getTransferCarPage(String departmentId, long carId, int pageSize) {
        // departmentId, carId and pageSize are passed to getCarsByDepartmentIds in the same order,
        // and no paging state is kept here between calls.
        return ServiceCache.getService(ApiService.class)
                .getCarsByDepartmentIds(departmentId, carId, pageSize)
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<TransferResultVO> transferCars(List<Long> carIds, List<String> imeis, String targetDepartmentId) {
        // Each list is sent as one comma-joined string, so carIds [3, 7] becomes "3,7"; a null
        // list is sent as null and is not joined.
        return ServiceCache.getService(ApiService.class)
                .transferCars(carIds != null ? Joiner.on(",").join(carIds) : null,
                        imeis != null ? Joiner.on(",").join(imeis) : null, targetDepartmentId)
                .compose(RxTransformers.modelUnwrapper(true));

    }

    @Override
    public Observable<List<DeviceVO>> getDevicesByVin(String vin) {
        // Flattens the device list, sorts all devices ascending by lastPower and gathers them
        // again. sorted waits for the source to complete, so each response yields one sorted list.
        return ServiceCache.getService(ApiService.class)
                .getDevicesByVin(vin)
                .compose(RxTransformers.listUnwrapper())
                .flatMap(VinDeviceFlattener.INSTANCE)
                .sorted(DeviceLastPowerSortComparator.INSTANCE)
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<DeviceVO>> getDevicesByImei(String imei) {
        // Same pipeline as getDevicesByVin, but with the imei endpoint and its own flattener and
        // comparator, which sort in the same order.
        return ServiceCache.getService(ApiService.class)
                .getDevicesByImei(imei)
                .compose(RxTransformers.listUnwrapper())
                .flatMap(DeviceListFlattener.INSTANCE)
                .sorted(DeviceLastPowerComparator.INSTANCE)
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<DeviceVO>> getDevicesByDepartment(String keyWord, Long id) {
        // The search result list is returned as unwrapped, in server order, with no sorting.
        return ServiceCache.getService(ApiService.class)
                .searchDevices(keyWord, id)
                .compose(RxTransformers.listUnwrapper());
    }

    @Override
    public Observable<List<DeviceVO>> getDevicesByStatus(int status) {
        return ServiceCache.getService(ApiService.class)
                .getWatchList(status)
                .compose(RxTransformers.listUnwrapper());
    }

    @Override
    public Observable<List<GpsVO>> getGpsPoints(String imei, String startTime, String endTime) {
        // The counter is made per call and starts at 1. The numbering mapper captures it, so every
        // subscription to the returned Observable advances the same counter.
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = 1;

        // Points with lat or lng below 1 are dropped before the time sort, so the wireless numbers
        // 1, 2, 3 follow time order over kept points only. This call differs from getGpsTrack only
        // in the last endpoint argument.
        return ServiceCache.getService(ApiService.class)
                .getDeviceRouteSlices(imei, startTime, endTime, 1, 1, 0)
                .compose(RxTransformers.listUnwrapper())
                .flatMap(GpsListFlattener.INSTANCE)
                .filter(ValidGpsFilter.INSTANCE)
                .sorted(GpsTimeSortComparator.INSTANCE)
                .map(new WirelessPointNumbering<GpsVO, GpsVO>(counter))
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<GpsVO>> getGpsTrack(String imei, String startTime, String endTime) {
        // Stay numbering starts at 1 and drivingTime at 0. Both sit in Ref boxes because
        // DrivingStatsAccumulator changes them from pair to pair. The sort must come before
        // buffer(2, 1), which emits overlapping windows such as [a, b], [b, c], [c], so each point
        // comes once as a window's first element and is returned from there.
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = 1;
        Ref.LongRef drivingTime = new Ref.LongRef();
        drivingTime.element = 0L;
        // Consecutive points are paired to mark stays and sum up driving time and distance.
        return ServiceCache.getService(ApiService.class)
                .getDeviceRouteSlices(imei, startTime, endTime, 1, 1, 1)
                .compose(RxTransformers.listUnwrapper())
                .flatMap(GpsSegmentFlattener.INSTANCE)
                .filter(MovingGpsFilter.INSTANCE)
                .sorted(GpsTimeComparator.INSTANCE)
                .buffer(2, 1)
                .map(new DrivingStatsAccumulator(counter, drivingTime))
                .toList()
                .toObservable();

    }

    @Override
    public Observable<List<GpsRouteDTO>> getGpsTrackDto(String imei, String startTime, String endTime) {
        // Route DTOs come back through responseUnwrapper with no filtering, sorting or numbering
        // on the client.
        return ServiceCache.getService(ApiService.class)
                .getDeviceRoute(imei, startTime, endTime)
                .compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<RecentlyPathInfoVO> getRecentPath(String imei) {
        return ServiceCache.getService(ApiService.class)
                .getDeviceRouteTime(imei)
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<List<LatestPointVO>> getLatestPoints(String imei, int pointNum) {
        // Points are sorted by gpsTime ascending before numbering, so the earliest returned point
        // gets No 1.
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = 1;
        return ServiceCache.getService(ApiService.class)
                .getAccurateLatestPoints(imei, pointNum)
                .compose(RxTransformers.listUnwrapper())
                .flatMap(LatestPointFlattener.INSTANCE)
                .sorted(LatestPointTimeComparator.INSTANCE)
                .map(new LatestPointNumbering<LatestPointVO, LatestPointVO>(counter))
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<FrequentPointVO>> getFrequentPoints(String imei, String startTime, String endTime) {
        // Sorting by stopNum descending happens before numbering, so No gives the rank: stopNum
        // values 5, 9, 2 get No 2, 1 and 3.
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = 1;
        return ServiceCache.getService(ApiService.class)
                .getFrequentPoints(imei, startTime, endTime)
                .compose(RxTransformers.listUnwrapper())
                .flatMap(FrequentPointFlattener.INSTANCE)
                .sorted(FrequentPointStopNumComparator.INSTANCE)
                .map(new FrequentPointNumbering<FrequentPointVO, FrequentPointVO>(counter))
                .toList()
                .toObservable();
    }

    @Override
    public Observable<DeviceDetailsVO> getDeviceDetails(String imei) {
        return ServiceCache.getService(ApiService.class)
                .getDeviceDetail(imei)
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<Object> renameDevice(String imei, String remark) {
        return ServiceCache.getService(ApiService.class)
                .addDeviceRemark(imei, remark)
                .compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<Object> submitLocationFeedback(LocationFeedbackBody body) {
        {
            // Converts realLocation in place on the caller's body, so after this call the body
            // holds the WGS84 value that is sent.
            LatLng realLocation = body.getRealLocation();
            if (realLocation != null) {
                body.setRealLocation(CoordinateUtils.gcjToWgs84(realLocation));
            }
        }

        // Location is sent as "lat,lng", time as epoch millis formatted with yyyy-MM-dd HH:mm:ss,
        // and analysis as 1 for true or 2 for false; a missing location or time is sent as null.
        return ServiceCache.getService(ApiService.class)
                .submitLocationFeedback(body.getImei(),
                        body.getRealLocation() != null ? (body.getRealLocation().getLat() + "," + body.getRealLocation().getLng()) : null,
                        body.getTime() != null ?
                                DateKt.formatOrDefault(new Date(body.getTime().longValue()), "yyyy-MM-dd HH:mm:ss", null)
                                : null,
                        body.getType(),
                        body.isAnalysis() ? 1 : 2,
                        body.getRemark())
                .compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<Object> watchDevice(String imei) {
        // Watch and unwatch return their payload through responseUnwrapper, typed only as Object.
        return ServiceCache.getService(ApiService.class)
                .watchDevice(imei)
                .compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<Object> unwatchDevice(String imei) {
        return ServiceCache.getService(ApiService.class)
                .unwatchDevice(imei)
                .compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<List<TransferCarVO>> getTransferCars(String keyWord, String departmentId) {
        // getCarsForTransfer takes departmentId before keyWord, the reverse of this method's
        // parameter order.
        return ServiceCache.getService(ApiService.class)
                .getCarsForTransfer(departmentId, keyWord)
                .compose(RxTransformers.listUnwrapper());
    }

    @Override
    public Observable<List<DepartmentSearchVO>> searchDepartments(String keyWord) {
        return ServiceCache.getService(ApiService.class)
                .searchDepartmentsByName(keyWord)
                .compose(RxTransformers.listUnwrapper());
    }

    @Override
    public Observable<List<DeviceVO>> getNearbyDevices(double latitude1, double longitude1,
                                               double latitude2, double longitude2, int pointNum) {
        // Each corner is converted from GCJ to WGS84 on its own, and the request gets lat and lng
        // of originRt, then lat and lng of originLb.
        LatLng originRt = CoordinateUtils.gcjToWgs84(new LatLng(latitude1, longitude1));
        LatLng originLb = CoordinateUtils.gcjToWgs84(new LatLng(latitude2, longitude2));

        // Devices whose lat or lng is below 1 are dropped; the kept devices stay in server order
        // because no sort is applied.
        return ServiceCache.getService(ApiService.class)
                .getDevicesInRange(originRt.getLat(), originRt.getLng(), originLb.getLat(), originLb.getLng(), pointNum)
                .compose(RxTransformers.listUnwrapper())
                .flatMap(NearbyDeviceFlattener.INSTANCE)
                .filter(NearbyDeviceFilter.INSTANCE)
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<RecommendPointVO>> getRecommendPoints(String imei) {
        // The recommendation list arrives as one model through modelUnwrapper(true) and is
        // returned unchanged.
        Observable recommendPoints = ServiceCache.getService(ApiService.class)
                .getCarOpinion(imei)
                .compose(RxTransformers.modelUnwrapper(true));
        return recommendPoints;
    }
}
