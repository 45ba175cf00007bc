/*
 * Shows a confirm dialog with one or two buttons, dismisses it on a press and reports the index of
 * the pressed button to routerId.
 */
package app.lib.common.plugin.wireless.action;

import android.content.Context;

import java.util.Collections;

import app.dialog.ui.ConfirmDialog;
import core.action.ActionRouter;

/**
 * An alert with one or two buttons; the index of the pressed button goes back under "data".
 */
public final class WirelessAlert {

    private WirelessAlert() {
    }

    public static void show(Context context, int routerId, String title, String text, String[] buttons) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(title).setContent(text);
        // One button is index 0. With two or more, only the first two are used, left as 0 and
        // right as 1. An empty array shows no buttons.
        if (buttons.length == 1) {
            dialog.setSingleButton(buttons[0], () -> press(dialog, routerId, 0));
        } else if (buttons.length > 1) {
            dialog.setLeftButton(buttons[0], () -> press(dialog, routerId, 0));
            dialog.setRightButton(buttons[1], () -> press(dialog, routerId, 1));
        }
        dialog.show();
    }

    static void press(ConfirmDialog dialog, int routerId, int index) {
        dialog.dismiss();
        ActionRouter.callbackObservable(routerId, Collections.singletonMap("data", index));
    }
}
