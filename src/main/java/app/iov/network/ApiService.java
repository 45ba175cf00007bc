package app.iov.network;

import com.lanvitor.android.iov.network.model.PageWrapperDTO;
import com.lanvitor.app.iov.model.dto.AlarmDTO;
import com.lanvitor.app.iov.model.dto.AlarmMsgCountDTO;
import com.lanvitor.app.iov.model.dto.AlarmTypeDTO;
import com.lanvitor.app.iov.model.dto.AvaliableCommandTypeDTO;
import com.lanvitor.app.iov.model.dto.CircleFenceDTO;
import com.lanvitor.app.iov.model.dto.CommandDTO;
import com.lanvitor.app.iov.model.dto.CommandsDTO;
import com.lanvitor.app.iov.model.dto.DepartmentDTO;
import com.lanvitor.app.iov.model.dto.DepartmentDevicesDTO;
import com.lanvitor.app.iov.model.dto.DepartmentSearchDTO;
import com.lanvitor.app.iov.model.dto.DeviceDTO;
import com.lanvitor.app.iov.model.dto.DeviceDetailsDTO;
import com.lanvitor.app.iov.model.dto.FollowStatusDTO;
import com.lanvitor.app.iov.model.dto.FrequentPointDTO;
import com.lanvitor.app.iov.model.dto.GeoLocationDTO;
import com.lanvitor.app.iov.model.dto.GpsDTO;
import com.lanvitor.app.iov.model.dto.GpsRouteDTO;
import com.lanvitor.app.iov.model.dto.LatestPointDTO;
import com.lanvitor.app.iov.model.dto.LoginDTO;
import com.lanvitor.app.iov.model.dto.RecentlyPathInfoDTO;
import com.lanvitor.app.iov.model.dto.RecommendPointDTO;
import com.lanvitor.app.iov.model.dto.ShareTokenDTO;
import com.lanvitor.app.iov.model.dto.TransferCarDTO;
import com.lanvitor.app.iov.model.dto.TransferDepartmentDTO;
import com.lanvitor.app.iov.model.dto.TransferResultDTO;
import com.lanvitor.app.iov.model.dto.UserDTO;
import com.lanvitor.app.iov.model.vo.AlarmVO;
import com.lanvitor.app.iov.model.vo.TransferCarVO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import retrofit2.ext.bean.StdResponse;

/**
 * Api 服务
 */
public interface ApiService {


    /**
     * 登录 请求
     *
     * @param userAccount 用户名
     * @param password    密码
     * @return Observable
     */
    @FormUrlEncoded
    @POST("login.json")
    public Observable<StdResponse<LoginDTO>> login(@Field("userAccount") String userAccount, @Field("password") String password);

    /**
     * 获取登录验证码
     *
     * @param userName
     * @return
     */
    @FormUrlEncoded
    @POST("getCode.json")
    Observable<StdResponse<String>> getVerificationCode(@Field("userName") String userName);

    /**
     * 验证码登录
     *
     * @param userName
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("codeLogin.json")
    Observable<StdResponse<LoginDTO>> loginByCode(@Field("userName") String userName, @Field("code") String code);

    /**
     * 校验验证码并返回结果
     *
     * @param userName
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("checkCode.json")
    Observable<StdResponse<Boolean>> checkCode(@Field("userName") String userName, @Field("code") String code);

    /**
     * 根据验证码更新用户的password
     *
     * @param userName
     * @param code
     * @param newPassword
     * @return
     */
    @FormUrlEncoded
    @POST("updateUserPassword.json")
    Observable<StdResponse<String>> updateUserPassword(@Field("userName") String userName, @Field("code") String code, @Field("newPassword") String newPassword);

