/*
 * Describes an available upgrade in app-side terms: description text, strategy, download URL,
 * expected size and MD5, version, refresh URL and the path of a finished local file. Public fields
 * with plain accessors; nothing is validated.
 */
package com.lanvitor.android.sdk.prome.model;

public class UpgradeInfo {

    /**
     * ST_NONE is 0, the same as an int field's default, so an unset upgradeStrategy reads as
     * ST_NONE.
     */
    public static final int ST_NONE = 0;
    public static final int ST_FORCE = 1;
    public static final int ST_NORMAL = 2;
    public static final int ST_SUGGEST = 3;

    public String upgradeDesc;

    /**
     * Meant to hold one of the ST_ values, though the setter takes any int.
     */
    public int upgradeStrategy;
    public String downloadUrl;
    /**
     * Stored as a long, while UpgradeModel.newSize is an int.
     */
    public long fileSize;
    public String fileMd5;
    public String upgradeVersion;
    /**
     * Stays null until set.
     */
    public String localFinishFilePath;

    public String refreshUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getLocalFinishFilePath() {
        return localFinishFilePath;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public int getUpgradeStrategy() {
        return upgradeStrategy;
    }

    public String getUpgradeVersion() {
        return upgradeVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLocalFinishFilePath(String localFinishFilePath) {
        this.localFinishFilePath = localFinishFilePath;
    }

    public void setRefreshUrl(String refreshUrl) {
        this.refreshUrl = refreshUrl;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public void setUpgradeStrategy(int upgradeStrategy) {
        this.upgradeStrategy = upgradeStrategy;
    }

    public void setUpgradeVersion(String upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }
}
