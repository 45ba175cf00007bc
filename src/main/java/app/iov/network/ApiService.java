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
import com.lanvitor.app.iov.model.dto.GpsDTO2;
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

import e.a.j_2;

import java.util.List;

import app.annotations.b_2;
import app.annotations.d_2;
import app.annotations.l;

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
     * @return j_2
     */
    @d_2
    @l("login.json")
    public j_2<StdResponse<LoginDTO>> login(@b_2("userAccount") String userAccount, @b_2("password") String password);

    /**
     * 获取登录验证码
     *
     * @param userName
     * @return
     */
    @d_2
    @l("getCode.json")
    j_2<StdResponse<String>> getVerificationCode(@b_2("userName") String userName);

    /**
     * 验证码登录
     *
     * @param userName
     * @param code
     * @return
     */
    @d_2
    @l("codeLogin.json")
    j_2<StdResponse<LoginDTO>> loginByCode(@b_2("userName") String userName, @b_2("code") String code);

    /**
     * 校验验证码并返回结果
     *
     * @param userName
     * @param code
     * @return
     */
    @d_2
    @l("checkCode.json")
    j_2<StdResponse<Boolean>> checkCode(@b_2("userName") String userName, @b_2("code") String code);

    /**
     * 根据验证码更新用户的password
     *
     * @param userName
     * @param code
     * @param newPassword
     * @return
     */
    @d_2
    @l("updateUserPassword.json")
    j_2<StdResponse<String>> updateUserPassword(@b_2("userName") String userName, @b_2("code") String code, @b_2("newPassword") String newPassword);

    /**
     * 修改登陆密码（ 用户自己修改自己的密码 ）
     *
     * @param oldPassword
     * @param newPassword
     * @return
     */
    @d_2
    @l("api/updateUserPasswordByOldPassword.json")
    j_2<StdResponse<Object>> updatePasswordByOld(@b_2("oldPassword") String oldPassword, @b_2("newPassword") String newPassword);

    /**
     * 获取用户信息
     */
    @l("api/getUserInfo.json")
    j_2<StdResponse<UserDTO>> getUserInfo();

    /**
     * 注销
     *
     * @return
     */
    @l("api/loginOut.json")
    j_2<StdResponse<Object>> logout();

    /**
     * 查询报警消息分组统计数据
     *
     * @param alarmTypeIds 报警类型id
     * @return
     */
    @d_2
    @l("api/alarm/queryCountInfo.json")
    j_2<StdResponse<List<AlarmMsgCountDTO>>> getAlarmCountInfo(@b_2("alarmTypeIds") String alarmTypeIds);

    /**
     * 分页查询 最新报警信息
     *
     * @param alarmTypeIds 报警类型id
     * @param pageSize
     * @param pageNumber
     * @return
     */
    @d_2
    @l("api/alarm/getAppMultiByDepartmentId.json")
    j_2<StdResponse<PageWrapperDTO<AlarmDTO, AlarmVO>>> getAlarmsByDepartment(@b_2("types") String alarmTypeIds,
                                                                              @b_2("pageSize") int pageSize,
                                                                              @b_2("pageNumber") int pageNumber);

    /**
     * 查询历史报警信息
     *
     * @param deviceId 设备id
     * @param types    类型
     * @return
     */
    @d_2
    @l("api/alarm/queryAlarmHistory.json")
    j_2<StdResponse<List<AlarmDTO>>> getAlarmHistory(@b_2("keyWord") String deviceId,
                                                     @b_2("num") int num,
                                                     @b_2("alarmTypeIds") String types);

    /**
     * 查询报警信息 ID
     *
     * @param alarmid
     * @return
     */
    @d_2
    @l("api/alarm/queryById.json")
    j_2<StdResponse<AlarmDTO>> getAlarmById(@b_2("id") long alarmid);


    /**
     * 查询车辆信息
     *
     * @param imei imei
     * @return
     */
    @d_2
    @l("api/queryDevicesByImei.json")
    j_2<StdResponse<List<DeviceDTO>>> getDevicesByImei(@b_2("imei") String imei);


    /**
     * 底部表单查询
     *
     * @param departmentId
     * @param type         设备在线和离线状态
     * @param pageSize
     * @param pageNumber
     * @return
     */
    @d_2
    @l("api/queryPageDevicesByDepartment.json")
    j_2<StdResponse<DepartmentDevicesDTO>> getDepartmentDevices(@b_2("departmentId") String departmentId,
                                                                @b_2("type") int type,
                                                                @b_2("pageSize") int pageSize,
                                                                @b_2("pageNumber") int pageNumber);


    /**
     * 底部表单查询 我关注的
     *
     * @param type
     * @param pageSize
     * @param pageNumber
     * @return
     */
    @d_2
    @l("api/queryPageWatchList.json")
    j_2<StdResponse<DepartmentDevicesDTO>> getWatchDevicePage(@b_2("type") int type, @b_2("pageSize") int pageSize, @b_2("pageNumber") int pageNumber);

    /**
     * 搜索栏
     *
     * @param keyword
     * @param departmentId
     * @return
     */
    @d_2
    @l("api/searchDevice.json")
    j_2<StdResponse<List<DeviceDTO>>> searchDevices(@b_2("keyWord") String keyword, @b_2("departmentId") Long departmentId);

    /**
     * 删除报警
     *
     * @param alarmId
     * @return
     */
    @d_2
    @l("api/alarm/delete.json")
    j_2<StdResponse<Object>> deleteAlarm(@b_2("alarmIds") long alarmId);

    /**
     * 查询关注设备
     *
     * @param pageSize
     * @return
     */
    @d_2
    @l("api/queryWatchList.json")
    j_2<StdResponse<List<DeviceDTO>>> getWatchList(@b_2("type") int pageSize);

    /**
     * 关注设备
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/watchDeviceByImei.json")
    j_2<StdResponse<Object>> watchDevice(@b_2("imei") String imei);

    /**
     * 取消关注
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/unwatchDeviceByImei.json")
    j_2<StdResponse<Object>> unwatchDevice(@b_2("imei") String imei);

    /**
     * 获取关注状态
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/getWatchDeviceStatus.json")
    j_2<StdResponse<FollowStatusDTO>> getWatchDeviceStatus(@b_2("imei") String imei);

    /**
     * 添加备注
     *
     * @param imei
     * @param remark
     * @return
     */
    @d_2
    @l("api/addDeviceRemark.json")
    j_2<StdResponse<Object>> addDeviceRemark(@b_2("imei") String imei, @b_2("remark") String remark);

    /**
     * 查询部门信息 地图里面点击
     *
     * @param departmentId 部门ID
     * @return
     */
    @d_2
    @l("api/queryDepartments.json")
    j_2<StdResponse<DepartmentDTO>> getDepartments(@b_2("departmentId") Long departmentId);


    /**
     * 查询轨迹 底部 table
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/queryDeviceRoute.json")
    j_2<StdResponse<List<GpsDTO2>>> getDeviceRoute(@b_2("imei") String imei,
                                                   @b_2("startTime") String startTime,
                                                   @b_2("endTime") String endTime);


    /**
     * 查询轨迹
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/queryDeviceRouteSlice.json")
    j_2<StdResponse<List<GpsDTO>>> getDeviceRouteSlices(@b_2("imei") String imei,
                                                        @b_2("startTime") String startTime,
                                                        @b_2("endTime") String endTime,
                                                        @b_2("totalSlice") int totalSlice,
                                                        @b_2("sliceIndex") int sliceIndex,
                                                        @b_2("routeType") int routeType);


    /**
     * 查询轨迹 底部 table
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/queryDeviceRouteTime.json")
    j_2<StdResponse<RecentlyPathInfoDTO>> getDeviceRouteTime(@b_2("imei") String imei);

    /**
     * 查询车辆信息
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/queryDeviceLocation.json")
    j_2<StdResponse<DeviceDTO>> getDeviceLocation(@b_2("imei") String imei);

    /**
     * 搜索用车
     *
     * @param vin
     * @return
     */
    @d_2
    @l("api/queryDevicesByVin.json")
    j_2<StdResponse<List<DeviceDTO>>> getDevicesByVin(@b_2("vin") String vin);

    /**
     * 查询部门列表（上报部门）
     *
     * @return
     */
    @l("api/queryDepartmentsForTransfer.json")
    j_2<StdResponse<TransferDepartmentDTO>> getTransferDepartments();

    /**
     * 根据部门id 获取车辆列表。
     *
     * @param departmentIds
     * @param pageSize
     * @param pageIndex
     * @return
     */
    @d_2
    @l("api/getCarBydepartmentIds.json")
    j_2<StdResponse<PageWrapperDTO<TransferCarDTO, TransferCarVO>>> getCarsByDepartmentIds(@b_2("departmentIds") String departmentIds,
                                                                                           @b_2("pageSize") long pageSize,
                                                                                           @b_2("pageIndex") int pageIndex);

    /**
     * 根据部门id和关键字 查询可上报车辆
     *
     * @param departmentIds
     * @param keyword
     * @return
     */
    @d_2
    @l("api/queryCarForTransfer.json")
    j_2<StdResponse<List<TransferCarDTO>>> getCarsForTransfer(@b_2("departmentIds") String departmentIds,
                                                              @b_2("keyWord") String keyword);

    /**
     * 车辆上报
     *
     * @param departIds
     * @param vins
     * @param targetDepartId
     * @return
     */
    @d_2
    @l("api/transferCars.json")
    j_2<StdResponse<TransferResultDTO>> transferCars(@b_2("depIds") String departIds,
                                                     @b_2("vins") String vins,
                                                     @b_2("targetDepId") String targetDepId);

    /**
     * 获取地理位置信息
     *
     * @param lat
     * @param lon
     * @param baidu 地址信息来源
     * @return
     */
    @d_2
    @l("api/queryGpsLocationDetail.json")
    j_2<StdResponse<GeoLocationDTO>> getGpsLocationDetail(@b_2("lat") double lat,
                                                          @b_2("lon") double lon,
                                                          @b_2("source") String baidu);


    /**
     * 查询推荐寻车点
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/findCar/opinion.json")
    j_2<StdResponse<RecommendPointDTO>> getCarOpinion(@b_2("imei") String imei);

    /**
     * 查询当前指令
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/cmdInfo/queryLatest.json")
    j_2<StdResponse<CommandsDTO>> getLatestCommand(@b_2("imei") String imei);

    /**
     * 查寻可用指令列表
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/cmdInfo/checkType.json")
    j_2<StdResponse<AvaliableCommandTypeDTO>> checkCommandType(@b_2("imei") String imei);

    /**
     * 添加指令
     *
     * @param imei
     * @param type
     * @param signature
     * @return
     */
    @d_2
    @l("api/cmdInfo/addCmdInfo.json")
    j_2<StdResponse<Object>> addCommand(@b_2("imei") String imei,
                                        @b_2("type") int type,
                                        @b_2("params") String signature);

    /**
     * 查寻指令详情
     *
     * @param commandId
     * @return
     */
    @d_2
    @l("api/cmdInfo/getDetail.json")
    j_2<StdResponse<CommandDTO>> getCommandDetail(@b_2("cmdInfoId") long commandId);


    /**
     * 获取报警 类型
     *
     * @return
     */
    @l("api/alarm/getTypeList.json")
    j_2<StdResponse<List<AlarmTypeDTO>>> getAlarmTypes();


    /**
     * 获取 报警经验点
     *
     * @param imei
     * @param num
     * @return
     */
    @d_2
    @l("api/queryAccurateCarBack.json")
    j_2<StdResponse<List<LatestPointDTO>>> getAccurateLatestPoints(@b_2("imei") String imei,
                                                                   @b_2("num") int num);

    /**
     * 获取 最常点
     *
     * @param imei
     * @param startTime
     * @param endTime
     * @return
     */
    @d_2
    @l("api/stopPoint/queryList.json")
    j_2<StdResponse<List<FrequentPointDTO>>> getFrequentPoints(@b_2("imei") String imei,
                                                               @b_2("startTime") String startTime,
                                                               @b_2("endTime") String endTime);

    /**
     * 获取电子围栏
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/queryFenceByImei.json")
    j_2<StdResponse<CircleFenceDTO>> getCircleFence(@b_2("imei") String imei);

    /**
     * 删除电子围栏
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/delFence.json")
    j_2<StdResponse<Object>> deleteFence(@b_2("imei") String imei);

    /**
     * 添加 电子围栏
     *
     * @param imni
     * @param fenceStr
     * @param phoneNumber
     * @param alarmType
     * @return
     */
    @d_2
    @l("api/addCircleFence.json")
    j_2<StdResponse<CircleFenceDTO>> addCircleFence(@b_2("imei") String imni,
                                                    @b_2("polygon") String fenceStr,
                                                    @b_2("phone") String phoneNumber,
                                                    @b_2("alarmType") int alarmType);

    /**
     * 修改电子围栏
     *
     * @param imni
     * @param fenceStr
     * @param phoneNumber
     * @param param
     * @return
     */
    @d_2
    @l("api/updateCircleFence.json")
    j_2<StdResponse<CircleFenceDTO>> updateCircleFence(@b_2("imei") String imni,
                                                       @b_2("polygon") String fenceStr,
                                                       @b_2("phone") String phoneNumber,
                                                       @b_2("alarmType") int param);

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
    @d_2
    @l("api/submitLocationFeedback.json")
    j_2<StdResponse<Object>> submitLocationFeedback(@b_2("fbImei") String imei,
                                                    @b_2("fbRealLocation") String realLocation,
                                                    @b_2("fbTime") String time,
                                                    @b_2("fbType") Integer feedbackType,
                                                    @b_2("fbAnalysised") Integer forceType,
                                                    @b_2("fbContent") String remark);

    /**
     * 意见反馈
     *
     * @param content
     * @param contactInformation
     * @return
     */
    @d_2
    @l("api/submitFeedback.json")
    j_2<StdResponse<Object>> submitFeedback(@b_2("content") String content, @b_2("contactInfo") String contactInformation);

    /**
     * 查询区域内设备
     */
    @d_2
    @l("api/queryDeviceListByRange.json")
    j_2<StdResponse<List<DeviceDTO>>> getDevicesInRange(@b_2("northEastLat") double northEastX,
                                                        @b_2("northEastLon") double northEastY,
                                                        @b_2("southWestLat") double southWestX,
                                                        @b_2("southWestLon") double southWestY,
                                                        @b_2("filterLimit") int limit);

    /**
     * 按名称查询部门
     *
     * @param keyword
     * @return
     */
    @d_2
    @l("api/queryAppDepartmentsLikeName.json")
    j_2<StdResponse<List<DepartmentSearchDTO>>> searchDepartmentsByName(@b_2("departmentName") String keyword);

    /**
     * 获取设备详情
     *
     * @param imei
     * @return
     */
    @d_2
    @l("api/getDeiveDetail.json")
    j_2<StdResponse<DeviceDetailsDTO>> getDeviceDetail(@b_2("imei") String imei);

    /**
     * 获取分享Token
     * @param imei
     * @param timeRange
     * @return
     */
    @d_2
    @l("api/getShareToken.json")
    j_2<StdResponse<ShareTokenDTO>> getShareToken(@b_2("imei") String imei,
                                                  @b_2("hourSpan") int timeRange);

}
