package com.lanvitor.android.sdk.shareaction.util;

public class WeChatHelper {

    /**
     * A tag that tells one request's answer from another's.
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