    /**
     * 修改登陆密码（ 用户自己修改自己的密码 ）
     *
     * @param oldPassword
     * @param newPassword
     * @return
     */
    @FormUrlEncoded
    @POST("api/updateUserPasswordByOldPassword.json")
    Observable<StdResponse<Object>> updatePasswordByOld(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * 获取用户信息
     */
    @POST("api/getUserInfo.json")
    Observable<StdResponse<UserDTO>> getUserInfo();

    /**
     * 注销
     *
     * @return
     */
    @POST("api/loginOut.json")
    Observable<StdResponse<Object>> logout();

    /**
     * 查询报警消息分组统计数据
     *
     * @param alarmTypeIds 报警类型id
     * @return
     */
    @FormUrlEncoded
    @POST("api/alarm/queryCountInfo.json")
    Observable<StdResponse<List<AlarmMsgCountDTO>>> getAlarmCountInfo(@Field("alarmTypeIds") String alarmTypeIds);

    /**
     * 分页查询 最新报警信息
     *
     * @param alarmTypeIds 报警类型id
     * @param pageSize
     * @param pageNumber
     * @return
     */
    @FormUrlEncoded
    @POST("api/alarm/getAppMultiByDepartmentId.json")
    Observable<StdResponse<PageWrapperDTO<AlarmDTO, AlarmVO>>> getAlarmsByDepartment(@Field("types") String alarmTypeIds,
                                                                              @Field("pageSize") int pageSize,
                                                                              @Field("pageNumber") int pageNumber);

    /**
     * 查询历史报警信息
     *
     * @param deviceId 设备id
     * @param types    类型
     * @return
     */
    @FormUrlEncoded
    @POST("api/alarm/queryAlarmHistory.json")
    Observable<StdResponse<List<AlarmDTO>>> getAlarmHistory(@Field("keyWord") String deviceId,
                                                     @Field("num") int num,
                                                     @Field("alarmTypeIds") String types);

    /**
     * 查询报警信息 ID
     *
     * @param alarmid
     * @return
     */
    @FormUrlEncoded
    @POST("api/alarm/queryById.json")
    Observable<StdResponse<AlarmDTO>> getAlarmById(@Field("id") long alarmid);


    /**
     * 查询车辆信息
     *
     * @param imei imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryDevicesByImei.json")
    Observable<StdResponse<List<DeviceDTO>>> getDevicesByImei(@Field("imei") String imei);


    /**
     * 底部表单查询
     *
     * @param departmentId
     * @param type         设备在线和离线状态
     * @param pageSize
     * @param pageNumber
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryPageDevicesByDepartment.json")
    Observable<StdResponse<DepartmentDevicesDTO>> getDepartmentDevices(@Field("departmentId") String departmentId,
                                                                @Field("type") int type,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("pageNumber") int pageNumber);


    /**
     * 底部表单查询 我关注的
     *
     * @param type
     * @param pageSize
     * @param pageNumber
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryPageWatchList.json")
    Observable<StdResponse<DepartmentDevicesDTO>> getWatchDevicePage(@Field("type") int type, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    /**
     * 搜索栏
     *
     * @param keyword
     * @param departmentId
     * @return
     */
    @FormUrlEncoded
    @POST("api/searchDevice.json")
    Observable<StdResponse<List<DeviceDTO>>> searchDevices(@Field("keyWord") String keyword, @Field("departmentId") Long departmentId);

    /**
     * 删除报警
     *
     * @param alarmId
     * @return
     */
    @FormUrlEncoded
    @POST("api/alarm/delete.json")
    Observable<StdResponse<Object>> deleteAlarm(@Field("alarmIds") long alarmId);

    /**
     * 查询关注设备
     *
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryWatchList.json")
    Observable<StdResponse<List<DeviceDTO>>> getWatchList(@Field("type") int pageSize);

    /**
     * 关注设备
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/watchDeviceByImei.json")
    Observable<StdResponse<Object>> watchDevice(@Field("imei") String imei);

    /**
     * 取消关注
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/unwatchDeviceByImei.json")
    Observable<StdResponse<Object>> unwatchDevice(@Field("imei") String imei);

    /**
     * 获取关注状态
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/getWatchDeviceStatus.json")
    Observable<StdResponse<FollowStatusDTO>> getWatchDeviceStatus(@Field("imei") String imei);

    /**
     * 添加备注
     *
     * @param imei
     * @param remark
     * @return
     */
    @FormUrlEncoded
    @POST("api/addDeviceRemark.json")
    Observable<StdResponse<Object>> addDeviceRemark(@Field("imei") String imei, @Field("remark") String remark);

    /**
     * 查询部门信息 地图里面点击
     *
     * @param departmentId 部门ID
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryDepartments.json")
    Observable<StdResponse<DepartmentDTO>> getDepartments(@Field("departmentId") Long departmentId);


    /**
     * 查询轨迹 底部 table
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryDeviceRoute.json")
    Observable<StdResponse<List<GpsRouteDTO>>> getDeviceRoute(@Field("imei") String imei,
                                                   @Field("startTime") String startTime,
                                                   @Field("endTime") String endTime);


    /**
     * 查询轨迹
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryDeviceRouteSlice.json")
    Observable<StdResponse<List<GpsDTO>>> getDeviceRouteSlices(@Field("imei") String imei,
                                                        @Field("startTime") String startTime,
                                                        @Field("endTime") String endTime,
                                                        @Field("totalSlice") int totalSlice,
                                                        @Field("sliceIndex") int sliceIndex,
                                                        @Field("routeType") int routeType);


    /**
     * 查询轨迹 底部 table
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryDeviceRouteTime.json")
    Observable<StdResponse<RecentlyPathInfoDTO>> getDeviceRouteTime(@Field("imei") String imei);

    /**
     * 查询车辆信息
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryDeviceLocation.json")
    Observable<StdResponse<DeviceDTO>> getDeviceLocation(@Field("imei") String imei);

    /**
     * 搜索用车
     *
     * @param vin
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryDevicesByVin.json")
    Observable<StdResponse<List<DeviceDTO>>> getDevicesByVin(@Field("vin") String vin);

    /**
     * 查询部门列表（上报部门）
     *
     * @return
     */
    @POST("api/queryDepartmentsForTransfer.json")
    Observable<StdResponse<TransferDepartmentDTO>> getTransferDepartments();

    /**
     * 根据部门id 获取车辆列表。
     *
     * @param departmentIds
     * @param pageSize
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("api/getCarBydepartmentIds.json")
    Observable<StdResponse<PageWrapperDTO<TransferCarDTO, TransferCarVO>>> getCarsByDepartmentIds(@Field("departmentIds") String departmentIds,
                                                                                           @Field("pageSize") long pageSize,
                                                                                           @Field("pageIndex") int pageIndex);

    /**
     * 根据部门id和关键字 查询可上报车辆
     *
     * @param departmentIds
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryCarForTransfer.json")
    Observable<StdResponse<List<TransferCarDTO>>> getCarsForTransfer(@Field("departmentIds") String departmentIds,
                                                              @Field("keyWord") String keyword);

    /**
     * 车辆上报
     *
     * @param departIds
     * @param vins
     * @param targetDepartId
     * @return
     */
    @FormUrlEncoded
    @POST("api/transferCars.json")
    Observable<StdResponse<TransferResultDTO>> transferCars(@Field("depIds") String departIds,
                                                     @Field("vins") String vins,
                                                     @Field("targetDepId") String targetDepId);

    /**
     * 获取地理位置信息
     *
     * @param lat
     * @param lon
     * @param baidu 地址信息来源
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryGpsLocationDetail.json")
    Observable<StdResponse<GeoLocationDTO>> getGpsLocationDetail(@Field("lat") double lat,
                                                          @Field("lon") double lon,
                                                          @Field("source") String baidu);


    /**
     * 查询推荐寻车点
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/findCar/opinion.json")
    Observable<StdResponse<RecommendPointDTO>> getCarOpinion(@Field("imei") String imei);

    /**
     * 查询当前指令
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/cmdInfo/queryLatest.json")
    Observable<StdResponse<CommandsDTO>> getLatestCommand(@Field("imei") String imei);

    /**
     * 查寻可用指令列表
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/cmdInfo/checkType.json")
    Observable<StdResponse<AvaliableCommandTypeDTO>> checkCommandType(@Field("imei") String imei);

    /**
     * 添加指令
     *
     * @param imei
     * @param type
     * @param signature
     * @return
     */
    @FormUrlEncoded
    @POST("api/cmdInfo/addCmdInfo.json")
    Observable<StdResponse<Object>> addCommand(@Field("imei") String imei,
                                        @Field("type") int type,
                                        @Field("params") String signature);

    /**
     * 查寻指令详情
     *
     * @param commandId
     * @return
     */
    @FormUrlEncoded
    @POST("api/cmdInfo/getDetail.json")
    Observable<StdResponse<CommandDTO>> getCommandDetail(@Field("cmdInfoId") long commandId);


    /**
     * 获取报警 类型
     *
     * @return
     */
    @POST("api/alarm/getTypeList.json")
    Observable<StdResponse<List<AlarmTypeDTO>>> getAlarmTypes();


    /**
     * 获取 报警经验点
     *
     * @param imei
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryAccurateCarBack.json")
    Observable<StdResponse<List<LatestPointDTO>>> getAccurateLatestPoints(@Field("imei") String imei,
                                                                   @Field("num") int num);

    /**
     * 获取 最常点
     *
     * @param imei
     * @param startTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("api/stopPoint/queryList.json")
    Observable<StdResponse<List<FrequentPointDTO>>> getFrequentPoints(@Field("imei") String imei,
                                                               @Field("startTime") String startTime,
                                                               @Field("endTime") String endTime);

    /**
     * 获取电子围栏
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryFenceByImei.json")
    Observable<StdResponse<CircleFenceDTO>> getCircleFence(@Field("imei") String imei);

    /**
     * 删除电子围栏
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/delFence.json")
    Observable<StdResponse<Object>> deleteFence(@Field("imei") String imei);

    /**
     * 添加 电子围栏
     *
     * @param imni
     * @param fenceStr
     * @param phoneNumber
     * @param alarmType
     * @return
     */
    @FormUrlEncoded
    @POST("api/addCircleFence.json")
    Observable<StdResponse<CircleFenceDTO>> addCircleFence(@Field("imei") String imni,
                                                    @Field("polygon") String fenceStr,
                                                    @Field("phone") String phoneNumber,
                                                    @Field("alarmType") int alarmType);

    /**
     * 修改电子围栏
     *
     * @param imni
     * @param fenceStr
     * @param phoneNumber
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("api/updateCircleFence.json")
    Observable<StdResponse<CircleFenceDTO>> updateCircleFence(@Field("imei") String imni,
                                                       @Field("polygon") String fenceStr,
                                                       @Field("phone") String phoneNumber,
                                                       @Field("alarmType") int param);

    /**
     * 设备反馈
     *
     * @param imei
     * @param realLocation
     * @param time
     * @param feedbackType
     * @param forceType
     * @param remark
     * @return
     */
    @FormUrlEncoded
    @POST("api/submitLocationFeedback.json")
    Observable<StdResponse<Object>> submitLocationFeedback(@Field("fbImei") String imei,
                                                    @Field("fbRealLocation") String realLocation,
                                                    @Field("fbTime") String time,
                                                    @Field("fbType") Integer feedbackType,
                                                    @Field("fbAnalysised") Integer forceType,
                                                    @Field("fbContent") String remark);

    /**
     * 意见反馈
     *
     * @param content
     * @param contactInformation
     * @return
     */
    @FormUrlEncoded
    @POST("api/submitFeedback.json")
    Observable<StdResponse<Object>> submitFeedback(@Field("content") String content, @Field("contactInfo") String contactInformation);

    /**
     * 查询区域内设备
     */
    @FormUrlEncoded
    @POST("api/queryDeviceListByRange.json")
    Observable<StdResponse<List<DeviceDTO>>> getDevicesInRange(@Field("northEastLat") double northEastX,
                                                        @Field("northEastLon") double northEastY,
                                                        @Field("southWestLat") double southWestX,
                                                        @Field("southWestLon") double southWestY,
                                                        @Field("filterLimit") int limit);

    /**
     * 按名称查询部门
     *
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryAppDepartmentsLikeName.json")
    Observable<StdResponse<List<DepartmentSearchDTO>>> searchDepartmentsByName(@Field("departmentName") String keyword);

    /**
     * 获取设备详情
     *
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("api/getDeiveDetail.json")
    Observable<StdResponse<DeviceDetailsDTO>> getDeviceDetail(@Field("imei") String imei);

    /**
     * 获取分享Token
     * @param imei
     * @param timeRange
     * @return
     */
    @FormUrlEncoded
    @POST("api/getShareToken.json")
    Observable<StdResponse<ShareTokenDTO>> getShareToken(@Field("imei") String imei,
                                                  @Field("hourSpan") int timeRange);

}
