package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.ShareTokenVO;

import app.model.Transformer;

/**
 * Carries the share token over unchanged.
 */
public class ShareTokenDTO implements Transformer<ShareTokenVO> {
    public String shareToken;

    @Override
    public ShareTokenVO transform() {
        ShareTokenVO vo = new ShareTokenVO();
        vo.setShareToken(shareToken);
        return vo;
    }
}
