package com.lanvitor.app.iov.module.alarm;

import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;

import java.util.List;

/**
 * View side of the alarm category tab.
 */
public interface AlarmTabContract$View extends BaseContract.View {

  void showMsgCounts(List<AlarmMsgCountVO> msgCounts);

  void openAlarmList(AlarmMsgCountVO alarmMsgCountVO);
}
