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
 * 日滚轮控件，天数随年月变化
 * */
public class SCWheelDayPicker extends WheelPicker {
    /**
     * Day wheel whose rows run from minDay to maxDay inclusive, each value zero-padded to two
     * digits.
     */
    public int pickedDay;
    public int minDay = 1;
    public int maxDay = 31;

    public SCWheelDayPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadDays();
        pickedDay = 1;
        updateSelection();
    }

    public int getCurrentDay() {
        // Reads the day back from the selected row's value text, e.g. "07" gives 7; an empty
        // wheel yields 0.
        if (getData() != null && getData().size() > 0) {
            return Integer.valueOf(String.valueOf(((DateLabelItem) getData().get(getCurrentItemPosition())).getValue()));
        }
        return 0;
    }

    public int getPickedDay() {
        return pickedDay;
    }

    public void setPickedDay(int day) {
        this.pickedDay = day;
        updateSelection();
    }

    /**
     * The current day is captured before reloading, so the same day stays selected within the
     * new range. An day below the new minimum gives a negative position.
     */
    public void setRange(int minDay, int maxDay) {
        this.minDay = minDay;
        this.maxDay = maxDay;
        pickedDay = getCurrentDay();
        loadDays();
        updateSelection();
    }

    public int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    public int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;

    public void setYear(int year) {
        this.year = year;
        setRange(minDay, maxDay);
    }

    public void setMonth(int month) {
        this.month = month;
        setRange(minDay, maxDay);
    }

    public final void loadDays() {
        final List<DateLabelItem> items = new ArrayList<>();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int iMin = minDay;
        int iMax = Math.min(maxDay, calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        for (int h = iMin; h <= iMax; h++) {
            final DateLabelItem item = new DefaultDateLabelItem();
            // Two-digit padding keeps values such as "05" parseable by getCurrentDay and even in
            // width on the wheel.
            String value = String.format(Locale.CHINA, "%02d", h);
            item.setValue(value);
            item.setLabel(value + "日");
            items.add(item);
        }

        // Calls the parent's setData directly, because this class's own override always throws.
        super.setData(items);
    }

    public final void updateSelection() {
        // Row index is the day offset from minDay, e.g. range 8 to 18 with day 10 selects row
        // 2.
        setSelectedItemPosition(pickedDay - minDay);
    }

    @Override
    public void setData(List data) {
        throw new UnsupportedOperationException("You can not invoke setData in WheelDayPicker");
    }
}
