/*
 * Wheel of hours from minHour to maxHour inclusive, 0 to 23 by default, built as zero-padded items
 * such as value "07" with label "07时". The row for an hour sits at index hour minus minHour, which
 * updateSelection uses to move the wheel to pickedHour. setRange keeps the hour currently shown,
 * rebuilds the list and reselects it.
 */
package com.lanvitor.android.sdk.widget.dialog.widget.picker.impl;

import android.content.Context;
import android.util.AttributeSet;

import lib.sdk.ui.dialog.widget.picker.wheel.core.view.WheelPicker;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DateLabelItem;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DefaultDateLabelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/***
 * 小时级别的滚轮控件
 * */
public class SCWheelHourPicker extends WheelPicker {
    public int pickedHour;
    public int minHour = 0;
    public int maxHour = 23;

    public SCWheelHourPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadHours();
        pickedHour = 0;
        updateSelection();
    }

    public int getCurrentHour() {
        if (getData() != null && getData().size() > 0) {
            // The stored value is the padded string, so "07" parses back to 7; an empty list gives
            // 0.
            return Integer.valueOf(String.valueOf(((DateLabelItem) getData().get(getCurrentItemPosition())).getValue()));
        }
        return 0;
    }

    public int getPickedHour() {
        return pickedHour;
    }

    public void setPickedHour(int hour) {
        this.pickedHour = hour;
        updateSelection();
    }

    public void setRange(int minHour, int maxHour) {
        this.minHour = minHour;
        this.maxHour = maxHour;
        // Read before loadHours replaces the list, because afterwards the current position would
        // index the new list.
        pickedHour = getCurrentHour();
        loadHours();
        updateSelection();
    }

    public final void loadHours() {
        final List<DateLabelItem> items = new ArrayList<>();
        int iMin = minHour;
        int iMax = maxHour;
        for (int h = iMin; h <= iMax; h++) {
            final DateLabelItem item = new DefaultDateLabelItem();
            // A fixed locale keeps the two-digit output independent of the device's default
            // locale.
            String value = String.format(Locale.CHINA, "%02d", h);
            item.setValue(value);
            item.setLabel(value + "时");
            items.add(item);
        }

        // Calls the parent directly because this class's own setData always throws.
        super.setData(items);
    }

    public final void updateSelection() {
        // With minHour 8 and pickedHour 10 this selects index 2; pickedHour must lie within the
        // range for the index to be valid.
        setSelectedItemPosition(pickedHour - minHour);
    }

    @Override
    public void setData(List data) {
        throw new UnsupportedOperationException("You can not invoke setData in WheelHourPicker");
    }
}
