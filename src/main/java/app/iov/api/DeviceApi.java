package app.iov.api;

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

import io.reactivex.Observable;

import java.util.List;

/**
 * 设备相关 API
 */
public interface DeviceApi {

    /**
     * 获取设备
     *
     * @param imei 设备imei
     */
    Observable<DeviceVO> getDevice(String imei);

    /**
     * 分页查询对应状态的设备信息
     *
     * @param status 状态
     * @param pageNum 页数
     * @param amount 每页数量
     */
    Observable<PageWrapperVO<DeviceVO>> getDevicePageByStatus(int status, int pageNum, int amount);

    /**
     * 获取设备分页列表
     *
     * @param keyword 关键字
     * @param type 类型
     * @param pageNum 页数
     * @param amount 每页数量
     */
    Observable<PageWrapperVO<DeviceVO>> getDevicePage(String keyword,int type, int pageNum, int amount);

    /**
     * 关注设备
     *
     * @param imei 设备imei
     */
    Observable<Object> watchDevice(String imei);

    /**
     * 获取设备详情
     *
     * @param imei 设备imei
     */
    Observable<DeviceDetailsVO> getDeviceDetails(String imei);

    /**
     * 生成分享Token
     *
     * @param imei     设备imei
     * @param duration 时长
     */
    Observable<ShareTokenVO> createShareToken(String imei, int duration);

    /**
     * 获取最新定位数据
     *
     * @param imei 设备imei
     * @param type 类型
     */
    Observable<List<LatestPointVO>> getLatestPoints(String imei, int type);

    /**
     * 查询对应状态的设备信息
     *
     * @param status 状态
     */
    Observable<List<DeviceVO>> getDevicesByStatus(int status);

    /**
     * 设备列表(车架号搜索)
     *
     * @param keyword 车架号
     */
    Observable<List<DeviceVO>> getDevicesByVin(String keyword);

    /**
     * 设备列表(imei 搜索)
     *
     * @param keyword 搜索关键字
     */
    Observable<List<DeviceVO>> getDevicesByImei(String keyword);

    /**
     * 获取车商公司列表
     *
     * @param keyword 关键字搜索
     * @param departmentId 部门 id
     */
    Observable<List<TransferCarVO>> getTransferCars(String keyword, String departmentId);

    /**
     * 获取车商公司分页列表
     *
     * @param keyword 关键字搜索
     * @param departmentId 部门 id
     * @param pageNum 页号
     */
    Observable<PageWrapperVO<TransferCarVO>> getTransferCarPage(String keyword, long departmentId, int pageNum);

    /**
     * 转移车辆
     *
     * @param carIds
     * @param imeis
     * @param departmentIds
     */
    Observable<TransferResultVO> transferCars(List<Long> carIds,List<String> imeis,String departmentIds);

    /**
     * 获取车辆历史轨迹
     *
     * @param imei 车辆 imei
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    Observable<List<GpsVO>> getGpsPoints(String imei,String startTime,String endTime);

    /**
     * 获取车辆关注状态
     *
     * @param imei 车辆 imei
     */
    Observable<FollowStatusVO> getFollowStatus(String imei);

    /**
     * 获取经常访问地点
     *
     * @param imei 车辆 imei
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    Observable<List<FrequentPointVO>> getFrequentPoints(String imei, String startTime, String endTime);

    /**
     * 定位反馈
     *
     * @param body
     */
    Observable<Object> submitLocationFeedback(LocationFeedbackBody body);

    /**
     * 获取定位坐标
     *
     * @param imei 车辆 imei
     */
    Observable<List<GpsVO>> getGpsTrack(String imei,String startTime,String endTime);

    /**
     * 获取定位坐标
     *
     * @param imei 车辆 imei
     */
    Observable<List<GpsRouteDTO>> getGpsTrackDto(String imei,String startTime,String endTime);

    /**
     * 获取区域内的设备
     *
     * @param gpsLatitudeMin
     * @param gpsLongitudeMin
     * @param gpsLatitudeMax
     * @param gpsLongitudeMax
     */
    Observable<List<DeviceVO>> getNearbyDevices(double gpsLatitudeMin,double gpsLongitudeMin,double gpsLatitudeMax,double gpsLongitudeMax,int displayLocation);

    /**
     * 取消关注
     *
     * @param imei 车辆 imei
     */
    Observable<Object> unwatchDevice(String imei);

    /**
     * 修改名称
     *
     * @param imei 车辆 imei
     * @param name 车辆 name
     */
    Observable<Object> renameDevice(String imei,String name);

    /**
     * 获取历史轨迹
     *
     * @param imei 车辆 imei
     */
    Observable<RecentlyPathInfoVO> getRecentPath(String imei);

    /**
     * 设备列表（部门搜索）
     *
     * @param keyword 搜索关键字
     * @param departmentId 部门 id
     */
    Observable<List<DeviceVO>> getDevicesByDepartment(String keyword, Long departmentId);

    /**
     * 部门搜索
     *
     * @param keyword 搜索关键字
     */
    Observable<List<DepartmentSearchVO>> searchDepartments(String keyword);

    /**
     * 获取推荐地点列表
     *
     * @param imei 车辆 imei
     */
    Observable<List<RecommendPointVO>> getRecommendPoints(String imei);

}
