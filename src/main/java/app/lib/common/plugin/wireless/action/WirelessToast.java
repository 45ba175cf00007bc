package app.lib.common.plugin.wireless.action;

import android.content.Context;

import app.toast.ToastHelper;

/**
 * A toast whose icon names its kind (done, success, collection, failure, or qrcode with a QR of
 * qrcodeText).
 */
public final class WirelessToast {

    private WirelessToast() {
    }

    public static void show(Context context, int routerId, String icon, String text, Integer duration, String qrcodeText) {
        // A null duration falls back to 2000; any other value, including zero, is passed on
        // unchanged.
        ToastHelper.showToastWithQr(context, icon, text, duration == null ? 2000 : duration, qrcodeText);
    }
}
