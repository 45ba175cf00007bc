/*
 * Unwraps nested ContextWrappers until it reaches an Activity, and returns null if the chain ends
 * first, for example at an application context's base.
 */
package app.sdk.common.ui.widget.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {

    /**
     * 对话框的 context 是包了一层的主题 context，要一层层拆到 Activity
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
