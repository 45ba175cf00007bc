package app.upgrade.ui;

import com.lanvitor.android.sdk.prome.model.UpgradeInfo;

/**
 * Shows a check's steps: an update's dialog always; the checking view, the "up to date" answer
 * and a failure only when the check was asked for (isShowSuccessful), so a check in the
 * background stays quiet.
 */
public class UpgradeUiCallback {
    public final boolean isShowSuccessful;
    public final UiProvider uiProvider;

    public UpgradeUiCallback(boolean isShowSuccessful, UiProvider uiProvider) {
        this.isShowSuccessful = isShowSuccessful;
        this.uiProvider = uiProvider;
    }

    public void onCheckStart() {
        if (isShowSuccessful) {
            DefaultUiProvider.prompt(1, null);
        }
    }

    /**
     * @param info the update, or null when the app is up to date
     */
    public void onCheckResult(UpgradeInfo info) {
        // An available update always shows, even for a background check.
        if (info != null) {
            DefaultUiProvider.prompt(2, null);
        } else if (isShowSuccessful) {
            DefaultUiProvider.prompt(3, null);
        }
    }

    /**
     * A failure in a background check shows nothing.
     */
    public void onCheckFailed() {
        if (isShowSuccessful) {
            DefaultUiProvider.prompt(4, null);
        }
    }
}
