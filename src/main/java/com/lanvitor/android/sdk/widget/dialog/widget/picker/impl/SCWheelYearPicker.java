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
 * 年份滚轮控件
 * */
public class SCWheelYearPicker extends WheelPicker {
    /**
     * Year wheel whose rows run from minYear to maxYear inclusive, each value zero-padded to two
     * digits.
     */
    public int pickedYear;
    public int minYear = 1900;
    public int maxYear = 2100;

    public SCWheelYearPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadYears();
        pickedYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        updateSelection();
    }

    public int getCurrentYear() {
        // Reads the year back from the selected row's value text, e.g. "07" gives 7; an empty
        // wheel yields 0.
        if (getData() != null && getData().size() > 0) {
            return Integer.valueOf(String.valueOf(((DateLabelItem) getData().get(getCurrentItemPosition())).getValue()));
        }
        return 0;
    }

    public int getPickedYear() {
        return pickedYear;
    }

    public void setPickedYear(int year) {
        this.pickedYear = year;
        updateSelection();
    }

    /**
     * The current year is captured before reloading, so the same year stays selected within the
     * new range. An year below the new minimum gives a negative position.
     */
    public void setRange(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
        pickedYear = getCurrentYear();
        loadYears();
        updateSelection();
    }

    public final void loadYears() {
        final List<DateLabelItem> items = new ArrayList<>();
        int iMin = minYear;
        int iMax = maxYear;
        for (int h = iMin; h <= iMax; h++) {
            final DateLabelItem item = new DefaultDateLabelItem();
            // Two-digit padding keeps values such as "05" parseable by getCurrentYear and even in
            // width on the wheel.
            String value = String.format(Locale.CHINA, "%04d", h);
            item.setValue(value);
            item.setLabel(value + "年");
            items.add(item);
        }

        // Calls the parent's setData directly, because this class's own override always throws.
        super.setData(items);
    }

    public final void updateSelection() {
        // Row index is the year offset from minYear, e.g. range 8 to 18 with year 10 selects row
        // 2.
        setSelectedItemPosition(pickedYear - minYear);
    }

    @Override
    public void setData(List data) {
        throw new UnsupportedOperationException("You can not invoke setData in WheelYearPicker");
    }
}
