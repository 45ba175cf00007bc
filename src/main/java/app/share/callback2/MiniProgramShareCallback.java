/*
 * Changes only the success result; failure and cancel keep the toasts inherited from
 * DefaultShareCallback.
 */
package app.share.callback2;

import android.widget.Toast;

import app.action.ActionRouter;
import app.action.ShareMessage;
import app.share.ShareSdk;
import app.toast.ToastHelper;

import java.util.HashMap;

public class MiniProgramShareCallback extends DefaultShareCallback {
    /**
     * When false, success dispatches an "openMini" action to "shareResultGuideHandler" instead of
     * a toast; when true, success shows the plain toast.
     */
    public final boolean useMiniProgram;

    public MiniProgramShareCallback(boolean useMiniProgram) {
        this.useMiniProgram = useMiniProgram;
    }

    @Override
    public void onSuccess() {
        if (ShareSdk.getContext() != null) {
            if (!this.useMiniProgram) {
                // The new empty map sends the action with no arguments.
                ActionRouter.dispatch(ShareSdk.getContext(), ShareMessage.create("shareResultGuideHandler", "openMini", new HashMap<>()));
            } else {
                ToastHelper.showToast(ShareSdk.getContext(), "success", "分享成功", Toast.LENGTH_SHORT);
            }
        }
    }
}
