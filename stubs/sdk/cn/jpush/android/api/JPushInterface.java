/*
 * Stand-in for the JPush Android client (not served by a package registry): only the constants this app reads.
 * JPush is a push service; its broadcasts carry a custom message under these names.
 */
package cn.jpush.android.api;

public final class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private JPushInterface() {
    }
}
