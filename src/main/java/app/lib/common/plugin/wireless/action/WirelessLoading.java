package app.lib.common.plugin.wireless.action;

import android.content.Context;

import common.lib.android.widget.view.dialog.loading.LoadingDialog;

/**
 * One loading dialog for the page: show puts it up (or changes its text), hide takes it down.
 * The icon names a loading image that this app does not have; the dialog shows its spinner.
 */
public final class WirelessLoading {

    /**
     * Static, so every page shares one dialog, which keeps the context it was built with until
     * hide.
     */
    static LoadingDialog dialog;

    private WirelessLoading() {
    }

    public static void show(Context context, String text, String icon) {
        // A new dialog is made only when none is showing; a dialog already showing keeps its
        // context and just gets the new text.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new LoadingDialog(context);
        }
        dialog.show(text);
    }

    public static void hide() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
