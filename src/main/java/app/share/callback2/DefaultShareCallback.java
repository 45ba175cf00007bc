/*
 * Reports a share result with a short toast for success, failure or cancel. Each method does
 * nothing when ShareSdk has no context, and onFailure shows a fixed text rather than the message
 * it receives.
 */
package app.share.callback2;

import android.widget.Toast;

import app.share.ShareSdk;
import app.share.callback.ShareCallback;
import app.toast.ToastHelper;

public class DefaultShareCallback implements ShareCallback {
    @Override
    public void onSuccess() {
        if (ShareSdk.getContext() != null) {
            // Only the success path passes "success" as the second argument; failure and cancel
            // pass an empty string.
            ToastHelper.showToast(ShareSdk.getContext(), "success", "分享成功", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(String message) {
        if (ShareSdk.getContext() != null) {
            ToastHelper.showToast(ShareSdk.getContext(), "", "分享失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onCancel() {
        if (ShareSdk.getContext() != null) {
            ToastHelper.showToast(ShareSdk.getContext(), "", "取消分享", Toast.LENGTH_SHORT);
        }
    }
}
