package com.lanvitor.app.iov.module.alarm;

import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;

/**
 * Presenter side of the alarm category tab.
 */
public interface AlarmTabContract$Presenter extends BaseContract.Presenter {

  void loadMsgCounts();

  void openAlarmList(AlarmMsgCountVO msgCount);
}
