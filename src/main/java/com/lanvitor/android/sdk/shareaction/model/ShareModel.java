package com.lanvitor.android.sdk.shareaction.model;

import java.io.Serializable;

/**
 * What is shared: title, summary, icon and link, and for a mini program its origin id, path and type.
 */
public class ShareModel implements Serializable {
    private String title;
    private String summary;
    private String iconUrl;
    private String linkUrl;
    private String miniProgramOriginID;
    private String miniProgramPath;
    private int miniProgramType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMiniProgramOriginID() {
        return miniProgramOriginID;
    }

    public void setMiniProgramOriginID(String miniProgramOriginID) {
        this.miniProgramOriginID = miniProgramOriginID;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }
}
