/*
 * Turns a server UpgradeModel into the UpgradeInfo the app uses. It copies the download, checksum,
 * size and description fields and converts the server's strategy name into a numeric code.
 */
package app.upgrade.net;

import com.lanvitor.android.sdk.prome.model.UpgradeInfo;
import com.lanvitor.android.sdk.prome.model.UpgradeModel;

import app.upgrade2.ApkInstaller;

public class UpgradeMapper {

    public static UpgradeInfo toUpgradeInfo(UpgradeModel upgradeModel) {
        UpgradeInfo upgradeInfo = new UpgradeInfo();
        upgradeInfo.setDownloadUrl(upgradeModel.getDownloadUrl());
        upgradeInfo.setFileMd5(upgradeModel.getNewMd5());
        upgradeInfo.setFileSize(upgradeModel.getNewSize());
        upgradeInfo.setRefreshUrl(upgradeModel.getRefreshUrl());
        upgradeInfo.setUpgradeDesc(upgradeModel.getUpgradeCopy());
        upgradeInfo.setUpgradeVersion(upgradeModel.getNewVersionName());
        upgradeInfo.setUpgradeStrategy(parseStrategy(upgradeModel));
        return upgradeInfo;
    }

    /**
     * 0 nothing to do, 1 force, 2 advice, 3 passive
     */
    public static int parseStrategy(UpgradeModel upgradeModel) {
        if (!upgradeModel.isNeedUpgrade()) {
            return 0;
        }
        // The code is 0 unless the server says an upgrade is needed and comparing the installed
        // version against the offered one gives a negative result. An unknown strategy name also
        // yields 0.
        if (ApkInstaller.compareVersion(ApkInstaller.getVersionName(), upgradeModel.getNewVersionName()) >= 0) {
            return 0;
        }
        switch (upgradeModel.getUpgradeStrategy()) {
            case "FORCE":
                return 1;
            case "ADVICE":
                return 2;
            case "PASSIVE":
                return 3;
            default:
                return 0;
        }

    }
}
