/*
 * Gates MobclickAgent analytics calls behind one static switch. Each forwarding method passes its
 * arguments through only while enabled is true.
 */
package app.device2;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class AnalyticsTracker {
    /**
     * Defaults to false, so every tracking call is a no-op until setEnabled(true) runs.
     */
    public static boolean enabled;

    public static void onResume(Context context) {
        if (enabled) {
            MobclickAgent.onResume(context);
        }
    }

    public static void onPause(Context context) {
        if (enabled) {
            MobclickAgent.onPause(context);
        }
    }

    public static void onEvent(Context context, String eventId) {
        if (enabled) {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        if (enabled) {
            MobclickAgent.onEventObject(context, eventId, map);
        }
    }

    public static void setEnabled(boolean enabled) {
        AnalyticsTracker.enabled = enabled;
    }
}
