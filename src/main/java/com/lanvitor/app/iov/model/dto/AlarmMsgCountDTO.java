/*
 * Maps the message totals for one alarm type into an AlarmMsgCountVO. The total and unread counts,
 * the type id and the name are copied as they are.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;

import java.util.Date;

import com.lanvitor.android.iov.network.transform.Transformable;

public class AlarmMsgCountDTO implements Transformable<AlarmMsgCountVO> {
    public long alarmMsgTotal;
    public long alarmMsgUnreadTotal;
    public long alarmTypeId;
    public String alarmTypeName;
    public long lastestTriggerTime;

    @Override
    public AlarmMsgCountVO transform() {
        AlarmMsgCountVO alarmMsgCountVO = new AlarmMsgCountVO();
        alarmMsgCountVO.setMsgTotal(alarmMsgTotal);
        alarmMsgCountVO.setMsgUnreadTotal(alarmMsgUnreadTotal);
        alarmMsgCountVO.setTypeId(alarmTypeId);
        alarmMsgCountVO.setTypeName(alarmTypeName);
        // lastestTriggerTime is read as epoch milliseconds, so a value of 0 gives the epoch date.
        alarmMsgCountVO.setLatestTriggerTime(new Date(lastestTriggerTime));
        return alarmMsgCountVO;
    }
}
