/*
 * A predicate that lets a QQ share proceed only when ShareSdk has QQ sharing enabled, the network
 * is connected and SharePkgUtil.isInstallQQ reports the app installed. Checks run in that order
 * and stop at the first failure. The network and install failures post a toast through the main
 * handler, so the toast runs on the main thread whatever thread calls test; the disabled case
 * returns false silently. The tested value is ignored.
 */
package app.share.guard;

import android.content.Context;
import android.widget.Toast;

import com.lanvitor.android.sdk.shareaction.util.ShareNetUtil;
import com.lanvitor.android.sdk.shareaction.util.SharePkgUtil;

import app.share.ShareSdk;
import app.toast.ToastHelper;
import io.reactivex.functions.Predicate;

public class QqShareGuard<T> implements Predicate<T> {
    @Override
    public boolean test(T t) {
        if (!ShareSdk.isQqEnabled()) {
            return false;
        }
        // The posted runnables capture this context and use it later on the main thread.
        Context context = ShareSdk.getContext();
        if (!ShareNetUtil.isNetworkConnected(context)) {
            ShareSdk.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToast(context, "", "网络连接不可用，请稍后重试", Toast.LENGTH_SHORT);
                }
            });
            return false;
        }
        if (!SharePkgUtil.isInstallQQ(context)) {
            ShareSdk.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToast(context, "", "您未安装QQ，请安装后重新尝试", Toast.LENGTH_SHORT);
                }
            });
            return false;
        }
        return true;
    }
}
