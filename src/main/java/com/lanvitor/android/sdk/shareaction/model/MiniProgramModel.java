package com.lanvitor.android.sdk.shareaction.model;

/**
 * The route's miniProgramProps JSON; the keys are the field names.
 */
public class MiniProgramModel {
    private String hdImageURLString;
    private String miniTitle;
    private String miniDesc;
    private String miniURLString;
    private String userName;
    private String path;
    private boolean miniProgramTest;

    public String getHdImageURLString() {
        return hdImageURLString;
    }

    public String getMiniTitle() {
        return miniTitle;
    }

    public String getMiniDesc() {
        return miniDesc;
    }

    public String getMiniURLString() {
        return miniURLString;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public boolean isMiniProgramTest() {
        return miniProgramTest;
    }
}
