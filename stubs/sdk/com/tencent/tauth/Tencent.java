/*
 * Stand-in for the QQ open SDK (not served by a package registry): only the members this app calls.
 * QQ is a host app that is not here. A share request is kept as it was handed over (lastRequest) and QQ is
 * asked for it for a result; QQ's answer reaches the calling activity's onActivityResult, which hands it to
 * onActivityResultData: RESULT_OK completes, RESULT_CANCELED cancels, else an error.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;

    /** The last share handed over: its kind ("qq" or "qzone") and its parameters. */
    public static String lastTarget;
    public static Bundle lastRequest;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        send(activity, "qq", params, REQUEST_QQ_SHARE);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        send(activity, "qzone", params, REQUEST_QZONE_SHARE);
    }

    private static void send(Activity activity, String target, Bundle params, int requestCode) {
        lastTarget = target;
        lastRequest = params;
        activity.startActivityForResult(new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq").putExtras(params), requestCode);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data == null ? null : data.getExtras());
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(resultCode, data == null ? null : data.getStringExtra("error")));
        }
        return true;
    }
}
