/*
 * Payload of StandResp carrying the server's upgrade decision: whether an upgrade is needed, the
 * download URL, the new file's MD5 and size, version code and name, strategy and refresh URL.
 * Strategy and version code are strings here, while UpgradeInfo keeps strategy as an int; nothing
 * in this class converts between them.
 */
package com.lanvitor.android.sdk.prome.model;

public class UpgradeModel {

    public String downloadUrl;
    /**
     * Defaults to false when not set.
     */
    public boolean needUpgrade;
    public String newMd5;
    /**
     * An int tops out at 2,147,483,647 bytes, roughly 2 GiB; UpgradeInfo.fileSize is a long.
     */
    public int newSize;
    public String newVersionCode;
    public String upgradeCopy;
    public String newVersionName;
    /**
     * Text form of the strategy; nothing here maps it to UpgradeInfo's ST_ constants.
     */
    public String upgradeStrategy;
    public String refreshUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getNewMd5() {
        return newMd5;
    }

    public int getNewSize() {
        return newSize;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public String getUpgradeCopy() {
        return upgradeCopy;
    }

    public String getUpgradeStrategy() {
        return upgradeStrategy;
    }

    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    public void setNewMd5(String newMd5) {
        this.newMd5 = newMd5;
    }

    public void setNewSize(int newSize) {
        this.newSize = newSize;
    }

    public void setNewVersionCode(String newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public void setRefreshUrl(String refreshUrl) {
        this.refreshUrl = refreshUrl;
    }

    public void setUpgradeCopy(String upgradeCopy) {
        this.upgradeCopy = upgradeCopy;
    }

    public void setUpgradeStrategy(String upgradeStrategy) {
        this.upgradeStrategy = upgradeStrategy;
    }
}
