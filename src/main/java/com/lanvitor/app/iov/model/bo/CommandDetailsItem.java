package com.lanvitor.app.iov.model.bo;

import androidx.annotation.ColorRes;

import com.lanvitor.app.iov.R;

/**
 * 指令详情的一行：名称、值和值的颜色（颜色资源）
 */
public class CommandDetailsItem {

    public final String name;
    public final String value;
    @ColorRes
    public final int valueColor;

    public CommandDetailsItem(String name, String value) {
        this(name, value, R.color.text_main);
    }

    public CommandDetailsItem(String name, String value, @ColorRes int valueColor) {
        this.name = name;
        this.value = value;
        this.valueColor = valueColor;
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
}
