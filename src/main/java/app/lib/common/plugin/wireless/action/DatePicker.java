/*
 * Builds and shows a date picker dialog from string arguments and sends the confirmed text back
 * through the router callback for routerId. A null styling argument leaves that option at the
 * dialog's default. minDate and maxDate are always passed on, even when null. Cancelling sends
 * nothing, so in that case the caller gets no answer.
 */
package app.lib.common.plugin.wireless.action;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.picker.option.DatePickerDialog;
import core.action.ActionRouter;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DateLabel;

/**
 * A date picker in the given format (yyyy, yyyy/MM, yyyy/MM/dd or yyyy/MM/dd HH:mm) between
 * minDate and maxDate; the picked date, or a tapped label, goes back under "data" as text.
 * The picker has no title line, so title is not shown.
 */
public final class DatePicker {

    private DatePicker() {
    }

    public static void show(Context context, int routerId, String format, String title, String value, String minDate, String maxDate,
                            String rightText, String rightColor, String rightSize, String leftText, String leftColor, String leftSize,
                            String[] dateLabels) {
        DatePickerDialog dialog = new DatePickerDialog(context);
        if (format != null) {
            dialog.setFormat(format);
        }
        // Passed unconditionally, unlike the other options, so null bounds reach the dialog as
        // they are.
        dialog.setTimeRange(minDate, maxDate);
        if (value != null) {
            dialog.setSelectedTime(value);
        }
        if (rightText != null) {
            dialog.setConfirmText(rightText);
        }
        if (rightColor != null) {
            dialog.setConfirmColor(rightColor);
        }
        if (rightSize != null) {
            dialog.setConfirmTextSize(rightSize);
        }
        if (leftText != null) {
            dialog.setCancelText(leftText);
        }
        if (leftColor != null) {
            dialog.setCancelColor(leftColor);
        }
        if (leftSize != null) {
            dialog.setCancelTextSize(leftSize);
        }
        // Each label string serves as both its text and its value, so tapping a label returns that
        // same string.
        if (dateLabels != null && dateLabels.length > 0) {
            List<DateLabel> labels = new ArrayList<>();
            for (String label : dateLabels) {
                labels.add(new DateLabel(label, label));
            }
            dialog.setLabels(null, labels);
        }
        dialog.setPickListener(new DatePickerDialog.PickListener() {
            @Override
            public void onConfirm(long millis, String text) {
                // The confirmed text is sent, not the millis, and the map holds exactly one key,
                // data.
                ActionRouter.callbackObservable(routerId, Collections.singletonMap("data", text));
            }

            // Cancelling reports nothing to routerId.
            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }
}
