package com.lanvitor.app.iov.module.alarm;

import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;
import com.lanvitor.app.iov.model.vo.AlarmVO;

/**
 * Presenter side of the alarm list screen; showMsgCount must run before loadAlarms, which reads
 * the type id from that category.
 */
public interface AlarmListContract$Presenter extends BaseContract.Presenter {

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
