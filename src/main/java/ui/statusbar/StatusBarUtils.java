/*
 * Sets or clears a status-bar dark-mode window flag by reflection: it loads a platform-specific
 * layout class by name, reads its flag constant and calls setExtraFlags on the window with that
 * flag as the mask. Where the class or method is absent, the exception is printed and nothing
 * changes.
 */
package ui.statusbar;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * 设置状态栏暗灰模式
     */
    public static void setStatusBarDarkMode(boolean isDarkMode, Activity activity) {
        Window window = activity.getWindow();
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // 非暗色模式时传0，清除该标志
            extraFlagField.invoke(activity.getWindow(), isDarkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
