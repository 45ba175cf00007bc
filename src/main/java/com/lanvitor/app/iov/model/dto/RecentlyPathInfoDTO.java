/*
 * Turns the recent path timestamp into a RecentlyPathInfoVO; the gpsDate text is not used.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.RecentlyPathInfoVO;

import java.util.Date;

import com.lanvitor.android.iov.network.transform.Transformable;

public class RecentlyPathInfoDTO implements Transformable<RecentlyPathInfoVO> {
    public String gpsDate;
    public Long gpsStamp;

    @Override
    public RecentlyPathInfoVO transform() {
        RecentlyPathInfoVO vo = new RecentlyPathInfoVO();
        // Only a present, positive stamp sets the date; null, 0 or a negative value leave it
        // unset.
        if (gpsStamp != null && gpsStamp > 0) {
            vo.setDate(new Date(gpsStamp));
        }
        return vo;
    }
}
