package app.iov.api;

import com.lanvitor.android.iov.network.model.PageWrapperVO;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;
import com.lanvitor.app.iov.model.vo.AlarmTypeVO;
import com.lanvitor.app.iov.model.vo.AlarmVO;

import e.a.j_2;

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
    j_2<AlarmVO> getAlarm(long alarmId);

    /**
     * 删除报警消息
     *
     * @param alarmId 报警消息id
     */
    j_2<Object> confirmAlarm(long alarmId);

    /**
     * 获取报警数量
     *
     * @param departmentIds 部门id数组
     */
    j_2<List<AlarmMsgCountVO>> getAlarmMsgCounts(List<Long> departmentIds);

    /**
     * 获取历史报警消息，按 imei 分组
     *
     * @param vin           车辆 vin
     * @param exists        车辆是否存在
     * @param departmentIds 部门id数组
     */
    j_2<HashMap<String, List<AlarmVO>>> getAlarmsGroupedByImei(String vin, int exists, List<Long> departmentIds);

    /**
     * 分页获取报警消息
     *
     * @param departmentIds 部门id数组
     * @param pageNum       页号
     * @param pageSize      页大小
     */
    j_2<PageWrapperVO<AlarmVO>> getAlarmPage(List<Long> departmentIds, int pageNum, int pageSize);

    /**
     * 获取报警类型列表
     */
    j_2<List<AlarmTypeVO>> getAlarmTypes();
}
