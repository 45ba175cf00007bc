/*
 * Runs one upgrade check and passes its outcome to a UI callback. start() tells the prompt handler
 * that the check has begun, then hands the checker an adapter listener. The adapter turns each
 * outcome into a prompt call and drops it once cancel() has run. An available upgrade is first
 * saved to the upgrade-info path. It is reported only if that save succeeds, and a failed save is
 * reported as a failed check.
 */
package app.upgrade.check;

import com.lanvitor.android.sdk.prome.model.UpgradeInfo;

import app.upgrade.ui.UpgradeUiCallback;
import app.upgrade2.DownloadFileUtil;
import app.upgrade2.DownloadPaths;

/**
 * Manage upgrade check and prompt
 */
public class UpgradeCheckTask {
    private UpgradeChecker checkPolicy;
    private UpgradeUiCallback promptHandler;
    private UpgradeListener callback;

    /**
     * Written by cancel() and read in each adapter callback, so volatile lets a write on one
     * thread be seen on another.
     */
    private volatile boolean cancelled = false;

    public UpgradeCheckTask(UpgradeChecker checkPolicy, UpgradeUiCallback promptHandler) {
        this.checkPolicy = checkPolicy;
        this.promptHandler = promptHandler;
        this.callback = new ListenerAdapter();
        if (checkPolicy == null) {
            throw new IllegalArgumentException("checkPolicy can`t be null");
        }
        if (promptHandler == null) {
            throw new IllegalArgumentException("promptHandler can`t be null");
        }
    }

    public void cancel() {
        cancelled = true;
    }


    public class ListenerAdapter implements UpgradeListener {

        @Override
        public void onUpToDate() {
            if (!cancelled) {
                // Up to date is reported as a check result of null, so the handler has to tell
                // null apart from a real upgrade.
                promptHandler.onCheckResult(null);
            }
        }

        @Override
        public void onCheckFailed() {
            if (!cancelled) {
                promptHandler.onCheckFailed();
            }
        }

        @Override
        public void onUpgradeAvailable(UpgradeInfo upgradeInfo) {
            if (!cancelled) {
                if (DownloadFileUtil.saveUpgradeInfo(upgradeInfo, DownloadPaths.getUpgradeInfoPath())) {
                    promptHandler.onCheckResult(upgradeInfo);
                } else {
                    promptHandler.onCheckFailed();
                }
            }
        }
    }

    public void start() {
        if (promptHandler != null) {
            promptHandler.onCheckStart();
        }
        checkPolicy.check(callback);
    }

}
