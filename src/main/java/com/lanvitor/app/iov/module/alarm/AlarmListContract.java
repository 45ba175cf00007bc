/*
 * Defines the view and presenter interfaces through which AlarmListActivity and
 * AlarmListPresenterImpl call each other.
 */
package com.lanvitor.app.iov.module.alarm;

import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.AlarmVO;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;

import java.util.List;

public interface AlarmListContract {

  /**
   * Implemented by AlarmListActivity, which renders what the presenter sends through these
   * methods.
   */
  interface View extends BaseContract.View {
    /**
     * 显示报警列表
     *
     * @param clear 是否清空原有列表
     */
    void showAlarms(List<AlarmVO> alarms, boolean hasMore, boolean clear);

    /**
     * 设置标题
     */
    void showTitle(String alarmTitle);

    /**
     * 跳转到报警详情页
     */
    void openAlarmDetail(AlarmVO alarm);

    /**
     * 显示加载错误
     */
    void showLoadError();

    /**
     * 显示加载进度
     */
    void showRefreshing();

    /**
     * 隐藏加载进度
     */
    void hideRefreshing();

    /**
     * 删除某条报警
     */
    void removeAlarm(AlarmVO alarm);
  }

  /**
   * Implemented by AlarmListPresenterImpl. The activity calls loadAlarms(false) on first show and
   * on refresh, and loadAlarms(true) when scrolling to the end.
   */
  interface Presenter extends BaseContract.Presenter {
    /**
     * 加载报警列表
     *
     * @param loadMore 是否加载更多
     */
    void loadAlarms(boolean loadMore);

    /**
     * 设置报警消息类型数据
     */
    void showMsgCount(AlarmMsgCountVO msgCount);

    /**
     * 打开某条报警
     */
    void openAlarm(AlarmVO alarm);

    /**
     * 删除指定报警
     */
    void deleteAlarm(AlarmVO alarm);
  }
}
