package app.upgrade.check;

import com.lanvitor.android.sdk.prome.model.UpgradeInfo;

/**
 * All listener methods must called on main thread
 */
public interface UpgradeListener {

    /**
     * no need to upgrade
     */
    void onUpToDate();

    /**
     * upgrade check failed
     */
    void onCheckFailed();

    /**
     * upgrade available/needed
     */
    void onUpgradeAvailable(UpgradeInfo upgradeInfo);
}
