/*
 * Defines the view and presenter interfaces for the alarm tab: load per-type alarm counts, show
 * them, and open the list for one type.
 */
package com.lanvitor.app.iov.module.alarm;

import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;

import java.util.List;

public interface AlarmTabContract {

  interface View extends BaseContract.View {
    void showMsgCounts(List<AlarmMsgCountVO> msgCounts);

    void openAlarmList(AlarmMsgCountVO alarmMsgCountVO);
  }

  interface Presenter extends BaseContract.Presenter {
    void loadMsgCounts();

    /**
     * Takes the chosen count entry; the matching view method receives the same type so it can open
     * the list.
     */
    void openAlarmList(AlarmMsgCountVO msgCount);
  }
}
