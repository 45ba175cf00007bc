/*
 * Wraps the single watch flag from the response into a FollowStatusVO; an absent field leaves the
 * primitive default false.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.FollowStatusVO;

import com.lanvitor.android.iov.network.transform.Transformable;

public class FollowStatusDTO implements Transformable<FollowStatusVO> {
    public boolean watch;

    @Override
    public FollowStatusVO transform() {
        FollowStatusVO vo = new FollowStatusVO();
        vo.setWatch(watch);
        return vo;
    }
}
