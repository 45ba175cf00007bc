/*
 * Wheel of minutes from minMinute to maxMinute inclusive, 0 to 59 by default, built as zero-padded
 * items. An item's index is its minute minus minMinute, which updateSelection uses to show
 * pickedMinute. setRange rebuilds the list but carries over the minute shown at that moment. The
 * public setData is blocked, so the list can only come from loadMinutes.
 */
package com.lanvitor.android.sdk.widget.dialog.widget.picker.impl;

import android.content.Context;
import android.util.AttributeSet;

import lib.sdk.ui.dialog.widget.picker.wheel.core.view.WheelPicker;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DateLabelItem;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DefaultDateLabelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 分钟级别的滚轮控件
 */
public class SCWheelMinutePicker extends WheelPicker {
    public int pickedMinute;
    public int minMinute = 0;
    public int maxMinute = 59;

    public SCWheelMinutePicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadMinutes();
        pickedMinute = 0;
        updateSelection();
    }

    public int getCurrentMinute() {
        if (getData() != null && getData().size() > 0) {
            // Parses the padded value back to a number, so "05" gives 5; an empty list gives 0.
            return Integer.valueOf(String.valueOf(((DateLabelItem) getData().get(getCurrentItemPosition())).getValue()));
        }

        return 0;
    }

    public int getPickedMinute() {
        return pickedMinute;
    }

    public void setPickedMinute(int minute) {
        this.pickedMinute = minute;
        updateSelection();
    }

    public void setRange(int minMinute, int maxMinute) {
        this.minMinute = minMinute;
        this.maxMinute = maxMinute;
        // Captured before loadMinutes swaps the list, while the current position still refers to
        // the old items.
        pickedMinute = getCurrentMinute();
        loadMinutes();
        updateSelection();
    }

    public final void loadMinutes() {
        final List<DateLabelItem> items = new ArrayList<>();
        int iMin = minMinute;
        int iMax = maxMinute;
        for (int m = iMin; m <= iMax; m++) {
            final DateLabelItem item = new DefaultDateLabelItem();
            // Pads to two digits, so 5 becomes value "05" and label "05分"; this call uses the
            // device's default locale.
            String value = String.format("%02d", m);
            item.setValue(value);
            item.setLabel(value + "分");
            items.add(item);
        }

        // Goes to the parent because the override below rejects every call.
        super.setData(items);
    }

    public final void updateSelection() {
        // With minMinute 30 and pickedMinute 45 this selects index 15; a picked minute outside the
        // range gives an index outside the list.
        setSelectedItemPosition(pickedMinute - minMinute);
    }

    @Override
    public void setData(List data) {
        throw new UnsupportedOperationException("You can not invoke setData in WheelMinutePicker");
    }
}
