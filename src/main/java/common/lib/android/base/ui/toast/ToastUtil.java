/*
 * Shows a short toast using the application context, skipping null or empty text.
 */
package common.lib.android.base.ui.toast;

import android.text.TextUtils;
import android.widget.Toast;

import com.lanvitor.app.iov.App;

/**
 * 全局短提示
 */
public final class ToastUtil {

    public static void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(App.context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
