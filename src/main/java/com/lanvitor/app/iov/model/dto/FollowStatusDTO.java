package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.FollowStatusVO;

import app.model.Transformer;

/**
 * Carries the follow flag into the view object.
 */
public class FollowStatusDTO implements Transformer<FollowStatusVO> {
    public boolean watch;

    @Override
    public FollowStatusVO transform() {
        FollowStatusVO vo = new FollowStatusVO();
        vo.setWatch(watch);
        return vo;
    }
}
