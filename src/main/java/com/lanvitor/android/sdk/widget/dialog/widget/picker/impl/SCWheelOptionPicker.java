/*
 * Wheel over caller-supplied DateLabelItem options that remembers a picked option and reselects it
 * whenever it is set or the data is replaced. The position comes from indexOf on the current data,
 * so matching relies on the items' equals.
 */
package com.lanvitor.android.sdk.widget.dialog.widget.picker.impl;

import android.content.Context;
import android.util.AttributeSet;

import lib.sdk.ui.dialog.widget.picker.wheel.core.view.WheelPicker;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DateLabelItem;

import java.util.List;

/***
 * 提供默认选项的滚轮控件
 * */
public class SCWheelOptionPicker extends WheelPicker {
    public DateLabelItem pickedOption;

    public SCWheelOptionPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DateLabelItem getPickedOption() {
        return pickedOption;
    }

    public void setPickedOption(DateLabelItem option) {
        this.pickedOption = option;
        selectOption(option);
    }

    public final void selectOption(DateLabelItem option) {
        // An option absent from the list, or null, gives index -1 from indexOf, which is passed on
        // unchanged.
        setSelectedItemPosition(getData().indexOf(option));
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        // Reapplies the remembered option so a new list keeps the same choice selected when it
        // still contains it.
        selectOption(pickedOption);
    }
}
