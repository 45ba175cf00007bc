/*
 * Keeps a single Context in a static field: init stores the Application passed in, and getContext
 * returns null until init has run.
 */
package app.context2;

import android.app.Application;
import android.content.Context;

public class AppContext {
    public static Context context;

    /**
     * 初始化appContext
     *
     * @param context Application
     */
    public static void init(Application context) {
        AppContext.context = context;
    }

    /**
     * 获取全局上下文
     *
     * @return context
     */
    public static Context getContext() {
        return context;
    }

}
