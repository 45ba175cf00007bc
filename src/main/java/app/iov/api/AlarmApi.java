package app.iov.api;

import com.lanvitor.android.iov.network.model.PageWrapperVO;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;
import com.lanvitor.app.iov.model.vo.AlarmTypeVO;
import com.lanvitor.app.iov.model.vo.AlarmVO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 报警相关 API
 */
public interface AlarmApi {

    /**
     * 获取报警详情
     *
     * @param alarmId 报警消息id
     */
    Observable<AlarmVO> getAlarm(long alarmId);

    /**
     * 删除报警消息
     *
     * @param alarmId 报警消息id
     */
    Observable<Object> confirmAlarm(long alarmId);

    /**
     * 获取报警数量
     *
     * @param departmentIds 部门id数组
     */
    Observable<List<AlarmMsgCountVO>> getAlarmMsgCounts(List<Long> departmentIds);

    /**
     * 获取历史报警消息，按 imei 分组
     *
     * @param vin           车辆 vin
     * @param exists        车辆是否存在
     * @param departmentIds 部门id数组
     */
    Observable<HashMap<String, List<AlarmVO>>> getAlarmsGroupedByImei(String vin, int exists, List<Long> departmentIds);

    /**
     * 分页获取报警消息
     *
     * @param departmentIds 部门id数组
     * @param pageNum       页号
     * @param pageSize      页大小
     */
    Observable<PageWrapperVO<AlarmVO>> getAlarmPage(List<Long> departmentIds, int pageNum, int pageSize);

    /**
     * 获取报警类型列表
     */
    Observable<List<AlarmTypeVO>> getAlarmTypes();
}
