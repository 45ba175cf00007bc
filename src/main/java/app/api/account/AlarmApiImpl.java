package app.api.account;

import com.lanvitor.android.iov.network.model.PageWrapperVO;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;
import com.lanvitor.app.iov.model.vo.AlarmTypeVO;
import com.lanvitor.app.iov.model.vo.AlarmVO;

import com.fleet.android.iov.network.ApiManager;
import network.transform.RxTransformers;
import app.iov.api.AlarmApi;
import app.iov.network.ApiService;

import d.c.a.a.a_2;

import e.a.j_2;
import e.a.o;
import e.a.u.d_2;

import f.m.k_2;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless singleton. Each method builds a fresh request from ApiService and adapts the response
 * through an RxTransformers unwrapper.
 */
public final class AlarmApiImpl implements AlarmApi {

    final public static AlarmApiImpl INSTANCE = new AlarmApiImpl();

    @Override
    public j_2<AlarmVO> getAlarm(long alarmId) {
        return ApiManager.from(ApiService.class)
                .getAlarmById(alarmId)
                .l(RxTransformers.composeTransformable());
    }

    @Override
    public j_2<Object> confirmAlarm(long alarmId) {
        return ApiManager.from(ApiService.class)
                .deleteAlarm(alarmId)
                .l(RxTransformers.responseUnwrapper());
    }

    @Override
    public j_2<List<AlarmMsgCountVO>> getAlarmMsgCounts(List<Long> departmentIds) {
        // A null department list is passed as null, not as an empty joined string. For example,
        // [3, 7] is sent as "3,7".
        return ApiManager.from(ApiService.class)
                .getAlarmCountInfo(departmentIds != null ? a_2.e(",").c(departmentIds) : null)
                .l(RxTransformers.listUnwrapper());
    }

    /**
     * 获取历史报警消息
     * 按照 imei 分组，每组按触发时间倒序排序
     */
    @Override
    public j_2<HashMap<String, List<AlarmVO>>> getAlarmsGroupedByImei(String vin, int exists, List<Long> departmentIds) {
        // The history list is flattened into single alarms, grouped by imei, and each group is
        // collected into a list. The groups are then gathered and merged into one map.
        return ApiManager.from(ApiService.class)
                .getAlarmHistory(vin, exists, departmentIds != null ? a_2.e(",").c(departmentIds) : null)
                .l(RxTransformers.listUnwrapper())
                .s(new d_2<List<AlarmVO>, j_2<AlarmVO>>() {
                    @Override
                    public j_2<AlarmVO> apply(List<AlarmVO> alarms) {
                        return j_2.B(alarms);
                    }
                })
                .C(new d_2<AlarmVO, String>() {
                    @Override
                    public String apply(AlarmVO vo) {
                        return vo.getImei();
                    }
                })
                .x(new d_2<e.a.w.a_2<String, AlarmVO>, o<List<AlarmVO>>>() {
                    @Override
                    public o<List<AlarmVO>> apply(e.a.w.a_2<String, AlarmVO> groupedObservable) {
                        return groupedObservable.X();
                    }
                })
                .X()
                .c(new d_2<List<List<AlarmVO>>, HashMap<String, List<AlarmVO>>>() {
                    @Override
                    public HashMap<String, List<AlarmVO>> apply(List<List<AlarmVO>> lists) {
                        HashMap<String, List<AlarmVO>> map = new HashMap<>();
                        for (List<AlarmVO> list : lists) {
                            // Sorts newest trigger time first. A null trigger time on either side
                            // throws a NullPointerException.
                            k_2.e(list, new Comparator<AlarmVO>() {
                                @Override
                                public int compare(AlarmVO o1, AlarmVO o2) {
                                    return o2.getTriggerTime().compareTo(o1.getTriggerTime());
                                }
                            });
                            String imei;
                            // Every list in a group shares one imei, so the first element is
                            // enough. Groups are never empty, since one only exists once an alarm
                            // falls into it.
                            imei = list.get(0).getImei();
                            // Duplicate imei keys cannot occur, because grouping already merged
                            // them. Alarms with a null imei form their own group under the null
                            // key.
                            map.put(imei, list);
                        }
                        return map;
                    }
                })
                .g();
    }

    @Override
    public j_2<PageWrapperVO<AlarmVO>> getAlarmPage(List<Long> departmentIds, int pageNum, int pageSize) {
        return ApiManager.from(ApiService.class)
                .getAlarmsByDepartment(departmentIds != null ? a_2.e(",").c(departmentIds) : null, pageNum, pageSize)
                .l(RxTransformers.pageUnwrapper());
    }

    @Override
    public j_2<List<AlarmTypeVO>> getAlarmTypes() {
        return ApiManager.from(ApiService.class)
                .getAlarmTypes()
                .l(RxTransformers.listUnwrapper());
    }
}
