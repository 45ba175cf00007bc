/*
 * Carries one AlarmVO for an alarm marked as read, kept by reference in a public, settable field.
 */
package com.lanvitor.app.iov.model.event;

import com.lanvitor.app.iov.model.vo.AlarmVO;

public class AlarmReadEvent {

    public AlarmVO alarm;

    public AlarmReadEvent(AlarmVO alarm) {
        this.alarm = alarm;
    }

    public AlarmVO getAlarm() {
        return alarm;
    }

    public void setAlarm(AlarmVO alarm) {
        this.alarm = alarm;
    }
}
