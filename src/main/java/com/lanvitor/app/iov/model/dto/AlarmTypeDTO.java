/*
 * Copies an alarm type's id, name and status into an AlarmTypeVO without changing them.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.AlarmTypeVO;

import com.lanvitor.android.iov.network.transform.Transformable;

public class AlarmTypeDTO implements Transformable<AlarmTypeVO> {

    /**
     * alarmTypeId is a boxed Long, so a missing id reaches the VO as null.
     */
    public Long alarmTypeId;
    public String alarmTypeName;
    public String status;

    @Override
    public AlarmTypeVO transform() {
        AlarmTypeVO alarmTypeVO = new AlarmTypeVO();
        alarmTypeVO.setTypeId(alarmTypeId);
        alarmTypeVO.setTypeName(alarmTypeName);
        alarmTypeVO.setStatus(status);
        return alarmTypeVO;
    }
}
