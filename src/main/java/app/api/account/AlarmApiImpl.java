/*
 * Adapts the alarm endpoints of ApiService to the AlarmApi interface. Each method fetches the
 * service from ServiceCache on every call and passes the raw response through an RxTransformers
 * unwrapper. Department id lists are flattened to one comma-separated string before the request.
 * getAlarmsGroupedByImei adds a client-side pipeline that splits the history list into per-imei
 * lists, each sorted newest first. No state is held besides the shared INSTANCE.
 */
package app.api.account;

import com.lanvitor.android.iov.network.model.PageWrapperVO;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;
import com.lanvitor.app.iov.model.vo.AlarmTypeVO;
import com.lanvitor.app.iov.model.vo.AlarmVO;

import network.core.ServiceCache;
import network.transform.RxTransformers;
import app.iov.api.AlarmApi;
import app.iov.network.ApiService;

import com.google.common.base.Joiner;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.functions.Function;


import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class AlarmApiImpl implements AlarmApi {

    /**
     * Single shared instance, returned by ApiProvider.alarmApi.
     */
    final public static AlarmApiImpl INSTANCE = new AlarmApiImpl();

    @Override
    public Observable<AlarmVO> getAlarm(long alarmId) {
        return ServiceCache.getService(ApiService.class)
                .getAlarmById(alarmId)
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<Object> confirmAlarm(long alarmId) {
        return ServiceCache.getService(ApiService.class)
                .deleteAlarm(alarmId)
                .compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<List<AlarmMsgCountVO>> getAlarmMsgCounts(List<Long> departmentIds) {
        return ServiceCache.getService(ApiService.class)
                .getAlarmCountInfo(departmentIds != null ? Joiner.on(",").join(departmentIds) : null)
                .compose(RxTransformers.listUnwrapper());
    }

    /**
     * 获取历史报警消息
     * 按照 imei 分组，每组按触发时间倒序排序
     */
    @Override
    public Observable<HashMap<String, List<AlarmVO>>> getAlarmsGroupedByImei(String vin, int exists, List<Long> departmentIds) {
        return ServiceCache.getService(ApiService.class)
                .getAlarmHistory(vin, exists, departmentIds != null ? Joiner.on(",").join(departmentIds) : null)
                .compose(RxTransformers.listUnwrapper())
                .flatMap(new Function<List<AlarmVO>, Observable<AlarmVO>>() {
                    @Override
                    public Observable<AlarmVO> apply(List<AlarmVO> alarms) {
                        return Observable.fromIterable(alarms);
                    }
                })
                .groupBy(new Function<AlarmVO, String>() {
                    @Override
                    public String apply(AlarmVO vo) {
                        return vo.getImei();
                    }
                })
                .flatMapSingle(new Function<GroupedObservable<String, AlarmVO>, Single<List<AlarmVO>>>() {
                    @Override
                    public Single<List<AlarmVO>> apply(GroupedObservable<String, AlarmVO> groupedObservable) {
                        return groupedObservable.toList();
                    }
                })
                .toList()
                .map(new Function<List<List<AlarmVO>>, HashMap<String, List<AlarmVO>>>() {
                    @Override
                    public HashMap<String, List<AlarmVO>> apply(List<List<AlarmVO>> lists) {
                        HashMap<String, List<AlarmVO>> map = new HashMap<>();
                        for (List<AlarmVO> list : lists) {
                            // Reverses the natural order of trigger times, giving newest first:
                            // times 1, 5, 3 sort to 5, 3, 1.
                            Collections.sort(list, new Comparator<AlarmVO>() {
                                @Override
                                public int compare(AlarmVO o1, AlarmVO o2) {
                                    return o2.getTriggerTime().compareTo(o1.getTriggerTime());
                                }
                            });
                            String imei;
                            // Every group holds at least one alarm, so index 0 exists, and all its
                            // entries share the imei that keyed the group. Keys are distinct, so
                            // no put overwrites another. Example: alarms (X,1), (Y,5), (X,3) give
                            // {X:[(X,3),(X,1)], Y:[(Y,5)]}.
                            imei = list.get(0).getImei();
                            map.put(imei, list);
                        }
                        return map;
                    }
                })
                .toObservable();
    }

    @Override
    public Observable<PageWrapperVO<AlarmVO>> getAlarmPage(List<Long> departmentIds, int pageNum, int pageSize) {
        return ServiceCache.getService(ApiService.class)
                .getAlarmsByDepartment(departmentIds != null ? Joiner.on(",").join(departmentIds) : null, pageNum, pageSize)
                .compose(RxTransformers.pageUnwrapper());
    }

    @Override
    public Observable<List<AlarmTypeVO>> getAlarmTypes() {
        return ServiceCache.getService(ApiService.class)
                .getAlarmTypes()
                .compose(RxTransformers.listUnwrapper());
    }
}
