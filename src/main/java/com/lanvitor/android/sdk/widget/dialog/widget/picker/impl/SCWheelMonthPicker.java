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
 * 月份滚轮控件
 * */
public class SCWheelMonthPicker extends WheelPicker {
    /**
     * Month wheel whose rows run from minMonth to maxMonth inclusive, each value zero-padded to two
     * digits.
     */
    public int pickedMonth;
    public int minMonth = 1;
    public int maxMonth = 12;

    public SCWheelMonthPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadMonths();
        pickedMonth = 1;
        updateSelection();
    }

    public int getCurrentMonth() {
        // Reads the month back from the selected row's value text, e.g. "07" gives 7; an empty
        // wheel yields 0.
        if (getData() != null && getData().size() > 0) {
            return Integer.valueOf(String.valueOf(((DateLabelItem) getData().get(getCurrentItemPosition())).getValue()));
        }
        return 0;
    }

    public int getPickedMonth() {
        return pickedMonth;
    }

    public void setPickedMonth(int month) {
        this.pickedMonth = month;
        updateSelection();
    }

    /**
     * The current month is captured before reloading, so the same month stays selected within the
     * new range. An month below the new minimum gives a negative position.
     */
    public void setRange(int minMonth, int maxMonth) {
        this.minMonth = minMonth;
        this.maxMonth = maxMonth;
        pickedMonth = getCurrentMonth();
        loadMonths();
        updateSelection();
    }

    public final void loadMonths() {
        final List<DateLabelItem> items = new ArrayList<>();
        int iMin = minMonth;
        int iMax = maxMonth;
        for (int h = iMin; h <= iMax; h++) {
            final DateLabelItem item = new DefaultDateLabelItem();
            // Two-digit padding keeps values such as "05" parseable by getCurrentMonth and even in
            // width on the wheel.
            String value = String.format(Locale.CHINA, "%02d", h);
            item.setValue(value);
            item.setLabel(value + "月");
            items.add(item);
        }

        // Calls the parent's setData directly, because this class's own override always throws.
        super.setData(items);
    }

    public final void updateSelection() {
        // Row index is the month offset from minMonth, e.g. range 8 to 18 with month 10 selects row
        // 2.
        setSelectedItemPosition(pickedMonth - minMonth);
    }

    @Override
    public void setData(List data) {
        throw new UnsupportedOperationException("You can not invoke setData in WheelMonthPicker");
    }
}
