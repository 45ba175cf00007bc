/*
 * Truncates share titles and summaries to a per-channel character limit. checkCountOfCharacter
 * picks the limit from the channel and part constants declared here. The two WeChat channel values
 * share one set of limits, and any unknown channel or part falls back to the 128 limit. Empty or
 * null input becomes an empty string.
 */
package com.lanvitor.android.sdk.shareaction.util;

import android.text.TextUtils;

public class ShareStringUtil {

    public static final int LIMIT_COUNT_OF_TITLE_WECHAT = 512;
    public static final int LIMIT_COUNT_OF_SUMMARY_WECHAT = 1024;

    public static final int LIMIT_COUNT_OF_TITLE_QQ = 128;
    public static final int LIMIT_COUNT_OF_SUMMARY_QQ = 512;

    public static final int LIMIT_COUNT_OF_TITLE_QZONE = 200;
    public static final int LIMIT_COUNT_OF_SUMMARY_QZONE = 600;

    public interface ShareChannel {
        String WeChat = "wechat";
        String WeChatCircle = "circle";
        String QQ = "qq";
        String QZone = "qzone";
    }

    public interface SharePart {
        String TITLE = "title";
        String SUMMARY = "summary";
    }

    /**
     * Lengths are counted in Java chars through length() and substring. A non-empty src needs
     * non-null channel and part, because the switch and the equals calls dereference them.
     */
    public static String checkCountOfCharacter(String src, String channel, String part) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        // Example: a 700-char summary for the QZone channel returns its first 600 chars, and a
        // 300-char title for QQ returns its first 128.
        switch (channel) {
            case ShareChannel.WeChat:
            case ShareChannel.WeChatCircle:
                if (part.equals(SharePart.TITLE)) {
                    if (src.length() > LIMIT_COUNT_OF_TITLE_WECHAT) {
                        return src.substring(0, LIMIT_COUNT_OF_TITLE_WECHAT);
                    }
                    return src;
                } else if (part.equals(SharePart.SUMMARY)) {
                    if (src.length() > LIMIT_COUNT_OF_SUMMARY_WECHAT) {
                        return src.substring(0, LIMIT_COUNT_OF_SUMMARY_WECHAT);
                    }
                    return src;
                }
                break;
            case ShareChannel.QQ:
                if (part.equals(SharePart.TITLE)) {
                    if (src.length() > LIMIT_COUNT_OF_TITLE_QQ) {
                        return src.substring(0, LIMIT_COUNT_OF_TITLE_QQ);
                    }
                    return src;
                } else if (part.equals(SharePart.SUMMARY)) {
                    if (src.length() > LIMIT_COUNT_OF_SUMMARY_QQ) {
                        return src.substring(0, LIMIT_COUNT_OF_SUMMARY_QQ);
                    }
                    return src;
                }
                break;
            case ShareChannel.QZone:
                if (part.equals(SharePart.TITLE)) {
                    if (src.length() > LIMIT_COUNT_OF_TITLE_QZONE) {
                        return src.substring(0, LIMIT_COUNT_OF_TITLE_QZONE);
                    }
                    return src;
                } else if (part.equals(SharePart.SUMMARY)) {
                    if (src.length() > LIMIT_COUNT_OF_SUMMARY_QZONE) {
                        return src.substring(0, LIMIT_COUNT_OF_SUMMARY_QZONE);
                    }
                    return src;
                }
                break;
            default:
                break;
        }
        // Reached when channel matches no case or part is neither constant; for example, a
        // 200-char text with an unknown channel is cut to its first 128 chars.
        return src.length() > LIMIT_COUNT_OF_TITLE_QQ ? src.substring(0, LIMIT_COUNT_OF_TITLE_QQ) : src;
    }
}
