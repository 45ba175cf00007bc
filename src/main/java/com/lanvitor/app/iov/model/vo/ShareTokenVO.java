/*
 * Holds a location-share token string, passed straight through by its getter and setter.
 */
package com.lanvitor.app.iov.model.vo;

/**
 * 位置分享凭证
 */
public class ShareTokenVO {
    public String shareToken;

    public String getShareToken() {
        return shareToken;
    }

    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }
}
