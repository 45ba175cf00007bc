/*
 * Holds one row of user information: a key, a title and a value that are fixed at construction,
 * plus a value colour and an arrow flag that callers may change afterwards.
 */
package com.lanvitor.app.iov.model.bo;

import androidx.annotation.ColorRes;

import com.lanvitor.app.iov.R;

/**
 * 用户信息的一行：key 标识行，name 为标题，value 为内容
 */
public class UserInfoItem {

    public final String key;
    public final String name;
    public final String value;
    /**
     * This is a colour resource id, not a resolved colour; it starts as text_hint and has no
     * setter, so callers overwrite the public field directly.
     */
    @ColorRes
    public int valueColor = R.color.text_hint;
    /**
     * Starts as false, so no arrow is shown until setShowArrow(true) is called.
     */
    public boolean showArrow;

    public UserInfoItem(String key, String name, String value) {
        this.key = key;
        this.name = name;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @ColorRes
    public int getValueColor() {
        return valueColor;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }
}
