/*
 * Predicate that passes only when the ShareModel given at construction has a non-empty title; the
 * tested string is not consulted. On an empty title it returns false and posts a toast through the
 * main handler, unless ShareSdk has no context.
 */
package app.share.pipeline;

import android.text.TextUtils;
import android.widget.Toast;

import app.share.ShareSdk;
import app.toast.ToastHelper;

import com.lanvitor.android.sdk.shareaction.model.ShareModel;

import io.reactivex.functions.Predicate;

/**
 * 校验标题，空则提示
 *
 */
public class TitleValidator implements Predicate<String> {

    public final ShareModel model;

    public TitleValidator(ShareModel model) {
        this.model = model;
    }

    @Override
    public boolean test(final String config) {
        if (TextUtils.isEmpty(model.getTitle())) {
            if (ShareSdk.getContext() != null) {
                ShareSdk.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(ShareSdk.getContext(), "", "标题为空，无法分享", Toast.LENGTH_SHORT);
                    }
                });
            }
            return false;
        } else {
            return true;
        }
    }
}
