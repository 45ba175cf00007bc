/*
 * Wraps the share token string from the response into a ShareTokenVO, copying it as-is, including
 * null.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.ShareTokenVO;

import com.lanvitor.android.iov.network.transform.Transformable;

public class ShareTokenDTO implements Transformable<ShareTokenVO> {
    public String shareToken;

    @Override
    public ShareTokenVO transform() {
        ShareTokenVO vo = new ShareTokenVO();
        vo.setShareToken(shareToken);
        return vo;
    }
}
