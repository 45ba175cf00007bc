/*
 * Makes the status bar transparent with content drawn beneath it, and optionally switches its
 * icons to dark.
 */
package ui.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 透明状态栏，内容延伸到状态栏下方
 */
public final class StatusBarHelper {

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // Translucent mode has to be off for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Lays content out under the status bar while keeping insets stable.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 透明状态栏；darkText 为 true 时状态栏文字为深色（浅色背景的页面）
     */
    public static void setup(Activity activity, boolean darkText) {
        setTransparent(activity);
        View decor = activity.getWindow().getDecorView();
        // Reads the flags after setTransparent so the layout flags survive and only the
        // light-status-bar bit is toggled.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
