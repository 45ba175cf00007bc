package com.lanvitor.app.iov.module.alarm;

import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.AlarmVO;

import java.util.List;

/**
 * View side of the alarm list screen, driven by the presenter after each page load, delete or
 * open.
 */
public interface AlarmListContract$View extends BaseContract.View {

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
