/*
 * Implements the upgrade UI by starting the prompt activity with a numeric ext_type and an
 * optional ext_msg. Each method maps to a fixed type, and no lifecycle callbacks are offered.
 */
package app.upgrade.ui;

import android.app.Application;
import android.content.Intent;

import com.lanvitor.android.sdk.prome.model.UpgradeInfo;
import com.lanvitor.android.sdk.prome.prompt.DefaultPromptActivity;

import app.upgrade.UpgradeManager;

/**
 * Shows each step on DefaultPromptActivity, by its ext_type: 1 checking, 2 the upgrade dialog,
 * 3 up to date, 4 failed, 8 no space, 9 the Wi-Fi hint, 10 a message, 11 a message and close.
 */
public class DefaultUiProvider implements UiProvider {

    public static void prompt(int type, String message) {
        // NEW_TASK allows starting from a non-activity context; SINGLE_TOP makes a prompt already
        // on top receive the new intent instead of stacking another.
        Intent intent = new Intent(UpgradeManager.getContext(), DefaultPromptActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("ext_type", type);
        if (message != null) {
            intent.putExtra("ext_msg", message);
        }
        UpgradeManager.getContext().startActivity(intent);
    }

    @Override
    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return null;
    }

    @Override
    public void showMessage(String message, boolean dismissAfter) {
        // 11 also closes the prompt, while 10 only shows the message.
        prompt(dismissAfter ? 11 : 10, message);
    }

    @Override
    public void onRedownload(UpgradeInfo info) {
        // The info argument is not passed on, and type 2 carries no extras.
        prompt(2, null);
    }

    @Override
    public void onStopped() {
        prompt(10, "下载中断，请稍后重试");
    }

    @Override
    public void showWifiHint() {
        prompt(9, null);
    }

    @Override
    public void showNoSpace() {
        prompt(8, null);
    }
}
