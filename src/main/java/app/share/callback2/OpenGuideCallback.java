/*
 * After a successful share, routes the "open" action of "shareResultGuideHandler" with immediately
 * set to true. It shows the success toast unless that action reports that the guide is showing.
 * Failure and cancel keep the inherited toasts.
 */
package app.share.callback2;

import android.widget.Toast;

import androidx.collection.ArrayMap;

import app.action.ActionRouter;
import app.action.ImmediateAction;
import app.action.PendingAction;
import app.action.ResultCallback;
import app.action.ShareMessage;
import app.share.ShareSdk;
import app.toast.ToastHelper;

import java.util.Map;

public class OpenGuideCallback extends DefaultShareCallback {
    @Override
    public void onSuccess() {
        if (ShareSdk.getContext() != null) {
            Map<String, Object> args = new ArrayMap<>();
            args.put("immediately", true);
            PendingAction pendingAction = ActionRouter.route(ShareMessage.create("shareResultGuideHandler", "open", args));
            // An ImmediateAction is not executed here and the toast shows at once; any other
            // action is executed and its callback decides.
            if (!(pendingAction instanceof ImmediateAction)) {
                pendingAction.execute(ShareSdk.getContext(), new ResultCallback() {
                    @Override
                    public void onResult(Map<String, Object> map) {
                        // Only toast when the guide did not show itself
                        if (map == null || map.isEmpty() || !((Boolean) map.get("isShowing")).booleanValue()) {
                            ToastHelper.showToast(ShareSdk.getContext(), "success", "分享成功", Toast.LENGTH_SHORT);
                        }
                    }
                });
            } else {
                ToastHelper.showToast(ShareSdk.getContext(), "success", "分享成功", Toast.LENGTH_SHORT);
            }
        }
    }
}
