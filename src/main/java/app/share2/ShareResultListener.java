/*
 * Reports share outcomes as toasts, one string resource per result. Each callback needs
 * AppContext.init to have run, since getApplication throws otherwise.
 */
package app.share2;

import com.lanvitor.app.iov.share.R;

import common.lib.android.base.ui.toast.ToastUtil;

import app.share.callback.ShareCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ShareResultListener implements ShareCallback {
    @Override
    public void onSuccess() {
        ToastUtil.show(AppContext.instance.getApplication().getString(R.string.share_result_success));
    }

    @Override
    public void onFailure(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        ToastUtil.show(AppContext.instance.getApplication().getString(R.string.share_result_fail));
    }

    @Override
    public void onCancel() {
        ToastUtil.show(AppContext.instance.getApplication().getString(R.string.share_result_cancel));
    }
}
