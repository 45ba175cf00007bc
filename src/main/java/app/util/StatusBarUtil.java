/*
 * Reads the system status bar height dimension and inserts a spacer of that height at the top of a
 * LinearLayout.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 透明状态栏下，页面顶部留出状态栏高度
 */
public final class StatusBarUtil {

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the framework dimen by name. An id of 0 means it was not found, and the height
        // then falls back to 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 在布局最上方插入一个状态栏高度的占位 View
     */
    public static void addStatusBarView(Activity activity, LinearLayout root) {
        View statusBar = new View(activity);
        // Index 0 places the spacer before all existing children.
        root.addView(statusBar, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
    }
}
