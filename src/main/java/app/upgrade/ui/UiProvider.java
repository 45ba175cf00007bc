package app.upgrade.ui;

import android.app.Application;

import com.lanvitor.android.sdk.prome.model.UpgradeInfo;

/**
 * What the upgrade flow shows. The download calls it from its own thread.
 */
public interface UiProvider {

    /** Callbacks to register on the application, or null. */
    Application.ActivityLifecycleCallbacks getLifecycleCallbacks();

    /** A message; dismissAfter also closes the prompt. */
    void showMessage(String message, boolean dismissAfter);

    /** The upgrade dialog again, to download anew. */
    void onRedownload(UpgradeInfo info);

    /** The download was stopped and may be tried later. */
    void onStopped();

    /** On mobile data: asks whether to go on without Wi-Fi. */
    void showWifiHint();

    /** Not enough storage for the download. */
    void showNoSpace();
}
