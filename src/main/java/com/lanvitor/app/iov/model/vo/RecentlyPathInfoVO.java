/*
 * Holds one date for which a recent track exists; the Date is stored and returned by reference.
 */
package com.lanvitor.app.iov.model.vo;

import java.util.Date;

/**
 * 最近轨迹日期
 */
public class RecentlyPathInfoVO {
    public Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
